/*
 * Drives the account ("my") screen: on each resume it shows the logged-in or logged-out layout
 * according to the stored access token, and it shows or hides the meeting-related entries from
 * flags in the "data" preferences. Taps that need a session store a numeric code in type and ask
 * the presenter to refresh the login; refreshUserSuccess then either forces a re-login dialog or
 * routes by that code, and code "10" fetches member info, which comes back through setValueToView.
 * Changing the avatar follows one of two flows chosen by device brand, with different request
 * codes and temp files, and both end in setPicToView, which hands a Base64 JPEG to the presenter.
 * setPresenter must run before onResume, since the presenter's start and stop calls are paired
 * across onResume and onPause.
 */
package hczx.hospital.hcmt.app.view.main.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.fixedmeet.FixedMeetActivity_;
import hczx.hospital.hcmt.app.view.homepage.MyHomePageActivity_;
import hczx.hospital.hcmt.app.view.information.InformationAddActivity_;
import hczx.hospital.hcmt.app.view.login.LoginActivity_;
import hczx.hospital.hcmt.app.view.meeting.MeetingActivity_;
import hczx.hospital.hcmt.app.view.mycollection.MyCollectionActivity_;
import hczx.hospital.hcmt.app.view.myevaluation.MyEvaluationActivity_;
import hczx.hospital.hcmt.app.view.myinformation.MyInformationActivity_;
import hczx.hospital.hcmt.app.view.mypaylist.MyPayListActivity_;
import hczx.hospital.hcmt.app.view.register.RegisterActivity_;
import hczx.hospital.hcmt.app.view.registrationlist.RegistrationListActivity_;
import hczx.hospital.hcmt.app.view.searchlinelist.SearchLineListActivity_;
import hczx.hospital.hcmt.app.view.setting.SetingActivity_;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_use)
public class UserFragment extends BaseFragment implements UserContract.View {
    @ViewById(R.id.toolbar_title_user)
    TextView mTitle;
    @ViewById(R.id.iv_doctor_photo)
    ImageView img_head;
    @ViewById(R.id.tv_userName)
    TextView mUserName;
    @ViewById(R.id.layout_login)
    LinearLayout layoutLogin;
    @ViewById(R.id.layout_user)
    LinearLayout layoutUser;
    @ViewById(R.id.layout_home_page)
    LinearLayout layoutHome;
    @ViewById(R.id.layout_meeting)
    LinearLayout meeting;
    @ViewById(R.id.layout_local_meeting)
    LinearLayout localMeeting;
    @ViewById(R.id.layout_cons)
    LinearLayout cons;
    @ViewById(R.id.layout_education)
    LinearLayout education;
    @ViewById(R.id.layout_emergency)
    LinearLayout emergency;
    /**
     * Injected through setPresenter and used by almost every handler, so it must be set before the
     * first onResume.
     */
    UserContract.Presenter mPresenter;
    /**
     * Pending action code read by refreshUserSuccess: "10" from onResume, and "0", "1", "2", "4",
     * "5" or "6" from the menu taps; onResume resets it to null.
     */
    private String type;
    /**
     * Cropped avatar from the non-samsung flow; setValueToView also shows it when the server has
     * no photo URL, and logout sets it to null.
     */
    private Bitmap head;// 头像Bitmap
    /**
     * Set by doHandlerPhoto to the upload/header.png file, and used as both the crop input and the
     * crop output in the samsung flow.
     */
    private Uri photoUri;
    private Button btGallery, btPhotoGraph, btCancel;
    private String title;
    private String userType;
    /**
     * Filled in initViews; setHead and onActivityResult compare it with "samsung" to pick the
     * avatar flow, so both must see the same value.
     */
    private String brand; // 获取手机的品牌
    /**
     * Last model from setValueToView; clickHome and the information route pass it on, and it stays
     * null until member info has arrived.
     */
    private MemberInfoModel data;
    /**
     * Initially empty, so the type "2" route opens the add-information screen until setValueToView
     * has filled these three fields.
     */
    private String mName = "";
    private String mSex = "";
    private String mBirthday = "";
    /**
     * File name sent with every avatar upload through putPhoto.
     */
    private String photo = "header.png";
    /**
     * Request codes of the samsung flow; code 0 is also used for the crop step, so the crop result
     * and the gallery result share one case.
     */
    private final int PIC_FROM_CAMERA = 1;// 拍照
    private final int PIC_LOCALPHOTO = 0;// 本地照片

