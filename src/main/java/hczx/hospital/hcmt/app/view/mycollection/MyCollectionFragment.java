/*
 * Shows the user's collected items in a list whose adapter belongs to the presenter. Each resume
 * starts the presenter, subscribes it to data events and requests the collections, and each pause
 * undoes the first two steps. A long press asks for confirmation before deleting an item, and a
 * finished delete triggers a new load. A tap opens the item's detail page. The presenter has to be
 * set through setPresenter before the views are bound, because initViews dereferences it straight
 * away.
 */
package hczx.hospital.hcmt.app.view.mycollection;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.CollectModel;
import hczx.hospital.hcmt.app.data.models.CollectsModel;
import hczx.hospital.hcmt.app.view.adapter.TraceListAdapter;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_mycollection)
public class MyCollectionFragment extends BaseFragment implements MyCollectionContract.View {
    MyCollectionContract.Presenter mPresenter;
    @ViewById(R.id.rvTrace)
    RecyclerView rvTrace;
    /**
     * Holds the last loaded items so that adapter positions can be mapped back to collection ids
     * and classes. It is replaced on every successful load.
     */
    List<CollectModel> traceList = new ArrayList<CollectModel>();

    @AfterViews
    void initViews() {
        mPresenter.getAdapter().setOnItemLongClickListener(new TraceListAdapter.OnItemLongClickListener() {

            @Override
            public void onItemLongClick(View view, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.log_title));
                builder.setMessage(getString(R.string.line_list_remove));
                builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    // The position is read when the dialog is confirmed, so it indexes traceList
                    // as it was last loaded. The result comes back through deleteFinish.
                    mPresenter.deleteCollect(traceList.get(position).getColObjId(), traceList.get(position).getColCls());
                });
                builder.setNegativeButton(getString(R.string.negative), (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.show();

            }
        });

        rvTrace.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTrace.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Passes an empty class, the same value used for the reload after a delete, so both calls
        // request the same list.
        mPresenter.getMyCollect("");
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MyCollectionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(CollectsModel data) {
        traceList = data.getConts();
    }

    @Override
    public void clickItem(int position) {
        // Opens the item's detail URL with its subject, class, id, abstract and image URL. The
        // subject is passed in two argument positions.
        startActivity(WebActivity.createIntent(getContext(), traceList.get(position).getDtlUrl(),
                traceList.get(position).getSubject(), traceList.get(position).getColCls(),
                traceList.get(position).getColObjId(), traceList.get(position).getSubject(),
                traceList.get(position).getAbs(), traceList.get(position).getImgUrl(),
                "", null));
    }

    @Override
    public void deleteFinish() {
        Toast.makeText(mActivity, R.string.add_schedule_delete_success, Toast.LENGTH_LONG).show();
        // Reloads so that both the adapter and traceList lose the deleted item.
        mPresenter.getMyCollect("");
    }
}
