/*
 * Pairs the pay-way view with its presenter. The presenter starts an Alipay or WeChat payment for
 * a registration, reports a pay state and confirms an Alipay trade. The view receives each server
 * outcome through its callbacks.
 */
package hczx.hospital.hcmt.app.view.choosepayway;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.AliPayModel;
import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.data.models.WxPayModel;
import hczx.hospital.hcmt.app.data.models.WxPayResultModel;

public interface ChoosePayWayContract {

    interface View extends BaseView<Presenter> {

        void onPutAliPaySuccess(AliPayModel aliPayModel);

        void onPutWxPaySuccess(WxPayModel wxPayModel);

        /**
         * Receives the server's pay state, where the fragment acts on paySts "0" and "1".
         */
        void putStatusSuccess(WxPayResultModel result);

        void checkFail();

        void confirmPaySuccess();

        void confirmPayFailed();
    }

    interface Presenter extends BasePresenter {

        void startAliPay(ConfirmRegisterModel confirmRegisterModel);

        void startWeChatPay(ConfirmRegisterModel confirmRegisterModel);

        /**
         * The fragment calls this with code "0".
         */
        void putPayState(ConfirmRegisterModel confirmRegisterModel,String code);

        void putAliPayQuery(String out_trade_no,String trade_no);

    }

}
