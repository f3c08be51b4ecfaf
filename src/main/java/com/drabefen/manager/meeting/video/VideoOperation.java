/*
 * Keeps an ordered list of video screens for a meeting and decides which slot each user's video
 * goes into. The constructor fills the list, with slot 0 holding the local-camera screen and the
 * other slots holding remote screens, and registers this object with the meeting manager as its
 * video manager. Open and close calls find or free a slot, then reorder the list through
 * movePosition, which notifies the layout listener so views follow list order. The listener also
 * says whether a newly filled slot is shown, and screens it rejects are paused. followVideos
 * reorders screens to match a recorded layout.
 */
package com.drabefen.manager.meeting.video;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.drabefen.manager.meeting.HstMeetingManager;
import com.drabefen.nativeapi.adaptor.RECORD_VIDEOITEMPOS;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.interfaces.UserManager;

import java.util.ArrayList;

public class VideoOperation implements HstMeetingManager.VideoManager {
    
    private static final String TAG = "operation";

    /**
     * Set by setFocusMine. When true, openLocalVideo pulls the local screen to slot 0 or 1 instead
     * of leaving it in the free slot it found.
     */
    private boolean isFocus = false;
    /**
     * When true, filling slot 1 in openUserVideo triggers an extra layout refresh.
     */
    private boolean isPhotoInPhoto = false;
    private Context mContext = null;
    private LayoutChangeListener changeLayout = null;
    /**
     * List index is display position, and slot 0 is the main video. A screen whose userId is 0
     * counts as empty.
     */
    private ArrayList<BaseScreen> screens = new ArrayList<BaseScreen>();

    /**
     * changeLayout is still null while initScreens and setVideoManager run, so those steps must
     * not reach the listener.
     */
    public VideoOperation(Context mContext, int screenMax, LayoutChangeListener l) {

        this.mContext = mContext;
        initScreens(screenMax);
        HstMeetingManager.getInstance(mContext).setVideoManager(this);
        changeLayout = l;
    }

    /**
     * With available 3 the list becomes Local, Remote, Remote. These screens are not passed to the
     * listener's addView.
     */
    public void initScreens(int available) {

        for (int i=0; i<available; i++ ) {

            if (i == 0) {

                screens.add(new LocalScreen(mContext));
            }
            else {

                screens.add(new RemoteScreen(mContext));
            }
        }
    }

    /**
     * Only screens present now receive these ids, so screens appended later by addRemoteScreen do
     * not get them.
     */
    public void setBackgroundResource(int layoutid, int focusid, int surfaceid, int progressid) {

        for (BaseScreen s : screens) {
            s.setBackgroundResource(layoutid, focusid, surfaceid, progressid);
        }
    }

    public void setTextParam(FrameLayout.LayoutParams lp, int textbgid, int textColorid) {

        for (BaseScreen s : screens) {
            s.setTextParamAndBg(lp, textbgid, textColorid);
        }
    }

    public void setFocusMine() {

        isFocus = true;
    }

    /**
     * Returns the first LocalScreen in list order, or null if there is none. openLocalVideo,
     * closeAllVideo and setLocalVideoParam use the result without a null check.
     */
    public LocalScreen findLocalScreen() {

        LocalScreen localScreen = null;
        for (BaseScreen screen : screens) {

            if (screen instanceof LocalScreen) {
                localScreen = (LocalScreen)screen;
                break;
            }
        }

        return localScreen;
    }

