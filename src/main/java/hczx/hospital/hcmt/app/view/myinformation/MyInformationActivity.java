/*
 * Hosts the member-information screen. After the views are bound it registers itself with
 * SysApplication and reuses the fragment already in myinformation_frame, or builds and loads a new
 * one. It then wires a presenter to that fragment together with the doctor repository. The
 * options-menu edit item opens InformationAddActivity_ and passes it the model the presenter last
 * received.
 */
package hczx.hospital.hcmt.app.view.myinformation;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.SysApplication;
import hczx.hospital.hcmt.app.view.information.InformationAddActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

/**
 * 我的信息
 */
@OptionsMenu(R.menu.menu_infor)
@EActivity(R.layout.activity_myinformation)
public class MyInformationActivity extends BaseAppCompatActivity {
    MyInformationFragment fragment;
    MyInformationContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        fragment = (MyInformationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.myinformation_frame);
        if (fragment == null) {
            fragment = MyInformationFragment_.builder().build();
            loadRootFragment(R.id.myinformation_frame, fragment);
        }
        // The presenter's constructor calls setPresenter on the fragment. The fragment's onResume
        // dereferences that presenter, so this wiring has to happen here during view setup.
        mPresenter = new MyInformationPresenterImpl(fragment, DoctorRepository_.getInstance_(this));
        setupToolbarReturn(getString(R.string.title));

    }

    @OptionsItem(R.id.infor_change)
    void changeInfo() {
        // getMemberInfoModel stays null until the first API_GET_MEM_INFO success arrives, so
        // tapping the item earlier passes null along.
        InformationAddActivity_.intent(this).memberInfoModel(mPresenter.getMemberInfoModel()).start();
    }

}
