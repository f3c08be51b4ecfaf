/*
 * Hosts the heart screen. Once the views are bound, it reuses the HeartFragment already in
 * heart_frame or builds and loads a new one. It then connects that fragment to a new
 * HeartPresenterImpl and sets the toolbar title.
 */
package hczx.hospital.hcmt.app.view.heart;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_heart)
public class HeartActivity extends BaseAppCompatActivity {
    HeartContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        HeartFragment fragment = (HeartFragment) getSupportFragmentManager()
                .findFragmentById(R.id.heart_frame);
        // After the activity is recreated, the restored fragment is reused, so no second copy is
        // added.
        if (fragment == null) {
            fragment = HeartFragment_.builder().build();
            loadRootFragment(R.id.heart_frame, fragment);
        }

        //创建Present层
        mPresenter = new HeartPresenterImpl(fragment);

        setupToolbarReturn(getString(R.string.nams_heart_title));
    }
}
