/*
 * Contract for the home tab. The presenter loads home content, member info and version data, and
 * renews the login. The view gets one callback per result, plus getHomesFailde when loading home
 * content fails.
 */
package hczx.hospital.hcmt.app.view.main.home;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.HomesModel;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.data.models.VersionModel;

public interface HomeContract {
    interface Presenter extends BasePresenter{
        void getHomes();
        void getMemInfo();
        void getVersion(String version, String platform);
        void refreshLoing(String name, String access_Token);
    }

    interface View extends BaseView<Presenter>{
        void getHomesFailde();
        void getHomesSuccess(HomesModel homesModel);
        void setValueToView(MemberInfoModel data);
        void getFinish(VersionModel versionModel);
        void refreshLoingSuccess(RefLoginModel refLoginModel);
    }
}