    @AfterViews
    void initViews() {
        brand = Build.BRAND;
    }

    @Override
    public void onResume() {
        super.onResume();

        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mTitle.setText(R.string.main_my_title);
        type = null;
        // Only loadAccessToken decides which layout is shown, while the refresh call uses
        // loadAccessTokens and loadUser.
        if (PrefUtils.loadAccessToken(getContext()) != null && !PrefUtils.loadAccessToken(getContext()).equals("")) {
            layoutLogin.setVisibility(View.GONE);
            layoutUser.setVisibility(View.VISIBLE);
            // Code "10" makes refreshUserSuccess call getMemInfo, so the name and avatar reload on
            // every resume while logged in.
            type = "10";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        } else {
            layoutLogin.setVisibility(View.VISIBLE);
            layoutUser.setVisibility(View.GONE);
            // With no token, the default face is shown and the cached bitmap is dropped, so
            // setValueToView cannot bring back a previous user's picture.
            img_head.setImageResource(R.drawable.mem_def_face_none);
            head = null;
        }
        // Each flag hides its entry when it is "0" or empty (including when missing) and shows it
        // for any other value; for example "1" shows it.
        SharedPreferences pref = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        String meetingStr = pref.getString("meeting", "");
        String conStr = pref.getString("consultation", "");
        String educationStr = pref.getString("education", "");
        String emergencyStr = pref.getString("emergency", "");
        String localRoom = pref.getString("localroom", "");
        if (meetingStr.equals("0") || TextUtils.isEmpty(meetingStr)) {
            meeting.setVisibility(View.GONE);
        } else {
            meeting.setVisibility(View.VISIBLE);
        }
        if (conStr.equals("0") || TextUtils.isEmpty(conStr)) {
            cons.setVisibility(View.GONE);
        } else {
            cons.setVisibility(View.VISIBLE);
        }
        if (educationStr.equals("0") || TextUtils.isEmpty(educationStr)) {
            education.setVisibility(View.GONE);
        } else {
            education.setVisibility(View.VISIBLE);
        }
        if (emergencyStr.equals("0") || TextUtils.isEmpty(emergencyStr)) {
            emergency.setVisibility(View.GONE);
        } else {
            emergency.setVisibility(View.VISIBLE);
        }
        if (localRoom.equals("0") || TextUtils.isEmpty(localRoom)) {
            localMeeting.setVisibility(View.GONE);
        } else {
            localMeeting.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops presenter work while the fragment is hidden; onResume starts it again.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Click(R.id.layout_collect)
    void information() {
        // Login is required only when both tokens are empty; if either token is present, the
        // session is refreshed first and refreshUserSuccess routes with code "2".
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            type = "2";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.layout_login)
    void clickLogin() {
        LoginActivity_.intent(this).start();
    }

    @Click(R.id.layout_register)
    void clickRegister() {
        RegisterActivity_.intent(this).start();
    }

    @Click(R.id.layout_my_collect)
    void clickCollcet() {
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            // Code "0" routes to the collection screen after a successful refresh.
            type = "0";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.layout_my_eva)
    void clickEva() {
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            // Code "1" routes to the evaluation screen after a successful refresh.
            type = "1";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.layout_home_page)
    void clickHome() {
        // Passes the cached member model, which is null if member info has not loaded yet.
        MyHomePageActivity_.intent(this).memberInfoModel(data).start();
    }

    @Click(R.id.layout_meeting)
    void clickMeeting() {
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            // Opens the fixed-meeting screen directly, without a session refresh, whenever either
            // token is present.
            FixedMeetActivity_.intent(this).start();
        }
    }

    @Click(R.id.layout_set)
    void clickSetting() {
        SetingActivity_.intent(this).start();
    }

    @Click(R.id.layout_local_meeting)
    void clickMeet() {
        // MeetingActivity receives "0" for local meetings, "1" for consultation, "2" for education
        // and "3" for emergency, matching the layouts these four handlers are bound to.
        title = "0";
        MeetingActivity_.intent(this).title(title).start();
    }

    @Click(R.id.layout_cons)
    void clickCons() {
        title = "1";
        MeetingActivity_.intent(this).title(title).start();
    }

    @Click(R.id.layout_education)
    void clickEduca() {
        title = "2";
        MeetingActivity_.intent(this).title(title).start();
    }

    @Click(R.id.layout_emergency)
    void clickEmer() {
        title = "3";
        MeetingActivity_.intent(this).title(title).start();
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Click({R.id.iv_doctor_photo})
    void setHead() {
        // Only a non-empty access token allows changing the avatar; otherwise the login screen
        // opens.
        if (PrefUtils.loadAccessToken(mActivity) != null && !PrefUtils.loadAccessToken(mActivity).equals("")) {
            // The exact lowercase "samsung" match selects the file-based crop flow; every other
            // brand uses the in-memory crop flow.
            if (brand.equals("samsung")) {
                showDialog();
            } else {
                showTypeDialog();
            }
        } else {
            LoginActivity_.intent(this).start();
        }
    }

    /**
     * 弹出Diloag按钮选择相机与相册
     */
    private void showTypeDialog() {
        // Centered dialog offering the gallery (request 1) or the camera (request 2); both results
        // go to the non-samsung branch of onActivityResult.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog dialog = builder.create();
        View view = View.inflate(getActivity(), R.layout.dialog_select_photo, null);
        TextView tv_select_gallery = (TextView) view.findViewById(R.id.tv_select_gallery);
        TextView tv_select_camera = (TextView) view.findViewById(R.id.tv_select_camera);
        tv_select_gallery.setOnClickListener(v -> {
            // 从相册获取图片
            Intent intent1 = new Intent(Intent.ACTION_PICK, null);
            intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent1, 1);
            dialog.dismiss();
        });
        tv_select_camera.setOnClickListener(v -> {
            // 调用系统相机
            Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes to head.jpg at the external storage root, and the request 2 case
            // reads the same path back for cropping.
            intent2.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
            startActivityForResult(intent2, 2);// 采用ForResult打开
            dialog.dismiss();
        });
        dialog.setView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is 60% of the display width; for example a 1080 px wide display gives 648 px.
        p.width = (int) (d.getWidth() * 0.6);
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This must be the same brand test as in setHead, because the two flows reuse request code
        // 1 with different meanings: camera in the samsung flow, gallery in the other.
        if (brand.equals("samsung")) {
            switch (requestCode) {
                case 0:
                    try {

                        // This branch checks resultCode but not the returned intent; it reads
                        // whatever is at photoUri, which doHandlerPhoto created beforehand.
                        if (photoUri != null && resultCode == Activity.RESULT_OK) {
                            // 解析返回的图片为bitmap
                            Bitmap bitmap = decodeUriAsBitmap(photoUri);
                            // 上传到服务器
                            setPicToView(bitmap);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The camera has written the photo to photoUri, and it is now cropped in place;
                // the crop returns through case 0.
                case PIC_FROM_CAMERA:
                    try {
                        cropImageUriByTakePhoto();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }

        } else {
            switch (requestCode) {
                // 如果是从相册获取图片
                case 1:
                    if (resultCode == Activity.RESULT_OK) {
                        // The gallery returns the chosen image's URI in the result intent, and it
                        // is passed to a 150x150 crop that returns with request 3.
                        cropPhoto(data.getData());// 裁剪图片
                    }

                    break;
                // 如果是调用相机拍照
                case 2:
                    if (resultCode == Activity.RESULT_OK) {
                        File temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                        cropPhoto(Uri.fromFile(temp));
                    }

                    break;
                // 取得裁剪后的图片
                case 3:
                    // The crop result carries the bitmap in the "data" extra because cropPhoto
                    // asks for return-data; if the extras are missing, head keeps its earlier
                    // value.
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            head = extras.getParcelable("data");
                        }
                        if (head != null) {
                            /**
                             * 上传服务器代码
                             */
                            setPicToView(head);
                        }

                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    public void cropPhoto(Uri uri) {
        // Square crop whose bitmap comes back inside the result intent rather than in a file; this
        // works only at the small 150x150 size.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * 拍照和调用系统相册
     */
    private void showDialog() {
        // Full-width sheet pinned to the bottom of the screen: x is 0 and y is the display height,
        // and it closes when touched outside.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.photo_choose_dialog, null);
        final Dialog dialog = new Dialog(mActivity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        assert window != null;
        // 设置弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置显示位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        // 设置对话框大小
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围消散
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        btGallery = (Button) view.findViewById(R.id.bt_gallery);
        btGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery path: the picker crops straight into photoUri, and the result arrives as
                // request 0.
                doHandlerPhoto(PIC_LOCALPHOTO);
                dialog.dismiss();
            }
        });

        btPhotoGraph = (Button) view.findViewById(R.id.bt_photograph);
        btPhotoGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera path: the photo goes to photoUri, arrives as request 1 and is then
                // cropped into the same file.
                doHandlerPhoto(PIC_FROM_CAMERA);
                dialog.dismiss();
            }
        });
        btCancel = (Button) view.findViewById(R.id.bt_cancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 准备图片文件，调用相册或相机获取图片
     *
     */
    private void doHandlerPhoto(int type) {
        try {
            // 创建File对象用于存储拍照的图片
            File pictureFileDir = new File(Environment.getExternalStorageDirectory(), "/upload");
            if (!pictureFileDir.exists()) {
                pictureFileDir.mkdirs();
            }
            File picFile = new File(pictureFileDir, "header.png");
            if (!picFile.exists()) {
                picFile.createNewFile();
            }
            photoUri = Uri.fromFile(picFile);
            if (type == PIC_LOCALPHOTO) {
                // 从相册中获取
                Intent intent = getCropImageIntent();
                startActivityForResult(intent, PIC_LOCALPHOTO);
            } else {
                // 从相机中获取
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(cameraIntent, PIC_FROM_CAMERA);
            }
        } catch (Exception e) {
            Log.i("HandlerPicError", "处理图片出现错误");
        }

    }

    /**
     * 获取裁剪图片的intent
     *
     * @return
     */
    public Intent getCropImageIntent() {
        // 调用系统裁剪图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        // 设置打开的图片类型
        intent.setType("image/*");
        // 裁剪后照片存储位置
        setIntentParams(intent);
        return intent;
    }

    /**
     * 调用系统裁剪拍摄的照片（photoUri同时为输入路径和输出路径）
     */
    private void cropImageUriByTakePhoto() {
        // Input and output are both photoUri, so the cropped image replaces the camera photo, and
        // request 0 then decodes that file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 输入路径
        intent.setDataAndType(photoUri, "image/*");
        setIntentParams(intent);
        startActivityForResult(intent, 0);
    }

    /**
     * 裁剪参数设置
     *
     * @param intent
     */
    private void setIntentParams(Intent intent) {
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        // 不需要人脸识别
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        // 设置不直接返回Bitmap对象
        intent.putExtra("return-data", false);
        // 设置输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The output format is passed as the enum's name string, "JPEG".
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    }

    /**
     * @param mBitmap 将Bitmap压缩并转为Base64后上传到服务器
     */
    @SuppressWarnings("null")
    private void setPicToView(Bitmap mBitmap) {
        // A null bitmap skips encoding, and putPhoto is still called, with photoData null.
        String photoData = null;
        ByteArrayOutputStream baos = null;

        if (mBitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                // 实例化ByteArrayOutputStream对象
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                // A ByteArrayOutputStream keeps its bytes after close, so toByteArray still
                // returns the full image, and the second close in finally has no effect.
                byte[] byteArray = baos.toByteArray();
                photoData = Base64.encodeToString(byteArray, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }
        mPresenter.putPhoto(photo, photoData);
    }

    /**
     * Returns null when the URI cannot be opened or the stream is not a decodable image;
     * try-with-resources closes the stream on every path.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {

        Bitmap bitmap = null;
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void savePhotoView() {
        Toast.makeText(getActivity(), getString(R.string.img_head_change), Toast.LENGTH_SHORT).show();
        // Reloads member info so that setValueToView can show the uploaded avatar.
        mPresenter.getMemInfo();
    }

    @Override
    public void setValueToView(MemberInfoModel memberInfoModel) {
        data = memberInfoModel;
        if (!TextUtils.isEmpty(memberInfoModel.getPhoto())) {
            // Both caches are bypassed, so a new avatar stored at the same URL is fetched again
            // instead of served stale.
            Picasso.with(mActivity).load(memberInfoModel.getPhoto()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(img_head);
        } else {
            img_head.setImageBitmap(head);
        }
        mName = memberInfoModel.getName();
        mSex = memberInfoModel.getSex();
        userType = memberInfoModel.getUserType();
        mBirthday = memberInfoModel.getBirthday();
        mUserName.setText(mName);
        //显示我的主页
        if (!TextUtils.isEmpty(userType)) {
            if (userType.equals("1") || userType.equals("2")) {
                layoutHome.setVisibility(View.VISIBLE);
            } else {
                layoutHome.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshUserSuccess(RefLoginModel refLoginModel) {
        // Nothing happens unless a tap or onResume set a code; after a resume without a login,
        // type is null and the refresh result is ignored.
        if (!TextUtils.isEmpty(type)) {
            // Any non-empty judge forces a non-cancelable re-login dialog: "1" and "2" pick its
            // message, and other values show it with no message.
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
                    LoginActivity_.intent(this).start();
                    dialog.dismiss();
                    dialog.cancel();
                });
                builder.setCancelable(false);
                builder.show();
            } else {
                // Each code opens one screen; for example a tap on layout_pay sets "6", and a
                // clean refresh then opens the payment list.
                if (type.equals("0")) {
                    MyCollectionActivity_.intent(this).start();
                }
                if (type.equals("1")) {
                    MyEvaluationActivity_.intent(this).start();
                }

                if (type.equals("4")) {
                    RegistrationListActivity_.intent(this).start();
                }
                if (type.equals("5")) {
                    SearchLineListActivity_.intent(this).start();
                }
                if (type.equals("6")) {
                    MyPayListActivity_.intent(this).start();
                }
                if (type.equals("2")) {
                    // The profile is treated as complete only when name, sex and birthday are all
                    // non-empty, taken from the last setValueToView; otherwise the add screen
                    // opens with the cached model.
                    if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mSex) || TextUtils.isEmpty(mBirthday)) {
                        InformationAddActivity_.intent(this).memberInfoModel(data).start();
                    } else {
                        MyInformationActivity_.intent(this).start();
                    }
                }
                if (type.equals("10")) {
                    mPresenter.getMemInfo();
                }
                // Code "15" is accepted but starts nothing.
                if (type.equals("15")) {

                }
            }
        }
    }

    @Click(R.id.layout_wait)
    void onMyRegisterClick() {
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            // Code "4" opens the registration list after a successful refresh.
            type = "4";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.layout_queue)
    void onMyQueueClick() {
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            // Code "5" opens the queue search list after a successful refresh.
            type = "5";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }

    @Click(R.id.layout_pay)
    void onPayClick() {
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            type = "6";
            mPresenter.refreshLoing(PrefUtils.loadUser(getContext()), PrefUtils.loadAccessTokens(getContext()));
        }
    }
}
