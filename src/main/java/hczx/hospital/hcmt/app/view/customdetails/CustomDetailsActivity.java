/*
 * Hosts the alarm detail screen. It takes an AlarmModel from the intent extra and keeps it as
 * instance state across recreation. It then places the detail fragment in its frame and creates a
 * presenter for that fragment.
 */
package hczx.hospital.hcmt.app.view.customdetails;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.AlarmModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_custom_details)
public class CustomDetailsActivity extends BaseAppCompatActivity {
    CustomDetailsContract.Presenter mPresenter;
    @Extra
    @InstanceState
    AlarmModel alarmModel;

    @AfterViews
    void initViews() {
        CustomDetailsFragment customDetailsFragment = (CustomDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.custom_details_frame);
        // After recreation, the fragment manager already holds the fragment, so it is reused. A
        // new fragment carrying the alarm is built only on first creation, while the presenter is
        // rebuilt every time.
        if (customDetailsFragment == null) {
            customDetailsFragment = CustomDetailsFragment_.builder().alarmModel(alarmModel).build();
            loadRootFragment(R.id.custom_details_frame, customDetailsFragment);
        }
        // 创建presenter
        mPresenter = new CustomDetailsPresenterImpl(customDetailsFragment);
        // 设置Toolbar
        setupToolbarReturn(getString(R.string.custom_title));

    }

}
