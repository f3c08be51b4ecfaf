/*
 * Shows a pull-to-refresh list of notices for the category given in bigGrpCls and midGrpCls. The
 * presenter fills the list through its adapter. On resume the fragment fetches page 1 of either
 * the column listing or, when a keyword is set, the search results. Scrolling to the end asks for
 * the page after the last one a response reported. The presenter reports back through
 * updateViewComplete, which stops the loading indicator, and getColumnSuccess or getSearchSuccess,
 * which record the current page number.
 */
package hczx.hospital.hcmt.app.view.ncms.notice;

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

@EFragment(R.layout.fragment_notice)
public class NoticeFragment extends BaseFragment implements NoticeContract.View ,PullRefreshRecyclerView.LoadingListener{

    NoticeContract.Presenter mPresenter;

    @ViewById(R.id.notice_pull_rv) PullRefreshRecyclerView mRecyclerView;
    @FragmentArg String bigGrpCls;
    @FragmentArg String midGrpCls;

    /**
     * A non-empty keyword switches both the resume reload and paging from the column listing to
     * search; AndroidAnnotations keeps it across saved instance state.
     */
    @InstanceState
    String mKeyword = null;
    /**
     * "0" means the first column page still has to be fetched on the next resume, and "1" means it
     * already was, so later resumes without a keyword keep the current list.
     */
    private String label = "0";
    /**
     * Holds the last page number reported by a successful response; it starts at 0, so a load-more
     * before any response asks for page 1.
     */
    private int page;

    public NoticeFragment(){

    }

    @AfterViews void initViews(){
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // getAdapter is called here, so setPresenter must already have run, which the presenter's
        // constructor does.
        mRecyclerView.setAdapter(mPresenter.getAdapter());
    }

    @Override public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        // start creates the repository lazily, so it must come before the getColumn or getSearch
        // calls below.
        mPresenter.start();
        if (TextUtils.isEmpty(mKeyword)){
            if(label.equals("0")){
                mPresenter.getColumn(bigGrpCls,midGrpCls,"1");
                label = "1";
            }
        }else{
            mPresenter.getSearch(bigGrpCls,midGrpCls,mKeyword,"1");
            // Resetting the flag makes the column listing reload on the first resume after the
            // keyword is cleared.
            label = "0";
        }
    }

    @Override public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override public void setPresenter(NoticeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Uses the stored mKeyword rather than the one last passed to search, so mKeyword must be set
     * for paging to continue a search.
     */
    @Override public void onLoadMore() {
        if (TextUtils.isEmpty(mKeyword)){
            mPresenter.getColumn(bigGrpCls,midGrpCls,String.valueOf(page + 1));
        }else{
            mPresenter.getSearch(bigGrpCls,midGrpCls,mKeyword,String.valueOf(page + 1));
        }

    }

    @Override
    public void updateViewComplete(boolean b) {
        mRecyclerView.reset();
        // Example: an empty page gives b false, which sets no-more; a failed request gives b true,
        // which keeps load-more available for a retry.
        mRecyclerView.setNoMore(!b);
    }

    @Override
    public void getColumnSuccess(ColumnsModel columnsModel) {
        // Integer.valueOf throws NumberFormatException if the response page is not a decimal
        // number.
        page = Integer.valueOf(columnsModel.getPage());
    }

    @Override
    public void getSearchSuccess(SearchsModel searchsModel) {
        page = Integer.valueOf(searchsModel.getPage());
    }

    /**
     * Fetches page 1 for the given keyword without storing it.
     */
    public void search(String mKeyword){
        mPresenter.getSearch(bigGrpCls,midGrpCls,mKeyword,"1");
    }

    public void mKeyword(String mKeyword){
        this.mKeyword = mKeyword;
    }
}
