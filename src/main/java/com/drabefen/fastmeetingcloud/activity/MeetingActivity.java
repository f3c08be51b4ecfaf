/*
 * Runs the in-meeting screen. It creates every meeting fragment once, adds them all hidden to four
 * containers, and after that only shows and hides them. The main content (whiteboard, shared
 * screen, video grid or full-screen video) is tracked in currentFragment and lastFragment. Two
 * overlay slots, currentPopFragment and currentSharePopFragment, hold panels opened on top of that
 * content. Changes arrive from EventBus BaseDto posts, from MeetingModel observer updates carrying
 * a MeetingInfo, from user-state and video-screen callbacks, and from an enter-meeting broadcast
 * that ends this meeting. Setup must run init, initViews, initValues, then initListeners, because
 * each step uses objects the previous one created; quitRoomNormal marks the room as quit so
 * onDestroy does not quit it again.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.LocalFileDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.fragment.BoardFragment;
import com.drabefen.fastmeetingcloud.fragment.ChatFragment;
import com.drabefen.fastmeetingcloud.fragment.FileListFragment;
import com.drabefen.fastmeetingcloud.fragment.MarkWhiteBoardFragment;
import com.drabefen.fastmeetingcloud.fragment.MoreFragment;
import com.drabefen.fastmeetingcloud.fragment.ShareFragment;
import com.drabefen.fastmeetingcloud.fragment.SwitchWhiteBoardFragment;
import com.drabefen.fastmeetingcloud.fragment.UserFragment;
import com.drabefen.fastmeetingcloud.fragment.VideoFragment;
import com.drabefen.fastmeetingcloud.fragment.VideoFullScreenFragment;
import com.drabefen.fastmeetingcloud.model.BottomToolModel;
import com.drabefen.fastmeetingcloud.model.CallReconnectModel;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.presenter.ChatPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.ConnectStatePresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.FileListPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.MarkWhiteBoardPresenter;
import com.drabefen.fastmeetingcloud.presenter.MorePresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.ShareScreenPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.SwitchWhiteBoardPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.UserPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.VideoController;
import com.drabefen.fastmeetingcloud.presenter.WhiteBoardPresenterImpl;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.Constant;
import com.drabefen.fastmeetingcloud.util.DeviceUtils;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.MediaUtils;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.RoomInfoUtils;
import com.drabefen.fastmeetingcloud.util.SDUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UrlUtil;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.fastmeetingcloud.view.BottomToolBar;
import com.drabefen.fastmeetingcloud.view.ConnectStateView;
import com.drabefen.fastmeetingcloud.view.ExitMeetingDialog;
import com.drabefen.fastmeetingcloud.view.MeetingGuidePopWindow;
import com.drabefen.fastmeetingcloud.view.ScrollVideoLayout;
import com.drabefen.fastmeetingcloud.view.StandardDialog;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.fastmeetingcloud.view.WhiteBoardToolBall;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.MeetingRoomNotify;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.interfaces.UserManager;
import com.wbtech.ums.UmsAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnClickListener for the exit, full-screen and exit-full-screen buttons. Implements
 * IInitMeetingListener so MeetingModel can call initMeetingCompleted. Implements Observer so
 * update receives every MeetingInfo change.
 */
public class MeetingActivity extends BaseActivity implements View.OnClickListener, MeetingModel.IInitMeetingListener, Observer {
    private static final String TAG = "MeetingActivity";
    private ChatFragment chatFragment;
    private FileListFragment fileListFragment;
    private BoardFragment boardFragment;
    private ShareFragment shareFragment;
    protected VideoFragment videoFragment;
    private VideoFullScreenFragment videoFullScreenFragment;
    private SwitchWhiteBoardFragment switchWhiteBoardFragment;
    private MarkWhiteBoardFragment markWhiteBoardFragment;
    private MoreFragment moreFragment;
    private UserFragment attenderFragment;
    /**
     * Main fragment shown in meeting_child_layout or full_video_fragment_layout. It stays null
     * until the first turnToFragment call from initViews. Pop-slot switches never change it.
     */
    private Fragment currentFragment = null;
    /**
     * Fragment currently shown in meeting_fragment_layout, or null when none is open.
     * onBackPressed closes it first, and update will not hide the top and bottom bars for full
     * screen while it is set.
     */
    private Fragment currentPopFragment = null;
    /**
     * Fragment currently shown in share_pop_fragment_layout, or null. It is cleared only by
     * hideSharePopFragment, which BaseDto 216 reaches through onEventMainThread.
     */
    private Fragment currentSharePopFragment = null;
    /**
     * Main fragment to return to. turnToFragment sets it to the one being replaced. update also
     * sets it when it does not switch. Event 201, back press and the end of full-screen video all
     * switch back to it.
     */
    private Fragment lastFragment = null;

    TextView meetingTitleTextview;
    ImageButton meetingExitImagebutton;
    ImageButton meetingFullImagebutton;
    RelativeLayout meetingRelativeLayout;
    private ConnectStateView connectStateView;
    // 底部工具栏
    protected BottomToolBar bottomToolBar;
    /**
     * Replaced by a new dialog on every getExitMeetingDialog call and reset to null when that
     * dialog is dismissed. It is kept only so onDestroy can dismiss a dialog that is still
     * showing.
     */
    private StandardDialog  exitMeetingDialog;
    /**
     * Seeded from meetingModel in initValues and replaced by every update call. FullScreenLogic
     * and the listeners read the layout type and full-screen state from it.
     */
    private MeetingInfo mMeetingInfo;
    private MeetingGuidePopWindow guidePopWindow;

