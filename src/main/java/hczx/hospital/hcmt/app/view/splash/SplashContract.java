/*
 * Declares the splash screen's view and presenter roles: the view offers navigation outcomes
 * (login, forbidden, low version, tutorial), its context and a way to finish, while the presenter
 * adds nothing to BasePresenter.
 */
package hczx.hospital.hcmt.app.view.splash;

import android.content.Context;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;

public interface SplashContract {
    interface View extends BaseView<Presenter> {
        void showLogin();

        void showForbid();

        void showVersionLow(String url);

        void showTutorial();

        Context getContext();

        void finishActivity();
    }

    interface Presenter extends BasePresenter {

    }

}
