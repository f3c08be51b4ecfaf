/*
 * Splits whiteboard display into a presenter whose single entry point initializes the whiteboard
 * model and a view that does the visible work. The view swaps in a WhiteBoard, sets its layout
 * visibility with an int flag, updates the page title, redraws, and shows loading dialogs or
 * toasts.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.manager.meeting.share.WhiteBoard;

public class IWhiteBoardContract {

    public interface IWhiteBoardPresenter extends IBasePresenter{
        void initWhiteBoardModel();
    }

    public interface IWhiteBoardView extends IBaseView<IWhiteBoardPresenter>{
        boolean isHidden();
        void changeWhiteBoard(WhiteBoard whiteBoard);
        void setWhiteBoardLayoutVisible(int visible);
        void updateWhiteBoardTitle(String pageTitle);
        void refreshWhiteBoardView();
        void showLoadingDialog();
        void dismissLoadingDialog();
        void showToast(String msg);
    }
}
