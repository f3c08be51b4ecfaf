/*
 * Contract for the charge-standard screen. The presenter fetches standard cost lists by type and
 * keyword, and the view either receives filled results or is told to clear its check and medicine
 * lists.
 */
package hczx.hospital.hcmt.app.view.charge;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.CostsPayModel;

public interface ChargeStandardContract {

    interface View extends BaseView<Presenter> {

        void getCheckCostSuccess(CostsPayModel costModel);

        void getCheckMedicineSuccess(CostsPayModel costsPayModel);

        void getCheckCost();

        void getCheckMedicine();
    }

    interface Presenter extends BasePresenter {

        void getCheckCost(String type, String keyWord);
    }
}
