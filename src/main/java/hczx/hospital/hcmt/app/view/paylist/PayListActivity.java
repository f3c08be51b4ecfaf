/*
 * Hosts the pay list screen. After the views are bound, it reuses the fragment already in
 * content_frame or creates and loads a new one, builds the presenter on it, and sets the toolbar
 * title. The menu item opens the user's own pay list screen.
 */
package hczx.hospital.hcmt.app.view.paylist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.view.mypaylist.MyPayListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_paylist)
@OptionsMenu(R.menu.menu_pay)
public class PayListActivity extends BaseAppCompatActivity {
    PayListContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        PayListFragment payListFragment =
                (PayListFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The fragment can already exist after the activity is recreated, so a new one is loaded
        // only when none is found, which avoids adding a duplicate.
        if (payListFragment == null) {
            payListFragment = PayListFragment_.builder().build();
            // Add fragment to FrameLayout
            loadRootFragment(R.id.content_frame, payListFragment);
        }
        // The presenter is built on whichever fragment instance is present, either reused or new.
        mPresenter = new PayListPresenterImpl(payListFragment);
        setupToolbarReturn(getString(R.string.pay_list_title_text));
    }

    @OptionsItem(R.id.menu_tab)
    void changeInfo() {
        MyPayListActivity_.intent(this).start();
    }
}
