/*
 * Declares what the user tab can ask for: member info, photo upload and login refresh. Each
 * request's answer comes back to the view through its own callback.
 */
package hczx.hospital.hcmt.app.view.main.user;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;

/**
 * Contract between the user ("my") tab and its presenter.
 */
public interface UserContract {
    interface Presenter extends BasePresenter {
        void getMemInfo();
        void putPhoto(String photo, String photoData);
        /**
         * Takes a name and an access token; a successful refresh comes back through
         * refreshUserSuccess.
         */
        void refreshLoing(String name, String access_Token);
    }

    interface View extends BaseView<Presenter> {
        void savePhotoView();
        void setValueToView(MemberInfoModel memberInfoModel);
        void refreshUserSuccess(RefLoginModel refLoginModel);
    }
}
