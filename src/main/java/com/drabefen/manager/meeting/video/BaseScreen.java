/*
 * Base for a video tile: a frame that stacks a subclass-supplied SurfaceView with a focus
 * highlight image and a caption text view, and sizes them together. The constructor builds the
 * highlight and caption but not the surface, so a subclass must assign surfaceView before calling
 * setVisibility, setLayoutParams, pauseVideo or restartVideo. The caption is filled from the user
 * manager's record for a user ID, or from a given user record. Background resources for the frame
 * and the highlight are applied at once, while the surface and progress background IDs are only
 * stored for subclasses.
 */
package com.drabefen.manager.meeting.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.UserManager;

public abstract class BaseScreen extends FrameLayout {

    /**
     * Log tag shared by subclasses.
     */
    protected static final String TAG = "screen";

    public long userId = 0;

    public byte mediaId = 0;

    protected Context mContext;

    protected SurfaceView surfaceView;

    protected TextView infoTextView;

    protected ImageView focusImageView;

    protected FrameLayout.LayoutParams surfaceParams;

    /**
     * Stored surface background resource; stays -1 until setBackgroundResource with four IDs
     * supplies one.
     */
    protected int surfaceviewbgid = -1;

    protected int progressbgid = -1;

    protected Bitmap curBitmap;

    protected long rederId = 0;

    protected boolean openVideo = false;

    protected android.widget.FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
            1, 1);

    /**
     * Sentinel meaning "leave this resource unchanged" in the setBackgroundResource overloads.
     */
    public static final int NULL_INT = -1;

    public BaseScreen(Context context) {
        super(context);
        mContext = context;
        initViews(context);
    }

    private void initViews(Context context) {
        setFocusable(true);
        // The highlight image is shown only while this tile holds focus, giving the selected tile
        // a visible frame.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (null != focusImageView) {
                    if (hasFocus) {
                        focusImageView.setVisibility(View.VISIBLE);
                    } else {
                        focusImageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // Both child views start invisible; subclasses add them to the layout and reveal the
        // caption when video opens.
        infoTextView = new TextView(context);
        infoTextView.setVisibility(View.INVISIBLE);
        focusImageView = new ImageView(context);
        focusImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the surface's visibility changes; the frame itself, its background and its children
     * other than the surface stay as they are.
     */
    @Override
    public void setVisibility(int visibility) {
        surfaceView.setVisibility(visibility);
    }

    public void setLayoutParams(int width, int height) {
        // The surface and highlight are one pixel smaller than the requested size and centered, so
        // the frame's own background shows as a thin border.
        surfaceParams = new FrameLayout.LayoutParams(width - 1, height - 1);
        surfaceParams.gravity = Gravity.CENTER;
        // The local user's surface is skipped here, leaving its sizing to the subclass, which
        // knows whether local video is open.
        if (UserManager.GetInstance().GetLocalUserID() != userId) {
            surfaceView.setLayoutParams(surfaceParams);
        }
        focusImageView.setLayoutParams(surfaceParams);
    }

    public FrameLayout getView() {
        return this;
    }

    @Override
    public void setBackgroundResource(int resouse) {
        if (resouse != NULL_INT)
            super.setBackgroundResource(resouse);
    }

    /**
     * Each argument equal to NULL_INT is skipped, so callers can change one resource without
     * touching the others.
     */
    public void setBackgroundResource(int bglayoutid, int focusid, int surfaceid, int progressbgid) {
        if (bglayoutid != NULL_INT)
            super.setBackgroundResource(bglayoutid);
        if (focusid != NULL_INT)
            focusImageView.setBackgroundResource(focusid);
        if (surfaceid != NULL_INT)
            surfaceviewbgid = surfaceid;
        if (progressbgid != NULL_INT)
            this.progressbgid = progressbgid;
    }

    public void setTextParamAndBg(LayoutParams lParams, int id, int color) {
        infoTextView.setBackgroundResource(id);
        infoTextView.setTextColor(color);
        infoTextView.setLayoutParams(lParams);
        infoTextView.setPadding(15, 0, 15, 0);
        infoTextView.setGravity(Gravity.CENTER);
    }

    public void setProgressBackground(int resId) {
    }

    public void openVideo(long userId, byte bMediaID) {
    }

    public void pauseVideo() {
        surfaceView.setVisibility(View.GONE);
    }

    public void restartVideo() {
        surfaceView.setVisibility(View.VISIBLE);
    }

    public abstract void closeVideo();

    /**
     * With more than one channel the media index is shown one-based; for example mediaId 0 gives
     * "nickname 1". A null nickname yields an empty caption, and an unknown user leaves the
     * caption unchanged.
     */
    protected void setUserInfo(long userId) {
        this.userId = userId;
        RoomUserInfo mRoomuser = UserManager.GetInstance().GetUser(userId);
        if (mRoomuser != null) {
            String name = mRoomuser.strNickName;
            if (mRoomuser.vclmgr.getChannelCount() > 1) {
                int showId = mediaId + 1;
                name += " " + showId;
            }
            infoTextView.setText(mRoomuser.strNickName == null ? "" : name);
        }
    }

    /**
     * The caption changes only when a nickname is present; an empty nickname falls back to the
     * user name.
     */
    protected void setUserInfo(RoomUserInfo mRoomuser) {
        String showName = mRoomuser.strNickName;
        if (showName != null) {
            infoTextView.setText(TextUtils.isEmpty(mRoomuser.strNickName) ? mRoomuser.strUserName
                    : mRoomuser.strNickName);
        }
    }
}
