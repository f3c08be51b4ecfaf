/*
 * Activity that hosts InformationAddFragment in information_frame and passes it the
 * MemberInfoModel extra, which @InstanceState keeps across recreation, then creates the presenter
 * for that fragment.
 */
package hczx.hospital.hcmt.app.view.information;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_informationadd)
public class InformationAddActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    MemberInfoModel memberInfoModel;

    InformationAddContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        SysApplication.getInstance().addActivity(this);
        // An existing fragment is looked up first so that after recreation the restored instance
        // is reused; only when none is found is a new one built with the model and loaded.
        InformationAddFragment addFragment = (InformationAddFragment) getSupportFragmentManager()
                .findFragmentById(R.id.information_frame);
        if (addFragment == null) {
            addFragment = InformationAddFragment_.builder()
                    .memberInfoModel(memberInfoModel)
                    .build();
            loadRootFragment(R.id.information_frame, addFragment);
        }
        // A new presenter is created for the fragment on every initViews call, whether the
        // fragment is new or restored.
        mPresenter = new InformationAddPresenterImpl(addFragment);

        setupToolbarReturn(getResources().getString(R.string.information));
    }


}
