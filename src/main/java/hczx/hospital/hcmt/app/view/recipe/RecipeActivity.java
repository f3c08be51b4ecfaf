/*
 * Hosts the detail screen for one recipe entry. It reuses the fragment already in the recipe
 * frame, or builds one from the passed recipes model and position. It then attaches a presenter
 * and titles the toolbar from the code extra.
 */
package hczx.hospital.hcmt.app.view.recipe;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.RecipesModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_recipe)
public class RecipeActivity extends BaseAppCompatActivity{
    RecipeContract.Presenter mPresenter;
    /**
     * Each extra arrives with the launching intent and is saved as instance state, so it survives
     * recreation.
     */
    @InstanceState
    @Extra
    int position;
    @InstanceState
    @Extra
    RecipesModel recipesModel;
    @InstanceState
    @Extra
    String code;

    @AfterViews
    void initViews(){
        // Checking the frame first keeps a recreated activity from stacking a second fragment on
        // the restored one.
        RecipeFragment recipeFragment = (RecipeFragment) getSupportFragmentManager().findFragmentById(R.id.recipe_frame);
        if(recipeFragment == null){
            recipeFragment = RecipeFragment_.builder()
                    .recipesModel(recipesModel)
                    .position(position)
                    .build();
            loadRootFragment(R.id.recipe_frame,recipeFragment);
        }
        // The presenter is built for either the found or the new fragment, and its constructor
        // calls setPresenter on it.
        mPresenter = new RecipePresenterImpl(recipeFragment);
        // Code "1" picks mzcf_info and "2" picks incf_info; any other value leaves the toolbar
        // title unset here.
        if(code.equals("1")) {
            setupToolbarReturn(getString(R.string.mzcf_info));
        }else if(code.equals("2")){
            setupToolbarReturn(getString(R.string.incf_info));
        }
    }
}
