/*
 * Contract between the member information form and its presenter: the view can receive
 * MedClesModel results and close itself, while the presenter fetches data and submits every form
 * field as a string.
 */
package hczx.hospital.hcmt.app.view.information;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.MedClesModel;

public interface InformationAddContract {
    interface View extends BaseView<Presenter> {

        void getFinish(MedClesModel medClesModel);
        void finishView();
    }

    interface Presenter extends BasePresenter {
        void getMedCls(String num, String unum);
        void putMemberInfo(String name, String sex, String birthday, String houseNo, String healthCard);
    }
}