    private LinkOrThirdEnterRoomReceiver linkOrThirdEnterRoomReceiver;

    private UserStateListener userStateListener;
    private BottomToolModel bottomToolModel;
    private CallReconnectModel callReconnectModel;
    private MeetingModel meetingModel;
    private UserModel userModel;
    private VideoModel mVideoModel;
    ScrollVideoLayout scrollVideoLayout;

    RelativeLayout topBarLinearLayout;
    ImageView exitFullScreenImageView;
    FrameLayout localVideoLayout;
    private VideoController videoController;
    /**
     * Layout type seen by the previous update call, compared against the new one to detect a
     * change of layout. It is null before the first update.
     */
    private MeetingModel.LayoutType currentLayoutType;
    WhiteBoardToolBall whiteBoardToolBall;

    /**
     * Created in init with this activity and released in onDestroy.
     */
    private MeetingRoomNotify meetingManager =null;

    /**
     * Set by quitRoomNormal so that onDestroy skips releaseVideoAndQuitRoom when the room has
     * already been left.
     */
    private boolean isQuitRoomCalled = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // 移除系统保存的Fragment状态，避免与新生成的Fragment冲突
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        DeviceUtils.setScreenOrientation(MeetingActivity.this,R.layout.activity_meeting);
        // Fresh start only. init must come first because initViews calls
        // meetingModel.isAudioMeeting. initViews creates bottomToolBar and videoController, which
        // initValues and initListeners then use. The delayed layout refresh is queued last.
        if (null ==savedInstanceState){
            init();
            initViews();
            initValues();
            initListeners();
            firstEnterRefreshView();
        } else {
            // 被系统重建时直接退出会议
            LogUtil.e(TAG, "onCreate localUser state is disable, quit room");
            // On a system re-creation none of the setup above runs. The activity leaves the
            // meeting and finishes; releaseVideoAndQuitRoom finds videoController and meetingModel
            // still null here.
            quitRoomNormal();
        }
    }

    void init(){
        // Registration lets onEventMainThread receive BaseDto posts, including the ones this class
        // posts to itself; onDestroy unregisters.
        EventBus.getDefault().register(this);
        meetingManager =new MeetingRoomNotify(this);
        userModel = UserModel.getInstance();
        meetingModel = MeetingModel.getInstance();
        // Makes MeetingModel call initMeetingCompleted on this activity once entry into the
        // meeting finishes.
        meetingModel.setInitMeetingListener(this);
        mVideoModel = VideoModel.getInstance();
        // Room info is fetched only when ServerManager reports the current server through
        // isCurFMServer; otherwise nothing is requested here.
        if (ServerManager.getInstance().isCurFMServer()) {
            RoomInfoUtils.getRoomInfoFromBoss(meetingModel.getMeetingId(), MeetingActivity.this);
        }
    }

    @Override
    protected void initViews(){
        meetingTitleTextview = (TextView)this.findViewById(R.id.meeting_title_textview);
        meetingExitImagebutton = (ImageButton)this.findViewById(R.id.meeting_exit_imagebutton);
        meetingFullImagebutton = (ImageButton)this.findViewById(R.id.meeting_full_imagebutton);
        meetingRelativeLayout = (RelativeLayout)this.findViewById(R.id.meeting_relative_layout);
        bottomToolBar = (BottomToolBar) this.findViewById(R.id.bottom_toolbar);
        scrollVideoLayout = (ScrollVideoLayout) findViewById(R.id.scroll_video_layout);
        topBarLinearLayout = (RelativeLayout) findViewById(R.id.ll_top_bar);
        exitFullScreenImageView = (ImageView) findViewById(R.id.iv_exit_full_screen);
        localVideoLayout = (FrameLayout) findViewById(R.id.local_video_layout);
        whiteBoardToolBall = (WhiteBoardToolBall) findViewById(R.id.white_board_tool_ball);


        // The presenter is not kept in a field; constructing it with the view is all that is done.
        // connectStateView is then driven from onResume and onDestroy.
        connectStateView = new ConnectStateView(this);
        new ConnectStatePresenterImpl(connectStateView);

        //保持屏幕常亮状态
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 初始化Fragment
        initAndAddFragments();

        // Must follow initAndAddFragments, because videoFragment exists only after that call. The
        // same controller is shared by the video fragment, the scroll layout and the local video
        // view.
        videoController = new VideoController(this);
        videoFragment.setVideoController(videoController);
        scrollVideoLayout.setVideoController(videoController);

        //初始化不同界面形式
        if (meetingModel.isAudioMeeting()){
            // Audio meetings start on the whiteboard fragment and hide everything in the scroll
            // layout. Video meetings start on the video fragment.
            initMeetingAsAudioOnly();
        } else {
            initMeetingLayoutAsVideo();
        }

        // 初始化本地视频
        initLocalVideoView();
    }

    @Override
    protected void initValues() {
        // 清空房间ID
        GlobalData.roomId = 0;
        //初始化底部工具栏
        bottomToolModel = new BottomToolModel(bottomToolBar);
        //设置视频是否被禁用(只看语音)
        mVideoModel.setVideoDisable(MeetingUtils.isReceiveVideoDisable());
        // Kept only so onDestroy can call its onDestroy.
        callReconnectModel = new CallReconnectModel();

        // Gives FullScreenLogic and the video callbacks a MeetingInfo before the first update
        // arrives.
        mMeetingInfo = meetingModel.getMeetingInfo();
    }

    @Override
    protected void initListeners() {
        meetingModel.addObserver(this);

        meetingExitImagebutton.setOnClickListener(this);
        meetingFullImagebutton.setOnClickListener(this);
        exitFullScreenImageView.setOnClickListener(this);
        //用户状态改变时更新会议标签
        userStateListener = new UserStateListener();
        // The same listener instance is removed in onDestroy, which is why it is kept in a field.
        userModel.addUserStateChangedListener(userStateListener);

        videoController.setVideoScreenChangeListener(videoScreenChangeListener);

        //添加接受广播的接收者
        linkOrThirdEnterRoomReceiver = new LinkOrThirdEnterRoomReceiver();
        // Any broadcast with this action ends the current meeting through
        // LinkOrThirdEnterRoomReceiver. Unregistered in onDestroy.
        registerReceiver(linkOrThirdEnterRoomReceiver, new IntentFilter("BROADCAST_INTENT_ENTER_MEETING"));

    }

    /**
     * 进会完成后的操作
     */
    @Override
    public void initMeetingCompleted(MeetingModel.ProductType productType) {
        // 更新会议标题
        setMeetingTitle(userModel.getOnlineUserNumber());
        // 底部工具栏初始化
        bottomToolModel.initBottomToolView();
        // 登录时存的参数
        saveLoginParam();
    }

    @Override
    protected void onRestart() {
        // 当本地用户 dataState = disable 时，退出到主页面
        if (userModel.isLocalUserDisable()){
            LogUtil.e(TAG, "onStart localUser state is disable, quit room");
            quitRoomNormal();
        } else {
            // 回到前台的时候打开摄像头
            CameraDeviceController.getInstance().openLastCamera(this, DeviceUtils.isScreenPort());
        }
        // The camera is reopened before super.onRestart; it is paired with the close in onStop.
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The camera is closed on every stop, so it is not held while another app or the
        // background has focus.
        CameraDeviceController.getInstance().closeCamera();
    }

    @Override
    protected void onResume() {
        // connectStateView is forwarded the resume. The guide shows at most once, because
        // showGuideIfFirstInside records it as shown right after displaying it.
        super.onResume();
        connectStateView.onResume();
        showGuideIfFirstInside();
    }
    // 进会后延时刷新一次布局
    private void firstEnterRefreshView() {
        // The Handler is created on the main thread during onCreate, so the runnable runs there
        // once, 700 ms later, and asks MeetingModel to reset its layout info.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                meetingModel.resetLayoutInfo();
            }
        }, 700);
    }

    /**
     * 初始化fragment
     */
    private void initAndAddFragments(){
        // Each fragment is created once per activity and kept for its lifetime. The presenters
        // below are built only to connect to their fragment and are not stored here.
        chatFragment = new ChatFragment();
        fileListFragment = new FileListFragment();
        boardFragment = new BoardFragment();
        shareFragment = new ShareFragment();
        videoFragment = new VideoFragment();
        videoFullScreenFragment = new VideoFullScreenFragment();
        switchWhiteBoardFragment = new SwitchWhiteBoardFragment();
        markWhiteBoardFragment = new MarkWhiteBoardFragment();
        moreFragment = new MoreFragment();
        attenderFragment = new UserFragment();
        //MVP
        new ChatPresenterImpl(chatFragment);
        new FileListPresenterImpl(fileListFragment);
        new WhiteBoardPresenterImpl(boardFragment);
        new ShareScreenPresenterImpl(shareFragment);
        new SwitchWhiteBoardPresenterImpl(switchWhiteBoardFragment);
        new MarkWhiteBoardPresenter(markWhiteBoardFragment);
        new MorePresenterImpl(moreFragment);
        new UserPresenterImpl(attenderFragment);

        // All fragments go in hidden in one transaction, so later switching is only show and hide,
        // never add or replace. Chat, attender and more share meeting_fragment_layout (the pop
        // slot). File list, switch and mark whiteboard share share_pop_fragment_layout. Board,
        // share and video share meeting_child_layout. Full-screen video has its own container.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 底部右边PopWindow显示的View
        fragmentTransaction.add(R.id.meeting_fragment_layout, chatFragment).hide(chatFragment);
        // 底部工具弹出右边顶部弹出View
        fragmentTransaction.add(R.id.share_pop_fragment_layout, fileListFragment).hide(fileListFragment);
        // 会议界面且左上角滚动View里显示的View
        fragmentTransaction.add(R.id.meeting_child_layout, boardFragment).hide(boardFragment);
        fragmentTransaction.add(R.id.meeting_child_layout, shareFragment).hide(shareFragment);
        fragmentTransaction.add(R.id.meeting_child_layout, videoFragment).hide(videoFragment);
        fragmentTransaction.add(R.id.full_video_fragment_layout, videoFullScreenFragment).hide(videoFullScreenFragment);

        //底部工具弹出，全屏时切换白板的Fragmnet
        fragmentTransaction.add(R.id.share_pop_fragment_layout,switchWhiteBoardFragment).hide(switchWhiteBoardFragment);
        fragmentTransaction.add(R.id.share_pop_fragment_layout,markWhiteBoardFragment).hide(markWhiteBoardFragment);
        //底部工具弹出，全屏时展示参会人员的Fragment
        fragmentTransaction.add(R.id.meeting_fragment_layout,attenderFragment).hide(attenderFragment);
        // 底部弹出更多Fragment
        fragmentTransaction.add(R.id.meeting_fragment_layout,moreFragment).hide(moreFragment);
        // Plain commit is used because this runs inside onCreate, before any state has been saved.
        fragmentTransaction.commit();
    }

    /**
     * 初始化纯语音界面
     */
    private void initMeetingAsAudioOnly() {
        turnToFragment(boardFragment);
        // The scroll layout is blanked because an audio-only meeting shows no video tiles.
        scrollVideoLayout.setAllStuffInvisible();
    }

    /**
     * 初始化视频界面
     */
    private void initMeetingLayoutAsVideo() {
        turnToFragment(videoFragment);
    }

    /**
     * 初始化自己的视频
     */
    private void initLocalVideoView() {
        // The controller supplies the local preview view, and it is attached once to
        // local_video_layout.
        localVideoLayout.addView(videoController.getLocalVideoScreenView());
    }

    /**
     * Pop and share-pop fragments are shown in their slot and recorded without changing
     * currentFragment or lastFragment. A main fragment hides the current one and shifts it into
     * lastFragment. For example, with board showing, switching to full-screen video gives
     * current=full and last=board; turnToFragment(lastFragment) then gives current=board and
     * last=full. commitAllowingStateLoss keeps switches triggered by events after the state is
     * saved from throwing.
     */
    public void turnToFragment(Fragment fragment) {
        LogUtil.i(TAG, "turn to the fragment = " + fragment.getClass().getSimpleName());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        //判断是不是展示在窗口上的Fragment
        if (isPopFragment(fragment)) {
            fragmentTransaction.show(fragment).commitAllowingStateLoss();
            currentPopFragment = fragment;
        } else if(isSharePopFragment(fragment)){
            fragmentTransaction.show(fragment).commitAllowingStateLoss();
            currentSharePopFragment = fragment;
        }else {
            if (null != currentFragment) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.show(fragment).commitAllowingStateLoss();
            lastFragment = currentFragment;
            currentFragment = fragment;
        }
        // Runs after every switch, pop ones included, so the tool ball always matches
        // currentFragment.
        handleLogicAfterSwitchFragment();
    }

    /**
     * Does nothing when no pop fragment is open. Otherwise it hides the fragment and clears the
     * slot, so back press and full-screen handling see it as closed.
     */
    private void hidePopFragment() {
        if (null != currentPopFragment) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentPopFragment);
            fragmentTransaction.commit();
            currentPopFragment = null;
        }
    }

    //隐藏顶部popup fragment
    private void hideSharePopFragment() {
        // Reached through BaseDto 216, which update, onBackPressed and OnVideoFullScreen post.
        // Does nothing when the slot is empty.
        if (null != currentSharePopFragment) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentSharePopFragment);
            fragmentTransaction.commitAllowingStateLoss();
            currentSharePopFragment = null;
        }
    }

    private void handleLogicAfterSwitchFragment() {
        // The ball is told it is not in share screen only when the share fragment is current. It
        // is shown, and re-centred vertically, only on the share or board fragment and hidden on
        // every other main fragment.
        if (currentFragment == shareFragment) {
            // 处理 白板灰暗选择工具 所在fragment是否为白板或共享桌面
            whiteBoardToolBall.setInShareScreen(false);
        } else {
            whiteBoardToolBall.setInShareScreen(true);
        }

        if(currentFragment == shareFragment || currentFragment == boardFragment){
            whiteBoardToolBall.setVisibility(View.VISIBLE);
            whiteBoardToolBall.setVerticalCenter();
        }else{
            whiteBoardToolBall.setVisibility(View.GONE);
        }
    }

    /**
     * 共享本地图片
     */
    private void shareLocalPhoto() {
        // 调用系统相册
        Intent intent = new Intent();
        // Below KitKat the picker uses ACTION_GET_CONTENT; from KitKat on it uses
        // ACTION_OPEN_DOCUMENT. Either way the result comes back to onActivityResult under
        // SELECT_PIC_BY_PICK_PHOTO.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            //4.4开始支持Intent.ACTION_OPEN_DOCUMENT
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, Constant.SELECT_PIC_BY_PICK_PHOTO);
        //两个activity同时进入和退出的动画
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 拍照共享
     */
    Uri outputFileUri;
    private void takePhotoForShare() {
        // The meeting camera is released before the capture intent starts. It is reopened in
        // onActivityResult, or in the catch below if no app can take the photo.
        CameraDeviceController.getInstance().closeCamera();
        File file = new File(SDUtils.getCacheDir(), "temp_photo.jpg");
        outputFileUri = Uri.fromFile(file);
        // 调用系统相机
        try {
            Intent intent2 = new Intent();
            intent2.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(intent2, Constant.SELECT_PIC_BY_TACK_PHOTO);
            //两个activity同时进入和退出的动画
            overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        } catch (ActivityNotFoundException e) {
            // No activity handles ACTION_IMAGE_CAPTURE, so the meeting camera is reopened at once
            // and a generic error toast is shown.
            e.printStackTrace();
            CameraDeviceController.getInstance().openLastCamera(this, DeviceUtils.isScreenPort());
            ToastUtils.shortToast(this, R.string.uknowError);
        }
    }

    @Subscribe
    public void onEventMainThread(BaseDto dto) {
        // 201 returns to lastFragment. 202, 203 and 205 open share-pop fragments. 206, 207 and 208
        // open pop fragments. 204 picks and 212 takes a photo to share. 209, 210 and 211 broadcast
        // a new layout. 213 quits. 215 and 216 close the pop and share-pop slots. Any other type
        // is ignored.
        switch (dto.getType()) {
            case 201:
                turnToFragment(lastFragment);
                break;
            case 202:
                turnToFragment(switchWhiteBoardFragment);
                break;
            case 203:
                turnToFragment(fileListFragment);
                break;
            case 204:
                shareLocalPhoto();
                break;
            case 205:
                turnToFragment(markWhiteBoardFragment);
                break;
            case 206:
                turnToFragment(moreFragment);
                break;
            case 207:
                turnToFragment(chatFragment);
                break;
            case 208:
                turnToFragment(attenderFragment);
                break;
            case 209:
                // Only the normal product type broadcasts a video layout, sized by the current
                // video count; every other product type does nothing for 209.
                switch (meetingModel.getProductType()) {
                    case PRODUCT_TYPE_NORMAL:
                        meetingModel.broadcastVideoLayout(mVideoModel.getVideoCount());
                        break;
                }
                break;
            case 210:
                meetingModel.broadcastWbLayout(MeetingModel.DataActive.DATA_WHITEBOARD);
                break;
            case 211:
                meetingModel.broadcastWbLayout(MeetingModel.DataActive.DATA_SHARE_SCREEN);
                break;
            case 212:
                takePhotoForShare();
                break;
            case 213:
                quitRoomNormal();
                break;
            case 215:
                hidePopFragment();
                break;
            case 216:
                hideSharePopFragment();
                break;
            default:
                break;
        }
    }

    /**
     * 拍摄完图片或选图片后要执行的任务
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes come from the two photo-sharing methods. Other request codes are
        // ignored.
        switch (requestCode) {
            case Constant.SELECT_PIC_BY_TACK_PHOTO:
                // The camera is reopened whatever the result, so a cancelled capture still
                // restores the meeting camera. Only RESULT_OK goes on to read the photo.
                CameraDeviceController.getInstance().openLastCamera(this, DeviceUtils.isScreenPort());
                if (resultCode == RESULT_OK) {
                    openPhotoFromUri();
                }
                break;
            case Constant.SELECT_PIC_BY_PICK_PHOTO:
                // A picked image is shared only when data is present and the local user's
                // bDataState equals 2. Otherwise the selection is dropped without any message.
                if (data != null && UserManager.GetInstance().GetLocalUser().bDataState == 2) {
                    Uri uri = data.getData();
                    String path = MediaUtils.getImagePath(this, uri);
                    // With inJustDecodeBounds set, decodeFile reads only the image size into
                    // outWidth and outHeight and loads no pixels. If decoding fails, both are set
                    // to -1.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    // Posts a LocalFileDto of type 103 carrying the path and size; whichever
                    // subscriber handles that type does the sharing.
                    EventBus.getDefault().post(new LocalFileDto(103, path, options.outWidth, options.outHeight));
                }
                break;
        }
    }

    private void openPhotoFromUri() {
        // 处理拍照共享，由uri获取path
        String path = UrlUtil.UriToFilePath(outputFileUri);
        // If the captured file's Uri cannot be turned into a path, the user gets a failure toast
        // and nothing is shared.
        if (path == null) {
            ToastUtils.shortToast(HstApplication.getContext(), R.string.faile_pictured);
        } else {
            // 判断拍到的照片文件是否存在
            File photoFile = new File(outputFileUri.getPath());
            // The existence check uses the Uri's own path, while decoding uses the converted path.
            // A missing file ends silently, with no toast.
            if (photoFile.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                EventBus.getDefault().post(new LocalFileDto(103, path, options.outWidth, options.outHeight));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.meeting_exit_imagebutton:
                // A usage event is recorded before the dialog appears; leaving the meeting itself
                // happens from the dialog.
                UmsAgent.onEvent(this, "quit_meeting");
                getExitMeetingDialog().show();
                break;
            case R.id.meeting_full_imagebutton:
                UmsAgent.onEvent(this,"full_screen");
                FullScreenLogic();
                break;
            case R.id.iv_exit_full_screen:
                // Only the mode is broadcast here. The bars are restored later, when MeetingModel
                // notifies update with NOT_FULL_SCREEN.
                meetingModel.broadcastFullScreenMode(MeetingModel.FullType.NOT_FULL_SCREEN);
                break;
            default:
                break;
        }
    }

    private void FullScreenLogic() {
        // Video layout asks for video full screen; standard, cultivate or any other layout asks
        // for data full screen. The screen changes only when update receives the new fullType.
        if(mMeetingInfo.layoutType == MeetingModel.LayoutType.VIDEO_LAYOUT){
            meetingModel.broadcastFullScreenMode(MeetingModel.FullType.VIDEO_FULL_SCREEN);
        }else{
            meetingModel.broadcastFullScreenMode(MeetingModel.FullType.DATA_FULL_SCREEN);
        }
    }



    /**
     * 设置会议的标题
     */
    private void setMeetingTitle(int userNum) {
        // For a meeting named Weekly with 5 users the title reads Weekly(5). It is refreshed from
        // initMeetingCompleted and on each user-count change.
        meetingTitleTextview.setText(meetingModel.getMeetingName() + "(" + userNum + ")");
    }

    @Override
    public void update(Observable o, Object obj) {
        BaseFragment fragment = null;
        // The observed object must be a MeetingInfo; it becomes the activity's current meeting
        // state before any branch runs.
        mMeetingInfo = (MeetingInfo) obj;
        switch (mMeetingInfo.layoutType) {
            case CULTIVATE_LAYOUT:
            case STANDARD_LAYOUT:
                // Share-screen data shows the share fragment, hides every scroll tile and pauses
                // all videos. Whiteboard or default data shows the board. Any other dataActive
                // value returns at once, leaving currentLayoutType, fullscreen state and fragments
                // untouched.
                if (mMeetingInfo.dataActive == MeetingModel.DataActive.DATA_SHARE_SCREEN) {
                    fragment = shareFragment;

                    //在共享窗口下 隐藏滚动层中的用户View
                    scrollVideoLayout.setAllStuffInvisible();
                    //暂停所有的视频播放
                    videoController.pauseOrRestartAllVideos(true);
                } else if (mMeetingInfo.dataActive == MeetingModel.DataActive.DATA_WHITEBOARD || mMeetingInfo.dataActive == MeetingModel.DataActive.DATA_DEFAULT) {
                    fragment = boardFragment;
                    if (!meetingModel.isAudioMeeting()) {
                        // The big video goes back to the front of the scroll layout only in a
                        // non-audio meeting, when leaving a fragment other than board or
                        // full-screen video. It also needs whiteboard data to be active or the
                        // previous layout to be neither standard nor cultivate.
                        if (currentFragment != fragment && currentFragment != videoFullScreenFragment) {
                            if (mMeetingInfo.dataActive == MeetingModel.DataActive.DATA_WHITEBOARD || (currentLayoutType != MeetingModel.LayoutType.STANDARD_LAYOUT && currentLayoutType != MeetingModel.LayoutType.CULTIVATE_LAYOUT)) {
                                //把大视频放回滚动层的第一位
                                scrollVideoLayout.addVideoAtFirstPosition(videoController.getBigVideoScreenView());
                                //恢复工具条状态
                                scrollVideoLayout.resetLayoutStateOnLayoutChange();
                            }
                        }
                    }
                } else {
                    return;
                }
                break;
            case VIDEO_LAYOUT:
                fragment = videoFragment;
                if (!meetingModel.isAudioMeeting()) {
                    // This restore runs only on the change into video layout, not on repeat
                    // video-layout updates. It uses the four-screen arrangement, resumes videos,
                    // restores the toolbar, expands the scroll layer and hands the big video to
                    // the video fragment.
                    if (currentLayoutType != MeetingModel.LayoutType.VIDEO_LAYOUT) {
                        videoController.adjustVideoLayoutFourScreens();
                        //重新恢复视频的播放
                        videoController.pauseOrRestartAllVideos(false);
                        //恢复视频模式下的工具条的状态
                        scrollVideoLayout.setToolAndButtonStatusInVideoLayout();
                        //初始化视频界面下的滚动层位置
                        scrollVideoLayout.expendScrollVideoOnVideoLayout();
                        //给VideoFragment设置大视频
                        videoFragment.setBigVideoScreenView(videoController.getBigVideoScreenView());
                    }
                }
                break;
        }
        // Updated only after the branches above, so they compare against the previous update's
        // layout.
        currentLayoutType = mMeetingInfo.layoutType;

        //是否需要切fragment
        if (isNeedTurnToFragment() && currentFragment != fragment) {
            turnToFragment(fragment);
        } else {
            lastFragment = fragment;
        }
        //根据当前的不同的页面显示状态做调整
        if (mMeetingInfo.fullType == MeetingModel.FullType.NOT_FULL_SCREEN) {
            setMeetingFullScreen(false);
            whiteBoardToolBall.setVerticalCenter();
        } else {
            if (currentPopFragment == null) {
                setMeetingFullScreen(true);
            }
        }
        // 边框滚动条视图的切换
        if (fragment == shareFragment) {
            // The tool ball and switchWhiteBoardFragment follow the chosen fragment even when no
            // switch took place above.
            whiteBoardToolBall.setInShareScreen(false);
            switchWhiteBoardFragment.setIsShareScreenFragment(true);
        } else {
            whiteBoardToolBall.setInShareScreen(true);
            switchWhiteBoardFragment.setIsShareScreenFragment(false);
        }

        //无论发生的是3中的哪种页面改变，都要隐藏在顶部的widow
        EventBus.getDefault().post(new BaseDto(216));
    }

    /**
     * 设置界面是否为全屏
     */
    private void setMeetingFullScreen(boolean isFull) {
        // Full screen hides both the top bar and bottom toolbar and shows the exit-full-screen
        // icon; otherwise the reverse.
        int visibleValue = isFull ? View.GONE : View.VISIBLE;
        topBarLinearLayout.setVisibility(visibleValue);
        bottomToolBar.setVisibility(visibleValue);
        // 全屏的时候右上角退出全屏图标显示，非全屏的时候隐藏
        exitFullScreenImageView.setVisibility(isFull ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据当前的页面判断是否需要切换Fragment
     *
     * @return false->不切换 true->立即切换
     */
    public boolean isNeedTurnToFragment() {
        // Full-screen video and every overlay fragment are excluded, so update does not switch
        // away from them.
        return currentFragment instanceof BoardFragment || currentFragment instanceof VideoFragment || currentFragment instanceof ShareFragment;
    }

    /**
     * 判断是否是popFragment
     * @param fragment
     * @return true-是popFragment，false不是popFragment
     */
    private boolean isPopFragment(Fragment fragment){
        // These three share meeting_fragment_layout and are tracked in currentPopFragment.
        return fragment instanceof ChatFragment || fragment instanceof UserFragment || fragment instanceof MoreFragment;
    }

    private boolean isSharePopFragment(Fragment fragment){
        // These three share share_pop_fragment_layout and are tracked in currentSharePopFragment.
        return fragment instanceof SwitchWhiteBoardFragment || fragment instanceof MarkWhiteBoardFragment || fragment instanceof FileListFragment;
    }
    /**
     * 判断当前页面是否为会议的Fragment
     *
     * @return true-是，false不是
     */
    private boolean isMeetingFragment() {
        // Unlike isNeedTurnToFragment, this also counts full-screen video as a meeting fragment,
        // so back press there shows the exit dialog.
        return currentFragment instanceof BoardFragment || currentFragment instanceof VideoFragment || currentFragment instanceof ShareFragment || currentFragment instanceof VideoFullScreenFragment;
    }

    @Override
    public void onBackPressed() {
        // Order of checks: close an open pop fragment first; then close the share pop through
        // event 216; then return to lastFragment when the current main fragment is not a meeting
        // one; otherwise ask to exit. super is never called, so back alone never finishes the
        // activity.
        if (null != currentPopFragment ) {
            hidePopFragment();
        } else if(null != currentSharePopFragment) {
            EventBus.getDefault().post(new BaseDto(216));
        } else {
            if (!isMeetingFragment()) {
                turnToFragment(lastFragment);
            } else {
                getExitMeetingDialog().show();
            }
        }
    }

    private StandardDialog getExitMeetingDialog(){
        // A new dialog is built on every call. The dismiss listener clears the field, so onDestroy
        // only dismisses a dialog that is still open.
        exitMeetingDialog = new ExitMeetingDialog(this);
        exitMeetingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitMeetingDialog = null;
            }
        });
        return exitMeetingDialog;

    }

    /**
     * 把会议的信息和用户自己的信息做记录
     */
    private void saveLoginParam() {
        // Meeting id, name and local user are stored first. Then a roomLoginType extra of 0, or a
        // missing extra, records the exit as not normal, and any other value records it as normal.
        // For example, roomLoginType 1 writes true. quitRoomNormal later writes true in every
        // case.
        WriteLoginParamUtils.saveMeetingAndLocalUserInfo(userModel.getLocalUser(), meetingModel.getMeetingId(), meetingModel.getMeetingName());
        int roomLoginType = getIntent().getIntExtra("roomLoginType", 0);
        if (roomLoginType == 0) {
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(false);
        } else {
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
        }
    }

    /**
     * 会议的正常退出：销毁本地的视频，退出会议，关闭改activity界面
     */
    private void quitRoomNormal() {
        LogUtil.i(TAG, "quitRoomNormal() 正常退出");
        // The normal-exit flag is written before the room is left. isQuitRoomCalled is set before
        // finish so onDestroy does not quit again.
        WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
        releaseVideoAndQuitRoom();
        isQuitRoomCalled = true;
        finishWithAnimation();
    }

    private void finishWithAnimation() {
        finish();
        // The transition override must follow finish to apply to this activity's exit.
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    private void releaseVideoAndQuitRoom() {
        // 移除本地视频和播放视频的界面
        if (videoController != null) {
            videoController.removeAllVideos();
            videoController.releaseObj();
        }
        if (meetingModel != null) {
            meetingModel.quitRoom();
        }
    }

    private void dismissAllDialogs() {
        // Only dialogs that still exist and are showing are dismissed; both fields are null once
        // their own dismiss listeners have run.
        if (exitMeetingDialog != null && exitMeetingDialog.isShowing()) {
            exitMeetingDialog.dismiss();
        }
        if (guidePopWindow != null && guidePopWindow.isShowing()) {
            guidePopWindow.dismiss();
        }
    }

    /**
     * 第一次进入会议时显示引导
     */
    private void showGuideIfFirstInside() {
        // The guide is recorded as shown right after being displayed, so later onResume calls skip
        // it. The dismiss listener clears the field used by dismissAllDialogs.
        if (MeetingUtils.shouldShowUserGuide()) {
            guidePopWindow = new MeetingGuidePopWindow(this);
            guidePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    guidePopWindow = null;
                }
            });
            guidePopWindow.showAtViewCenter(getWindow().getDecorView());
            MeetingUtils.setUserGuideHaveShow();
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.i(TAG, "mainActivity is onDestroy!!!");
        // Most teardown steps are null-guarded because the re-created path in onCreate skips
        // setup. The room is left here only when quitRoomNormal did not already do it, and
        // meetingManager is released last, just before super.
        dismissAllDialogs();
        EventBus.getDefault().unregister(this);
        GlobalData.setRoomInfo(null);
        if (connectStateView != null) {
            connectStateView.onDestroy();
        }
        if (callReconnectModel != null) {
            callReconnectModel.onDestroy();
        }
        if (linkOrThirdEnterRoomReceiver != null) {
            unregisterReceiver(linkOrThirdEnterRoomReceiver);
        }
        if (userModel != null && userStateListener != null) {
            userModel.removeUserStateChangedListener(userStateListener);
        }
        if (bottomToolModel != null) {
            bottomToolModel.onDestroy();
        }
        // 未正常退出时在销毁时退出会议
        if (!isQuitRoomCalled) {
            releaseVideoAndQuitRoom();
        }
        if (meetingManager != null) {
            meetingManager.releaseObj();
        }
        super.onDestroy();
    }

    /**
     * Any matching broadcast ends this meeting with a normal quit. The action is checked again
     * because onReceive is written for any intent.
     */
    private class LinkOrThirdEnterRoomReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BROADCAST_INTENT_ENTER_MEETING")) {
                LogUtil.i(TAG, "receive the link start meeting, so quit out the old meeting");
                quitRoomNormal();
            }
        }
    }

    /**
     * Overrides only the two callbacks below.
     */
    private class UserStateListener extends UserModel.SimpleUserStateChangedListener {

        @Override
        public void onMeetingUserNumberChanged(int totalUser) {
            //人数变化时更新会议标签
            setMeetingTitle(totalUser);
        }

        @Override
        public void onUserMainSpeakerChanged(BaseUser user) {
            if (!meetingModel.isAudioMeeting()) {
                VideoInfo fullScreenVideoInfo = mVideoModel.isLocalVideoFullScreen();
                if (null != fullScreenVideoInfo && user.isMainSpeakerDone()) {
                    // 本地视频全屏时，发言权变化后取消本地视频全屏
                    VideoModel.getInstance().broadcastVideoFullScreen(fullScreenVideoInfo, false);
                }

                // 本地用户获取到发言权时，按当前布局类型重新广播布局
                if (null != mMeetingInfo && user.isLocalUser() && user.isMainSpeakerDone()) {
                    switch (mMeetingInfo.layoutType) {
                        case STANDARD_LAYOUT:
                        case CULTIVATE_LAYOUT:
                            meetingModel.broadcastWbLayout(MeetingModel.DataActive.DATA_WHITEBOARD);
                            break;
                        case VIDEO_LAYOUT:
                            meetingModel.broadcastVideoLayout(mVideoModel.getVideoCount());
                            break;
                    }
                }

                // 本地用户获取到发言权时，本地视频移到第一位
                if (user.isLocalUser() && user.isMainSpeakerDone()) {
                    mVideoModel.broadcastVideoToFirst(videoController.getLocalVideoInfo());
                }
            }
        }
    }

    //滚动层中的视频数据的改变引起的布局刷新操作
    VideoController.VideoScreenChangeListener videoScreenChangeListener = new VideoController.VideoScreenChangeListener() {

        @Override
        public void OnVideoScreenAdd(VideoScreenView videoScreenView) {
            // The big view goes into the video fragment only in video layout; every other view, or
            // any view while mMeetingInfo is null, is appended to the scroll layout.
            if (null != mMeetingInfo && videoScreenView.isBigVideoView() && mMeetingInfo.layoutType == MeetingModel.LayoutType.VIDEO_LAYOUT) {
                videoFragment.setBigVideoScreenView(videoScreenView);
            } else {
                scrollVideoLayout.addVideoAtLastPosition(videoScreenView);
            }
        }

        @Override
        public void OnVideoScreenRemove(VideoScreenView videoScreenView) {
            // Returns without action if either the scroll layout or the view is missing.
            if (scrollVideoLayout == null || videoScreenView == null) {
                return;
            }

            scrollVideoLayout.removeVideoScreen(videoScreenView);
            // When the removed tile was the only full-screen video, the full-screen mark is
            // cleared, videos resume, the scroll layer reappears and the previous main fragment
            // returns.
            if (currentFragment == videoFullScreenFragment && videoFullScreenFragment.isFullVideoLayoutEmpty()) {
                mVideoModel.clearVideoFullScreenMark();
                videoController.pauseOrRestartAllVideos(false);
                scrollVideoLayout.setScrollViewVisibility(View.VISIBLE);
                turnToFragment(lastFragment);
            }
        }

        @Override
        public void OnVideoPositionChange(ArrayList<VideoScreenView> listVideoInfos) {
            // Data layouts take the list as given. In video layout, or while mMeetingInfo is null,
            // the list is ignored, and both the scroll tiles and the big view are read again from
            // the controller.
            if (null != mMeetingInfo && mMeetingInfo.layoutType != MeetingModel.LayoutType.VIDEO_LAYOUT) {
                scrollVideoLayout.updateVideoScreens(listVideoInfos);
            } else {
                //重新调整下 出现空白周边和多余周边视频的纠正操作
                scrollVideoLayout.updateVideoScreens(videoController.getScrollVideoScreenViews());
                videoFragment.setBigVideoScreenView(videoController.getBigVideoScreenView());
            }
        }

        @Override
        public void OnVideoFullScreen(VideoScreenView videoScreenView) {
            //视频全屏时
            if (videoScreenView.getVideoInfo().isFullScreen) {
                //隐藏顶部popup Widow
                EventBus.getDefault().post(new BaseDto(216));

                turnToFragment(videoFullScreenFragment);
                videoFullScreenFragment.setFullVideoLayout(videoScreenView);
                videoController.pauseOrRestartAllVideos(true);
                scrollVideoLayout.setScrollViewVisibility(View.INVISIBLE);
            } else {
                //全屏结束
                if (null != mMeetingInfo && mMeetingInfo.layoutType != MeetingModel.LayoutType.VIDEO_LAYOUT) {
                    scrollVideoLayout.adjustScreenViews();
                }
                scrollVideoLayout.setScrollViewVisibility(View.VISIBLE);
                //把退出全屏的视频放回滚动层
                scrollVideoLayout.addVideoAtLastPosition(videoScreenView);
                if (null != mMeetingInfo && mMeetingInfo.layoutType != MeetingModel.LayoutType.VIDEO_LAYOUT) {
                    scrollVideoLayout.setToolAndButtonStatusInDataLayout();
                } else {
                    scrollVideoLayout.setToolAndButtonStatusInVideoLayout();
                }
                videoController.pauseOrRestartAllVideos(false);
                turnToFragment(lastFragment);
            }
        }
    };
}
