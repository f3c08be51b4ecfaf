/*
 * Shows a web page inside a fragment under a toolbar with back, collect and share buttons, and
 * offers sharing of that page through ShareSDK. Callers build the launching Intent with
 * createIntent or fillIntent, and onCreate and initViews read those extras back. onCreate picks a
 * layout from the type extra, reuses or builds the WebFragment and wires the toolbar buttons to
 * finish, the fragment's clickCollect and the share dialog. ShareSDK results reach this activity
 * as PlatformActionListener callbacks and are turned into handler messages that show a Toast.
 */
package hczx.hospital.hcmt.app.view.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.DoctorModel;
import hczx.hospital.hcmt.app.util.LogUtils;
import hczx.hospital.hcmt.app.util.SysApplication;
import hczx.hospital.hcmt.app.view.evaluation.EvaluationActivity_;

import java.util.HashMap;

public class WebActivity extends BaseAppCompatActivity implements PlatformActionListener {
    /**
     * Page data copied from the launching Intent; webType is read in onCreate and the other values
     * in initViews.
     */
    public String url;
    public String webType;
    public String webId;
    public String title;
    private String imgUrl;
    private String abs;
    private String sub;
    private String viewCnt;
    private LinearLayout mTool;
    private ImageView back;
    private TextView titleBar;
    private ImageView collect;
    private ImageView share;
    private TextView mCnt;
    /**
     * Built in onCreate around the fragment in use, so it is never null once onCreate has
     * returned.
     */
    WebContract.Presenter mPresenter;
    ShareDialog shareDialog;
    WebFragment fragment;
    private DoctorModel doctorModel;

    private AlphaAnimation alphaAnimation;
    private AlphaAnimation alphaAnimationend;


    /**
     * Extra keys written by fillIntent and read back by onCreate and initViews; a new extra needs
     * its key used on both sides.
     */
    public final static String KEY_URL = "K_URL";
    public final static String KEY_TITLE = "K_TITLE";
    public final static String KEY_TYPE = "K_TYPE";
    public final static String KEY_ABS = "K_ABS";
    public final static String KEY_SUB = "K_SUB";
    public final static String KEY_ID = "K_ID";
    public final static String KEY_IMGURL = "K_IMGURL";
    public final static String VIEW_CNT = "V_CNT";
    public final static String KEY_DOCTOR = "K_DOCTOR";

    /**
     * Must run after setContentView and after webType is set, because it looks up toolbar views
     * and uses webType to pick the counter suffix.
     */
    protected void initViews() {

        SysApplication.getInstance().addActivity(this);
        url = getIntent().getStringExtra(KEY_URL);
        title = getIntent().getStringExtra(KEY_TITLE);
        webId = getIntent().getStringExtra(KEY_ID);
        sub = getIntent().getStringExtra(KEY_SUB);
        abs = getIntent().getStringExtra(KEY_ABS);
        imgUrl = getIntent().getStringExtra(KEY_IMGURL);
        viewCnt = getIntent().getStringExtra(VIEW_CNT);
        mTool = (LinearLayout) findViewById(R.id.web_tool);
        back = (ImageView) findViewById(R.id.img_back);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        collect = (ImageView) findViewById(R.id.img_collect);
        share = (ImageView) findViewById(R.id.img_share);
        mCnt = (TextView) findViewById(R.id.web_cnt);
        // Type "31" with a count of "120" shows "120" plus the video suffix, any other type shows
        // "120" plus the text suffix, and an empty count leaves the counter unchanged.
        if (!TextUtils.isEmpty(webType) && webType.equals("31") && !TextUtils.isEmpty(viewCnt)) {
            mCnt.setText(viewCnt + getString(R.string.nams_web_video));
        } else if (!TextUtils.isEmpty(viewCnt)) {
            mCnt.setText(viewCnt + getString(R.string.nams_web_text));
        }
        titleBar.setText(title);
    }

