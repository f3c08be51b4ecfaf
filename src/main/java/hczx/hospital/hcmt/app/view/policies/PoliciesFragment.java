/*
 * Shows a pull-to-refresh, load-more list of policy items that the presenter fills from the column
 * listing or, once a keyword is typed, from a keyword search. The page field holds the last page
 * number the server returned, so each load-more asks for page+1, and a page of "1" makes the
 * presenter replace the list rather than append to it. The label flag limits the automatic load in
 * onResume to the first resume. onResume starts the presenter before requesting because the
 * presenter only gets its repository in start.
 */
package hczx.hospital.hcmt.app.view.policies;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.hcmt.app.view.common.recyclerview.SimpleDividerDecoration;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_policies)
public class PoliciesFragment extends BaseFragment implements PoliciesContract.View, PullRefreshRecyclerView.LoadingListener {
    @ViewById(R.id.policy_list_view)
    PullRefreshRecyclerView mRecyclerView;
    PoliciesContract.Presenter mPresenter;
    /**
     * Last page number returned; 0 until the first reply, so the first request asks for page "1".
     */
    private int page;
    @InstanceState
    String mKeyword = null;
    /**
     * "0" until the first automatic load in onResume, then "1" so later resumes keep the current
     * list instead of reloading.
     */
    private String label="0";

    @AfterTextChange(R.id.et_policy_search)
    void searchDoctor(TextView tv) {
        // Only a changed trimmed keyword triggers a search, and it always restarts at page 1; for
        // example, typing "a" then "ab" sends two page-1 searches.
        if (!TextUtils.equals(mKeyword, tv.getText().toString().trim())) {
                mKeyword = tv.getText().toString().trim();
                mPresenter.getSearch("10", "", mKeyword,"1");
            }
    }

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
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        if (label.equals("0")){
        if (TextUtils.isEmpty(mKeyword)) {
            mPresenter.getColumn("10", "", String.valueOf(page+1));
            label = "1";
        } else {
            mPresenter.getSearch("10", "", mKeyword,String.valueOf(page+1));
            label = "1";
        }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(PoliciesContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadMore() {
        // An empty or null keyword pages through the column listing instead of the search.
        if (TextUtils.isEmpty(mKeyword)) {
            mPresenter.getColumn("10", "", String.valueOf(page+1));
        } else {
            mPresenter.getSearch("10", "", mKeyword,String.valueOf(page+1));
        }
    }

    @Override
    public void updateViewComplete(boolean canLoadMore) {
        mRecyclerView.reset();
        mRecyclerView.setNoMore(!canLoadMore);
    }

    @Override
    public void getColumnSuccess(ColumnsModel ColumnsModel) {
        // Integer.valueOf throws NumberFormatException if the returned page is not a decimal
        // integer.
        page=Integer.valueOf(ColumnsModel.getPage());
    }

    @Override
    public void getSearchSuccess(SearchsModel searchsModel) {
        page=Integer.valueOf(searchsModel.getPage());
    }

}
