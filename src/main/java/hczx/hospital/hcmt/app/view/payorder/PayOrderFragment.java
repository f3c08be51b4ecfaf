/*
 * Shows an order's items, total and number, and lets the user pick Alipay or WeChat. Confirm first
 * asks the presenter to check the order. checkFinish then asks for a payment in the chosen method.
 * An Alipay answer runs the SDK on a worker thread and sends its result through a Handler, which
 * asks for a trade query. A WeChat answer sends a PayReq to the WeChat app. On resume a stored
 * code triggers a pay-state report. Status answers show a modal success or failure dialog.
 */
package hczx.hospital.hcmt.app.view.payorder;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.AliPayModel;
import hczx.hospital.hcmt.app.data.models.CheckModel;
import hczx.hospital.hcmt.app.data.models.OrderModel;
import hczx.hospital.hcmt.app.data.models.WxPayModel;
import hczx.hospital.hcmt.app.data.models.WxPayResultModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.adapter.OrderAdapter;
import hczx.hospital.hcmt.app.view.mypaylist.MyPayListActivity_;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.fragment_payorder)
public class PayOrderFragment extends BaseFragment implements PayOrderContract.View {

    /**
     * Filled from the fragment argument and restored from saved state, so every method here can
     * read it without a null check.
     */
    @InstanceState
    @FragmentArg
    OrderModel orderModel;
    @ViewById(R.id.cb_aliPay)
    CheckBox aliPayCb;
    @ViewById(R.id.cb_weChat)
    CheckBox weChatCb;
    @ViewById(R.id.orderNo_tv)
    TextView orderNoTv;
    @ViewById(R.id.total_tv)
    TextView totalTv;
    @ViewById(R.id.lv_order)
    ExpandableListView orderLv;

    private OrderAdapter orderAdapter;

    /**
     * The what value that tags Alipay SDK results posted to mHanders; other values are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set in aliPayFinish and read later by the handler, after the payment thread returns, to pair
     * the SDK's trade number with this order's trade.
     */
    private String outTradeNo;
    private IWXAPI api;

    PayOrderContract.Presenter mPresenter;
    /**
     * Set once by getIp during initViews; stays null if no non-loopback IPv4 address exists.
     */
    private String clientIp;

