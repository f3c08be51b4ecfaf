/*
 * Declares the contract for home-page editing: the presenter saves the profile text, uploads a
 * photo and loads member info, and the view receives each result.
 */
package hczx.hospital.hcmt.app.view.edithomepage;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;

public interface EditHomePageContract {
    interface Presenter extends BasePresenter {
        void saveHomepage(String ysptId,String userType,String memo,String advantage,String evaType);

        void putPhoto(String memId,String image);

        void getMemInfo();
    }
    interface View extends BaseView<Presenter> {
        void saveHomepageSuccess(Object data);

        void savePhotoView();

        void setValueToView(MemberInfoModel memberInfoModel);
    }
}
