/*
 * Lists one pinfo entry of a recipes model as rows, choosing the entry by the position argument
 * and giving its keys and values to a VisitAdapter. The presenter is started on resume and stopped
 * on pause.
 */
package hczx.hospital.hcmt.app.view.recipe;

import android.widget.ListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.RecipeModel;
import hczx.hospital.hcmt.app.data.models.RecipesModel;
import hczx.hospital.hcmt.app.view.adapter.VisitAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_recipe)
public class RecipeFragment extends BaseFragment implements RecipeContract.View {
    RecipeContract.Presenter mPresenter;
    @ViewById(R.id.lv_recipe)
    ListView recipe;
    @FragmentArg
    int position;
    private List<String> keys;
    private List<String> values;
    @FragmentArg
    RecipesModel recipesModel;

    @AfterViews
    void initViews(){
        // Keys and values come from the same entry, cast to RecipeModel. Position must be in
        // 0..size-1 of getPinfo(); for example, position 2 with two entries makes get throw
        // IndexOutOfBoundsException.
        keys = ((RecipeModel) recipesModel.getPinfo().get(position)).getKeys();
        values = ((RecipeModel) recipesModel.getPinfo().get(position)).getValues();
        final VisitAdapter myAdapter = new VisitAdapter(
                mActivity,
                keys,
                values
        );
        recipe.setAdapter(myAdapter);
    }



    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is set by the RecipePresenterImpl constructor, which the activity runs in its
        // initViews.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(RecipeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
