/*
 * Hosts a web page in a WebView and adds a favourite toggle for it. The @FragmentArg fields choose
 * the URL, the item id and type sent with favourite requests, and whether zoom is on. onResume
 * loads the URL and, when an access token is stored, asks the presenter for the item's favourite
 * state. clickCollect first refreshes the login through the presenter. refreshWebSuccess then
 * either prompts to log in again or flips webColl and saves or deletes the favourite. The
 * saveFinish, deleteFinish and getFinish callbacks report the state to the hosting WebActivity,
 * and the lifecycle methods pause, resume and delay destruction of the WebView.
 */
package hczx.hospital.hcmt.app.view.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.CollectClsModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.login.LoginActivity_;

import java.io.ByteArrayInputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_web)
public class WebFragment extends BaseFragment implements WebContract.View{

    @FragmentArg
    public String url;
    @FragmentArg
    String webId;
    @FragmentArg
    String webType;
    /**
     * Last known favourite state of the page ("1" or "0"), filled by getFinish and flipped by
     * refreshWebSuccess before the matching request is sent.
     */
    private String webColl;
    /**
     * Set only after the WebView was paused, so onResume resumes it only when a matching pause
     * happened.
     */
    private boolean isOnPause = false;
    @FragmentArg
    public boolean zoom = true;

    WebContract.Presenter mPresenter;

    @ViewById(R.id.webview)
    public MyWebView webview;
    /**
     * Marks that a login refresh was started by clickCollect; refreshWebSuccess toggles the
     * favourite only when it holds "7".
     */
    private String types = null;


    @AfterViews
    public void initViews() {

        if (webview.getSettings() != null) {
            webview.getSettings().setJavaScriptEnabled(true);
            //设置不显示缩放按钮
            webview.getSettings().setDisplayZoomControls(false);
            //开启应用缓存
            webview.getSettings().setAppCacheEnabled(true);
            //设置允许读取存储文件
            webview.getSettings().setAllowFileAccess(true);

            webview.getSettings().setSupportMultipleWindows(true);

            webview.getSettings().setMediaPlaybackRequiresUserGesture(true);

            //启用插件（针对安卓inspect）
            webview.getSettings().setPluginState(WebSettings.PluginState.ON);
            webview.setVisibility(View.VISIBLE);
            webview.getSettings().setUseWideViewPort(true);
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
            setupZoom(zoom);
        }
        webview.setWebViewClient(getWebViewClient());
        webview.setWebChromeClient(getWebChromeClient());
        // For webType values other than "11" and "12", the host activity gets "0" when scrolling
        // starts and "1" when it ends.
        webview.setOnScrollChangeListener(new MyWebView.OnScrollChangeListener() {
            //滑动开始
            @Override
            public void onScrollStart() {
                if(!(webType.equals("11") || webType.equals("12"))) {
                    ((WebActivity) (mActivity)).getAction("0");
                }
            }

            //滑动结束
            @Override
            public void onScrollEnd() {
                if(!(webType.equals("11") || webType.equals("12"))) {
                    ((WebActivity) (mActivity)).getAction("1");
                }
            }
        });
    }

