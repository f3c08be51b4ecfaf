/*
 * Shows the details of one queue entry. It takes a queue id and an optional queue model as extras,
 * also kept in saved state, and passes both as arguments to a new fragment when content_frame is
 * empty. A presenter is built around the fragment on each view setup, and the refresh menu item
 * asks it to reload.
 */
package hczx.hospital.hcmt.app.view.lineinfo;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.MyQueueModel;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_line_info)
@OptionsMenu(R.menu.menu_refresh)
public class LineInfoActivity extends BaseAppCompatActivity {
    @Extra
    @InstanceState
    String mQueueId;
    @Extra
    @InstanceState
    MyQueueModel mMyQueueModel;

    LineInfoContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        initToolBar();

        LineInfoFragment fragment = (LineInfoFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            // Both values go on as fragment arguments. The fragment shows the model directly when
            // one is given, and otherwise fetches by the id.
            fragment = LineInfoFragment_.builder().mQueueId(mQueueId).mMyQueueModel(mMyQueueModel).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // The constructor hands this presenter to the fragment through setPresenter.
        mPresenter = new LineInfoPresenterImpl(fragment);
    }

    private void initToolBar() {
        setupToolbarReturn(getString(R.string.my_list_details));
    }

    @OptionsItem(R.id.refresh)
    public void onRefreshClick() {
        // Refresh only re-sends the request; the reloaded entry reaches the fragment through
        // setMyQueueModel.
        mPresenter.refresh();
    }
}
