/*
 * Fragment that shows a pull-to-refresh list of text items from the presenter's adapter. On resume
 * it loads the first page of the column list, or of a keyword search when a keyword is set.
 * Load-more requests the page after the last one the server reported. The presenter must be
 * injected through setPresenter before the views are bound, because initViews takes the adapter
 * from it.
 */
package hczx.hospital.hcmt.app.view.dynamic.text;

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
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_text)



public class TextDynamicFragment extends BaseFragment implements TextDynamicContract.View,
        PullRefreshRecyclerView.LoadingListener  {
    @ViewById(R.id.text_pull_rv)
    PullRefreshRecyclerView mRecyclerView;

    TextDynamicContract.Presenter mPresenter;

    /**
     * Last page number returned by the server. It stays 0 until the first response, so an early
     * load-more asks for page "1".
     */
    private int page;
    /**
     * "0" means the column list still needs loading on the next resume, and "1" means it is
     * already loaded. Unlike mKeyword, this field is not saved with instance state.
     */
    private String label = "0";
    @InstanceState
    String mKeyword = null;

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
        // Without a keyword, the column list is fetched only once, and later resumes keep what is
        // shown. A keyword search reloads page 1 on every resume and sets label back to "0", so
        // clearing the keyword makes the next resume reload the column list.
        if(TextUtils.isEmpty(mKeyword)){
            if(label.equals("0")) {
                mPresenter.getColumn("20", "", "1");
                label="1";
            }
        }else {
            mPresenter.getSearch("20","",mKeyword,"1");
            label = "0";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(TextDynamicContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadMore() {
        // For example, after a response reporting page "2", page is 2 and this requests "3" from
        // the same source as the first load.
        if(TextUtils.isEmpty(mKeyword)){
            mPresenter.getColumn("20", "", String.valueOf(page + 1));
        }else {
            mPresenter.getSearch("20","",mKeyword,String.valueOf(page+1));
        }
    }

    @Override
    public void updateViewComplete(boolean hasNext) {
        // The presenter calls this after every response. A false hasNext turns on the list's
        // no-more state.
        mRecyclerView.reset();
        mRecyclerView.setNoMore(!hasNext);
    }


    /**
     * Searches page 1 with the given keyword without storing it. Load-more and resume keep using
     * the mKeyword field, which only mKeyword(String) sets.
     */
    public void search(String mKeyword){
        mPresenter.getSearch("20","",mKeyword,"1");
    }

    public void mKeyword(String mKeyword){
        this.mKeyword = mKeyword;
    }

    @Override
    public void getSearchSuccess(SearchsModel searchsModel) {
        // Integer.valueOf throws NumberFormatException if the server page is not a decimal
        // integer.
        page = Integer.valueOf(searchsModel.getPage());
    }

    @Override
    public void getColumnSuccess(ColumnsModel columnsModel) {
        page = Integer.valueOf(columnsModel.getPage());
    }

}
