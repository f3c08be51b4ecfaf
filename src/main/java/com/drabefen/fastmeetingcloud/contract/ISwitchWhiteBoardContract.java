/*
 * Lets a switcher view ask its presenter to show the shared screen, select a whiteboard or close
 * one, each board named by a long share id. The view refreshes one board or reloads its whole
 * adapter.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;

public class ISwitchWhiteBoardContract {
    public interface ISwitchWhiteBoardPresenter extends IBasePresenter {
        void selectShareScreen();
        void selectWhiteBoard(long shareId);
        void closeWhiteBoard(long shareId);
    }

    public interface ISwitchWhiteBoardView extends IBaseView<ISwitchWhiteBoardPresenter> {
        boolean isHidden();
        void refreshWhiteBoard(long shareId);
        void updateAdapterData();
    }
}
