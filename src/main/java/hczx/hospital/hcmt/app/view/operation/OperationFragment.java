/*
 * Shows the fields of one operation record as a list. The record is picked by position from the
 * surRecord list of the passed OperationsModel, and its keys and values feed a VisitAdapter. The
 * presenter arrives through setPresenter from OperationPresenterImpl's constructor, and is started
 * and stopped with the fragment's resume and pause.
 */
package hczx.hospital.hcmt.app.view.operation;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.OperationModel;
import hczx.hospital.hcmt.app.data.models.OperationsModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_operation)
public class OperationFragment extends BaseFragment implements OperationContract.View {
    @FragmentArg
    OperationsModel operationsModel;

    @FragmentArg
    int position;

    private List<String> keys, values;

    @ViewById(R.id.lv_operation)
    ListView operation;

    OperationContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        // position must be a valid index into getSurRecord(), and the element there is cast to
        // OperationModel.
        keys = ((OperationModel) operationsModel.getSurRecord().get(position)).getKeys();
        values = ((OperationModel) operationsModel.getSurRecord().get(position)).getValues();
        VisitAdapter myAdapter = new VisitAdapter(mActivity, keys, values);
        operation.setAdapter(myAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(OperationContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
