/*
 * Shows the cost-record list for one outpatient number, with codes choosing between the plain and
 * the Hos path of the presenter. The RecyclerView gets its adapter once the views are bound. Each
 * onResume starts the presenter and asks it to load, and onPause stops it. A load result switches
 * between the list and the empty-state image. A tap on a row opens CostRecordListActivity with the
 * same outpatientNo and codes.
 */
package hczx.hospital.hcmt.app.view.costrecord;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.CostRecordsModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordsModel;
import hczx.hospital.hcmt.app.view.costrecordlist.CostRecordListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_costrecord)
public class CostRecordFragment extends BaseFragment implements CostRecordContract.View{
    CostRecordContract.Presenter mPresenter;

    @FragmentArg
    String outpatientNo;

    @FragmentArg
    String codes;

    @ViewById(R.id.rv_costRecord)
    RecyclerView costRecord;

    @ViewById(R.id.costrecord_iv)
    ImageView mCostIv;

    @AfterViews
    void initViews(){
        // The adapter comes from the presenter, so setPresenter must have been called before the
        // views are bound. codes "1" takes the CostRecordAdapter, "2" the HosCostRecordAdapter,
        // and any other value attaches none.
        if (codes.equals("1")){
            costRecord.setLayoutManager(new LinearLayoutManager(getContext()));
            costRecord.setAdapter(mPresenter.getAdapter());
        }else if (codes.equals("2")){
            costRecord.setLayoutManager(new LinearLayoutManager(getContext()));
            costRecord.setAdapter(mPresenter.getHosAdapter());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // start has to come before the load call, because start is where the presenter obtains the
        // repository that getCost and getMoney use. Loading on every resume refetches the records
        // whenever the screen comes back into view.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        if (codes.equals("1")){
            mPresenter.getCost(outpatientNo);
        }else if (codes.equals("2")){
            mPresenter.getMoney(outpatientNo);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so start/stop and the data-event subscription stay paired across each
        // pause and resume.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }


    @Override
    public void setPresenter(CostRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void clickItem(int position) {
        // The tapped position is not passed on. The next screen gets only the outpatient number
        // and codes and loads its own detail list.
        CostRecordListActivity_.intent(this)
                .outpatientNo(outpatientNo)
                .codes(codes)
                .start();
    }

    @Override
    public void getFinish(CostRecordsModel data) {
        // A null model hides the list and shows the costrecord_iv image. A non-null model shows
        // the list even when its record list was empty.
        if (data!=null){
            costRecord.setVisibility(View.VISIBLE);
            mCostIv.setVisibility(View.GONE);
        }else {
            costRecord.setVisibility(View.GONE);
            mCostIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickHosItem(int position) {
        CostRecordListActivity_.intent(this)
                .outpatientNo(outpatientNo)
                .codes(codes)
                .start();
    }

    @Override
    public void getHosFinish(HosCostRecordsModel hosCostRecordsModel) {
        if (hosCostRecordsModel!=null){
            costRecord.setVisibility(View.VISIBLE);
            mCostIv.setVisibility(View.GONE);
        }else {
            costRecord.setVisibility(View.GONE);
            mCostIv.setVisibility(View.VISIBLE);
        }
    }
}
