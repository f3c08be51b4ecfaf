/*
 * Shows the guide list with pull-to-refresh and load-more, and drives the presenter. The first
 * resume loads page 1 of the column list, or of a search if a saved keyword exists. Typing a new
 * keyword restarts the search at page 1. Load-more asks for the page after the last one the
 * presenter reported back.
 */
package hczx.hospital.hcmt.app.view.guide;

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

@EFragment(R.layout.fragment_guide)
public class GuideFragment extends BaseFragment implements GuideContract.View, PullRefreshRecyclerView.LoadingListener {
    @ViewById(R.id.guide_list_view)
    PullRefreshRecyclerView mRecyclerView;

    private GuideContract.Presenter mPresenter;

    /**
     * Saved across recreation, so a restored fragment resumes the same search instead of the
     * column list.
     */
    @InstanceState
    String mKeyword = null;
    /**
     * Last page number reported by a success callback; load-more asks for page + 1.
     */
    private int page;
    /**
     * Holds "0" until the first resume has sent its initial request, then "1", so later resumes do
     * not reload the list.
     */
    private String label = "0";

    @AfterTextChange(R.id.guide_search)
    void searchGuide(TextView tv) {
        // Trimmed text is compared with the last keyword, so whitespace-only edits send no
        // request; for example, "abc " after "abc" is ignored.
        if (!TextUtils.equals(mKeyword, tv.getText().toString().trim())) {
            mKeyword = tv.getText().toString().trim();
            mPresenter.getSearch("50", "", mKeyword, "1");
        }
    }

    @AfterViews
    void initViews() {
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // Requires setPresenter to have been called already, because the presenter supplies the
        // adapter.
        mRecyclerView.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event reception starts here and stops in onPause, so results are delivered only while
        // the fragment is resumed.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        if (label.equals("0")) {
            if (TextUtils.isEmpty(mKeyword)) {
                mPresenter.getColumn("50", "", "1");
                label = "1";
            } else {
                mPresenter.getSearch("50", "", mKeyword, "1");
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
    public void setPresenter(GuideContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadMore() {
        // Continues whichever listing is active, and an empty keyword means the column list; for
        // example, after page 2 has loaded, this requests "3".
        if (TextUtils.isEmpty(mKeyword)) {
            mPresenter.getColumn("50", "", String.valueOf(page + 1));
        } else {
            mPresenter.getSearch("50", "", mKeyword, String.valueOf(page + 1));
        }

    }

    @Override
    public void updateViewComplete(boolean canLoadMore) {
        // Ends the refresh or load indicator, then turns load-more off when the last page came
        // back empty.
        mRecyclerView.reset();
        mRecyclerView.setNoMore(!canLoadMore);
    }

    @Override
    public void getColumnSuccess(ColumnsModel columnsModel) {
        page = Integer.valueOf(columnsModel.getPage());
    }

    @Override
    public void getSearchSuccess(SearchsModel searchsModel) {
        page = Integer.valueOf(searchsModel.getPage());
    }


}