    public static Intent createIntent(Context packageContext, String url, String title, String type, String id, String subject,
                                      String abs, String imgUrl, String viewCnt, DoctorModel doctorModel) {
        Intent it = new Intent(packageContext, WebActivity.class);
        return fillIntent(it, url, title, type, id, subject, abs, imgUrl, viewCnt, doctorModel);
    }

    /**
     * Protected and static so a subclass can fill an Intent aimed at its own class with the same
     * keys.
     */
    protected static Intent fillIntent(Intent it, String url, String title, String type, String id, String subject,
                                       String abs, String imgUrl, String viewCnt, DoctorModel doctorModel) {
        it.putExtra(KEY_URL, url);
        it.putExtra(KEY_TITLE, title);
        it.putExtra(KEY_TYPE, type);
        it.putExtra(KEY_ID, id);
        it.putExtra(KEY_SUB, subject);
        it.putExtra(KEY_ABS, abs);
        it.putExtra(VIEW_CNT, viewCnt);
        it.putExtra(KEY_IMGURL, imgUrl);
        // The doctor is read back with getSerializable, so the stored value must be Serializable.
        it.putExtra(KEY_DOCTOR, doctorModel);
        return it;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);

        webType = getIntent().getStringExtra(KEY_TYPE);
        // Types "11" and "12" use the register layout, "19" uses it with the share icon hidden,
        // and every other type uses layoutRes(), which a subclass may override.
        if (webType.equals("11") || webType.equals("12")) {
            setContentView(R.layout.activity_web_register);
        } else if (webType.equals("19")) {
            setContentView(R.layout.activity_web_register);
            ImageView imgSearch = (ImageView) findViewById(R.id.img_share);
            imgSearch.setVisibility(View.GONE);
        } else {
            setContentView(layoutRes());
        }

        Bundle extras = getIntent().getExtras();
        // The doctor extra is optional; without it the evaluation entry stays hidden.
        if(extras!=null && extras.containsKey(KEY_DOCTOR)){
            doctorModel = (DoctorModel) extras.getSerializable(KEY_DOCTOR);
        }

        LinearLayout evaluation = (LinearLayout) findViewById(R.id.layout_evaluation);
        // The evaluation entry is shown only for a doctor whose evaluation type is not "0", and
        // only then does a click open the evaluation screen.
        if(doctorModel == null || doctorModel.getEvaType().equals("0")){
            evaluation.setVisibility(View.GONE);
        } else {
            evaluation.setVisibility(View.VISIBLE);
            evaluation.setOnClickListener(this::openEvaluation);
        }
        initViews();
        // After the activity is recreated the fragment manager already holds the fragment, so a
        // new one is built only when none is found; this keeps two fragments from being stacked in
        // the frame.
        fragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = WebFragment_.builder().url(url).webType(webType).webId(webId).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // Built on every onCreate, also when the fragment was reused.
        mPresenter = new WebPresenterImpl(fragment);
        LogUtils.outputLog("WebActivity : url is " + url);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Collecting is left to the fragment; the icon changes later only when getColl is called.
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.clickCollect();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks doctorModel again, though the click listener is only set when it is non-null.
     */
    void openEvaluation(View v) {
        if(doctorModel != null)
            EvaluationActivity_.intent(this).doctorModel(doctorModel).start();
    }

