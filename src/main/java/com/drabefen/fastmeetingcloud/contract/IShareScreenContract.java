/*
 * Connects a screen-share view with a presenter that follows the host's onResume and onPause
 * calls. The view receives the SurfaceView to display, shows or dismisses a loading dialog and
 * updates the page title.
 */
package com.drabefen.fastmeetingcloud.contract;

import android.view.SurfaceView;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;

public class IShareScreenContract {

    public interface IShareScreenPresenter extends IBasePresenter{
        void onResume();
        void onPause();
    }

    public interface IShareScreenView extends IBaseView<IShareScreenPresenter>{
        void setSurfaceView(SurfaceView surfaceView);
        void showLoadingDialog();
        void dismissLoadingDialog();
        void updateWhiteBoardTitle(String pageTitle);
    }
}
