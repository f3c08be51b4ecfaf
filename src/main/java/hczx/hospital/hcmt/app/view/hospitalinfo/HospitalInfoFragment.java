/*
 * Shows one hospital's details from its HospitalModel argument and routes taps to other screens.
 * Setup fills the labels, makes five layouts clickable or not from regFlg, and builds an image
 * carousel that a Handler advances every delayMillis unless the user is swiping. Tapping a
 * login-guarded layout either opens login, or stores a code in types and asks the presenter to
 * refresh the login. refreshLoingSuccess later reads that code to choose the next screen. The
 * presenter arrives through setPresenter and is started in onResume and stopped in onPause.
 */
package hczx.hospital.hcmt.app.view.hospitalinfo;

import android.app.Dialog;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.AdModel;
import hczx.hospital.hcmt.app.data.models.HospitalModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.charge.ChargeStandardActivity_;
import hczx.hospital.hcmt.app.view.doctor.DoctorActivity_;
import hczx.hospital.hcmt.app.view.lineassistant.LineAssistantActivity_;
import hczx.hospital.hcmt.app.view.login.LoginActivity_;
import hczx.hospital.hcmt.app.view.map.MapActivity_;
import hczx.hospital.hcmt.app.view.nurse.NurseActivity_;
import hczx.hospital.hcmt.app.view.office.OfficeListActivity_;
import hczx.hospital.hcmt.app.view.officelist.OfficeActivity_;
import hczx.hospital.hcmt.app.view.paylist.PayListActivity_;
import hczx.hospital.hcmt.app.view.report.ReportListActivity_;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_hospitalinfo)
public class HospitalInfoFragment extends BaseFragment implements HospitalInfoContract.View,ViewPager.OnPageChangeListener{
    HospitalInfoContract.Presenter mPresenter;
    @FragmentArg
    HospitalModel hospitalModel;
    @ViewById(R.id.hos_phone)
    TextView phone;
    @ViewById(R.id.ic_reg)
    ImageView regImage;
    @ViewById(R.id.ic_search)
    ImageView searchImage;
    @ViewById(R.id.ic_report)
    ImageView reportImage;
    @ViewById(R.id.ic_pay)
    ImageView payImage;
    @ViewById(R.id.ic_cost)
    ImageView costImage;
    @ViewById(R.id.report_layout)
    LinearLayout reportLay;
    @ViewById(R.id.layout_register)
    LinearLayout regLay;
    @ViewById(R.id.layout_pay)
    LinearLayout payLay;
    @ViewById(R.id.cost_layout)
    LinearLayout costLay;
    @ViewById(R.id.layout_line)
    LinearLayout lineLay;
    @ViewById(R.id.tv_type)
    TextView tvType;
    @ViewById(R.id.tv_insu)
    TextView tvInsu;
    @ViewById(R.id.tv_level)
    TextView tvLevel;
    @ViewById(R.id.tv_map)
    TextView tvMap;
    @ViewById(R.id.img_insu)
    ImageView imgInsu;
    @ViewById(R.id.viewpager)
    ViewPager mViewPager;
    private Handler mHandler;
    /**
     * Guards initData so the image lists are built once per fragment instance, even when initViews
     * runs again for a recreated view.
     */
    private boolean isDataInit = false;
    /**
     * Holds the model's non-null image URLs in order, at most five. Its size decides whether the
     * carousel tick keeps rescheduling itself.
     */
    private List<String> imageResIds = new ArrayList<>();// Image URL To The Collection
    private List<AdModel> abs = new ArrayList<>();
    private List<String> contentDescs = new ArrayList<>();
    /**
     * Holds one ImageView per URL in imageResIds, in the same order. The pager adapter and the
     * carousel tick both index into this list.
     */
    private List<ImageView> imageViewList = new ArrayList<>();

