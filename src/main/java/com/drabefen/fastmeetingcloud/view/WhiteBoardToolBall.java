/*
 * A draggable floating tool ball for whiteboard sharing. Collapsed, it shows one button; tapping
 * that button expands a row of tool buttons. Each tool button collapses the ball again and then
 * either shows a toast, opens the apply-for-main-speaker dialog, calls the whiteboard model, or
 * posts a BaseDto code on the default EventBus for other code to handle. Dragging the collapsed
 * button moves the view inside its parent with layout(), and on release the position is written
 * into its layout margins so it survives later layout passes. The parent is captured in onMeasure,
 * or lazily in setVerticalCenter, while topRange and isInShareScreen are set from outside.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.MemoryUtils;
import com.drabefen.fastmeetingcloud.util.SDUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.meeting.share.WhiteBoardManager;
import com.drabefen.manager.meeting.share.WhiteBoardModel;
import com.drabefen.manager.model.UserModel;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Must sit inside a RelativeLayout, because both the drag release and setVerticalCenter cast
 * getLayoutParams() to RelativeLayout.LayoutParams.
 */
public class WhiteBoardToolBall extends RelativeLayout implements View.OnClickListener {

    private ImageButton ibShow;
    private ImageButton ibHide;
    private ImageButton ibMark;
    private ImageButton ibNew;
    private ImageButton ibDoc;
    private ImageButton ibPicture;
    private ImageButton ibCamera;
    private ImageButton ibSwitch;
    private LinearLayout llTools;
    /**
     * Bounds used to clamp dragging; it stays null until the first onMeasure, so dragging relies
     * on the view having been measured.
     */
    private ViewGroup parentLayout;
    /**
     * Smallest top offset in pixels the ball may be dragged or released to; 0 until setTopRange is
     * called.
     */
    private int topRange = 0;
    /**
     * startMark refuses to mark while this is false; only setInShareScreen changes it.
     */
    private boolean isInShareScreen = false;
    private final String TAG = "ToolsBall";
    private final String PHOTO_FILE_NAME = "temp_photo.jpg";
    private Context mContext;
    /**
     * Shared singleton, used here only by openNewWhiteBoard.
     */
    private WhiteBoardModel whiteBoardModel;

    public WhiteBoardToolBall(Context context) {
        this(context, null);
    }