    private void setupZoom(boolean zoom) {
        //双指缩放
        webview.getSettings().setSupportZoom(zoom);
        webview.getSettings().setBuiltInZoomControls(zoom);
        webview.getSettings().setSupportZoom(zoom);
        webview.getSettings().setUseWideViewPort(zoom);
        //启用插件（针对安卓inspect）
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The URL is loaded again on every resume, not only the first time.
        webview.loadUrl(url);
        // The favourite state is fetched only when a non-empty access token is stored.
        if(PrefUtils.loadAccessToken(getContext()) != null && !PrefUtils.loadAccessToken(getContext()).equals("")){
            mPresenter.getCollectCls(webId);
        }
        try {
            if (isOnPause) {
                if(null != webview){
                    // Looks up WebView's public onResume by reflection. Any failure is printed and
                    // swallowed, which leaves isOnPause unchanged.
                    webview.getClass().getMethod("onResume").invoke(webview, (Object[])null);

                }
                isOnPause = false;
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
        try {
            if (null != webview) {
                webview.getClass().getMethod("onPause").invoke(webview,(Object[])null);
                isOnPause = true;
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Zoom controls are turned on and the view is hidden, and destruction waits for the
        // zoom-controls timeout. The Timer runs on its own thread, so it cancels itself and posts
        // destroy to the main looper, where WebView calls must run.
        if (null != webview) {
            webview.getSettings().setBuiltInZoomControls(true);
            webview.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Both this task and the one from onDestroyView run on the main thread and
                        // null the field, so whichever runs second finds null and does nothing.
                        if (webview != null) {
                            webview.destroy();
                            webview = null;
                        }
                    });
                }
            };
            timer.schedule(task, timeout);
        }
        isOnPause = false;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back goes through the page history first; the host handles it only when no earlier page
        // exists.
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            return super.onBackPressedSupport();
        }

    }


    @Override
    public void onDestroyView() {
        if (webview != null) {
            // Teardown is delayed by the zoom-controls timeout plus 1000 ms. Clients are detached
            // and loading is stopped before destroy, so no callbacks reach the fragment
            // afterwards.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (webview != null) {
                    webview.stopLoading();
                    webview.getSettings().setBuiltInZoomControls(false);
                    webview.setWebViewClient(null);
                    webview.setWebChromeClient(null);
                    unregisterForContextMenu(webview);  //解绑定
                    webview.clearView();
                    webview.destroy();
                    webview = null;
                }
            }, ViewConfiguration.getZoomControlsTimeout() + 1000);
        }
        super.onDestroyView();
    }

    /**
     * Hook for subclasses; returning true blocks a URL. Here it always returns false, so nothing
     * is blocked.
     */
    protected boolean isShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return isShouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load instead of continuing it.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A blocked request gets an empty text/html response, so no network fetch is made
                // for it.
                if (isShouldOverrideUrlLoading(view, request.getUrl().toString()))
                    return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream("".getBytes()));
                else
                    return super.shouldInterceptRequest(view, request);
            }


        };
    }

    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            //window.open方法重写
            @Override
            public boolean onCreateWindow(WebView view,
                                          boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The hit-test extra holds the target of the tapped link. It is opened in an
                // external app through ACTION_VIEW. Returning false means no new WebView window is
                // created, both here and when there is no target.
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                if (data == null) {
                    return false;
                }
                Context mContext = view.getContext();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                mContext.startActivity(browserIntent);
                return false;
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // When the page closes its window, the WebView steps back in history, or the
                // activity finishes if there is nothing to go back to.
                if (webview.canGoBack()) {
                    webview.goBack();
                }else {
                    mActivity.finish();
                }
            }
        };
    }
    @Override
    public void setPresenter(WebContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void saveCollect(){
        mPresenter.saveCollect(webId,webType);
    }

    public void deleteCollect(){
        mPresenter.deleteCollect(webId,webType);
    }

    @Override
    public void saveFinish() {
        ((WebActivity)(mActivity)).getColl("1");
        Toast.makeText(mActivity,R.string.collect_true,Toast.LENGTH_LONG).show();
    }

    @Override
    public void deleteFinish() {
        ((WebActivity)(mActivity)).getColl("0");
        Toast.makeText(mActivity,R.string.collect_false,Toast.LENGTH_LONG).show();
    }

    @Override
    public void getFinish(CollectClsModel data) {
        // Stored so that a later clickCollect knows which way to toggle.
        webColl = data.getIsCollect();
        ((WebActivity)(mActivity)).getColl(data.getIsCollect());
    }
    //重新登陆
    @Override
    public void refreshWebSuccess(RefLoginModel refLoginModel) {
        // A non-empty judge means the session needs a new login. "1" and "2" pick the message; any
        // other value leaves cont null, and the dialog shows only a title.
        if(!TextUtils.isEmpty(refLoginModel.getJudge())){
            String cont = null;
            if(refLoginModel.getJudge().equals("1")){
                cont = getString(R.string.login_cont);
            }else if (refLoginModel.getJudge().equals("2")){
                cont = getString(R.string.login_cont1);
            }

            //提示框
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.log_title)) ;
            builder.setMessage(cont);
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                LoginActivity_.intent(this).start();
                dialog.dismiss();
                dialog.cancel();
            });
            // The dialog cannot be dismissed, so the only way out is the button that opens the
            // login screen.
            builder.setCancelable(false);
            builder.show();

        }else {
            // Toggle example: webColl "1" becomes "0" and sends a delete; "0" becomes "1" and
            // sends a save. The result returns through deleteFinish or saveFinish.
            if(types.equals("7") && !TextUtils.isEmpty(webColl)){
                if(webColl.equals("1")){
                    webColl = "0";
                    deleteCollect();
                }else if(webColl.equals("0")){
                    webColl = "1";
                    saveCollect();
                }
            }
        }
    }
//点击收藏
    public void clickCollect(){
        // Goes to login only when both stored tokens are empty. Otherwise it refreshes the login,
        // and the favourite toggle happens in refreshWebSuccess.
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            types = "7";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }

    }
}
