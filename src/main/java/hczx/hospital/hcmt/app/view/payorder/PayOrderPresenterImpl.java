/*
 * Presenter for the payment-order screen that turns view requests into repository calls and hands
 * the results back to the view. Each put or check method passes this presenter and the request
 * data to DoctorRepository. Each reply arrives at the method whose OnApiSuccess or OnApiFailed
 * annotation names the same API event, and that method forwards it to the matching view callback.
 * start() must run before any request, because it is the only place the repository is assigned.
 */
package hczx.hospital.hcmt.app.view.payorder;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.AliPayModel;
import hczx.hospital.hcmt.app.data.models.CheckModel;
import hczx.hospital.hcmt.app.data.models.WxPayModel;
import hczx.hospital.hcmt.app.data.models.WxPayResultModel;
import hczx.hospital.hcmt.app.data.models.request.RequestAliPayQueryModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class PayOrderPresenterImpl extends BasePresenterClass implements PayOrderContract.Presenter {

    PayOrderContract.View mView;

    private DoctorRepository mExamDataRepository;

    /**
     * Preconditions.checkNotNull throws at once on a null view; registering with setPresenter lets
     * the view call back into this presenter.
     */
    PayOrderPresenterImpl(@NonNull PayOrderContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // The repository is looked up lazily and only once, so calling start again on later
        // resumes keeps the same instance.
        super.start();
        if (mExamDataRepository == null) {
            mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void putOrderAliPay(String payId) {
        mExamDataRepository.putOrderAliPay(this, payId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ORDER_ALI_PAY)
    public void aliPaySuccess(AliPayModel aliPayModel) {
        mView.aliPayFinish(aliPayModel);
    }

    @Override
    public void putOrderWxPay(String payId, String clientIp) {
        mExamDataRepository.putOrderWxPay(this, payId, clientIp);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ORDER_WXPAY)
    public void wxPaySuccess(WxPayModel wxPayModel) {
        mView.wxPayFinish(wxPayModel);
    }

    @Override
    public void putAliPayQuery(String outTradeNo, String tradeNo) {
        // The two trade numbers are wrapped in one request object; the outcome comes back through
        // the API_ALI_PAY_QUERY handlers below.
        mExamDataRepository.putAliPayQuery(this, new RequestAliPayQueryModel(outTradeNo, tradeNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPaySuccess(Object result) {
        mView.confirmPaySuccess();
    }

    /**
     * Only the Alipay query has a failure handler in this class, and its failure becomes
     * confirmPayFailed on the view.
     */
    @OnApiFailed(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPayFail(Object result) {
        mView.confirmPayFailed();
    }

    @Override
    public void putPayState(String payId, String payType) {
        mExamDataRepository.putPayState(this, payId, payType);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_STATE_PAY)
    public void onStatusSuccess(WxPayResultModel result) {
        mView.putStatusSuccess(result);
    }


    @Override
    public void checkPay(String payId) {
        // The pay id is sent inside a RequestCancelPayModel, and the CheckModel reply is delivered
        // to chechSuccess.
        mExamDataRepository.checkPay(this, new RequestCancelPayModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CHECK_PAY)
    public void chechSuccess(CheckModel checkModel) {
        mView.checkFinish(checkModel);
    }
}