    /**
     * Cleared while the pager is being dragged or is settling, and set again when it is idle, so
     * the tick does not move pages during a swipe but keeps polling.
     */
    boolean isAutoRun = true;
    /**
     * Cleared in onDestroy, which stops the tick from posting itself again.
     */
    boolean isActivityAlive = true;

    /**
     * Holds the code left by the last guarded tap and read by refreshLoingSuccess. It is never
     * cleared, so a later callback reuses the last code.
     */
    private String types;

    @Click(R.id.hos_phone)
    void clickTel(){
        // Builds a dialog that shows the number copied from the phone label. Its call action only
        // shows the noPhoneNum toast, cancel dismisses it, and touches outside the dialog do not
        // close it.
        View takePhoneView = LayoutInflater.from(mActivity).inflate(R.layout.item_tel_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        takePhoneView.setMinimumWidth(300);
        builder.create();
        builder.setView(takePhoneView);
        final Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);

        TextView takePhone = (TextView) takePhoneView.findViewById(R.id.tv_takePhone);
        TextView phoneNumber = (TextView) takePhoneView.findViewById(R.id.tv_phoneNumber);
        TextView cancle = (TextView) takePhoneView.findViewById(R.id.tv_cancle);
        phoneNumber.setText(phone.getText().toString());

        cancle.setOnClickListener(v -> {
            dialog.dismiss();
        });
        takePhone.setOnClickListener(v -> {
            Toast toast = Toast.makeText(mActivity, getString(R.string.noPhoneNum), Toast.LENGTH_SHORT);
            toast.show();
        });

        // The size is applied after show(): width is 80% and height 24% of the default display.
        // For example, 1080 by 1920 gives 864 by 460, because the int cast truncates 460.8.
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        p.height = (int) (d.getHeight() * 0.24); // 高度设置为屏幕的0.24
        dialogWindow.setAttributes(p);
    }

    @Click(R.id.tv_level)
    void clickHospital(){
        // Only sends the hospital ID to the presenter; this method opens no screen itself.
        mPresenter.getHospitalGuide(hospitalModel.getHosId());
    }

    @Click(R.id.tv_map)
    void clickTvMap(){
        MapActivity_.intent(this).start();
    }

    @Click(R.id.tv_type)
    void clickOffice(){
        OfficeListActivity_.intent(this)
                .hosId(hospitalModel.getHosId())
                .hosName(hospitalModel.getHosName())
                .start();
    }

    @Click(R.id.tv_insu)
    void clickDoctor(){
        DoctorActivity_.intent(this)
                .hosId(hospitalModel.getHosId())
                .hosName(hospitalModel.getHosName())
                .start();
    }

