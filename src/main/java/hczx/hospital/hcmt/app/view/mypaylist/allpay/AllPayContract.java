/*
 * Defines the all-payments screen. The presenter fetches orders by a status string and cancels a
 * payment by id, and the view receives the order list and the cancel confirmation.
 */
package hczx.hospital.hcmt.app.view.mypaylist.allpay;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.PayOrdersModel;

public interface AllPayContract {
  interface Presenter extends BasePresenter{
    void getMuPay(String paySts);
    void canclePay(String payId);
  }

  interface View extends BaseView<Presenter>{
    void getFinish(PayOrdersModel payOrdersModel);
    void cancleFinish();

  }

}
