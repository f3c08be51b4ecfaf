/*
 * Shows the visit record passed in as an extra on a queue screen. After its views are bound it
 * sets up a return toolbar, registers itself with the application's activity list, reuses or
 * creates the fragment in the content frame, and wires a new presenter to that fragment. The
 * refresh menu item reruns that presenter's load.
 */
package hczx.hospital.hcmt.app.view.signline;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

/**
 * Description : 当日挂号获取到的就诊信息查看界面 <p><p>
 * */
@EActivity(R.layout.activity_sign_line)
@OptionsMenu(R.menu.menu_refresh)
public class SignLineActivity extends BaseAppCompatActivity{

    /**
     * The record arrives as an intent extra and is kept across recreation, so the fragment built
     * from it gets the same record after a restore.
     */
    @InstanceState @Extra
    TodayMenCodeModel mMenCodeModel;

    SignLineContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        initToolBar();
        SysApplication.getInstance().addActivity(this);

        SignLineFragment signLineFragment = (SignLineFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the fragment, so a new one is built
        // only when none is found in the content frame.
        if (signLineFragment == null) {
            signLineFragment = SignLineFragment_.builder().mTodayMenCodeModel(mMenCodeModel).build();
            loadRootFragment(R.id.content_frame, signLineFragment);
        }
        // The presenter's constructor calls setPresenter on the fragment, which then uses it in
        // its view setup and onResume.
        mPresenter = new SignLinePresenterImpl(signLineFragment);
    }


    private void initToolBar() {
        setupToolbarReturn(getString(R.string.toolbar_sign_line_text));
    }

    @OptionsItem(R.id.action_refresh)
    public void onRefreshClick(){
        mPresenter.start();
    }
}
