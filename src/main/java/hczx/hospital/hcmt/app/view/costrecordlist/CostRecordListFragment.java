/*
 * Shows the detailed cost list for one outpatient number and opens CostDetailActivity for a tapped
 * row. codes picks the path: "1" uses the plain adapter and getCostDetail, "2" the Hos adapter and
 * getMoneyDetail. The presenter is started and asked to load on each onResume and stopped on
 * onPause. The last model delivered is kept so that a tap can hand the whole model and the row
 * position to the detail screen.
 */
package hczx.hospital.hcmt.app.view.costrecordlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.CostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordListsModel;
import hczx.hospital.hcmt.app.view.costdetail.CostDetailActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_costrecordlist)
public class CostRecordListFragment extends BaseFragment implements CostRecordListContract.View {
    CostRecordListContract.Presenter mPresenter;

    @FragmentArg
    String outpatientNo;

    @FragmentArg
    String codes;

    @ViewById(R.id.rv_costRecordList)
    RecyclerView costRecordList;

    @ViewById(R.id.cost_iv)
    ImageView mCostIv;

    /**
     * These hold the latest model from getFinish and getHosFinish and stay null until a load
     * result arrives.
     */
    private CostRecordListsModel costRecordListsModel;
    private HosCostRecordListsModel hosCostRecordListsModel;

    @AfterViews
    void initViews() {
        // The adapter is taken from the presenter, so setPresenter must have run before the views
        // are bound.
        if (codes.equals("1")) {
            costRecordList.setLayoutManager(new LinearLayoutManager(getContext()));
            costRecordList.setAdapter(mPresenter.getAdapter());
        } else if (codes.equals("2")) {
            costRecordList.setLayoutManager(new LinearLayoutManager(getContext()));
            costRecordList.setAdapter(mPresenter.getHosAdapter());
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // start comes first because it obtains the repository that getCostDetail and
        // getMoneyDetail call. Loading on each resume refreshes the list when the user returns
        // from the detail screen.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();

        if (codes.equals("1")) {
            mPresenter.getCostDetail(outpatientNo);
        } else if (codes.equals("2")) {
            mPresenter.getMoneyDetail(outpatientNo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(CostRecordListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(CostRecordListsModel costRecordListsModel) {
        // The model is stored even when null, so a later tap uses the most recent result. A null
        // model hides the list and shows the cost_iv image.
        this.costRecordListsModel = costRecordListsModel;
        if (costRecordListsModel != null) {
            costRecordList.setVisibility(View.VISIBLE);
            mCostIv.setVisibility(View.GONE);
        } else {
            costRecordList.setVisibility(View.GONE);
            mCostIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getHosFinish(HosCostRecordListsModel hosCostRecordListsModel) {
        this.hosCostRecordListsModel = hosCostRecordListsModel;
        if (hosCostRecordListsModel != null) {
            costRecordList.setVisibility(View.VISIBLE);
            mCostIv.setVisibility(View.GONE);
        } else {
            costRecordList.setVisibility(View.GONE);
            mCostIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickItem(int position) {
        // Sends the model the list was filled from, together with the tapped position, so the
        // detail screen can pick out that row.
        CostDetailActivity_.intent(this)
                .costRecordListsModel(costRecordListsModel)
                .position(position)
                .codes(codes)
                .start();
    }

    @Override
    public void clickHosItem(int position) {
        // Same hand-off for the Hos path, using the stored HosCostRecordListsModel.
        CostDetailActivity_.intent(this)
                .hosCostRecordListsModel(hosCostRecordListsModel)
                .position(position)
                .codes(codes)
                .start();
    }
}
