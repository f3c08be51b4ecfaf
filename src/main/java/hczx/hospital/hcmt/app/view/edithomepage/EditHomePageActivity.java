/*
 * Screen for editing a doctor's home page. It hosts the edit fragment, passes in the HomePageModel
 * it received, and wires a presenter to the fragment each time the views are initialised.
 */
package hczx.hospital.hcmt.app.view.edithomepage;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.HomePageModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_edit_home_page)
public class EditHomePageActivity extends BaseAppCompatActivity {
    @InstanceState
    @Extra
    HomePageModel homePageModel;
    EditHomePageContract.Presenter mPresenter;
    @AfterViews
    void initViews() {

        EditHomePageFragment fragment = (EditHomePageFragment) getSupportFragmentManager()
                .findFragmentById(R.id.edit_home_page_frame);
        // After recreation the fragment manager already holds the fragment, so it is reused and
        // not rebuilt with the model argument.
        if (fragment == null) {
            fragment = EditHomePageFragment_.builder().homePageModel(homePageModel).build();
            loadRootFragment(R.id.edit_home_page_frame, fragment);
        }
        setupToolbarReturn(getString(R.string.home_page_title));

        // The presenter's constructor calls fragment.setPresenter, so this must follow the
        // fragment lookup or creation.
        mPresenter = new EditHomePagePresenterImpl(fragment);
    }
}
