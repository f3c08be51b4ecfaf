/*
 * Drives a payment for one registration. A click records the pay way and asks the server to check
 * the registration. When the check succeeds, an Alipay or WeChat order is requested, and the order
 * reply goes to the view. Server replies arrive in the methods annotated by API event type, which
 * the base class dispatches while event receiving is on. start sets up the repository and the
 * client IP, so it must run before any payment call.
 */
package hczx.hospital.hcmt.app.view.choosepayway;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.AliPayModel;
import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.data.models.WxPayModel;
import hczx.hospital.hcmt.app.data.models.WxPayResultModel;
import hczx.hospital.hcmt.app.data.models.request.RequestAliPayQueryModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

class ChoosePayWayPresenterImpl extends BasePresenterClass implements  ChoosePayWayContract.Presenter{

    /**
     * Set on each payment click and read when the check succeeds, to pick the payId for the order
     * request.
     */
    private ConfirmRegisterModel mConfirmRegisterModel;

    private ChoosePayWayContract.View mView;

    private DoctorRepository mExamDataRepository;

    /**
     * Remembers which button started the check, since the check reply does not carry the pay way;
     * the latest click wins.
     */
    private boolean ifAliPay=true;

    private String clientIp;

    ChoosePayWayPresenterImpl(@NonNull ChoosePayWayContract.View view){
        mView= Preconditions.checkNotNull(view);
        // Hands itself to the view so the fragment's clicks and lifecycle reach this presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        getIp();
        // The repository is created once and kept across later start calls, while the IP is looked
        // up again on each call.
        if (mExamDataRepository==null){
            mExamDataRepository= DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void startAliPay(ConfirmRegisterModel confirmRegisterModel) {
        this.mConfirmRegisterModel = confirmRegisterModel;
        ifAliPay = true;
        mExamDataRepository.checkRegisterPay(this, confirmRegisterModel.getPayId());
    }

    @Override
    public void startWeChatPay(ConfirmRegisterModel confirmRegisterModel) {
        this.mConfirmRegisterModel = confirmRegisterModel;
        ifAliPay = false;
        mExamDataRepository.checkRegisterPay(this, confirmRegisterModel.getPayId());
    }

    @Override
    public void putPayState(ConfirmRegisterModel confirmRegisterModel,String code) {
        mExamDataRepository.putPayState(this,confirmRegisterModel.getPayId(),code);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_STATE_PAY)
    public void onStatusSuccess(WxPayResultModel result){
        mView.putStatusSuccess(result);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CHECK_REGISTER_PAY)
    public void onCheckRegisterSuccess(Object result){
        if (ifAliPay)
            mExamDataRepository.putAliPay(this,mConfirmRegisterModel.getPayId());
        else
            mExamDataRepository.putWxPay(this,mConfirmRegisterModel.getPayId(),clientIp);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY)
    public void onPutAliPaySuccess(AliPayModel aliPayModel){
        mView.onPutAliPaySuccess(aliPayModel);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY)
    public void onPutWxPaySuccess(WxPayModel wxPayModel){
        mView.onPutWxPaySuccess(wxPayModel);
    }

    @Override
    public void putAliPayQuery(String out_trade_no, String trade_no) {
        mExamDataRepository.putAliPayQuery(this,new RequestAliPayQueryModel(out_trade_no,trade_no));
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_CHECK_REGISTER_PAY)
    public void onCheckRegisterFail(){
        mView.checkFail();
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPaySuccess(Object object){
        mView.confirmPaySuccess();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPayFail(Object object){
        mView.confirmPayFailed();
    }

    public void getIp(){
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!(inetAddress instanceof Inet6Address)) {
                        String ipAddress = inetAddress.getHostAddress();
                        if (!("127.0.0.1".equals(ipAddress))) {
                            clientIp = inetAddress.getHostAddress();
                            return;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

}
