/*
 * Hosts the screen for one operation record. It takes the record list and the chosen index from
 * the launching intent and keeps them across recreation. It places an OperationFragment in
 * operation_frame and pairs it with an OperationPresenterImpl.
 */
package hczx.hospital.hcmt.app.view.operation;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.OperationsModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_operation)
public class OperationActivity extends BaseAppCompatActivity {

    @InstanceState
    @Extra
    OperationsModel operationsModel;

    @InstanceState
    @Extra
    int position;

    OperationContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        OperationFragment operationFragment = (OperationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.operation_frame);

        // A fragment already in the container, as after recreation, is reused; only a missing one
        // is built from the saved extras.
        if (operationFragment == null) {
            operationFragment = OperationFragment_.builder().operationsModel(operationsModel).position(position).build();
            loadRootFragment(R.id.operation_frame, operationFragment);
        }
        mPresenter = new OperationPresenterImpl(operationFragment);
        setupToolbarReturn(getString(R.string.ss_record));
    }
}
