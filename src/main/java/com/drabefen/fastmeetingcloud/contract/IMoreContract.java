/*
 * Pairs the presenter of the meeting's more page, which receives its clicks, resume and visibility
 * changes, with the view that the presenter drives.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;

/**
 * Contract of the meeting's "more" page: main speaker, meeting info and invite.
 */
public class IMoreContract {
    public interface IMorePresenter extends IBasePresenter {
        void onMainSpeaker();
        void onMeetingInfo();
        void onShare();
        void onBack();
        void onResume();
        void onMoreViewVisible(boolean visible);
    }

    public interface IMoreView extends IBaseView<IMorePresenter> {
        void setShareLayoutEnable(boolean enable);
        void setMainSpeakerLayoutVisibility(boolean isVisibility);
        void setShareLayoutVisibility(boolean isVisibility);
        /**
         * The main speaker layout has three displays (none, wait and done), and the presenter
         * picks one of them.
         */
        void setMainSpeakerLayoutNone();
        void setMainSpeakerLayoutWait();
        void setMainSpeakerLayoutDone();
        void showMeetingInfo();
        void showShare(String attendUrl);
    }
}
