/*
 * Shows an outpatient's registration records as a RecyclerView backed by the presenter's adapter.
 * Each resume starts the presenter and then asks for the records by outpatient number. getFinish
 * gets the result back and switches between the list and a placeholder image. A tap opens the
 * detail activity for that row.
 */
package hczx.hospital.hcmt.app.view.registerecordlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.RegisteRecordsModel;
import hczx.hospital.hcmt.app.view.registercord.RegisteRecordActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_registerecordlist)
public class RegisteRecordListFragment extends BaseFragment implements RegisteRecordListContract.View {
    RegisteRecordListContract.Presenter mPresenter;

    @FragmentArg
    String outpatientNo;

    @ViewById(R.id.registerecord_iv)
    ImageView mRegisterIv;

    @ViewById(R.id.rv_registeRecordList)
    RecyclerView registeRecordList;

    RegisteRecordsModel registeRecordsModel;

    @AfterViews
    void initViews(){
        registeRecordList.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter reads the view's context and registers this fragment as the click target, so
        // the presenter must already be set when the views are built.
        registeRecordList.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The presenter creates its repository in start(), so start() has to come before getHang.
        // Because the fetch runs on every resume, coming back from the detail screen loads the
        // list again.
        mPresenter.getHang(outpatientNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(RegisteRecordListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(RegisteRecordsModel registeRecordsModel) {
        // Kept so that clickItem can forward the whole model to the detail screen.
        this.registeRecordsModel = registeRecordsModel;
        // android.view.View is written out because the contract's View interface shadows the simple name here
        if(registeRecordsModel != null) {
            mRegisterIv.setVisibility(android.view.View.GONE);
            registeRecordList.setVisibility(android.view.View.VISIBLE);
        }
        else {
            mRegisterIv.setVisibility(android.view.View.VISIBLE);
            registeRecordList.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void clickItem(int position) {
        // The detail fragment reads the record by this position, so the model stored by getFinish
        // must hold at least position + 1 hang records.
        RegisteRecordActivity_.intent(this).registeRecordsModel(registeRecordsModel).position(position).start();
    }
}
