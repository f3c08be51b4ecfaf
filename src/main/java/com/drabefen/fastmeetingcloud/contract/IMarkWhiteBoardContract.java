/*
 * Links an annotation whiteboard view to a presenter that supplies the WhiteBoard model. The view
 * can redraw, stop a drawing in progress and report whether it is hidden.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.manager.meeting.share.WhiteBoard;

public class IMarkWhiteBoardContract {
    public interface IMarkWhiteBoardView extends IBaseView<IMarkWhiteBoardPresenter>{
        void refreshWhiteBoardView();
        void stopDraw();
        boolean isHidden();
    }

    public interface IMarkWhiteBoardPresenter extends IBasePresenter{
        WhiteBoard getWhiteBoard();
    }
}