    /**
     * Returns the first slot with userId 0, skipping ignoreiIndex. If no slot is free, a remote
     * screen is appended and its index, the old size, is returned. Example for a remote user with
     * [Local empty, Remote A]: Local moves to 1 and slot 0 now holds A, so the scan continues. At
     * slot 1 Local is last, so a screen is appended and Local moves to 2, giving [A, new, Local],
     * and 1 is returned.
     */
    private int findEmptyScreenIndex(boolean isLocalUser, int ignoreiIndex) {

        int emptyIndex = 0;

        for (emptyIndex=0; emptyIndex<screens.size(); emptyIndex++) {

            if (screens.get(emptyIndex).userId == 0 && emptyIndex != ignoreiIndex) {

                // a remote user must not take the local screen; shift it one slot back
                if (!isLocalUser && screens.get(emptyIndex) instanceof LocalScreen) {

                    if (emptyIndex == screens.size()-1) {

                        addRemoteScreen();
                    }

                    movePosition(emptyIndex, emptyIndex+1);

                    // After the move, this slot holds the screen that was behind the local one, so
                    // it is reused only if that screen is empty too.
                    if (screens.get(emptyIndex).userId != 0) {

                        continue;
                    }
                }

                return emptyIndex;
            }

        }

        // The loop ended with emptyIndex equal to the old size, which is the appended screen's
        // index.
        addRemoteScreen();
        return emptyIndex;
    }

    /**
     * Unlike initScreens, this passes the new screen to the listener's addView so it is placed in
     * the layout.
     */
    private void addRemoteScreen() {

        RemoteScreen screen = new RemoteScreen(mContext);
        screens.add(screen);
        changeLayout.addView(screen);
    }

    /**
     * Returns -1 when the list holds no RemoteScreen.
     */
    public int findFirstUnlocalScreenIndex() {

        int unlocalIndex = -1;
        for (int index=0; index<screens.size(); index++) {

            if (screens.get(index) instanceof RemoteScreen) {

                unlocalIndex = index;
                break;
            }
        }

        return unlocalIndex;
    }

    /**
     * Matches on userId only, so for a user with several media it returns the lowest slot, and
     * userid 0 matches the first empty slot.
     */
    public int findScreenIndex(long userid) {

        int screen = -1;
        int index = 0;

        for (index=0; index<screens.size(); index++) {

            if (screens.get(index).userId == userid) {
                screen = index;
                break;
            }
        }

        return screen;
    }

    /**
     * Matches both user and media. The index is turned into -1 when the loop runs past the end.
     */
    public int isScreenExistIndex(long userId, int mediaId) {

        int index = 0;

        for (index=0; index<screens.size(); index++) {

            if (screens.get(index).userId == userId
                    && screens.get(index).mediaId == mediaId) {

                break;
            }
        }

        if (index == screens.size()) {
            index = -1;
        }

        return index;
    }

    /**
     * Puts a user who has no screen into slot 0. It takes a free slot as a remote user, moves it
     * to the front, then passes every channel in state 2, in channel order, to the slot-0 screen's
     * openVideo.
     */
    private void exchangeMainUnexsit(RoomUserInfo currentUserInfo) {

        int findIndex = findEmptyScreenIndex(false, -1);

        if (findIndex == -1) {

            findIndex = findFirstUnlocalScreenIndex();
            screens.get(findIndex).closeVideo();
            movePosition(findIndex, 0);
        }
        else {

            if (findIndex > 0) {

                movePosition(findIndex, 0);
            }
        }

        for (int channelId=0; channelId<currentUserInfo.vclmgr.getChannelCount();
                channelId++) {

            if (currentUserInfo.vclmgr.getChannelState(channelId) == 2) {

                screens.get(0).openVideo(currentUserInfo.dwUserID, (byte)channelId);
            }
        }
    }

    /**
     * Works by remove-then-insert, so screens between the two positions shift by one: moving 3 to
     * 0 in [a,b,c,d] gives [d,a,b,c]. Equal, negative or out-of-range indices are ignored and the
     * listener is not notified.
     */
    private void movePosition(int startindex, int toIndex) {
        Log.i(TAG, "start : "+startindex + " , to : "+toIndex);

        if (startindex == toIndex) {
            return;
        }

        if ((startindex < 0) || (toIndex < 0)) {
            return;
        }

        if ((startindex > (screens.size()-1))
                || (toIndex > (screens.size()-1))) {
            return;
        }

        BaseScreen screen = screens.remove(startindex);
        screens.add(toIndex, screen);

        if (changeLayout != null) {
            changeLayout.onChangeLayout();
        }
    }

