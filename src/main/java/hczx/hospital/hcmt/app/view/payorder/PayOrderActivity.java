/*
 * Shows the pay-order screen for the order passed in as an extra. It reuses the fragment already
 * in the content frame or builds a new one from that order. It then attaches a new presenter to
 * the fragment and sets the toolbar title with a back action.
 */
package hczx.hospital.hcmt.app.view.payorder;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.OrderModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_payorder)
public class PayOrderActivity extends BaseAppCompatActivity {

    /**
     * Comes from the launching intent and is kept across recreation, so a rebuilt activity still
     * has the order to hand to a new fragment.
     */
    @InstanceState
    @Extra
    OrderModel orderModel;

    PayOrderContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        PayOrderFragment payOrderFragment =
                (PayOrderFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // built and loaded only when the frame is empty; otherwise two fragments would be stacked.
        if (payOrderFragment == null) {
            payOrderFragment = PayOrderFragment_.builder().orderModel(orderModel).build();
            loadRootFragment(R.id.content_frame, payOrderFragment);
        }

        // The presenter is built on every initViews call and given the fragment, found or new, as
        // its view.
        mPresenter = new PayOrderPresenterImpl(payOrderFragment);

        setupToolbarReturn(getString(R.string.paySure));
    }
}
