/*
 * Lazily created singleton linking the native VncViewMP screen-share viewer to the UI.
 * startShareScreen registers a hidden app-share bean with id 0, then starts the viewer into a
 * static SurfaceView, passing itself to receive notifications. Surface callbacks rebind or unbind
 * that view. Native notifications and main-speaker changes fan out to registered listeners.
 * stopShareScreen stops the viewer and removes the bean.
 */
package com.drabefen.manager.meeting.share;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.VncViewMP;
import com.drabefen.nativeapi.interfaces.VncViewMPNotify;

import java.util.ArrayList;
import java.util.List;

public class ShareScreenModel implements SurfaceHolder.Callback, VncViewMPNotify {
    private static ShareScreenModel instance = null;
    /**
     * Static, so it survives releaseObj and is reused by a new instance; initShareScreen only
     * creates it when null.
     */
    private static SurfaceView surfaceView = null;

    private boolean isStartShareScreen = false;
    private List<VNCStateChangeListener> vncStateChangeListenerList = null;

    private ShareScreenModel(Context context) {
        initShareScreen(context);
    }

    public interface VNCStateChangeListener {
        void vncViewMPNotify();
        void vncStateChange(BaseUser baseUser);
    }

    @Override
    public void OnVncViewMPNotify(long wParam, long lParam) {
        if (vncStateChangeListenerList != null) {
            for (VNCStateChangeListener vncStateChangeListener : vncStateChangeListenerList) {
                vncStateChangeListener.vncViewMPNotify();
            }
        }
    }

    public static ShareScreenModel getInstance() {
        if (instance == null) {
            instance = new ShareScreenModel(BaseApplication.getContext());
        }
        return instance;
    }

    public void initShareScreen(Context context) {
        if (surfaceView == null) {
            // 创建输出窗口
            surfaceView = new SurfaceView(context);
        }
    }

    public void addVncStateChangeListener(VNCStateChangeListener v) {
        if (vncStateChangeListenerList == null) {
            vncStateChangeListenerList = new ArrayList<VNCStateChangeListener>();
        }
        vncStateChangeListenerList.add(v);
    }

    public void removeVncStateChangeListener(VNCStateChangeListener v) {
        if (vncStateChangeListenerList != null) {
            vncStateChangeListenerList.remove(v);
        }
    }

    public void updateVncState(BaseUser baseUser) {
        // Listeners hear only users whose isMainSpeakerDone is true; baseUser must be non-null
        // once any listener exists.
        if (vncStateChangeListenerList != null && baseUser.isMainSpeakerDone()) {
            for (VNCStateChangeListener vncStateChangeListener : vncStateChangeListenerList) {
                vncStateChangeListener.vncStateChange(baseUser);
            }
        }
    }

    public void startShareScreen(long peerId) {

        // 同时将信息封装后加入到全局
        BaseShareBean baseShareBean = new BaseShareBean();
        baseShareBean.setType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
        // Title is the main speaker's nickname plus a "screen share" suffix. The bean starts
        // hidden until setShareScreenIsShowing flags it.
        baseShareBean.setTitle(UserModel.getInstance().getMainSpeakerUser().getNickName() + "的屏幕共享");
        // Fixed id 0, so addBean skips a second bean while one is registered.
        baseShareBean.setId(0);
        baseShareBean.setIsShow(false);
        ShareBeanManager.addBean(baseShareBean);

        VncViewMP.getInstance().StartVncViewMP(peerId, surfaceView, this);

        isStartShareScreen = true;
    }

    public void stopShareScreen() {
        VncViewMP.getInstance().StopVncViewMP();
        isStartShareScreen = false;
        ShareBeanManager.removeByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
    }

    public void setShareScreenIsShowing(){
        ShareBeanManager.setIsShowByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
    }

    public boolean isStartShareScreen() {
        return isStartShareScreen;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(SurfaceView sur) {
        surfaceView = sur;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        VncViewMP.getInstance().SetView(surfaceView);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        VncViewMP.getInstance().SetView(surfaceView);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Unbinds the viewer when the surface goes away.
        VncViewMP.getInstance().SetView((SurfaceView) null);
    }


    public void onDestroy() {
        // After this, surfaceView stays null until setSurfaceView is called or a new instance is
        // created.
        surfaceView = null;
    }

    public static void releaseObj() {
        // Drops the listeners and the instance, but keeps the static surfaceView.
        if (instance != null) {
            if (instance.vncStateChangeListenerList != null) {
                instance.vncStateChangeListenerList.clear();
            }
            instance.vncStateChangeListenerList = null;
            instance = null;
        }
    }
}
