/*
 * Drives the home screen: an auto-advancing ad carousel, a list of text news, a featured video
 * tile, and tiles that open other screens, some only after a login check. Each resume asks the
 * presenter for home data. getHomesSuccess fills the news list and the video fields, then initData
 * rebuilds the carousel images and indicator dots before a fresh MyAdapter is set on the pager.
 * mTaskRunnable is posted once from initViews and steps the pager every delayMillis while
 * isAutoRun and isActivityAlive hold; onPageScrollStateChanged turns isAutoRun off while the user
 * drags. Tiles that need a login store a code in types and call refreshLoing, and
 * refreshLoingSuccess reads that code to pick the screen to open.
 */
package hczx.hospital.hcmt.app.view.main.home;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tencent.open.utils.Global;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.AdModel;
import hczx.hospital.hcmt.app.data.models.HomesModel;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.data.models.VersionModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.util.UpdateManger;
import hczx.hospital.hcmt.app.view.adapter.HomeAdapter;
import hczx.hospital.hcmt.app.view.announcemen.AnnouncemenActivity_;
import hczx.hospital.hcmt.app.view.doctor.DoctorActivity_;
import hczx.hospital.hcmt.app.view.dynamic.DynamicActivity_;
import hczx.hospital.hcmt.app.view.guide.GuideActivity_;
import hczx.hospital.hcmt.app.view.hospital.HospitalActivity_;
import hczx.hospital.hcmt.app.view.information.InformationAddActivity_;
import hczx.hospital.hcmt.app.view.login.LoginActivity_;
import hczx.hospital.hcmt.app.view.ncms.NcmsActivity_;
import hczx.hospital.hcmt.app.view.nurse.NurseActivity_;
import hczx.hospital.hcmt.app.view.policies.PoliciesActivity_;
import hczx.hospital.hcmt.app.view.referchview.RefershView;
import hczx.hospital.hcmt.app.view.searchrecord.SearchRecordActivity_;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations injects the views before initViews runs. The presenter arrives through
 * setPresenter and must be set before onResume, which calls it without a null check.
 */