    /**
     * Occupied slots below visibleNum restart, later occupied slots pause, and empty slots are
     * left alone. Example: visibleNum 2 with users in slots 0, 1 and 3 restarts 0 and 1 and pauses
     * 3.
     */
    public void showVisibleVideo(int visibleNum) {

        for (int i=0; i<screens.size(); i++) {

            if (screens.get(i).userId == 0) {
                continue;
            }

            if (i < visibleNum) {

                screens.get(i).restartVideo();
            }
            else {

                screens.get(i).pauseVideo();
            }
        }
    }

    /**
     * Unlike showVisibleVideo, this also touches empty screens: every slot except index is paused.
     */
    public void showVisibleVideoByIndex(int index) {

        for (int i=0; i<screens.size(); i++) {

            if (i == index) {

                screens.get(i).restartVideo();
            }
            else {

                screens.get(i).pauseVideo();
            }
        }
    }

    public void setIsPhotoInPhto(boolean ispip) {
        isPhotoInPhoto = ispip;
    }

    @Override
    public ArrayList<BaseScreen> getScreens() {
        return screens;
    }

    /**
     * Each entry with a positive user moves its matching screen to the next position count, so
     * screens follow the recording's order. When there are fewer entries than screens, entries
     * without a screen are skipped. Otherwise an index of -1 is passed on, movePosition ignores
     * it, and count still advances.
     */
    @Override
    public void followVideos(RECORD_VIDEOITEMPOS[] videos) {
        
        if (videos != null) {
            int count = 0;
            for (RECORD_VIDEOITEMPOS v : videos) {

                if (v.dwUserID > 0) {

                    int index = isScreenExistIndex(v.dwUserID, v.bMediaID);
                    if ((videos.length < screens.size()) && index == -1) {

                        continue;
                    }
                    
                    if (index != count) {

                        movePosition(index, count);
                    }
                    count++;
                }
            }
        }
    }

    /**
     * findIndex is computed before the local screen opens. With focus, the local screen goes to
     * slot 0 unless it is elsewhere and slot 0's user has bDataState 2, in which case it goes to
     * slot 1. Without focus, it goes to 0 when its own user's bDataState is 2, and otherwise to
     * findIndex.
     */
    @Override
    public void openLocalVideo() {

        LocalScreen localScreen = findLocalScreen();
        int findIndex = findEmptyScreenIndex(true, -1);
        localScreen.openVideo();
        int target = findScreenIndex(localScreen.userId);
        Log.i(TAG, "localuserid : "+localScreen.userId + ", index : "+target);
        if (isFocus) {
            if ((target != 0)
                    && (UserManager.GetInstance().GetUser(screens.get(0).userId).bDataState == 2)) {

                movePosition(target, 1);
            }
            else {

                movePosition(target, 0);
            }
        }
        else {
            if (UserManager.GetInstance().GetUser(localScreen.userId).bDataState == 2) {

                movePosition(target, 0);
            }
            else {

                movePosition(target, findIndex);
            }
        }

        // The listener is asked about the local screen's final position, and the screen is paused
        // if that slot is not shown.
        if (!changeLayout.judgeLayoutChange(screens.indexOf(localScreen))) {

            localScreen.pauseVideo();
        }
    }

    @Override
    public void openLocalMainVideo() {

        Log.i(TAG, "open local main speaker video");
        LocalScreen localScreen = findLocalScreen();
        localScreen.openVideo();

        int target = findScreenIndex(localScreen.userId);
        if (target > 0) {

            movePosition(target, 0);
        }
    }

