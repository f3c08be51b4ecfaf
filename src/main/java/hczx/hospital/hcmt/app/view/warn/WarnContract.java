/*
 * Pairs the settings screen's presenter and view: the presenter sends and fetches the two
 * notification flags, and the view shows fetched values, starts a save and closes once it is
 * saved.
 */
package hczx.hospital.hcmt.app.view.warn;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.NotifyInfoModel;

public interface WarnContract {


    interface Presenter extends BasePresenter{

        void putNotify(String notify,String news);

        void getNotifyInfo();
    }

    interface View extends BaseView<Presenter> {

        void finishView();

        void saveNotify();

        void setView(NotifyInfoModel data);
    }

}