    @LayoutRes
    protected int layoutRes() {
        return R.layout.activity_web;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Sets up a new ShareDialog on each call; picking any item, even one that matches no platform,
     * dismisses it.
     */
    public void share() {
        shareDialog = new ShareDialog(this);
        shareDialog.setCancelButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                shareDialog.dismiss();

            }
        });

        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Items are matched by their displayed text against the string resources, so the
                // dialog's labels must use those same resources.
                HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                if (item.get("ItemText").equals(getString(R.string.sina))) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    // The page link is appended to the summary text, since this branch sets no
                    // separate URL field.
                    sp.setText(abs + url);
                    sp.setImageUrl(imgUrl);
                    sinaWeibo.setPlatformActionListener(WebActivity.this);
                    sinaWeibo.share(sp);
                } else if (item.get("ItemText").equals(getString(R.string.wchat))) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    // Both WeChat branches share a web-page card with title, summary, image and
                    // link; only the target platform differs.
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(sub);
                    sp.setText(abs);
                    sp.setImageUrl(imgUrl);
                    sp.setUrl(url);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

                    wechat.setPlatformActionListener(WebActivity.this);
                    wechat.share(sp);
                } else if (item.get("ItemText").equals(getString(R.string.wchatF))) {

                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(sub);
                    sp.setText(abs);
                    sp.setImageUrl(imgUrl);
                    sp.setUrl(url);
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatMoments.setPlatformActionListener(WebActivity.this);
                    wechatMoments.share(sp);
                } else if (item.get("ItemText").equals(getString(R.string.QQ))) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(sub);
                    sp.setText(abs);
                    sp.setImageUrl(imgUrl);
                    // QQ takes the link through setTitleUrl rather than setUrl.
                    sp.setTitleUrl(url);
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(WebActivity.this);
                    qq.share(sp);
                }
                shareDialog.dismiss();

            }
        });
    }

    /**
     * "1" shows the collected icon and "0" the uncollected one, which uses a different image for
     * the register-layout types "11", "12" and "19"; empty or other values leave the icon as it
     * is.
     */
    public void getColl(String type) {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                collect.setImageResource(R.drawable.collect_web_2);
            } else if (type.equals("0")) {
                if (webType.equals("12") || webType.equals("11") || webType.equals("19")) {
                    collect.setImageResource(R.drawable.collect_false);
                } else {
                    collect.setImageResource(R.drawable.collect_web_1);
                }
            }
        }
    }

    // "1" fades the toolbar in, "0" fades it out
    public void getAction(String type) {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                alphaAnimationend = new AlphaAnimation(0, 1);
                mTool.startAnimation(alphaAnimationend);
                // Fill-after keeps the final alpha, so the toolbar stays invisible after a
                // fade-out instead of popping back; each fade lasts 2000 ms.
                alphaAnimationend.setFillAfter(true);
                alphaAnimationend.setDuration(2000);
            } else if (type.equals("0")) {
                alphaAnimation = new AlphaAnimation(1, 0);
                mTool.startAnimation(alphaAnimation);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setDuration(2000);
            }


        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Message 5 shows the cancel Toast.
     */
    @Override
    public void onCancel(Platform arg0, int arg1) {
        handler.sendEmptyMessage(5);

    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> arg2) {
        // Each platform has its own success code, 1 to 4, so the Toast can name the platform; a
        // platform not listed here shows nothing.
        if (platform.getName().equals(SinaWeibo.NAME)) {
            handler.sendEmptyMessage(1);
        } else if (platform.getName().equals(Wechat.NAME)) {
            handler.sendEmptyMessage(2);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            handler.sendEmptyMessage(3);
        } else if (platform.getName().equals(QQ.NAME)) {
            handler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable throwable) {
        throwable.printStackTrace();
        // Message 6 carries the error text, which handleMessage appends to the failure Toast.
        Message msg = new Message();
        msg.what = 6;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);

    }

    /**
     * Created with the activity, so handleMessage runs on the main looper whichever thread a
     * ShareSDK callback arrives on; codes 1 to 6 match those sent by the three callbacks.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.sina) + getString(R.string.success_share), Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.wchat) + getString(R.string.success_share), Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.wchatF) + getString(R.string.success_share), Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.QQ) + getString(R.string.success_share), Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), getString(R.string.share_cancle), Toast.LENGTH_LONG).show();
                    break;
                case 6:
                    Toast.makeText(getApplicationContext(), getString(R.string.fail_share) + msg.obj, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }

    };

}
