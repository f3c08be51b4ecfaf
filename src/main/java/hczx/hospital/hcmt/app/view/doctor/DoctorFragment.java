/*
 * Shows the hospital's doctors in a pull-to-refresh list whose adapter comes from the presenter,
 * and turns search text, resume and scroll-to-end into paged queries. The presenter must be set
 * through its constructor before views are bound. start() runs on resume before any query, so the
 * repository exists by then. Each successful reply stores its page number, and the next load-more
 * request increments it.
 */
package hczx.hospital.hcmt.app.view.doctor;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.DoctorsModel;
import hczx.hospital.hcmt.app.util.Once;
import hczx.hospital.hcmt.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.hcmt.app.view.common.recyclerview.SimpleDividerDecoration;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_doctor)
public class DoctorFragment extends BaseFragment implements DoctorContract.View, PullRefreshRecyclerView.LoadingListener {
    @FragmentArg
    String hosId;
    private String label = "0";
    @ViewById(R.id.et_doctor_search)
    EditText mSearch;
    @InstanceState
    String mKeyword = null;
    /**
     * Last page received; it is 0 until the first reply, so the first load asks for page 1, and
     * after page 2 arrives load-more asks for page 3.
     */
    private int page;

    /**
     * Runs a query only when the trimmed text differs from the last keyword, so appending a space
     * sends nothing, while an initially empty box still differs from null and triggers one. Each
     * new keyword restarts at page 1, which makes the presenter clear the list.
     */
    @AfterTextChange(R.id.et_doctor_search)
    void searchDoctor(TextView searchContent) {
        // 搜索栏
        if (!TextUtils.equals(mKeyword, searchContent.getText().toString().trim())) {
            mKeyword = searchContent.getText().toString().trim();
            mPresenter.getDoctor(hosId, "", mKeyword, "1", 1);
        }
    }

    @ViewById(R.id.doctor_list_view)
    PullRefreshRecyclerView mRecyclerView;

    private DoctorContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        mRecyclerView.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The first page is requested through Once under the key getDoc, after start() has created
        // the repository.
        Once.host(this).run("getDoc",()->getDoc());
    }

    public void getDoc(){
        mPresenter.getDoctor(hosId, "", mKeyword, "1", page+1);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(DoctorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadMore() {
        mPresenter.getDoctor(hosId, "", mKeyword, "1", page+1);
    }

    @Override
    public void updateViewComplete(boolean canLoadMore) {
        mRecyclerView.reset();
        mRecyclerView.setNoMore(!canLoadMore);
    }

    @Override
    public void getDoctorSuccess(DoctorsModel doctorsModel) {
        // The reply's page string must parse as an integer.
        page=Integer.valueOf(doctorsModel.getPage());
    }
}
