/*
 * Hosts the payment detail screen. It reuses the fragment already in the content frame, or creates
 * one from the passed payment record. It then binds a new presenter to that fragment and sets the
 * return toolbar.
 */
package hczx.hospital.hcmt.app.view.listdetail;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.PayListModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_listdetail)
public class ListDetailActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    PayListModel payListModel;

    ListDetailContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        ListDetailFragment fragment =
                (ListDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment kept by the fragment manager across recreation is reused, so one is built
        // only on first launch; the presenter is rebuilt every time.
        if (fragment == null) {
            fragment = ListDetailFragment_.builder().payListModel(payListModel).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new ListDetailPresenterImpl(fragment);

        setupToolbarReturn(getString(R.string.paymentdetail));
    }
}
