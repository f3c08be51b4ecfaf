/*
 * Pairs the visit detail presenter, which fetches visit info by exam number and person number,
 * with the view that receives the resulting model.
 */
package hczx.hospital.hcmt.app.view.invisit;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.VisitsModel;

public interface InVisitContract {
    interface Presenter extends BasePresenter{
        void getVisitInfo(String examNo , String perNo);
    }

    interface View extends BaseView<Presenter>{
        void getFinish(VisitsModel model);
    }

}
