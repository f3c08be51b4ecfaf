/*
 * Shows a pull-to-refresh graphic list that pages through column content, or through search
 * results when a keyword is set. The view is wired in initViews. Resuming registers the presenter
 * for events and asks for page 1. Load-more asks for the page after the last one the server
 * confirmed. The host sets mKeyword, and it is saved as instance state so the mode survives
 * recreation.
 */
package hczx.hospital.hcmt.app.view.ncms.graphic;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.hcmt.app.view.common.recyclerview.SimpleDividerDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * 图文页
 */
@EFragment(R.layout.fragment_graphic)
public class GraphicFragment extends BaseFragment implements GraphicContract.View, PullRefreshRecyclerView.LoadingListener {

    @FragmentArg
    String bigGrpCls;
    @FragmentArg
    String midGrpCls;
    @ViewById(R.id.graphic_pull_rv)
    PullRefreshRecyclerView mRecyclerView;

    GraphicContract.Presenter mPresenter;
    @InstanceState
    String mKeyword = null;
    /**
     * This is the page number from the latest successful response. It starts at 0, so the first
     * load-more asks for "1".
     */
    private int page;
    /**
     * "0" allows one column load on the next resume and "1" blocks repeats. A keyword search on
     * resume resets it to "0", so clearing the keyword later loads the columns again.
     */
    private String label = "0";

    @AfterViews
    void initViews() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // setPresenter must have been called before the views are bound, because the presenter's
        // adapter is attached here.
        mRecyclerView.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before start() and the first request, so the callback can be
        // delivered. start() also builds the repository that the requests need.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        if (TextUtils.isEmpty(mKeyword)) {
            if (label.equals("0")) {
                mPresenter.getColumn(bigGrpCls, midGrpCls, "1");
                label = "1";
            }
        }else{
            // A stored keyword makes every resume fetch search page 1, which clears and refills
            // the list.
            mPresenter.getSearch(bigGrpCls, midGrpCls, mKeyword, "1");
            label="0";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(GraphicContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(mKeyword)) {
            // If page 2 was the last confirmed page, this asks for "3".
            mPresenter.getColumn(bigGrpCls, midGrpCls, String.valueOf(page + 1));
        }else{
            mPresenter.getSearch(bigGrpCls, midGrpCls, mKeyword, String.valueOf(page + 1));
        }

    }

    @Override
    public void updateViewComplete(boolean canLoadMore) {
        mRecyclerView.reset();
        // reset() ends the current refresh or load, and the inverse of canLoadMore sets the
        // no-more state.
        mRecyclerView.setNoMore(!canLoadMore);
    }

    @Override
    public void getColumnSuccess(ColumnsModel columnsModel) {
        // The page string must be numeric, or Integer.valueOf throws NumberFormatException.
        page = Integer.valueOf(columnsModel.getPage());
    }

    @Override
    public void getSearchSuccess(SearchsModel searchsModel) {
        page = Integer.valueOf(searchsModel.getPage());
    }

    public void search(String mKeyword) {
        // Fetches page 1 for the given keyword. The keyword is not stored, so paging and resume
        // keep using mKeyword.
        mPresenter.getSearch(bigGrpCls, midGrpCls, mKeyword, "1");
    }

    public void mKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }
}
