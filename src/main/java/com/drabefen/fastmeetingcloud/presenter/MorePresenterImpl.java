/*
 * Presents the meeting's "more" page from UserModel's local user and GlobalData's room info. start
 * registers a listener and draws the page; onStop removes that listener, so the two must be called
 * in pairs. refreshViews recomputes everything at once and runs on start, on resume, when the page
 * becomes visible and on each change to the local user.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.IMoreContract;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

import org.greenrobot.eventbus.EventBus;

/**
 * The meeting's "more" page: the local user's main-speaker button, the meeting info and the
 * invite, which shares the room's attend link (known only on the default server).
 */
public class MorePresenterImpl implements IMoreContract.IMorePresenter {
    private final IMoreContract.IMoreView view;
    /**
     * Reacts only to the local user, because the page shows nothing about other users.
     */
    private final UserModel.SimpleUserStateChangedListener mainSpeakerListener = new UserModel.SimpleUserStateChangedListener() {
        @Override
        public void onUserMainSpeakerChanged(BaseUser user) {
            if (user.isLocalUser()) {
                refreshViews();
            }
        }

        @Override
        public void onUserChanged(BaseUser user) {
            if (user.isLocalUser()) {
                refreshViews();
            }
        }
    };

    public MorePresenterImpl(IMoreContract.IMoreView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The listener is registered before the first refresh, so a change that comes between the
        // two is not missed.
        UserModel.getInstance().addUserStateChangedListener(mainSpeakerListener);
        refreshViews();
    }

    @Override
    public void onStop() {
        UserModel.getInstance().removeUserStateChangedListener(mainSpeakerListener);
    }

    @Override
    public void onMainSpeaker() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // Without a local user the tap does nothing.
        if (localUser != null) {
            UserModel.getInstance().dealMainSpeaker(localUser);
        }
    }

    @Override
    public void onMeetingInfo() {
        view.showMeetingInfo();
    }

    @Override
    public void onShare() {
        String url = getAttendUrl();
        // A null or empty link shows no share dialog, as when no room info is set.
        if (!TextUtils.isEmpty(url)) {
            view.showShare(url);
        }
    }

    @Override
    public void onBack() {
        EventBus.getDefault().post(new BaseDto(215));
    }

    @Override
    public void onResume() {
        refreshViews();
    }

    @Override
    public void onMoreViewVisible(boolean visible) {
        if (visible) {
            refreshViews();
        }
    }

    private void refreshViews() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // Without a local user the view is left as it was.
        if (localUser == null) {
            return;
        }
        view.setMainSpeakerLayoutVisibility(localUser.checkMainSpeakPermission());
        // Done is checked before wait, so a user in both states shows as done.
        if (localUser.isMainSpeakerDone()) {
            view.setMainSpeakerLayoutDone();
        } else if (localUser.isMainSpeakerWait()) {
            view.setMainSpeakerLayoutWait();
        } else {
            view.setMainSpeakerLayoutNone();
        }
        // Share is shown only on the default server and is enabled only when a link exists.
        view.setShareLayoutVisibility(ServerManager.getInstance().isCurFMServer());
        view.setShareLayoutEnable(!TextUtils.isEmpty(getAttendUrl()));
    }

    /**
     * The link for unregistered users in an anonymous room (verify mode 3), else the one for
     * registered users.
     */
    private String getAttendUrl() {
        MeetingRoomInfo roomInfo = GlobalData.getRoomInfo();
        if (roomInfo == null) {
            return null;
        }
        // Example: verify mode VERIFY_MODE_ANON gives the unregistered-user link; any other mode
        // gives the registered-user one.
        return roomInfo.getVerifyMode() == MeetingRoomInfo.VERIFY_MODE_ANON
                ? roomInfo.getNonRegUserAttendURL() : roomInfo.getRegUserAttendURL();
    }
}
