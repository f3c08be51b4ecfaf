/*
 * Shows the user's queues matching a keyword and lets the user open or remove one. A search runs
 * on resume, when the search button is pressed and after a removal. The presenter delivers the
 * result to getSearch, which either shows an empty-state background or attaches the adapter the
 * presenter owns. Long-pressing an item asks for confirmation before the presenter removes it, and
 * tapping an item opens LineInfoActivity with that item.
 */
package hczx.hospital.hcmt.app.view.searchlinelist;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.MyQueueModel;
import hczx.hospital.hcmt.app.data.models.MyQueuesModel;
import hczx.hospital.hcmt.app.util.LayoutUtils;
import hczx.hospital.hcmt.app.view.lineinfo.LineInfoActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_search_line_list)
public class SearchLineListFragment extends BaseFragment implements SearchLineListContract.View {
    private SearchLineListContract.Presenter mPresenter;
    /**
     * Holds the last result list only to choose between the empty-state image and the list.
     */
    private List<MyQueueModel> myQueueModel=new ArrayList<>();

    @ViewById(R.id.search_line_et)
    EditText searchInputEt;

    @ViewById(R.id.search_recycler_view)
    RecyclerView searchRecyclerList;

    @Click(R.id.search_button)
    void onSearchClick() {
        startSearch();
        LayoutUtils.hideSoftInput(mActivity);
    }

    @AfterViews
    void initViews() {
        // Listeners are set on the presenter's adapter, so mPresenter must already be set through
        // setPresenter when views are injected.
        mPresenter.getAdapter().setOnItemLongClickListener((view, position) -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.log_title));
            builder.setMessage(getString(R.string.line_list_remove));
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                // position is the adapter position, which the presenter uses as an index into its
                // own result list.
                mPresenter.queueRemove(position);
                dialog.dismiss();
            });
            builder.setNegativeButton(getString(R.string.negative), (dialog, which) -> dialog.dismiss());
            builder.show();
        });
        mPresenter.getAdapter().setOnItemClickListener((view, position, data) -> {
            LineInfoActivity_.intent(SearchLineListFragment.this).mMyQueueModel((MyQueueModel) data).start();
        });
    }

    @Override
    public void onResume() {
        // start() must run before startSearch(), because the presenter fetches its repository
        // there and a search uses it.
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        startSearch();
    }

    private void startSearch() {
        String keyWord = searchInputEt.getText().toString();
        mPresenter.startSearch(keyWord);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(SearchLineListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void removeSuccess() {
        Toast.makeText(getActivity(),getString(R.string.remove_success),Toast.LENGTH_SHORT).show();
        // Runs the same keyword search again so the removed queue drops out of the list.
        startSearch();
    }

    @Override
    public void getSearch(MyQueuesModel myQueuesModel) {
        this.myQueueModel=myQueuesModel.getQueues();
        // With no queues the recycler view's background shows the no-queue icon; otherwise the
        // background is cleared with resource 0, and a new layout manager and the adapter are
        // attached.
        if (myQueueModel.size()==0){
            searchRecyclerList.setBackgroundResource(R.drawable.icon_no_queue);
        }else{
            searchRecyclerList.setBackgroundResource(0);
            searchRecyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
            searchRecyclerList.setAdapter(mPresenter.getAdapter());
        }
    }

}
