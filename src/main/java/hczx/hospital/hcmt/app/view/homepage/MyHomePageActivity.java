/*
 * Hosts a member's home page and lets the user share it to Sina Weibo, WeChat, WeChat Moments or
 * QQ through ShareSDK. onCreate initialises ShareSDK, places MyHomePageFragment seeded with
 * memberInfoModel, and links the fragment to a presenter. The share data arrives later through
 * getModel, and the collect state arrives through getColl. The PlatformActionListener callbacks
 * only post numbered messages to handler, which turns each message into a toast.
 */
package hczx.hospital.hcmt.app.view.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import hczx.hospital.hcmt.app.data.models.HomePageModel;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.view.web.ShareDialog;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_home_page)
public class MyHomePageActivity extends BaseAppCompatActivity implements PlatformActionListener {
    MyHomePageContract.Presenter mPresenter;
    /**
     * Received as an intent extra and kept across recreation. It is the fragment's input and also
     * the source of the title, image and text for every share.
     */
    @Extra
    @InstanceState
    MemberInfoModel memberInfoModel;
    /**
     * Kept so that the collect click can be forwarded to the fragment.
     */
    MyHomePageFragment fragment;
    @ViewById(R.id.img_collect)
    ImageView collect;

    @Click(R.id.txt_share)
    void clickShare() {
        share();
    }

    @Click(R.id.txt_collect)
    void clickColl() {
        fragment.clickCollect();
    }

    @Click(R.id.toolbar_left_icon)
    void mBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareSDK is initialised before any share can start from this screen.
        ShareSDK.initSDK(this);
        fragment = (MyHomePageFragment) getSupportFragmentManager()
                .findFragmentById(R.id.home_page_frame);
        // The fragment is only built when the container is empty, so a restored fragment is reused
        // rather than added twice.
        if (fragment == null) {
            fragment = MyHomePageFragment_.builder().memberInfoModel(memberInfoModel).build();
            loadRootFragment(R.id.home_page_frame, fragment);
        }
        // A new presenter is created on every onCreate, including when the fragment was restored.
        mPresenter = new MyHomePagePresenterImpl(fragment);
    }

    @AfterViews
    void initViews() {

    }

    ShareDialog shareDialog;

    public void share() {
        // A new dialog is built on every share click, and keeping it in the field lets both
        // listeners dismiss that same instance.
        shareDialog = new ShareDialog(MyHomePageActivity.this);
        shareDialog.setCancelButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each item is a map whose "ItemText" entry is the visible label, and the target
                // platform is chosen by comparing that label with the localised label strings.
                HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                // Until getModel has supplied a model, a tap does nothing and the dialog stays
                // open.
                if (homePageModel != null) {
                    if (item.get("ItemText").equals(getString(R.string.sina))) {

                        Platform.ShareParams sp = new Platform.ShareParams();
                        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                        // Sina gets the member name followed directly by the model's data as a
                        // single text, plus the member photo.
                        sp.setText(memberInfoModel.getName() + homePageModel.getData());
                        sp.setImageUrl(memberInfoModel.getPhoto());
                        // 设置分享事件回调
                        sinaWeibo.setPlatformActionListener(MyHomePageActivity.this);
                        // 执行分享
                        sinaWeibo.share(sp);

                    } else if (item.get("ItemText").equals(getString(R.string.wchat))) {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        // WeChat shares a web page: the title is the member name, the text is the
                        // memo and the link is the model's data.
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(memberInfoModel.getName());
                        sp.setText(homePageModel.getMemo());
                        sp.setImageUrl(memberInfoModel.getPhoto());
                        sp.setUrl(homePageModel.getData());

                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        // 设置分享事件回调
                        wechat.setPlatformActionListener(MyHomePageActivity.this);
                        // 执行分享
                        wechat.share(sp);

                    } else if (item.get("ItemText").equals(getString(R.string.wchatF))) {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        // Uses the same web-page parameters as WeChat but sends them to Moments.
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(memberInfoModel.getName());
                        sp.setText(homePageModel.getMemo());
                        sp.setImageUrl(memberInfoModel.getPhoto());
                        sp.setUrl(homePageModel.getData());

                        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                        // 设置分享事件回调
                        wechatMoments.setPlatformActionListener(MyHomePageActivity.this);
                        // 执行分享
                        wechatMoments.share(sp);


                    } else if (item.get("ItemText").equals(getString(R.string.QQ))) {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle(memberInfoModel.getName());
                        sp.setText(homePageModel.getMemo());
                        sp.setImageUrl(memberInfoModel.getPhoto());
                        // QQ takes the link as the title URL and sets no share type.
                        sp.setTitleUrl(homePageModel.getData());

                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        qq.setPlatformActionListener(MyHomePageActivity.this);
                        qq.share(sp);
                    }


                    // The dialog closes after any label is tapped, including one that matched no
                    // platform.
                    shareDialog.dismiss();
                }
            }

        });
    }


    /**
     * Created with the activity on the main thread, so the toasts posted from share callbacks run
     * there whatever thread delivers those callbacks.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 1 to 4 mark success for each platform, 5 marks a cancelled share, and 6 marks
            // an error whose text travels in msg.obj.
            switch (msg.what) {
                case 1:
                    Toast.makeText(MyHomePageActivity.this, getString(R.string.sina)
                            + getString(R.string.success_share), Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(MyHomePageActivity.this, getString(R.string.wchat)
                            + getString(R.string.success_share), Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(MyHomePageActivity.this, getString(R.string.wchatF)
                            + getString(R.string.success_share), Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Toast.makeText(MyHomePageActivity.this, getString(R.string.QQ)
                            + getString(R.string.success_share), Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    Toast.makeText(MyHomePageActivity.this, getString(R.string.share_cancle), Toast.LENGTH_LONG).show();
                    break;
                case 6:
                    Toast.makeText(MyHomePageActivity.this, getString(R.string.fail_share) + msg.obj, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    @Override
    public void onCancel(Platform platform, int arg1) {
        // A cancel from any platform produces the same toast.
        handler.sendEmptyMessage(5);
    }

    @Override
    public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
        // Platforms are told apart by name; a completion from any other platform posts nothing.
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
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        arg2.printStackTrace();
        Message msg = new Message();
        msg.what = 6;
        // Only the message text is passed on, so a null message appears in the toast as "null".
        msg.obj = arg2.getMessage();
        handler.sendMessage(msg);
    }

    private HomePageModel homePageModel;

    /**
     * 获取分享数据
     *
     * @param homePageModel
     */
    public void getModel(HomePageModel homePageModel) {
        // Stores the model whose data and memo share() reads; until this is called, share targets
        // are ignored.
        this.homePageModel = homePageModel;
    }

    public void getColl(String type) {
        // Type "1" shows the collected icon and "0" the uncollected one; null, empty or any other
        // value leaves the icon as it is.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                collect.setImageResource(R.drawable.collect_true);
            } else if (type.equals("0")) {
                collect.setImageResource(R.drawable.collect_false);
            }
        }

    }

    @Override
    protected void onUserCanceledLogin() {
        // A cancelled login closes the home page.
        finish();
    }
}
