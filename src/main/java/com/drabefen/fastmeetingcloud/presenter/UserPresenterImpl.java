/*
 * Keeps the user list view in step with UserModel. start registers a listener that redraws the
 * full list on each change to a user, their audio, video or main-speaker state, or the user count;
 * onStop removes that listener. onSearch filters the current list once, and a search result is not
 * refreshed by itself.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.IUserContract;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

/**
 * User list of the meeting: shown again on every change of the users, searched by nickname.
 */
public class UserPresenterImpl implements IUserContract.IUserPresenter {
    private final IUserContract.IUserView view;
    /**
     * Every event redraws the whole list rather than one row, so it does not matter which user
     * changed.
     */
    private final UserModel.SimpleUserStateChangedListener userListener = new UserModel.SimpleUserStateChangedListener() {
        @Override
        public void onMeetingUserNumberChanged(int totalUser) {
            showUsers();
        }

        @Override
        public void onUserChanged(BaseUser user) {
            showUsers();
        }

        @Override
        public void onUserAudioChanged(BaseUser user) {
            showUsers();
        }

        @Override
        public void onUserVideoChanged(BaseUser user) {
            showUsers();
        }

        @Override
        public void onUserMainSpeakerChanged(BaseUser user) {
            showUsers();
        }
    };

    public UserPresenterImpl(IUserContract.IUserView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        UserModel.getInstance().addUserStateChangedListener(userListener);
        showUsers();
    }

    @Override
    public void onStop() {
        UserModel.getInstance().removeUserStateChangedListener(userListener);
    }

    @Override
    public void onBack() {
        EventBus.getDefault().post(new BaseDto(215));
    }

    /**
     * Users whose nickname holds the keyword, ignoring case.
     */
    @Override
    public void onSearch(String keyword) {
        // Locale.ROOT keeps case folding the same whatever the device locale is. A blank keyword
        // becomes "" and matches every user who has a nickname.
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        // Example: " Ann " becomes "ann" and matches the nicknames "Joanna" and "ANNE".
        ArrayList<BaseUser> found = new ArrayList<>();
        for (BaseUser user : UserModel.getInstance().getUserList()) {
            String name = user.getNickName();
            // Users without a nickname never match.
            if (name != null && name.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(user);
            }
        }
        if (found.isEmpty()) {
            view.showSearchEmpty();
        } else {
            view.showSearchResult(found);
        }
    }

    private void showUsers() {
        view.showUsers(UserModel.getInstance().getUserList());
    }
}