    public WhiteBoardToolBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        initData();
    }

    private void initView() {
        // attachToRoot is true, so the inflated layout is added under this view and the returned
        // view is this layout itself; the lookups below search its children.
        View ballView = LayoutInflater.from(mContext).inflate(R.layout.ball_tools, this, true);
        ibShow = (ImageButton) ballView.findViewById(R.id.ib_show);
        ibHide = (ImageButton) ballView.findViewById(R.id.ib_hide);
        ibMark = (ImageButton) ballView.findViewById(R.id.ib_mark);
        ibNew = (ImageButton) ballView.findViewById(R.id.ib_new);
        ibDoc = (ImageButton) ballView.findViewById(R.id.ib_doc);
        ibPicture = (ImageButton) ballView.findViewById(R.id.ib_picture);
        ibCamera = (ImageButton) ballView.findViewById(R.id.ib_camera);
        ibSwitch = (ImageButton) ballView.findViewById(R.id.ib_switch);
        llTools = (LinearLayout) ballView.findViewById(R.id.ll_tools);
    }

    private void initData() {
        ibShow.setOnClickListener(this);
        ibHide.setOnClickListener(this);
        ibMark.setOnClickListener(this);
        ibNew.setOnClickListener(this);
        ibDoc.setOnClickListener(this);
        ibPicture.setOnClickListener(this);
        ibCamera.setOnClickListener(this);
        ibSwitch.setOnClickListener(this);
        // Only the collapsed show button gets the touch listener, so only the collapsed ball can
        // be dragged; it also keeps its click listener, which fires only when the touch listener
        // lets the event through.
        ibShow.setOnTouchListener(touchListener);
        whiteBoardModel = WhiteBoardModel.getInstance();
    }

    @Override
    public void onClick(View v) {
        // Every tool branch logs a UmsAgent event before acting, while the expand and collapse
        // branches log nothing.
        int id = v.getId();
        if (id == R.id.ib_show) {//点击最大化
            // 将Show的按钮隐藏，将工具按钮显示出来
            zoomBall(true);
        } else if (id == R.id.ib_hide) {//点击最小化
            // 将Show的按钮显示出来，将工具按钮隐藏
            zoomBall(false);
        } else if (id == R.id.ib_mark) {//点击标注按钮
            UmsAgent.onEvent(mContext, "share_tool_mark");
            startMark();
        } else if (id == R.id.ib_new) {//点击新建白板
            UmsAgent.onEvent(mContext, "share_tool_whiteboard");
            openNewWhiteBoard();
        } else if (id == R.id.ib_doc) {//点击共享文档
            UmsAgent.onEvent(mContext, "share_tool_doc");
            showFileList();
        } else if (id == R.id.ib_picture) {//点击共享图片
            UmsAgent.onEvent(mContext, "share_tool_pic");
            sharePicture();
        } else if (id == R.id.ib_camera) {//点击拍照共享
            UmsAgent.onEvent(mContext, "share_tool_takephoto");
            takePhoto();
        } else if (id == R.id.ib_switch) {//点击切换白板
            UmsAgent.onEvent(mContext, "share_tool_switch");
            showWhiteBoardList();
        }
    }

    // 白板悬浮球的触屏事件
    private OnTouchListener touchListener = new OnTouchListener() {
        // Raw screen coordinates of the previous event; raw values are used because view-relative
        // ones would shift each time layout() moves the view.
        private int X;
        private int Y;
        private long downTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // 手指按下
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis(); // 触屏时间
                    // 获取手指坐标
                    X = (int) event.getRawX();
                    Y = (int) event.getRawY();
                    break;

                // 手指移动
                case MotionEvent.ACTION_MOVE:
                    // 判断手指移动了多少
                    int disX = (int) (event.getRawX() - X);
                    int disY = (int) (event.getRawY() - Y);
                    // Each edge is shifted by the finger's delta, e.g. a ball at left 100, top
                    // 300, 80 wide, moved 15 px right and 10 px up, gives left 115, right 195, top
                    // 290.
                    int left0 = getLeft() + disX;
                    int right0 = getRight() + disX;
                    int top0 = getTop() + disY;
                    int bottom0 = getBottom() + disY;
                    LogUtil.i(TAG, "onTouch left=" + getLeft() + " top=" + getTop() + " right=" + getRight() + " bottom=" + getBottom());
                    // Each clamp moves both opposite edges, so width and height stay unchanged;
                    // e.g. with a parent 1080 wide and a ball 80 wide, right0 1100 becomes right
                    // 1080 and left 1000.
                    if (left0 < 0) {
                        left0 = 0;
                        right0 = getWidth();
                    }
                    if (top0 < topRange) {
                        top0 = topRange; // 竖直方向的顶端
                        bottom0 = getHeight() + topRange;
                    }
                    if (right0 > parentLayout.getWidth()) {
                        right0 = parentLayout.getWidth();
                        left0 = right0 - getWidth();
                    }
                    if (bottom0 > parentLayout.getHeight()) {
                        bottom0 = parentLayout.getHeight();
                        top0 = bottom0 - getHeight();
                    }

                    // 在这里，主要使用layout函数
                    layout(left0, top0, right0, bottom0);
                    invalidate();

                    // 更新参考坐标，下一次移动按增量计算
                    X = (int) event.getRawX();
                    Y = (int) event.getRawY();
                    break;

                // 手指离开
                case MotionEvent.ACTION_UP:
                    // Only the vertical position is kept: the top margin becomes the current top,
                    // raised to topRange if needed, and the left margin is always set to 16.
                    RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                    int top = getTop();
                    if (top < topRange) {
                        top = topRange;
                    }
                    params.setMargins(16, top, 0, 0);
                    setLayoutParams(params);
                    // A press held longer than 200 ms counts as a drag even without movement.
                    // Returning true then swallows the click, and setPressed(false) clears the
                    // pressed look. A shorter press, e.g. 150 ms, falls through to false, so the
                    // click expands the ball.
                    long time = System.currentTimeMillis() - downTime; // 离开时间-按下时间=触屏时长
                    // 如果这个时间触屏非常短，我们就把它看成是一个点击事件，否则我们直接return true，不再响应点击事件
                    if (time > 200) {
                        ibShow.setPressed(false);
                        return true;
                    }
                    break;
            }

            return false; // 这里必须是false，否则无法响应点击事件
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-read on every measure pass, so it follows the view if it is moved to another parent.
        parentLayout = (ViewGroup) getParent();
    }

    /**
     * 最大化/最小化悬浮按钮
     */
    private void zoomBall(boolean isZoom) {
        // true hides the single button and shows the tool row; false does the reverse.
        if (isZoom) {
            ibShow.setVisibility(GONE);
            llTools.setVisibility(VISIBLE);
        } else {
            ibShow.setVisibility(VISIBLE);
            llTools.setVisibility(GONE);
        }
    }

    /**
     * 开启标注
     */
    private void startMark() {
        // Checks run in order: listener role, not in screen share, no marking right and not main
        // speaker, no whiteboard open. The first that matches decides the result, and only when
        // none match is code 205 posted.
        zoomBall(false);
        if (UserModel.getInstance().getLocalUser().isListener()) {
            ToastUtils.shortToast(mContext, R.string.listener_no_permissions);
        } else if (!isInShareScreen) {
            ToastUtils.shortToast(mContext, R.string.can_not_mark_while_share_screem);
        } else if (!UserModel.getInstance().getLocalUser().isWBMarkDone() && !isMainSpeaker()) {
            showMainSpeakerDialog();
        } else if (WhiteBoardManager.isEmpty()) {
            ToastUtils.shortToast(mContext, R.string.no_white_board_mark);
        } else {
            EventBus.getDefault().post(new BaseDto(205));
        }
    }

    /**
     * 创建空白白板
     */
    private void openNewWhiteBoard() {
        // Same role and main speaker checks plus the capacity check, but on success it opens the
        // whiteboard through the model instead of posting an event.
        zoomBall(false);
        if (UserModel.getInstance().getLocalUser().isListener()) {
            ToastUtils.shortToast(mContext, R.string.listener_no_permissions);
        } else if (!isMainSpeaker()) {
            showMainSpeakerDialog();
        } else if (WhiteBoardManager.isFull()) {
            ToastUtils.shortToast(mContext, R.string.whiteBoardNum);
        } else {
            whiteBoardModel.openWb();
        }
    }

    /**
     * 判断自己是不是主讲
     */
    private boolean isMainSpeaker() {
        return UserModel.getInstance().getLocalUser().isMainSpeakerDone();
    }

    /**
     * 弹出文档列表
     */
    private void showFileList() {
        // Same guards as openNewWhiteBoard; on success it posts code 203.
        zoomBall(false);
        if (UserModel.getInstance().getLocalUser().isListener()) {
            ToastUtils.shortToast(mContext, R.string.listener_no_permissions);
        } else if (!isMainSpeaker()) {
            showMainSpeakerDialog();
        } else if (WhiteBoardManager.isFull()) {
            ToastUtils.shortToast(mContext, R.string.whiteBoardNum);
        } else {
            EventBus.getDefault().post(new BaseDto(203));
        }
    }

    /**
     * 分享图片
     */
    private void sharePicture() {
        zoomBall(false);
        if (UserModel.getInstance().getLocalUser().isListener()) {
            ToastUtils.shortToast(mContext, R.string.listener_no_permissions);
        } else if (!isMainSpeaker()) {
            showMainSpeakerDialog();
        } else if (WhiteBoardManager.isFull()) {
            ToastUtils.shortToast(mContext, R.string.whiteBoardNum);
        } else if (MemoryUtils.isLowMemory(mContext)) {
            ToastUtils.shortToast(mContext, mContext.getString(R.string.is_low_memory_can_not_start_album));
        } else {
            EventBus.getDefault().post(new BaseDto(204));
        }
    }

    /**
     * 使用摄像头
     */
    private void takePhoto() {
        zoomBall(false);
        if (UserModel.getInstance().getLocalUser().isListener()) {
            ToastUtils.shortToast(mContext, R.string.listener_no_permissions);
        } else if (!isMainSpeaker()) {
            showMainSpeakerDialog();
        } else if (WhiteBoardManager.isFull()) {
            ToastUtils.shortToast(mContext, R.string.whiteBoardNum);
        } else if (!SDUtils.isExistSD()) {
            ToastUtils.shortToast(mContext, R.string.no_sd_card);
        } else if (MemoryUtils.isLowMemory(mContext)) {
            ToastUtils.shortToast(mContext, mContext.getString(R.string.is_low_memory_can_not_start_camera));
        } else {
            EventBus.getDefault().post(new BaseDto(212));
        }
    }

    /**
     * 显示白板列表
     */
    private void showWhiteBoardList() {
        // Unlike the other tools this has no role or capacity checks, so any user gets code 202
        // posted.
        zoomBall(false);
        EventBus.getDefault().post(new BaseDto(202));
    }

    /**
     * 靠左显示，距顶部为父布局高度的30%
     */
    public void setVerticalCenter() {
        // Returns without changes if the view has no parent yet.
        if (parentLayout == null) {
            parentLayout = (ViewGroup) getParent();
            if (parentLayout == null) {
                return;
            }
        }
        LayoutParams params = (LayoutParams) getLayoutParams();
        // A parent not yet laid out has height 0, so the display height is used instead; e.g. a
        // 1920 px display gives a top margin of 576, while a parent 1000 tall gives 300.
        if (parentLayout.getHeight() <= 0) {
            int heitht = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
            params.setMargins(16, heitht * 3 / 10, 0, 0);
        } else {
            //向下移动30%
            params.setMargins(16, parentLayout.getHeight() * 3 / 10, 0, 0);
        }
        setLayoutParams(params);
    }

    /**
     * Takes effect on the next drag or release and does not move the ball now.
     */
    public void setTopRange(int topRange) {
        this.topRange = topRange;
    }

    private void showMainSpeakerDialog() {
        // A new dialog is created on each call.
        ApplyMainDialog applyMainDialog = new ApplyMainDialog(mContext);
        applyMainDialog.show();
    }

    /**
     * 设置标注按钮状态
     */
    public void setMarkBtnEnable(boolean flag) {
        // A disabled button does not deliver clicks, so the matching branch in onClick will not
        // run; the same holds for the setters below.
        ibMark.setEnabled(flag);
    }

    /**
     * 创建空白白板按钮状态
     */
    public void setNewBtnEnable(boolean flag) {
        ibNew.setEnabled(flag);
    }

    /**
     * 分享文档按钮状态
     */
    public void setDocBtnEnable(boolean flag) {
        ibDoc.setEnabled(flag);
    }

    /**
     * 共享图片按钮状态
     */
    public void setPictureBtnEnable(boolean flag) {
        ibPicture.setEnabled(flag);
    }

    /**
     * 使用摄像头按钮状态
     */
    public void setCameraBtnEnable(boolean flag) {
        ibCamera.setEnabled(flag);
    }

    /**
     * 是否让标注按钮有效
     */
    public void setInShareScreen(boolean flag) {
        // Only stores the flag read by startMark; the enabled state of ibMark is changed through
        // setMarkBtnEnable.
        isInShareScreen = flag;
    }
}
