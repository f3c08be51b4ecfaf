/*
 * Hosts the announcement list. After the views are ready it reuses the AnnouncemenFragment in
 * announcemen_frame or builds and loads a new one. It then builds the presenter around the
 * fragment and sets the toolbar title with a back arrow.
 */
package hczx.hospital.hcmt.app.view.announcemen;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * @Description:公告
 */
@EActivity(R.layout.activity_announcemen)
public class AnnouncemenActivity extends BaseAppCompatActivity {

    AnnouncemenContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        AnnouncemenFragment fragment = (AnnouncemenFragment) getSupportFragmentManager()
                .findFragmentById(R.id.announcemen_frame);
        // Avoids adding a second fragment when the fragment manager restored one after recreation;
        // the presenter is built anew either way.
        if (fragment == null) {
            fragment = AnnouncemenFragment_.builder().build();
            loadRootFragment(R.id.announcemen_frame, fragment);
        }
        mPresenter = new AnnouncemenPresenterImpl(fragment);
        //设置标题,返回箭头
        setupToolbarReturn(getString(R.string.nams_announcemen_title));
    }
}
