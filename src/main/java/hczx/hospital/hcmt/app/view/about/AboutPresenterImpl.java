/*
 * Presenter for the about screen whose only work is linking itself to its view in the constructor.
 */
package hczx.hospital.hcmt.app.view.about;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

class AboutPresenterImpl extends BasePresenterClass implements AboutContract.Presenter {

    private AboutContract.View mView;

    AboutPresenterImpl( @NonNull AboutContract.View view) {
        // A null view fails at once in checkNotNull, before setPresenter is ever reached.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);

    }
}
