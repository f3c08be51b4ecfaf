/*
 * Displays a pull-to-refresh, load-more list of hospitals filtered by a search box. The fragment
 * tracks the keyword and the last page returned. Typing, the first resume and load-more each ask
 * the presenter for a page. The presenter's adapter fills the list, and the presenter reports back
 * through updateViewComplete and getHospitalSuccess, which records the page number.
 */
package hczx.hospital.hcmt.app.view.hospital;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.HospitalModel;
import hczx.hospital.hcmt.app.data.models.HospitalsModel;
import hczx.hospital.hcmt.app.util.Once;
import hczx.hospital.hcmt.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.hcmt.app.view.common.recyclerview.SimpleDividerDecoration;
import hczx.hospital.hcmt.app.view.hospitalinfo.HospitalInfoActivity_;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_hospital)
public class HospitalFragment extends BaseFragment implements HospitalContract.View, PullRefreshRecyclerView.LoadingListener {


    @ViewById(R.id.et_hospital_search)
    EditText mSearch;
    @ViewById(R.id.hospital_list_view)
    PullRefreshRecyclerView mRecyclerView;

    private HospitalContract.Presenter mPresenter;
    private String label = "0";
    @InstanceState
    String mKeyword = null;
    /**
     * Last page number the server returned; starting at 0 makes the first request ask for page
     * "1".
     */
    private int page;

    @AfterTextChange(R.id.et_hospital_search)
    void searchDoctor(TextView tv) {
        // Only a real change of the trimmed text triggers a search, so adding a trailing space
        // does not resend. A new keyword always restarts at page "1".
        if (!TextUtils.equals(mKeyword, tv.getText().toString().trim())) {
            mKeyword = tv.getText().toString().trim();
            mPresenter.getHospital(mKeyword, "1");
        }
    }

    @AfterViews
    void initViews() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // mPresenter must already be set, which HospitalActivity guarantees by creating the
        // presenter right after the fragment.
        mRecyclerView.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // Once keyed "getHos" runs the first load a single time for this host, so later resumes do
        // not refetch.
        Once
            .host(this)
            .run("getHos", () -> getHos());
    }

    public void getHos(){
        mPresenter.getHospital(mKeyword, String.valueOf(page + 1));
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(HospitalContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateViewComplete(boolean canLoadMore) {
        // Ends the refresh or load-more spinner before updating the no-more state.
        mRecyclerView.reset();
        mRecyclerView.setNoMore(!canLoadMore);
    }

    @Override
    public void clickItem(HospitalModel hospitalModel) {
        HospitalInfoActivity_
            .intent(this)
            .hospitalModel(hospitalModel)
            .start();
    }

    @Override
    public void onLoadMore() {
        // With page 2 loaded, this requests "3".
        mPresenter.getHospital(mKeyword, String.valueOf(page + 1));
    }

    @Override
    public void getHospitalSuccess(HospitalsModel hospitalsModel) {
        // The page string from the reply is parsed; a non-numeric value would throw
        // NumberFormatException.
        page = Integer.valueOf(hospitalsModel.getPage());
    }
}
