/*
 * Hosts the pedometer screen: after the views are injected it places a PedometerFragment in the
 * pedometer_frame container, sets the toolbar title with a back action, and builds the presenter.
 * The presenter constructor hands itself to the fragment, which ties the two together.
 */
package hczx.hospital.hcmt.app.view.pedometer;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_pedometer)
public class PedometerActivity extends BaseAppCompatActivity {

    PedometerContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        PedometerFragment pedometerFragment =
                (PedometerFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.pedometer_frame);
        // On recreation the fragment manager still holds the earlier fragment, so a new one is
        // added only when none is found, which keeps the container from getting two.
        if (pedometerFragment == null) {
            // Create the fragment
            pedometerFragment = PedometerFragment_.builder().build();
            // Add the fragment to the 'pedometer_frame' container
            loadRootFragment(R.id.pedometer_frame, pedometerFragment);
        }

        setupToolbarReturn(getString(R.string.tool_run_title));

        // Create the presenter
        mPresenter = new PedometerPresenterImpl(pedometerFragment);
    }

}
