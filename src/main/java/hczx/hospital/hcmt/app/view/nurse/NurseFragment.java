/*
 * Shows a searchable, pull-to-refresh list of staff for one hospital, using the adapter the
 * presenter owns. Typing, the first resume and load-more each request records with an empty office
 * id and user type "2". The presenter fills the adapter and reports back the page it received,
 * which the next load-more increments.
 */
package hczx.hospital.hcmt.app.view.nurse;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DoctorsModel;
import hczx.hospital.hcmt.app.util.LayoutUtils;
import hczx.hospital.hcmt.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.hcmt.app.view.common.recyclerview.SimpleDividerDecoration;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_nurse)
public class NurseFragment extends BaseFragment implements NurseContract.View, PullRefreshRecyclerView.LoadingListener {

    private NurseContract.Presenter mPresenter;

    @InstanceState
    String mKeyword = null;

    @FragmentArg
    String hosId;

    @ViewById(R.id.nurse_list_view)
    PullRefreshRecyclerView mRecyclerView;

    @ViewById(R.id.et_nurse_search)
    EditText mSearch;

    private String label = "0";

    private int page;

    @AfterTextChange(R.id.et_nurse_search)
    void searchDoctor(TextView tv) {
        // Only a changed trimmed text starts a new search, and it always restarts at page 1 so
        // that the presenter clears the old list.
        if (!TextUtils.equals(mKeyword, tv.getText().toString().trim())) {
            mKeyword = tv.getText().toString().trim();
            mPresenter.getDoctor(hosId, "", mKeyword, "2", 1);
        }
    }

    @AfterViews
    void initViews() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // The presenter must already be set here, since the adapter comes from it.
        mRecyclerView.setAdapter(mPresenter.getAdapter());
        LayoutUtils.hideSoftInput(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // label limits this first load to once per fragment instance; page is still 0 then, so
        // page 1 is requested.
        if (label.equals("0")) {
            mPresenter.getDoctor(hosId, "", mKeyword, "2", page+1);
            label = "1";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(NurseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one the server reported, e.g. page 3 once page 2 has
        // arrived.
        mPresenter.getDoctor(hosId, "", mKeyword, "2", page+1);
    }

    @Override
    public void updateViewComplete(boolean canLoadMore) {
        // Ends the refresh or load-more spinner, then turns off load-more when the last batch was
        // empty.
        mRecyclerView.reset();
        mRecyclerView.setNoMore(!canLoadMore);
    }

    @Override
    public void getDoctorSuccess(DoctorsModel doctorsModel) {
        page = Integer.valueOf(doctorsModel.getPage());
    }
}
