/*
 * Shows the recipe list in a RecyclerView whose adapter the presenter owns. On each resume it
 * starts the presenter and data events, then requests the list for the exam and person numbers. It
 * keeps the loaded model so a tapped row can open the detail screen with that model, the row
 * position and the code.
 */
package hczx.hospital.hcmt.app.view.recipelist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.RecipesModel;
import hczx.hospital.hcmt.app.view.recipe.RecipeActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_recipelist)
public class RecipeListFragment extends BaseFragment implements RecipeListContract.View {
    //注入Presenter
    RecipeListContract.Presenter mPresenter;
    @FragmentArg
    String examNo;
    @FragmentArg
    String perNo;
    @FragmentArg
    String code;
    @ViewById(R.id.rv_recipeList)
    RecyclerView recipeList;
    private RecipesModel recipesModel;

    @AfterViews
    void initViews() {
        recipeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter creates the adapter on first use and hooks its row clicks back to clickItem.
        recipeList.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() must run before getRecipeInfo, because start() is where the presenter obtains
        // the repository that the request uses.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getRecipeInfo(examNo, perNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        // Event reception is stopped on pause and restarted on each resume.
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(RecipeListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void clickItem(int position) {
        // Sends the whole model from the last getFinish; the detail fragment uses position to
        // index its pinfo list.
        RecipeActivity_.intent(this).recipesModel(recipesModel).position(position).code(code).start();
    }

    @Override
    public void getFinish(RecipesModel data) {
        // The model is stored for clickItem.
        this.recipesModel = data;
    }
}
