/*
 * Hosts the movement screen: after views are bound it places a fragment in the movement frame,
 * pairs it with a presenter, then sets a return toolbar.
 */
package hczx.hospital.hcmt.app.view.movement;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_movement)
public class MovementActivity extends BaseAppCompatActivity {
    MovementContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        MovementFragment fragment = (MovementFragment) getSupportFragmentManager().findFragmentById(R.id.movement_frame);
        // A fragment already restored by the fragment manager is reused, so only a missing one is
        // built and added, which avoids a duplicate in the frame.
        if (fragment == null) {
            //创建新的Fragment
            fragment = MovementFragment_.builder().build();
            //添加Fragment到Activity里
            loadRootFragment(R.id.movement_frame, fragment);
        }
        mPresenter = new MovementPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.nams_movement_title));
    }

}
