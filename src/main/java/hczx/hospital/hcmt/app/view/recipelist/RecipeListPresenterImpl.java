/*
 * Loads recipe data through the doctor repository and feeds it into one lazily created list
 * adapter. start() fetches the repository once, and getRecipeInfo passes this presenter as the
 * receiver. getSuccess, bound to API_GET_RECIPE_INFO, copies pinfo into the adapter's list,
 * refreshes it, and hands the full model to the view. Adapter row clicks go back to the view by
 * position.
 */
package hczx.hospital.hcmt.app.view.recipelist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.RecipeModel;
import hczx.hospital.hcmt.app.data.models.RecipesModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.RecipeListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecipeListPresenterImpl extends BasePresenterClass implements RecipeListContract.Presenter {
    DoctorRepository mRepository;
    private RecipeListAdapter mRecipeListAdapter;
    /**
     * The same list object is reused; it is cleared on each success so that rows from an earlier
     * load do not remain.
     */
    private List<RecipeModel> mDataSource = new ArrayList<>();
    RecipeListContract.View mView;

    RecipeListPresenterImpl(@NonNull RecipeListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            // Fetched only when absent, using the view's context; later starts reuse it.
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public RecipeListAdapter getAdapter() {
        if (mRecipeListAdapter == null) {
            mRecipeListAdapter = new RecipeListAdapter(mView.getContext());
        }
        // The listener is reset on every call, not only when the adapter is first made, and only
        // the position is forwarded.
        mRecipeListAdapter.setOnItemClickListener((view, position, data) -> {
            mView.clickItem(position);
        });
        return mRecipeListAdapter;
    }

    @Override
    public void getRecipeInfo(String examNo, String perNo) {
        mRepository.getRecipeInfo(this, examNo, perNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_RECIPE_INFO)
    public void getSuccess(RecipesModel data) {
        mDataSource.clear();
        // A null pinfo leaves the list empty; for example, 3 old rows and a reply with null pinfo
        // give an adapter of 0 rows.
        if (data.getPinfo() != null) {
            mDataSource.addAll(data.getPinfo());
        }
        // This relies on getAdapter having already created the adapter.
        mRecipeListAdapter.setDataSource(mDataSource);
        mRecipeListAdapter.notifyDataSetChanged();
        // The view gets the full model, not the copied list.
        mView.getFinish(data);
    }
}
