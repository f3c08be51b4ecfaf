/*
 * Shows a menu of health tools, where each row opens its own screen: pedometer, weight, movement
 * or heart. The click handlers only start activities through their generated intent builders. The
 * presenter is supplied by HealthToolPresenterImpl through setPresenter, started on resume and
 * stopped on pause.
 */
package hczx.hospital.hcmt.app.view.tool;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.view.heart.HeartActivity_;
import hczx.hospital.hcmt.app.view.movement.MovementActivity_;
import hczx.hospital.hcmt.app.view.pedometer.PedometerActivity_;
import hczx.hospital.hcmt.app.view.weight.WeightActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_tool)
public class HealthToolFragment extends BaseFragment implements HealthToolContract.View {
    HealthToolContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter must be set before the first resume; the activity does this when it creates
        // the presenter.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(HealthToolContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The run row leads to the pedometer screen rather than to a separate running screen.
     */
    @Click(R.id.tool_run_layout)
    void mRun() {
        PedometerActivity_.intent(this).start();
    }

    @Click(R.id.tool_weight_layout)
    void mWeightClick() {
        WeightActivity_.intent(this).start();
    }

    @Click(R.id.tool_movement_layout)
    void mMovementClick() {
        MovementActivity_.intent(this).start();
    }

    @Click(R.id.tool_heart_layout)
    void mHeartClick() {
        HeartActivity_.intent(this).start();
    }
}
