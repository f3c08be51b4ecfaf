/*
 * Shows the cost list in a RecyclerView whose adapter comes from the presenter. Each resume starts
 * the presenter, subscribes it to data events and requests cost info for examNo and perNo. The
 * presenter fills the adapter and hands the whole model back through getFinish. That model is kept
 * so a clicked row can open CostActivity with the model, the row index and code.
 */
package hczx.hospital.hcmt.app.view.costlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.CostsModel;
import hczx.hospital.hcmt.app.view.cost.CostActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_costlist)
public class CostListFragment extends BaseFragment implements CostListContract.View {


    CostListContract.Presenter mPresenter;
    @ViewById(R.id.rv_costList)
    RecyclerView costList;
    @FragmentArg
    String perNo;
    @FragmentArg
    String examNo;
    @FragmentArg
    String code;
    private CostsModel costsModel;

    @AfterViews
    void initViews() {
        //init  RecyclerView.Adapter
        costList.setLayoutManager(new LinearLayoutManager(getContext()));
        costList.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Called after start, which creates the repository this call uses, and after
        // startReceiveDataEvent; every resume repeats the request and reloads the list.
        mPresenter.getCostInfo(examNo, perNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(CostListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(CostsModel data) {
        costsModel = data;
    }

    @Override
    public void clickItem(int position) {
        // costsModel is the model from the latest getFinish, and position indexes its cinfo list,
        // which the adapter rows were copied from in the same order just before getFinish.
        CostActivity_.intent(this).costsModel(costsModel).position(position).code(code).start();
    }
}
