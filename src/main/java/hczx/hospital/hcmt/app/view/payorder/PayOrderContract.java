/*
 * Sets the two sides of order payment. The fragment calls the presenter's requests to check the
 * order, to create an Alipay or WeChat payment, to report a pay state and to query an Alipay
 * trade. The presenter answers through the view callbacks, which show the result or start the
 * chosen payment SDK.
 */
package hczx.hospital.hcmt.app.view.payorder;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.AliPayModel;
import hczx.hospital.hcmt.app.data.models.CheckModel;
import hczx.hospital.hcmt.app.data.models.WxPayModel;
import hczx.hospital.hcmt.app.data.models.WxPayResultModel;

public interface PayOrderContract {
    interface View extends BaseView<Presenter> {

        void confirmPaySuccess();

        void confirmPayFailed();

        void putStatusSuccess(WxPayResultModel wxPayResultModel);

        void aliPayFinish(AliPayModel aliPayModel);

        void wxPayFinish(WxPayModel wxPayModel);

        void checkFinish(CheckModel checkModel);
    }

    interface Presenter extends BasePresenter {

        /**
         * The fragment calls this with state "1" on resume when a stored code is present.
         */
        void putPayState(String orderId, String state);

        /**
         * Takes the merchant trade number kept from aliPayFinish and the trade number parsed from
         * the Alipay SDK result.
         */
        void putAliPayQuery(String outTradeNo, String trade);

        void checkPay(String orderId);

        void putOrderAliPay(String workId);

        /**
         * The client IP is the first non-loopback IPv4 address found by the fragment, or null if
         * none was found.
         */
        void putOrderWxPay(String worker, String clientIp);
    }
}
