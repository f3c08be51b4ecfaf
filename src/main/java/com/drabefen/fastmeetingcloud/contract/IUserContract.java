package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.manager.model.user.BaseUser;

import java.util.ArrayList;

/**
 * Contract of the meeting's user list: the users with their states, and a search by nickname.
 */
public class IUserContract {
    public interface IUserPresenter extends IBasePresenter {
        void onBack();
        void onSearch(String keyword);
    }

    public interface IUserView extends IBaseView<IUserPresenter> {
        void showUsers(ArrayList<BaseUser> users);
        void showSearchResult(ArrayList<BaseUser> users);
        void showSearchEmpty();
    }
}
