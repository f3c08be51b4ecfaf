/*
 * Shows announcements in a list with pull-to-refresh and load-more. The search box text decides
 * the mode: an empty keyword loads category "40" through getColumn, anything else runs getSearch.
 * Both calls use an empty second code. page holds the page number of the last successful response,
 * so load-more asks for the next one. After each load the presenter calls updateViewComplete to
 * end the loading state and set whether more can load.
 */
package hczx.hospital.hcmt.app.view.announcemen;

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

/**
 * @Description: 公告
 */
@EFragment(R.layout.fragment_announcemen)
public class AnnouncemenFragment extends BaseFragment implements AnnouncemenContract.View, PullRefreshRecyclerView.LoadingListener {
    /**
     * Starts at 0, so a load-more before any response asks for page "1".
     */
    private int page;
    private AnnouncemenContract.Presenter mPresenter;
    @ViewById(R.id.announcemen_list_view)
    PullRefreshRecyclerView mRecyclerView;
    /**
     * Kept across recreation so onResume reloads in the same mode.
     */
    @InstanceState
    String mKeyword = null;


    @AfterTextChange(R.id.et_search)
    void searchDoctor(TextView tv) {
        // The text is trimmed and compared first, so edits that leave it unchanged send nothing;
        // for example "abc " after "abc" sends no request, and clearing the box sends a search
        // with an empty keyword.
        if (!TextUtils.equals(mKeyword, tv.getText().toString().trim())) {
            mKeyword = tv.getText().toString().trim();
            mPresenter.getSearch("40", "", mKeyword, "1");
        }
    }

    @AfterViews
    void initViews() {
        //设置下拉刷新和上拉加载的使能
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);// 加载更多
        // This fragment receives the list's loading callbacks, including onLoadMore below.
        mRecyclerView.setLoadingListener(this);
        //设置Recyclerview的LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置间隔
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        //设置对应的adapter
        mRecyclerView.setAdapter(mPresenter.getAdapter());

    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // Every resume requests page "1" again, so the list is refreshed rather than extended.
        if (TextUtils.isEmpty(mKeyword)) {
            mPresenter.getColumn("40", "", "1");
        } else {
            mPresenter.getSearch("40", "", mKeyword, "1");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    // 初始化Contract.presenter
    @Override
    public void setPresenter(AnnouncemenContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * 上拉加载回调
     */
    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(mKeyword)) {
            // Asks for the page after the last one received; for example, after a response with
            // page "2" this requests "3".
            mPresenter.getColumn("40", "", String.valueOf(page + 1));
        } else {
            mPresenter.getSearch("40", "", mKeyword, String.valueOf(page + 1));
        }
    }

    @Override
    public void updateViewComplete(boolean hasMoreData) {
        // Must follow every load so the refresh or loading indicator stops.
        mRecyclerView.reset(); // 每次刷新或者上拉加载后需要调用
        mRecyclerView.setNoMore(!hasMoreData); // 没有更多数据时传递true，否则传递false
    }

    @Override
    public void getColumnSuccess(ColumnsModel columnsModel) {
        // Integer.valueOf throws NumberFormatException if the response page is not numeric.
        page = Integer.valueOf(columnsModel.getPage());
    }

    @Override
    public void getSearchSuccess(SearchsModel searchsModel) {
        page = Integer.valueOf(searchsModel.getPage());
    }
}
