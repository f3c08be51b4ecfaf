/*
 * Pairs the view and presenter for the recipe detail screen; neither adds methods to its base
 * interface.
 */
package hczx.hospital.hcmt.app.view.recipe;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface RecipeContract {

    interface View extends BaseView<Presenter> {
    }
    interface Presenter extends BasePresenter {
    }
}
