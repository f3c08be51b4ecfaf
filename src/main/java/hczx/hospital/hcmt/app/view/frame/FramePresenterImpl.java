/*
 * Presenter for the detail screen; the constructor rejects a null view and then registers itself
 * on that view, so the view holds its presenter.
 */
package hczx.hospital.hcmt.app.view.frame;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

public class FramePresenterImpl extends BasePresenterClass implements FrameContract.Presenter {
    FrameContract.View mView;

    FramePresenterImpl(@NonNull FrameContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
