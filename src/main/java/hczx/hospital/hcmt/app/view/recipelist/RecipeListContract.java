/*
 * Defines how the recipe list view and presenter talk to each other. The presenter supplies the
 * list adapter and fetches data by exam and person number, and the view receives row clicks and
 * the loaded model.
 */
package hczx.hospital.hcmt.app.view.recipelist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.RecipesModel;
import hczx.hospital.hcmt.app.view.adapter.RecipeListAdapter;

public interface RecipeListContract {

    interface View extends BaseView<Presenter>{
        /**
         * Called with the adapter position of the tapped row.
         */
        void clickItem(int position);

        /**
         * Receives the whole loaded model after the adapter has been refreshed.
         */
        void getFinish(RecipesModel data);
    }

    interface Presenter extends BasePresenter{
        RecipeListAdapter getAdapter();

        /**
         * Starts the load; its result reaches the view through getFinish.
         */
        void getRecipeInfo(String examNo,String perNo);
    }
}
