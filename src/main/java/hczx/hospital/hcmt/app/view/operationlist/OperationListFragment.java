/*
 * Shows the operations recorded for one outpatient number in a RecyclerView whose adapter comes
 * from the presenter. Each resume starts the presenter, turns on its data events and requests the
 * records again; each pause undoes the first two. The presenter's result is kept and decides
 * between the list and an empty-state image. A tapped row opens OperationActivity with that model
 * and the row's position.
 */
package hczx.hospital.hcmt.app.view.operationlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.OperationsModel;
import hczx.hospital.hcmt.app.view.operation.OperationActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_operationlist)
public class OperationListFragment extends BaseFragment implements OperationListContract.View {
    @FragmentArg
    String outpatientNo;

    /**
     * Latest loaded result, held so a tapped row can hand the whole model on to the detail screen;
     * it is null until the first result.
     */
    OperationsModel operationsModel;

    @ViewById(R.id.rv_operationList)
    RecyclerView operationList;

    @ViewById(R.id.operation_iv)
    ImageView mOperationIv;

    OperationListContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        operationList.setLayoutManager(new LinearLayoutManager(getContext()));
        operationList.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Runs after start(), which creates the repository this request goes through.
        mPresenter.getHosSurgery(outpatientNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(OperationListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(OperationsModel operationsModel) {
        this.operationsModel = operationsModel;
        // A null model shows the image in place of the list; a model whose surRecord list is empty
        // still shows the list, just with no rows.
        if (operationsModel != null) {
            mOperationIv.setVisibility(View.GONE);
            operationList.setVisibility(View.VISIBLE);
        } else {
            mOperationIv.setVisibility(View.VISIBLE);
            operationList.setVisibility(View.GONE);
        }
    }

    @Override
    public void clickItem(int position) {
        OperationActivity_.intent(this).operationsModel(operationsModel).position(position).start();
    }


}
