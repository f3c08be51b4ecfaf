/*
 * Presenter for the movement screen that only links itself to its view.
 */
package hczx.hospital.hcmt.app.view.movement;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class MovementPresenterImpl extends BasePresenterClass implements MovementContract.Presenter {
    MovementContract.View mView;

    MovementPresenterImpl(@NonNull MovementContract.View view) {
        // A null view fails here with a NullPointerException before the view is handed this
        // presenter.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
