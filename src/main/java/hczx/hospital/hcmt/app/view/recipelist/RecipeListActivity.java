/*
 * Hosts the recipe list screen. It reuses or builds the list fragment with the exam number, person
 * number and code extras, attaches a presenter, and titles the toolbar by code.
 */
package hczx.hospital.hcmt.app.view.recipelist;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_recipelist)
public class RecipeListActivity extends BaseAppCompatActivity {
    RecipeListContract.Presenter mPresenter;
    /**
     * These extras come from the launching intent and are kept as instance state across
     * recreation.
     */
    @InstanceState
    @Extra
    String examNo;
    @InstanceState
    @Extra
    String perNo;
    @InstanceState
    @Extra
    String code;

    @AfterViews
    void initViews() {
        RecipeListFragment recipeListFragment = (RecipeListFragment) getSupportFragmentManager().findFragmentById(R.id.recipeList_frame);
        if (recipeListFragment == null) {
            recipeListFragment = RecipeListFragment_.builder()
                    .perNo(perNo)
                    .examNo(examNo)
                    .code(code)
                    .build();
            loadRootFragment(R.id.recipeList_frame, recipeListFragment);
        }
        // A presenter is created on every view setup, so a restored fragment also gets one through
        // setPresenter.
        mPresenter = new RecipeListPresenterImpl(recipeListFragment);
        // This is the same "1"/"2" title choice as the detail screen. The code is also handed to
        // the fragment, which forwards it when a row opens the detail.
        if (code.equals("1")) {
            setupToolbarReturn(getString(R.string.mzcf_info));
        }else if (code.equals("2")){
            setupToolbarReturn(getString(R.string.incf_info));
        }
    }
}
