/*
 * Opens the consultation detail screen: shows a detail fragment for the ConModel passed in and
 * binds a presenter to that fragment.
 */
package hczx.hospital.hcmt.app.view.consdetail;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.ConModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

/**
 * 会诊详情
 */
@EActivity(R.layout.activity_consdetail)
public class ConsDetailActivity extends BaseAppCompatActivity {

    /**
     * Filled from the launching intent's extra and also kept in saved instance state across
     * recreation.
     */
    @InstanceState
    @Extra
    ConModel conModel;

    ConsDetailContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // 获取ConsDetailFragment
        ConsDetailFragment fragment = (ConsDetailFragment) getSupportFragmentManager().
                findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the fragment, so a new one is built
        // and loaded only when none is found, avoiding a duplicate.
        if (fragment == null){
            fragment = ConsDetailFragment_.builder().conModel(conModel).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        //创建Presenter，将fragment先传过去，将其与fragment关联
        mPresenter = new ConsDetailPresenterImpl(fragment);

        // 设置标题
        setupToolbarReturn(getString(R.string.cons_detail));
    }
}
