package com.drabefen.manager.model;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.model.user.UserFactory;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The users of the meeting, in the order they entered, and the local user among them. Listeners
 * hear of user changes on the main thread. Only one instance is kept until releaseObj.
 */
public class UserModel {
    private static final String TAG = "UserModel";
    private static UserModel instance;

    private final UserFactory userFactory = new UserFactory();
    private final List<BaseUser> users = new CopyOnWriteArrayList<>();
    private final List<IUserStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BaseUser localUser;
    private MeetingRoomConfState meetingRoomConfState;

    public static UserModel getInstance() {
        if (instance == null) {
            instance = new UserModel();
        }
        return instance;
    }

    /**
     * The next getInstance call builds an empty model without listeners.
     */
    static void releaseObj() {
        if (instance != null) {
            instance.listeners.clear();
            instance = null;
        }
    }

    void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    public void addLocalUser(RoomUserInfo roomUserInfo) {
        BaseUser user = putUser(roomUserInfo);
        if (user != null) {
            localUser = user;
        }
        notifyUserNumberChanged();
    }

    public void addUser(RoomUserInfo roomUserInfo) {
        putUser(roomUserInfo);
        notifyUserNumberChanged();
    }

    public void addUserList(RoomUserInfo[] roomUserInfos) {
        for (RoomUserInfo roomUserInfo : roomUserInfos) {
            putUser(roomUserInfo);
        }
        notifyUserNumberChanged();
    }

    public void removeUserById(long userId) {
        BaseUser user = getUserById(userId);
        if (user != null) {
            users.remove(user);
            notifyUserNumberChanged();
        }
    }

    /**
     * Replaces the user's record; the user's role follows a changed right.
     */
    public void updateUser(RoomUserInfo roomUserInfo) {
        BaseUser user = putUser(roomUserInfo);
        if (user != null) {
            notifyUserChanged(user);
        }
    }

    /**
     * Reads the user again from the engine.
     */
    public void updateUserById(long userId) {
        RoomUserInfo roomUserInfo = UserManager.GetInstance().GetUser(userId);
        if (roomUserInfo != null) {
            updateUser(roomUserInfo);
        }
    }

    public BaseUser getUserById(long userId) {
        for (BaseUser user : users) {
            if (user.getUserID() == userId) {
                return user;
            }
        }
        return null;
    }

    public BaseUser getLocalUser() {
        return localUser;
    }

    public ArrayList<BaseUser> getUserList() {
        return new ArrayList<>(users);
    }

    public int getOnlineUserNumber() {
        return users.size();
    }

    public BaseUser getMainSpeakerUser() {
        for (BaseUser user : users) {
            if (user.isMainSpeakerDone()) {
                return user;
            }
        }
        return null;
    }

    public boolean haveMainSpeaker() {
        return getMainSpeakerUser() != null;
    }

    public boolean isUserInMeeting(BaseUser user) {
        return getUserById(user.getUserID()) != null;
    }

    /**
     * True when there is no local user in the meeting (any more).
     */
    public boolean isLocalUserDisable() {
        return localUser == null || !isUserInMeeting(localUser);
    }

    /**
     * Main-speaker button of a user. The local user asks for it or gives it up: an attender's
     * request waits for approval, a chair takes it at once. A remote user's request is granted, or
     * the right taken back, when the local user may control others.
     */
    public void dealMainSpeaker(BaseUser user) {
        if (!user.checkMainSpeakPermission()) {
            LogUtil.w(TAG, "user has no main speaker right, user = " + user.getNickName());
            return;
        }
        byte state;
        if (user.isLocalUser()) {
            if (!user.isMainSpeakerNone()) {
                state = 0;
            } else {
                state = user.isChair() ? (byte) 2 : (byte) 1;
            }
        } else {
            if (!localUser.checkControlRemotePermission()) {
                return;
            }
            state = user.isMainSpeakerDone() ? (byte) 0 : (byte) 2;
        }
        meetingRoomConfState.UserDataState(user.getUserID(), state);
    }

    public void addUserStateChangedListener(IUserStateChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeUserStateChangedListener(IUserStateChangedListener listener) {
        listeners.remove(listener);
    }

    public void notifyUserAudioChanged(long userId) {
        notifyUser(userId, IUserStateChangedListener::onUserAudioChanged);
    }

    public void notifyUserVideoChanged(long userId) {
        notifyUser(userId, IUserStateChangedListener::onUserVideoChanged);
    }

    public void notifyUserMainSpeakerChanged(long userId) {
        notifyUser(userId, IUserStateChangedListener::onUserMainSpeakerChanged);
    }

    public void notifyUserWBMarkChanged(long userId) {
        notifyUser(userId, IUserStateChangedListener::onUserWBMarkChanged);
    }

    /** One kind of user state change, as a listener hears it. */
    private interface UserChange {
        void tell(IUserStateChangedListener listener, BaseUser user);
    }

    /** Tells each listener on the main thread of the change of a user in the room; an unknown user is skipped. */
    private void notifyUser(long userId, UserChange change) {
        BaseUser user = getUserById(userId);
        if (user != null) {
            runOnMain(() -> {
                for (IUserStateChangedListener listener : listeners) {
                    change.tell(listener, user);
                }
            });
        }
    }

    private void notifyUserChanged(final BaseUser user) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (IUserStateChangedListener listener : listeners) {
                    listener.onUserChanged(user);
                }
            }
        });
    }

    private void notifyUserNumberChanged() {
        final int number = getOnlineUserNumber();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (IUserStateChangedListener listener : listeners) {
                    listener.onMeetingUserNumberChanged(number);
                }
            }
        });
    }

    /**
     * Puts the user in the list, replacing the record with the same id; null for an unknown right.
     */
    private BaseUser putUser(RoomUserInfo roomUserInfo) {
        BaseUser user = userFactory.createUser(roomUserInfo);
        if (user == null) {
            return null;
        }
        BaseUser old = getUserById(user.getUserID());
        if (old != null) {
            users.set(users.indexOf(old), user);
        } else {
            users.add(user);
        }
        if (localUser != null && localUser.getUserID() == user.getUserID()) {
            localUser = user;
        }
        return user;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Hears of changes of the meeting's users.
     */
    public interface IUserStateChangedListener {
        void onMeetingUserNumberChanged(int totalUser);

        void onUserChanged(BaseUser user);

        void onUserAudioChanged(BaseUser user);

        void onUserVideoChanged(BaseUser user);

        void onUserMainSpeakerChanged(BaseUser user);

        void onUserWBMarkChanged(BaseUser user);
    }

    /**
     * Listener doing nothing, for subclasses that want only some of the changes.
     */
    public static class SimpleUserStateChangedListener implements IUserStateChangedListener {
        @Override
        public void onMeetingUserNumberChanged(int totalUser) {
        }

        @Override
        public void onUserChanged(BaseUser user) {
        }

        @Override
        public void onUserAudioChanged(BaseUser user) {
        }

        @Override
        public void onUserVideoChanged(BaseUser user) {
        }

        @Override
        public void onUserMainSpeakerChanged(BaseUser user) {
        }

        @Override
        public void onUserWBMarkChanged(BaseUser user) {
        }
    }
}
