/*
 * Declares the view and presenter pair for a list of pay orders: the presenter loads orders for a
 * status string or cancels one by id, and the view receives the results.
 */
package hczx.hospital.hcmt.app.view.mypaylist.nopay;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.PayOrdersModel;

public interface NoPayContract {

    interface View extends BaseView<NoPayContract.Presenter> {
        void getFinish(PayOrdersModel payOrdersModel);

        void cancleFinish();
    }


    interface Presenter extends BasePresenter {

        void getMuPay(String payStatus);

        void canclePay(String payId);
    }
}