@EFragment(R.layout.fragment_home)
public class HomeFragment extends BaseFragment implements HomeContract.View,
        ViewPager.OnPageChangeListener {

    @ViewById(R.id.toolbar_home)
    Toolbar mToolbar;

    @ViewById(R.id.viewpager)
    ViewPager mViewPager;

    @ViewById(R.id.home_image_adb)
    RelativeLayout mHomeAdb;
    //文字新闻
    @ViewById(R.id.home_text_rv)
    RecyclerView mTextRv;
    //广告指示点
    @ViewById(R.id.point_container)
    LinearLayout ll_dotGroup;

    @ViewById(R.id.home_doctor_lay)
    LinearLayout mHomeDoctor;

    @ViewById(R.id.home_user_lay)
    LinearLayout mHomeUser;

    @ViewById(R.id.video_home_iv)
    ImageView mVideoIv;

    @ViewById(R.id.toolbar_title_home)
    TextView mTitle;
    @ViewById(R.id.tv_desc)
    TextView newsTitle;

    @ViewById(R.id.refreshableView1)
    RefershView mRefersch;

    @ViewById(R.id.home_video_tv)
    TextView mVideo;

    /**
     * imageResIds, contentDescs and imageViewList are parallel by index: entry i of each belongs
     * to the i-th ad, and initData clears and rebuilds all of them together.
     */
    private List<String> imageResIds = new ArrayList<>();
    private List<AdModel> abs = new ArrayList<>();
    private List<String> contentDescs = new ArrayList<>();
    private List<ImageView> imageViewList = new ArrayList<>();
    private HomesModel data;
    /**
     * Index of the dot that is currently enabled. onPageSelected disables this dot before it
     * enables the new one, and initData resets it to 0 when it rebuilds the dots.
     */
    private int previousSelectedItem;
    private HomeAdapter homeAdapter;
    /**
     * types holds the code of the tile that asked for a login refresh ("4", "5" or "6"). idCardNo,
     * heaCardNo, infuType and name are filled by setValueToView from the member info.
     */
    private String heaCardNo, idCardNo, infuType, name, types, flage, type;
    /**
     * url through viewCnt describe the first video from the last home response. They are passed
     * unchanged to WebActivity when the video tile is tapped, and they stay null until a response
     * carries a video.
     */
    private String url, id, sub, abS, imgUrl, viewCnt;
    private MemberInfoModel mMemberInfoModel;
    private UpdateManger mUpdateManger;


    HomeContract.Presenter mPresenter;

    @Click(R.id.home_farming_relative)
    void mFarming() {
        // The three tiles here open the same NcmsActivity_ and differ only in the type value they
        // pass.
        type = "20";
        NcmsActivity_.intent(this).type(type).start();
    }

    @Click(R.id.home_health_relative)
    void mhealth() {
        type = "30";
        NcmsActivity_.intent(this).type(type).start();
    }

    @Click(R.id.home_poverty_relative)
    void mPoverty() {
        type = "40";
        NcmsActivity_.intent(this).type(type).start();
    }

    @Click(R.id.home_policies_relative)
    void mPolicy() {
        PoliciesActivity_.intent(this).start();
    }

    @Click(R.id.main_now_news)
    void mHcmt() {
        // Same target and flag as mText. mVideo opens DynamicActivity_ with "1" instead.
        flage = "0";
        DynamicActivity_.intent(this).flage(flage).start();
    }

    @Click(R.id.main_now_notice)
    void mNotice() {
        AnnouncemenActivity_.intent(this).start();
    }

    @Click(R.id.main_now_home)
    void mService() {
        GuideActivity_.intent(this).start();
    }

    @Click(R.id.home_record_lay)
    void clickRecord() {
        //跳转到登陆页面
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(HomeFragment.this).start();
        } else {
            // Records which tile asked, so refreshLoingSuccess can route the reply. "4" leads to
            // the record search or to the information prompt.
            types = "4";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.home_doctor_lay)
    void mDoctor() {
        //跳转到登陆页面
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            // "5" makes refreshLoingSuccess open the doctor screen after a successful refresh.
            types = "5";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.home_user_lay)
    void mUser() {
        //跳转到登陆页面
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            // "6" makes refreshLoingSuccess open the nurse screen after a successful refresh.
            types = "6";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.home_hos_relative)
    void mHospital() {
        HospitalActivity_.intent(this).start();
    }

    @Click(R.id.home_vidoe_lay)
    void mVideo() {
        flage = "1";
        DynamicActivity_.intent(this).flage(flage).start();
    }
    @Click(R.id.home_image_adb)
    void mVideoItem() {
        // When Wi-Fi is off, a dialog offers the Wi-Fi settings or playing anyway. Both play paths
        // open the video with the fields cached by getHomesSuccess and "31" as the fourth
        // argument.
        if(!isWifiConnected(mActivity)){
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(getString(R.string.log_title));
            builder.setMessage(getString(R.string.dialog_wifi_hint));
            builder.setPositiveButton(getString(R.string.dialog_wifi_true_hint), (dialog, which) -> startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)));
            builder.setNegativeButton(getString(R.string.dialog_wifi_no_hint), (dialog, which) -> {
                dialog.dismiss();
                startActivity(WebActivity.createIntent(getContext(), url,
                        getString(R.string.dynamic_video), "31", id, sub, abS, imgUrl, viewCnt, null));
            });
            builder.show();
        }else{
            startActivity(WebActivity.createIntent(getContext(), url,
                    getString(R.string.dynamic_video), "31", id, sub, abS, imgUrl, viewCnt, null));
        }
    }