    /**
     * A user already at slot 0 is left alone, and a user with a screen elsewhere is moved to the
     * front. A user with no screen is placed through exchangeMainUnexsit, once, only if some
     * channel has bState 2.
     */
    @Override
    public void openRemoteMainVideo(RoomUserInfo userInfo) {

        int target = findScreenIndex(userInfo.dwUserID);

        if (target == 0) {

            return;
        }
        else if (target > 0) {

            movePosition(target, 0);
        }
        else {

            if (userInfo.vclmgr == null) {
                return;
            }

            if (userInfo.vclmgr.getChannelCount() == 0) {
                return;
            }

            VideoChannel videoChannel = null;
            for (int channelId=0; channelId<userInfo.vclmgr.getChannelCount();
                channelId++) {

                videoChannel = userInfo.vclmgr.getChannel((byte)channelId);
                if (videoChannel.bState == 2) {

                    exchangeMainUnexsit(userInfo);
                    break;
                }
            }
        }
    }

    /**
     * If this user and media already have a screen, that index is returned without reopening.
     * Otherwise the video opens in a free slot from findEmptyScreenIndex.
     */
    @Override
    public int openUserVideo(long userId, int mediaid) {

        int index = isScreenExistIndex(userId, mediaid);
        int emptyIndex = index;

        if (index < 0) {

            emptyIndex = findEmptyScreenIndex(false, -1);

            if (emptyIndex != -1) {

                Log.i(TAG, "open video index : "+emptyIndex);
                screens.get(emptyIndex).openVideo(userId, (byte)mediaid);

                if (isPhotoInPhoto && (emptyIndex == 1)) {
                    changeLayout.onChangeLayout();
                }

                if (!changeLayout.judgeLayoutChange(emptyIndex)) {

                    screens.get(emptyIndex).pauseVideo();
                }
            }
        }

        return emptyIndex;
    }

    /**
     * The closed screen is moved to the free slot that findEmptyScreenIndex finds when searching
     * as a remote user and skipping slot i. That search can itself append a screen or shift the
     * local screen.
     */
    @Override
    public void closeVideo(long userId, int mediaId) {

        int i = 0;
        for (i=0; i<screens.size(); i++ ) {

            if (screens.get(i).userId == userId && screens.get(i).mediaId == mediaId) {

                screens.get(i).closeVideo();

                movePosition(i, findEmptyScreenIndex(false, i));
            }
        }
    }

    /**
     * Matches on user only, so every screen of the user closes whatever its media. The scan over
     * screens repeats once per channel the user has.
     */
    @Override
    public void closeUserVideo(RoomUserInfo user) {

        if (user == null) {
            return;
        }

        int i = 0;
        for (int channelId=0; channelId<user.vclmgr.getChannelCount();
            channelId++) {

            for (i=0; i<screens.size(); i++ ) {

                if (screens.get(i).userId == user.dwUserID) {

                    screens.get(i).closeVideo();
                    movePosition(i, findEmptyScreenIndex(false, i));
                }
            }
        }
    }

    /**
     * Every occupied screen is closed, and then releaseVideo is called on the local screen whether
     * or not it was open.
     */
    @Override
    public void closeAllVideo() {

        for (BaseScreen screen : screens) {

            if (screen.userId != 0) {

                screen.closeVideo();
            }
        }

        LocalScreen localScreen = findLocalScreen();
        localScreen.releaseVideo();
    }

    /**
     * userId 0 gives false, since 0 marks an empty screen.
     */
    @Override
    public boolean isOpenVideo(long userId) {

        boolean isOpen = false;
        if (userId != 0) {

            for (BaseScreen screen : screens) {
                
                if (userId == screen.userId) {
                    
                    isOpen = true;
                    break;
                }
            }
        }

        return isOpen;
    }

    @Override
    public void setLocalVideoParam(VideoParam param) {
        
        LocalScreen localScreen = findLocalScreen();
        localScreen.setVideoParam(param);
    }

    /**
     * Callbacks to whatever lays the screens out: onChangeLayout after reorders, judgeLayoutChange
     * to say whether a slot is shown, and addView for screens appended at runtime.
     */
    public interface LayoutChangeListener {

        public void onChangeLayout();
        public boolean judgeLayoutChange(int addindex);
        public void addView(BaseScreen screen);
    }
}
