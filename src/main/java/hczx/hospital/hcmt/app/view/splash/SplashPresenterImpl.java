package hczx.hospital.hcmt.app.view.splash;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;

/**
 * Presenter for the splash screen. It only binds itself to the view; the fragment moves on to the
 * welcome pages by itself.
 */
public class SplashPresenterImpl extends BasePresenterClass implements SplashContract.Presenter {
    SplashContract.View mView;

    public SplashPresenterImpl(@NonNull SplashContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