    @AfterViews
    void initViews() {
        getIp();
        orderAdapter = new OrderAdapter(mActivity, orderModel.getRecList());
        orderLv.setAdapter(orderAdapter);
        // Expands every group so each item in the record list is shown without tapping.
        for (int i = 0; i < orderModel.getRecList().size(); i++) {
            orderLv.expandGroup(i);
        }
        totalTv.setText(getString(R.string.rmb) + " " + orderModel.getRecOrdPrc());
        orderNoTv.setText(getString(R.string.orderNo) + orderModel.getRecOrdNo());

        // The two listeners work as a radio pair: checking one unchecks the other, and unchecking
        // one checks the other. Setting an already-matching state fires no listener, so the calls
        // do not loop.
        aliPayCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (aliPayCb.isChecked()) {
                weChatCb.setChecked(false);
            } else {
                weChatCb.setChecked(true);
            }
        });
        weChatCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (weChatCb.isChecked()) {
                aliPayCb.setChecked(false);
            } else {
                aliPayCb.setChecked(true);
            }
        });
    }

    @Click(R.id.confirm_btn)
    void clickConfirm() {
        // Only the check is requested here; the payment method is read later in checkFinish, so
        // the user can still switch boxes while the check runs.
        mPresenter.checkPay(orderModel.getRecOrdId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // start and startReceiveDataEvent are paired with stop and stopReceiveDataEvent in
        // onPause, so events reach this view only while it is in front.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // A pay state of "1" is reported only when the stored code is non-empty; null is then
        // saved as the code.
        if (!PrefUtils.loadCode(mActivity).isEmpty()) {
            mPresenter.putPayState(orderModel.getRecOrdId(), "1");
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
    public void setPresenter(PayOrderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so the user must pick one of its
     * two links, and both finish the activity. "My pay" first opens the pay list.
     */
    @Override
    public void confirmPaySuccess() {
        View view_item = LayoutInflater.from(mActivity).inflate(R.layout.item_pay, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        view_item.setMinimumWidth(300);
        builder.create();
        builder.setView(view_item);
        AlertDialog dialog;
        dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView message = (TextView) view_item.findViewById(R.id.message);
        TextView payList = (TextView) view_item.findViewById(R.id.payList);
        TextView myPay = (TextView) view_item.findViewById(R.id.myPay);

        payList.setOnClickListener(v -> {
            mActivity.finish();
        });
        myPay.setOnClickListener(v -> {
            MyPayListActivity_.intent(mActivity).start();
            mActivity.finish();
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The window size is a share of the screen: on a 1080x1920 display it is 702 wide and 480
        // high.
        p.width = (int) (d.getWidth() * 0.65);
        p.height = (int) (d.getHeight() * 0.25);
        dialogWindow.setAttributes(p);

        // The success broadcast is sent after the dialog is shown, and only on this path.
        Intent intent = new Intent("hczx.hospital.hcmr.app:ACTION_PAY_SUCCESS");
        mActivity.sendBroadcast(intent);
    }

    /**
     * Builds the same modal dialog as confirmPaySuccess, but replaces the message text with the
     * failure string and sends no broadcast.
     */
    @Override
    public void confirmPayFailed() {
        View view_item = LayoutInflater.from(mActivity).inflate(R.layout.item_pay, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        view_item.setMinimumWidth(300);
        builder.create();
        builder.setView(view_item);
        AlertDialog dialog;
        dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView message = (TextView) view_item.findViewById(R.id.message);
        TextView payList = (TextView) view_item.findViewById(R.id.payList);
        TextView myPay = (TextView) view_item.findViewById(R.id.myPay);
        message.setText(getString(R.string.choose_pay_failed));
        payList.setOnClickListener(v -> {
            mActivity.finish();
        });
        myPay.setOnClickListener(v -> {
            MyPayListActivity_.intent(mActivity).start();
            mActivity.finish();
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.65);
        p.height = (int) (d.getHeight() * 0.25);
        dialogWindow.setAttributes(p);
    }

    @Override
    public void aliPayFinish(AliPayModel aliPayModel) {
        // Saved before the thread starts so the handler can send it with the trade number when the
        // result arrives.
        outTradeNo = aliPayModel.getOutTradeNo();
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(mActivity);
            // 调用支付接口，获取支付结果
            Map<String, String> result =
                    alipay.payV2(aliPayModel.getOrderStr(), true);

            // payV2 blocks until the user leaves the Alipay flow, so its result map is passed back
            // as a message instead of being handled on the worker thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHanders.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void wxPayFinish(WxPayModel wxPayModel) {
        String outTradeNo1 = wxPayModel.getOutTradeNo();
        String appid = wxPayModel.getAppid();
        String partnerid = wxPayModel.getPartnerid();
        String prepayid = wxPayModel.getPrepayid();
        String packages = wxPayModel.getPackages();
        String noncestr = wxPayModel.getNoncestr();
        String timestamp = wxPayModel.getTimestamp();
        String sign = wxPayModel.getSign();

        // The app is registered under the appid from the server answer before the request is sent.
        api = WXAPIFactory.createWXAPI(mActivity, appid);
        api.registerApp(appid);
        if (api != null) {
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
    public void putStatusSuccess(WxPayResultModel wxPayResultModel) {
        // "0" shows the failure dialog and "1" the success dialog; any other status shows nothing.
        if (wxPayResultModel.getPaySts().equals("0")) {
            confirmPayFailed();
        } else if (wxPayResultModel.getPaySts().equals("1")) {
            confirmPaySuccess();
        }
    }

    /**
     * Created with the fragment, so messages run on the thread that built it. An Alipay result map
     * is read for its "result" JSON string. For example,
     * {"alipay_trade_app_pay_response":{"trade_no":"T1"}} leads to putAliPayQuery(outTradeNo,
     * "T1"). A missing key throws JSONException inside getJSONObject or getString; it is printed
     * and no query is sent.
     */
    Handler mHanders = new Handler(){
        @Override
        public void handleMessage(Message message){
            switch (message.what){
                case SDK_PAY_FLAG:
                    if (message.obj != null) {
                        @SuppressWarnings("unchecked")
                        Map<String, String> msg = (Map<String, String>) message.obj;
                        String result = msg.get("result");
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                JSONObject response = object
                                        .getJSONObject("alipay_trade_app_pay_response");
                                String trade = response.getString("trade_no");
                                if (!TextUtils.isEmpty(trade)) {
                                    mPresenter.putAliPayQuery(outTradeNo, trade);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    break;
            }
            super.handleMessage(message);
        }
    };

    public void getIp(){
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!(ip instanceof Inet6Address)) {
                        String ipaddress = ip.getHostAddress();

                        if (!"127.0.0.1".equals(ipaddress)) {
                            clientIp = ip.getHostAddress();
                            return;
                        }
                    }
                }
            }
        } catch (SocketException e){
            e.printStackTrace();
        }
    }

    /**
     * The check result's content is not read; it only moves the flow on. The checked box picks the
     * payment request, and if neither is checked nothing is sent.
     */
    @Override
    public void checkFinish(CheckModel checkModel) {
        if (aliPayCb.isChecked()) {
            mPresenter.putOrderAliPay(orderModel.getRecOrdId());
        } else if (weChatCb.isChecked()) {
                mPresenter.putOrderWxPay(orderModel.getRecOrdId(), clientIp);
        }
    }
}
