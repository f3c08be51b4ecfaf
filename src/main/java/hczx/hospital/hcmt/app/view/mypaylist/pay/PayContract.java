/*
 * Declares the view and presenter pair for a list of pay orders: the presenter fetches orders by a
 * status string or cancels one by id, and the view shows the outcome.
 */
package hczx.hospital.hcmt.app.view.mypaylist.pay;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.PayOrdersModel;

public interface PayContract {

    interface View extends BaseView<PayContract.Presenter> {
        void getFinish(PayOrdersModel payOrdersModel);
        void cancleFinish();
    }


    interface Presenter extends BasePresenter {

        void getMuPay(String paSts);
        void canclePay(String payId);
    }
}
