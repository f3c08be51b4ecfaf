/*
 * Presenter for the recipe detail screen that only binds itself to its view. checkNotNull rejects
 * a null view, then the presenter registers itself through setPresenter.
 */
package hczx.hospital.hcmt.app.view.recipe;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class RecipePresenterImpl extends BasePresenterClass implements RecipeContract.Presenter{

    RecipeContract.View mView;

    RecipePresenterImpl(@NonNull RecipeContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        this.mView.setPresenter(this);
    }
}
