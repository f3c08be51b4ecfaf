/*
 * Lets the user pay a registration by Alipay or WeChat and shows the result. Button clicks go to
 * the presenter, which checks the registration and then fetches an order. An Alipay order is paid
 * on a background thread, and its result comes back through the handler and is confirmed with
 * putAliPayQuery. A WeChat order is handed to the WeChat app. The presenter is injected through
 * setPresenter before the fragment resumes, and its event receiving runs only between onResume and
 * onPause.
 */
package hczx.hospital.hcmt.app.view.choosepayway;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.AliPayModel;
import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.data.models.WxPayModel;
import hczx.hospital.hcmt.app.data.models.WxPayResultModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.registrationlist.RegistrationListActivity_;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.fragment_choose_pay_way)
public class ChoosePayWayFragment extends BaseFragment implements ChoosePayWayContract.View {

    /**
     * Message.what value the handler uses to recognise an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    private ChoosePayWayContract.Presenter mPresenter;

    private IWXAPI api;

    /**
     * Kept from the Alipay order so the handler can pair it later with the trade_no that the SDK
     * returns.
     */
    private String outTradeNo;

    @FragmentArg
    @InstanceState
    ConfirmRegisterModel mConfirmRegisterModel;

    @Click(R.id.btn_we_chat_pay)
    void onWeChatPayClick(){
        mPresenter.startWeChatPay(mConfirmRegisterModel);

    }
    @Click(R.id.btn_ali_pay)
    void onAliPayClick(){
        mPresenter.startAliPay(mConfirmRegisterModel);
    }

    @AfterViews
    void initViews(){

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        // start also creates the repository the click handlers call, so payment buttons depend on
        // this having run.
        mPresenter.start();

        // A non-empty saved code triggers a single pay-state report with code "0", and saving null
        // clears it so the next resume does not repeat the report.
        if (!PrefUtils.loadCode(mActivity).isEmpty()){
            mPresenter.putPayState(mConfirmRegisterModel,"0");
            PrefUtils.saveCode(mActivity,null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(ChoosePayWayContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void checkFail() {
        // A failed registration check closes the screen.
        mActivity.finish();
    }

    @Override
    public void onPutAliPaySuccess(AliPayModel aliPayModel) {

        // Stored before the thread starts because the handler reads it later on the main thread.
        outTradeNo=aliPayModel.getOutTradeNo();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread; true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(aliPayModel.getOrderStr(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Passes the result map back to the handler's thread, where the presenter call can
                // be made.
                mHanders.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Created while the fragment is constructed, so it handles messages on that thread's looper.
     */
    Handler mHanders = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:{
                    if (msg.obj==null)
                        break;
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    // The result entry is JSON whose alipay_trade_app_pay_response object holds
                    // trade_no. A missing key or bad JSON leaves strTradeNo null, and then nothing
                    // is sent to the server.
                    String result = resultMap.get("result");
                    if (!TextUtils.isEmpty(result)){
                        String strTradeNo=null;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                            strTradeNo =jsonObject1.getString("trade_no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(strTradeNo))
                            mPresenter.putAliPayQuery(outTradeNo,strTradeNo);
                    }
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onPutWxPaySuccess(WxPayModel wxPayModel) {
        wxPayModel.getOutTradeNo();
        String appid = wxPayModel.getAppid();
        String partnerid = wxPayModel.getPartnerid();
        String prepayid = wxPayModel.getPrepayid();
        String packages = wxPayModel.getPackages();
        String noncestr = wxPayModel.getNoncestr();
        String timestamp = wxPayModel.getTimestamp();
        String sign = wxPayModel.getSign();
        // The API is created and registered with the app id from the server's order before the
        // request is sent.
        api = WXAPIFactory.createWXAPI(mActivity, appid);
        (api).registerApp(appid);
        if (null != api) {
            // Copies the server-provided order fields into the request unchanged.
            PayReq req = new PayReq();
            req.appId = appid;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.packageValue = packages;
            req.sign = sign;
            api.sendReq(req);
        }

    }

    @Override
    public void putStatusSuccess(WxPayResultModel result) {
        // A paySts of "1" shows the success dialog, "0" is only logged, and any other value is
        // ignored.
        if (result.getPaySts().equals("0")){
            Log.e("000111","code"+result.getPaySts());
        }else if (result.getPaySts().equals("1")){
            confirmPaySuccess();
        }
    }

    @Override
    public void confirmPaySuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.log_title));
        builder.setMessage(getString(R.string.choose_pay_success));
        builder.setPositiveButton(getString(R.string.confirm),
                (dialog, which) -> {
                    goNext();
                });
        // The success dialog cannot be cancelled, so leaving it always goes through goNext.
        builder.setCancelable(false);
        builder.show();
        // The pay-success broadcast is sent as soon as the dialog shows, without waiting for the
        // button.
        Intent intent = new Intent("hczx.hospital.hcmr.app:ACTION_PAY_SUCCESS");
        mActivity.sendBroadcast(intent);
    }

    @Override
    public void confirmPayFailed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.log_title));
        builder.setMessage(getString(R.string.choose_pay_failed));
        builder.setPositiveButton(getString(R.string.confirm),
                (dialog, which) -> goNext());
        // Unlike the success dialog, this one can be cancelled, in which case goNext is not called
        // and the screen stays open.
        builder.show();
    }
    public void goNext(){
        // Opens the registration list and closes this screen, so Back does not return to the
        // payment.
        RegistrationListActivity_.intent(this).start();
        mActivity.finish();
    }
}