//判断是否连接WiFi
    public boolean isWifiConnected(Context context) {
        // Returns false for a null context, or when the Wi-Fi network info is missing or not
        // connected. Only the Wi-Fi type is checked, so a working mobile connection still returns
        // false.
        boolean con = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                con = true;
            }
        }
        return con;
    }
    @Click(R.id.home_now_lay)
    void mText() {
        flage = "0";
        DynamicActivity_.intent(this).flage(flage).start();
    }

    @AfterViews
    void initViews() {
        // The carousel task is posted once here, not on resume. It keeps reposting across pause
        // and resume until onDestroy clears isActivityAlive.
        mRefersch.setRefreshEnabled(true);
        //操作广告
        mHandler = new Handler();
        mHandler.postDelayed(mTaskRunnable, delayMillis);
        // Pull-to-refresh posts message 0 to handler after 100 ms, and handler then calls
        // getHomes. getHomesSuccess or getHomesFailde ends the refresh animation.
        mRefersch.setRefreshListener(() -> handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 100));
        //设置Ul的宽高
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The ad banner gets the full screen width and 31% of the screen height. On a 1080x1920
        // display that is 1080x595, since 1920*0.31 = 595.2 and the int cast truncates it.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHomeAdb.getLayoutParams();
        //根据自己需求设置参数
        params.height = (int) (height * 0.31);
        params.width = width;
        mHomeAdb.setLayoutParams(params);
        isNotificationEnabled(mActivity);
        Log.e("1111111111", "initViews: "+isNotificationEnabled(mActivity) );
        // When the notification check returns false, resultDialog asks the user to enable
        // notifications. A failed reflection inside the check also returns false.
        if(!isNotificationEnabled(mActivity)){
            resultDialog();
        }

    }


    @Override
    public void getHomesSuccess(HomesModel homesModel) {
        // The response is kept in data because initData and MyAdapter read the ads from it later.
        data = homesModel;
        //显示首页的新闻文字
        homeAdapter = new HomeAdapter(mActivity, homesModel.getImages());
        // With reverseLayout set to true, the list is laid out from the bottom, so the first image
        // entry is drawn at the bottom.
        mTextRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, true));
        mTextRv.setAdapter(homeAdapter);

        // Math.min(1, size) limits the loop to one pass, so only the first video's image is
        // loaded, and none when the list is empty. NO_CACHE and NO_STORE make Picasso fetch the
        // image again on each load.
        for (int i = 0; i < Math.min(1, homesModel.getVideos().size()); i++) {
            //显示视频图片
            if (mVideoIv != null) {
                Picasso.with(mActivity)
                        .load(homesModel.getVideos().get(i).getImgUrl())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(mVideoIv);
            }
        }
        // When a response has no videos, the guard leaves the previous video fields in place, so a
        // later tap reuses them.
        if (homesModel.getVideos().size() > 0) {
            //末尾显示视频的标题
            mVideo.setText(homesModel.getVideos().get(0).getSubject());
            url = homesModel.getVideos().get(0).getDtlUrl();
            id = homesModel.getVideos().get(0).getId();
            sub = homesModel.getVideos().get(0).getSubject();
            abS = homesModel.getVideos().get(0).getAbs();
            imgUrl = homesModel.getVideos().get(0).getImgUrl();
            viewCnt = homesModel.getVideos().get(0).getViewCnt();
        }
        //显示广告

        initData();

        // Ends the pull-to-refresh animation. getHomes also runs on every resume, and this call
        // happens then as well.
        mRefersch.finishRefresh(true);

        // The new adapter is set after initData, so the pager reads the rebuilt imageViewList. The
        // page is reset to 0 to match the dot and title that initData enabled.
        mViewPager.setAdapter(new MyAdapter());

        mViewPager.setCurrentItem(0);

    }

    @Override
    public void getHomesFailde() {
        // On failure only the refresh indicator stops; the previous carousel, news list and video
        // fields stay as they were.
        mRefersch.finishRefresh(true);
    }

    @Override
    public void setValueToView(MemberInfoModel memberInfoModel) {
        // The record tile relies on these cached values: an empty idCardNo in refreshLoingSuccess
        // shows the information prompt instead of the record search.
        mMemberInfoModel = memberInfoModel;
        idCardNo = memberInfoModel.getIdCardNo();
        heaCardNo = memberInfoModel.getHeaCardNo();
        infuType = memberInfoModel.getMedCls();
        name = memberInfoModel.getName();
        String medCls = memberInfoModel.getMedCls();
        // idCardNo, name and medCls are also written to the private preferences file "save".
        // commit writes synchronously on the calling thread.
        SharedPreferences sp = mActivity.getSharedPreferences("save", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("idCardNo", idCardNo);
        editor.putString("name", name);
        editor.putString("medCls", medCls);
        editor.commit();
    }

    @Override
    public void getFinish(VersionModel versionModel) {
        // The server version string is parsed as a double and compared with version. For example,
        // "1.91" parses to 1.91, which is above 1.901, so the update check runs if a download URL
        // is present. A non-numeric string makes parseDouble throw NumberFormatException.
        mUpdateManger = new UpdateManger(mActivity, versionModel.getDownloadUrl());
        double verInfo = Double.parseDouble(versionModel.getVerInfo());
        if (!TextUtils.isEmpty(versionModel.getDownloadUrl()) && version < verInfo) {
            mUpdateManger.checkUpdateInfo();
        }

    }

    @Override
    public void refreshLoingSuccess(RefLoginModel refLoginModel) {
        // A null or empty types means no tile click is pending, so the reply is ignored.
        if (TextUtils.isEmpty(types)) {
            return;
        } else {
            // A non-empty judge stops the action. Judge "1" or "2" picks the message, and any
            // other value leaves it null. The dialog cannot be cancelled, so its only button,
            // which opens the login screen, is the way out.
            if (!TextUtils.isEmpty(refLoginModel.getJudge())) {
                String cont = null;
                if (refLoginModel.getJudge().equals("1")) {
                    cont = getString(R.string.login_cont);
                } else if (refLoginModel.getJudge().equals("2")) {
                    cont = getString(R.string.login_cont1);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.log_title));
                builder.setMessage(cont);
                builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    LoginActivity_.intent(HomeFragment.this).start();
                    dialog.dismiss();
                    dialog.cancel();
                });
                builder.setCancelable(false);
                builder.show();

            } else {
                // With no stored ID card number, the record tile shows a custom confirm dialog
                // that leads to InformationAddActivity_ with the current member model. Otherwise
                // SearchRecordActivity_ opens with the cached card data.
                if (types.equals("4")) {
                    if (TextUtils.isEmpty(idCardNo)) {

                        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_record, null);
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);
                        view.setMinimumWidth(300);
                        builder.create();
                        builder.setView(view);
                        Dialog dialog = builder.show();
                        dialog.setCanceledOnTouchOutside(false);
                        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
                        TextView cancle = (TextView) view.findViewById(R.id.tv_cancle);
                        cancle.setOnClickListener((v) -> {
                            dialog.dismiss();
                        });
                        sure.setOnClickListener(v -> {
                            InformationAddActivity_.intent(mActivity).memberInfoModel(mMemberInfoModel).start();
                            dialog.dismiss();
                        });

                        // After show, the dialog window is resized to 80% of the display width and
                        // 24% of its height. On a 1080x1920 screen that is 864x460.
                        Window dialogWindow = dialog.getWindow();
                        WindowManager m = getActivity().getWindowManager();
                        Display d = m.getDefaultDisplay();
                        assert dialogWindow != null;
                        WindowManager.LayoutParams p = dialogWindow.getAttributes();
                        p.width = (int) (d.getWidth() * 0.8);
                        p.height = (int) (d.getHeight() * 0.24);
                        dialogWindow.setAttributes(p);

                    } else {
                        SearchRecordActivity_.intent(mActivity).idCardNo(idCardNo).heaCardNo(heaCardNo).infuType(infuType).start();
                    }
                }
                // Codes "5" and "6" open the doctor and nurse screens with no further checks.
                if (types.equals("5")) {
                    DoctorActivity_.intent(HomeFragment.this).start();
                }
                if (types.equals("6")) {
                    NurseActivity_.intent(HomeFragment.this).start();
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data events and the presenter start here and are paired with the stop calls in
        // onPause.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        mTitle.setText(R.string.main_home_title);
        //初始化网络
        mPresenter.getHomes();
        // Clearing types drops any tile click whose refresh reply has not arrived yet.
        types = null;
        // Member info is fetched on every resume while logged in. code starts at "0", so the
        // version check runs only on the first resume of this fragment. Home data reloads on
        // every resume.
        if (PrefUtils.loadAccessToken(getContext()) != null && !PrefUtils.loadAccessToken(getContext()).equals("")) {
            mPresenter.getMemInfo();
        }
        if (this.code.equals("0")) {
            // The request sends the same 1.901 held in the version field, together with "2".
            // getFinish compares the reply against version.
            mPresenter.getVersion("1.901", "2");

            this.code = "1";
        }
        // The page listener is added here and removed in onPause, so repeated resumes never
        // register it twice.
        mViewPager.addOnPageChangeListener(this);


    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * isAutoRun is cleared while the user drags or the pager settles, and set again when the pager
     * is idle. Once isActivityAlive is false, the carousel task stops reposting.
     */
    boolean isAutoRun = true;
    boolean isActivityAlive = true;
    private Handler mHandler;
    /**
     * Carousel interval in milliseconds. It is used for the first post and for every repost.
     */
    private int delayMillis = 3000;

    /**
     * Starts from empty lists, no dots and dot 0 selected, so each refresh replaces the old ads
     * instead of stacking new ones on top.
     */
    private void initData() {
        imageResIds.clear();
        abs.clear();
        contentDescs.clear();
        imageViewList.clear();
        ll_dotGroup.removeAllViews();
        previousSelectedItem = 0;
        int i;
        // Collects each ad's image URL and subject in ad order.
        for (i = 0; i < data.getAds().size(); i++) {
            imageResIds.add(data.getAds().get(i).getImgUrl());
            abs.addAll(data.getAds());
            contentDescs.add(data.getAds().get(i).getSubject());
        }
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each dot gets a 15 px left margin and a 2 px top margin. These are raw pixels, not dp.
        mParams.leftMargin = 15;
        mParams.topMargin = 2;
        //初始化展示型控件
        for (i = 0; i < imageResIds.size(); i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Picasso.with(mActivity)
                    .load(imageResIds.get(i))
                    .into(imageView);
            imageViewList.add(imageView);

            ImageView pointView = new ImageView(mActivity);
            pointView.setBackgroundResource(R.drawable.point_bg);
            pointView.setLayoutParams(mParams);

            // Only the first dot starts enabled, and the title shows the first ad's subject, to
            // match page 0 set after the adapter. With no ads the loop never runs and the title
            // keeps its old text.
            if (i == 0) {
                newsTitle.setText(contentDescs.get(0));
                pointView.setEnabled(true);
            } else {
                pointView.setEnabled(false);
            }
            ll_dotGroup.addView(pointView);

        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo maps the page to an ad index. Since getCount equals the list size, the result
        // equals position; for example, page 2 with 3 ads gives 2.
        int newPosition = position % imageViewList.size();
        newsTitle.setText(contentDescs.get(newPosition));
        // The previous dot is disabled before the new one is enabled, so exactly one dot stays
        // enabled.
        ll_dotGroup.getChildAt(previousSelectedItem).setEnabled(false);
        ll_dotGroup.getChildAt(newPosition).setEnabled(true);

        previousSelectedItem = newPosition;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE://空闲状态
                isAutoRun = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING://拖拽状态
                isAutoRun = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING://安定状态
                isAutoRun = false;
                break;
        }
    }


    /**
     * Local app version. getFinish compares against it, and onResume sends the same value.
     */
    private double version = 1.901;
    private String code = "0";

    @Override
    public void onDestroy() {
        //标识页面销毁
        this.isActivityAlive = false;
        // isActivityAlive is cleared before the super call, so the next run of mTaskRunnable
        // returns without reposting and the carousel loop ends.
        super.onDestroy();
    }

    /**
     * Pages map one-to-one to imageViewList. Each page reuses the ImageView built by initData
     * instead of creating a new one, and destroyItem detaches it so it can be added again later.
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int newPosition = position % imageViewList.size();
            ImageView imageView = imageViewList.get(newPosition);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler reads abs and data's ads at the position captured when
                    // this page was created.
                    startActivity(WebActivity.createIntent(mActivity, abs.get(position).getDtlUrl(), abs.get(position).getSubject(),
                            "99", abs.get(position).getId(), abs.get(position).getSubject(), abs.get(position).getAbs(),
                            abs.get(position).getImgUrl(), data.getAds().get(position).getViewCnt(), null));
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 设置定时任务
     */
    final Runnable mTaskRunnable = new Runnable() {
        // Advances the carousel one page every delayMillis and reposts itself. While the user
        // drags or the pager settles it only waits another tick. If auto-run is on but no ads are
        // loaded when it fires, it also just waits another tick.
        @Override
        public void run() {
            if (isActivityAlive) {//判断 Activity 活动状态
                if (isAutoRun) {
                    if (imageResIds.size() > 0) {
                        // The modulo wraps the last page back to 0; for example, with 3 ads, page
                        // 2 goes to (2+1)%3 = 0. The size check above keeps the divisor from being
                        // zero.
                        mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % imageViewList.size());
                    }
                    mHandler.postDelayed(mTaskRunnable, delayMillis);
                } else { //跳过本次动作并延迟判断时长
                    mHandler.postDelayed(mTaskRunnable, delayMillis);
                }
            }
        }
    };


    /*刷新数据*/
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 reloads home data for pull-to-refresh. Message 2 stops the refresh and
            // reports it as unsuccessful.
            switch (msg.what) {
                case 0://刷新数据
                    mPresenter.getHomes();
                    break;
                case 2:
                    mRefersch.finishRefresh(false);
                    break;
            }
        }
    };
    /**
     * 判断系统消息是否打开
     */

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {
        final String CHECK_OP_NO_THROW = "checkOpNoThrow";
        final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        boolean isOpen = false;
        // Reads the AppOpsManager constant OP_POST_NOTIFICATION and the method checkOpNoThrow by
        // reflection. It then asks whether this app's uid and package are MODE_ALLOWED to post
        // notifications. Any reflection or invocation failure is printed and reported as false.
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the argument passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            isOpen = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpen;
    }

    private void toSetting() {
        //跳转到设置界面
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", Global.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", Global.getPackageName());
        }
        startActivity(localIntent);
    }

    private void goToSet() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        }
    }

    /*若用户没有打开通知系统，进行弹出消息框*/
    public void resultDialog() {
        // Back and outside touch cannot dismiss this dialog. Confirm calls goToSet to open
        // settings, and the negative button closes the dialog. initViews shows it when
        // notifications look disabled.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.log_title));
        builder.setMessage(getString(R.string.dialog_mess));
        builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            goToSet();
        });
        builder.setNegativeButton(getString(R.string.logout_false), (dialog, which) -> {
            dialog.dismiss();
            dialog.cancel();
        });
        builder.setCancelable(false);
        builder.show();
    }
}
