/*
 * Links the mark whiteboard view to the shared WhiteBoardModel and to the user model. The
 * constructor registers this presenter as an Observer of WhiteBoardModel and as a user-state
 * listener. Model notifications carry a map holding an event code and are ignored while the view
 * is hidden. An update event redraws the view, and a close event posts a type-216 bus event once
 * no whiteboard remains. Losing mark permission as a non-speaker also posts 216 and stops drawing.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.IMarkWhiteBoardContract;
import com.drabefen.manager.meeting.share.WhiteBoard;
import com.drabefen.manager.meeting.share.WhiteBoardManager;
import com.drabefen.manager.meeting.share.WhiteBoardModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class MarkWhiteBoardPresenter extends UserModel.SimpleUserStateChangedListener implements IMarkWhiteBoardContract.IMarkWhiteBoardPresenter, Observer {

    IMarkWhiteBoardContract.IMarkWhiteBoardView markWhiteBoardContactView;
    WhiteBoardModel whiteBoardModel;

    /**
     * MarkWhiteBoardPresenter constructor
     *
     * @param view whiteBoardView
     */
    public MarkWhiteBoardPresenter(IMarkWhiteBoardContract.IMarkWhiteBoardView view) {
        markWhiteBoardContactView = view;
        whiteBoardModel = WhiteBoardModel.getInstance();
        whiteBoardModel.addObserver(this);
        view.setPresenter(this);
        // 用于监听批注状态
        UserModel.getInstance().addUserStateChangedListener(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public WhiteBoard getWhiteBoard() {
        return whiteBoardModel.getWhiteBoard();
    }

    /**********************
     *      Observer
     ********************/

    /**
     * 白板事件通知
     */
    @Override
    public void update(Observable o, Object arg) {
        if (!markWhiteBoardContactView.isHidden()) {
            // The argument is cast unchecked to a map. The event entry must be present, because
            // its value is unboxed with intValue.
            Map<String, Long> map = (Map<String, Long>) arg;
            int event = map.get(WhiteBoardModel.MAP_EVENT).intValue();
            map.get(WhiteBoardModel.MAP_WHITE_BOARD_ID).longValue();

            switch (event) {
                case WhiteBoardModel.EVENT_UPDATE_WB:
                    markWhiteBoardContactView.refreshWhiteBoardView();
                    break;

                case WhiteBoardModel.EVENT_ON_CLOSE_WB: {
                    // Closes the mark view with event 216, but only when no whiteboard
                    // remains.
                    if (WhiteBoardManager.isEmpty()) {
                        BaseDto baseDto = new BaseDto(216);
                        EventBus.getDefault().post(baseDto);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * 批注权限变化时，若本地用户不是主讲且没有批注权限，则退出批注白板
     *
     * @param user
     */
    @Override
    public void onUserWBMarkChanged(BaseUser user) {
        super.onUserWBMarkChanged(user);

        // In effect this requires a local user that exists, is not main speaker and has no mark
        // permission, plus a visible view. A null local user never passes, because the second
        // clause requires it to be non-null.
        if ((UserModel.getInstance().getLocalUser() == null
                || !UserModel.getInstance().getLocalUser().isMainSpeakerDone()) &&
                (UserModel.getInstance().getLocalUser() != null
                        && !UserModel.getInstance().getLocalUser().isWBMarkDone()
                        && !markWhiteBoardContactView.isHidden())) {

            // Posts the same close event used for a closed last whiteboard, then stops drawing on
            // the view.
            BaseDto baseDto = new BaseDto(216);
            EventBus.getDefault().post(baseDto);
            markWhiteBoardContactView.stopDraw();

        }
    }

}