    @Click(R.id.tv_tree)
    void clickNurse(){
        NurseActivity_.intent(this)
                .hosId(hospitalModel.getHosId())
                .hosName(hospitalModel.getHosName())
                .start();
    }
    @Click(R.id.ic_reg)
    void clickRegister(){
        // Opens the office screen with no hospital extras, unlike the three list screens above.
        OfficeActivity_.intent(this)
                .start();
    }
    @Click(R.id.report_layout)
    void clickReport(){
        // Login is required only when both stored token values are empty. Otherwise the method
        // stores code "12" and refreshes with the saved user and the loadAccessTokens value, even
        // if only loadAccessToken is set. The cost, pay and line handlers below repeat this with
        // codes "11", "14" and "13".
        if(TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))){
            LoginActivity_.intent(this)
                    .start();
        }else{
            types = "12";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()),PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.cost_layout)
    void clickCost(){
        if(TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))){
            LoginActivity_.intent(this)
                    .start();
        }else{
            types = "11";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()),PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.layout_pay)
    void clickPay(){
        if(TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))){
            LoginActivity_.intent(this)
                    .start();
        }else{
            types = "14";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()),PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.layout_line)
    void clickLine(){
        if(TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))){
            LoginActivity_.intent(this)
                    .start();
        }else{
            types = "13";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()),PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @AfterViews
    void initViews() {
        // A regFlg of "1" leaves the five layouts non-clickable with their own icons. Any other
        // non-empty value swaps the icons for bg_white and makes the layouts clickable. A null or
        // empty regFlg behaves like "1".
        if(!TextUtils.isEmpty(hospitalModel.getRegFlg())){
            if(hospitalModel.getRegFlg().equals("1")){
                regLay.setClickable(false);
                lineLay.setClickable(false);
                reportLay.setClickable(false);
                payLay.setClickable(false);
                costLay.setClickable(false);
            }else{
                regImage.setImageResource(R.drawable.bg_white);
                searchImage.setImageResource(R.drawable.bg_white);
                reportImage.setImageResource(R.drawable.bg_white);
                payImage.setImageResource(R.drawable.bg_white);
                costImage.setImageResource(R.drawable.bg_white);

                regLay.setClickable(true);
                lineLay.setClickable(true);
                reportLay.setClickable(true);
                payLay.setClickable(true);
                costLay.setClickable(true);
            }
        }
        else {
            regLay.setClickable(false);
            lineLay.setClickable(false);
            reportLay.setClickable(false);
            payLay.setClickable(false);
            costLay.setClickable(false);
        }

        // The first carousel tick fires after delayMillis (3000 ms), by which time the adapter
        // below is set.
        mHandler=new Handler();
        mHandler.postDelayed(mTaskRunnable,delayMillis);
        mViewPager.addOnPageChangeListener(this);
        if (!isDataInit) {
            isDataInit = true;
            initData();

        }
        // A new adapter is attached each time, but it reads the lists kept from the first initData
        // call.
        mViewPager.setAdapter(new MyAdapter());
        mViewPager.setCurrentItem(0);
        tvLevel.setText(hospitalModel.getHosLevelName());
        tvType.setText(hospitalModel.getHosTypeName());
        tvInsu.setText(hospitalModel.getInsuTypeName());
        phone.setText(hospitalModel.getHosTel());
        // With no insurance type name, both the label and its icon are hidden instead of showing
        // an empty line.
        if(TextUtils.isEmpty(hospitalModel.getInsuTypeName())){
            tvInsu.setVisibility(View.GONE);
            imgInsu.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the presenter and its data events run only while the fragment is
        // resumed.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(HospitalInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showWebActivity(String url){
        // Opens the page with a title built from hospital_overview and the hospital name. It
        // passes the fixed code "10", the hospital ID and name, and the first image URL, and fills
        // the other slots with empty strings and null.
        startActivity(WebActivity.createIntent(getContext(),
                url,
                getString(R.string.hospital_overview,hospitalModel.getHosName()),
                "10",hospitalModel.getHosId(),hospitalModel.getHosName(),"",
                hospitalModel.getImgUrlOne(),"",null));
    }

    @Override
    public void refreshLoingSuccess(RefLoginModel refLoginModel) {
        // Nothing happens when no code is stored. A non-empty judge shows a dialog that cannot be
        // cancelled; its message is login_cont for "1", login_cont1 for "2" and none for any other
        // value, and confirming opens login.
        if(!TextUtils.isEmpty(types)){
            if(!TextUtils.isEmpty(refLoginModel.getJudge())){
                String cont = null;
                if(refLoginModel.getJudge().equals("1")){
                    cont = getString(R.string.login_cont);
                }else if(refLoginModel.getJudge().equals("2")){
                    cont = getString(R.string.login_cont1);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.log_title));
                builder.setMessage(cont);
                builder.setPositiveButton(getString(R.string.confirm),(dialogInterface, i) -> {
                    LoginActivity_.intent(this).start();
                    dialogInterface.dismiss();
                    dialogInterface.cancel();
                });
                builder.setCancelable(false);
                builder.show();
            }else{
                // An empty judge routes by the stored code: "11" opens charge standard, "12" the
                // report list, "13" the line assistant and "14" the pay list. Any other code opens
                // nothing.
                if(types.equals("11")){
                    ChargeStandardActivity_.intent(this)
                            .start();
                }
                if(types.equals("12")){
                    ReportListActivity_.intent(this)
                            .start();
                }
                if(types.equals("13")){
                    LineAssistantActivity_.intent(this)
                            .start();
                }
                if(types.equals("14")){
                    PayListActivity_.intent(this)
                            .start();
                }
            }
        }
    }

    private void initData() {
        // The lists are cleared first, so a repeated call rebuilds them instead of appending.
        imageResIds.clear();
        abs.clear();
        contentDescs.clear();
        imageViewList.clear();

        // Each URL is added only when it is non-null, so a model with only URLs one and three
        // yields a two-page carousel with no gaps.
        if(hospitalModel.getImgUrlOne() != null){
            imageResIds.add(hospitalModel.getImgUrlOne());
        }
        if(hospitalModel.getImgUrlTwo() != null){
            imageResIds.add(hospitalModel.getImgUrlTwo());
        }
        if(hospitalModel.getImgUrlThr() != null){
            imageResIds.add(hospitalModel.getImgUrlThr());
        }
        if(hospitalModel.getImgUrlFour() != null){
            imageResIds.add(hospitalModel.getImgUrlFour());
        }
        if(hospitalModel.getImgUrlFive() != null){
            imageResIds.add(hospitalModel.getImgUrlFive());
        }

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mParams.leftMargin = 15;
        mParams.topMargin = 2;

        for (int i = 0; i < imageResIds.size(); i++) {
            //初始化轮播图
            ImageView imageView = new ImageView(mActivity);
            // FIT_XY stretches each picture to fill its page. Picasso loads the URL asynchronously
            // into the view.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Picasso.with(mActivity)
                    .load(imageResIds.get(i))
                    .into(imageView);
            imageViewList.add(imageView);

            //初始化指示点
            ImageView pointView = new ImageView(mActivity);
            pointView.setBackgroundResource(R.drawable.point_bg);
            pointView.setLayoutParams(mParams);
            if (i == 0) {
                pointView.setEnabled(true);
            } else {
                pointView.setEnabled(false);
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the scroll state is tracked; pages change on their own only through the carousel
        // tick.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                isAutoRun = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                isAutoRun = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                isAutoRun = false;
                break;
        }
    }

    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getCount returns the list size, so position is already below it and the modulo maps
            // it to itself. The ImageView itself is added and returned as the page key.
            int newPosition = position % imageViewList.size();
            ImageView imageView = imageViewList.get(newPosition);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removing the view lets the same ImageView be added again when the pager re-creates
            // that position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the ImageView itself, so an identity check is enough.
            return view == object;
        }

    }

    /**
     * A tick that reschedules itself. While the fragment is alive and isAutoRun is set, it moves
     * one page forward with wrap-around: with 3 pictures at page 2 it goes to (2+1)%3 = 0. During
     * a swipe it only re-posts. With no pictures, or after onDestroy, it stops posting.
     */
    final Runnable mTaskRunnable=new Runnable()//对应initViews中的mHandler.postDelayed(mTaskRunnable)
    {
        @Override
        public void run() {
            if (isActivityAlive) {
                if (isAutoRun) {
                    if (imageResIds.size() > 0) {
                        mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % imageViewList.size());
                        mHandler.postDelayed(mTaskRunnable, delayMillis);
                    }
                } else {
                    mHandler.postDelayed(mTaskRunnable, delayMillis);
                }
            }
        }
    };

    /**
     * The carousel period in milliseconds, used for the first post and for each re-post.
     */
    private int delayMillis = 3000;

    @Override
    public void onDestroy() {
        // Set before super, so any tick still pending finds the flag cleared and does not re-post.
        isActivityAlive = false;
        super.onDestroy();
    }
}
