/*
 * Connects a whiteboard-switching view to the WhiteBoardModel and ShareScreenModel singletons. The
 * constructor hands the presenter to the view. start subscribes to whiteboard changes and VNC
 * state changes, and onStop removes both subscriptions, so each start needs a matching onStop.
 * User choices update the models and then post a BaseDto with a numeric code on the default
 * EventBus. Model notifications update the view's list or a single board, and are handled only
 * while the view is not hidden.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.ISwitchWhiteBoardContract;
import com.drabefen.manager.meeting.share.ShareScreenModel;
import com.drabefen.manager.meeting.share.WhiteBoardManager;
import com.drabefen.manager.meeting.share.WhiteBoardModel;
import com.drabefen.manager.model.user.BaseUser;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class SwitchWhiteBoardPresenterImpl implements ISwitchWhiteBoardContract.ISwitchWhiteBoardPresenter, Observer
        , ShareScreenModel.VNCStateChangeListener {
    ISwitchWhiteBoardContract.ISwitchWhiteBoardView switchWhiteBoardContactView;
    WhiteBoardModel whiteBoardModel;
    ShareScreenModel mShareScreenModel;

    /**
     * Both models are process-wide singletons, so this presenter shares their state with every
     * other holder; setPresenter runs last so the view gets an already-initialised presenter.
     */
    public SwitchWhiteBoardPresenterImpl(ISwitchWhiteBoardContract.ISwitchWhiteBoardView switchWhiteBoardContactView){
        this.switchWhiteBoardContactView = switchWhiteBoardContactView;
        whiteBoardModel = WhiteBoardModel.getInstance();
        mShareScreenModel = ShareScreenModel.getInstance();
        this.switchWhiteBoardContactView.setPresenter(this);
    }

    /**
     * Registers with both singletons, which then keep a reference to this presenter until onStop
     * removes it.
     */
    @Override
    public void start() {
        whiteBoardModel.addObserver(this);
        mShareScreenModel.addVncStateChangeListener(this);
    }

    @Override
    public void onStop() {
        whiteBoardModel.deleteObserver(this);
        mShareScreenModel.removeVncStateChangeListener(this);
    }

    @Override
    public void closeWhiteBoard(long wbid) {
        whiteBoardModel.closeWb(wbid);
    }

    /**
     * Marks the board as showing before activating it, then posts BaseDto code 210 so EventBus
     * subscribers react after the model state has changed.
     */
    @Override
    public void selectWhiteBoard(long wbid) {
        whiteBoardModel.setWhiteboardIsShowing(wbid);
        whiteBoardModel.activeWb(wbid);
        EventBus.getDefault().post(new BaseDto(210));
    }

    @Override
    public void selectShareScreen() {
        mShareScreenModel.setShareScreenIsShowing();
        EventBus.getDefault().post(new BaseDto(211));
    }

    /**
     * Notifications that arrive while the view is hidden are dropped, not queued. arg must be a
     * Map holding both MAP_EVENT and MAP_WHITE_BOARD_ID; if either key is missing, unboxing the
     * null value throws NullPointerException.
     */
    @Override
    public void update(Observable o, Object arg) {
        if(!switchWhiteBoardContactView.isHidden()) {
            Map<String, Long> maps = (Map<String, Long>) arg;
            int event =  maps.get(WhiteBoardModel.MAP_EVENT).intValue();
            long wbid = maps.get(WhiteBoardModel.MAP_WHITE_BOARD_ID).longValue();
            switch (event){
                case WhiteBoardModel.EVENT_SELECT_WB:
                case WhiteBoardModel.EVENT_ON_ADD_WB:
                    switchWhiteBoardContactView.updateAdapterData();
                    break;
                case WhiteBoardModel.EVENT_UPDATE_WB:
                case WhiteBoardModel.EVENT_SET_CURPAGE:
                    switchWhiteBoardContactView.refreshWhiteBoard(wbid);
                    break;
                case WhiteBoardModel.EVENT_ON_CLOSE_WB:
                    // After the last board closes, BaseDto code 216 is posted instead of
                    // refreshing an empty list.
                    if (WhiteBoardManager.isEmpty()) {
                        EventBus.getDefault().post(new BaseDto(216));
                    }else{
                        switchWhiteBoardContactView.updateAdapterData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

	/**
	 * Refreshes the list only when the reporting user's VNC state is none; other transitions are
	 * ignored.
	 */
	@Override
	public void vncStateChange(BaseUser user) {
		if(user.isVncNone()) {
    		switchWhiteBoardContactView.updateAdapterData();
    	} 
	}

	@Override
	public void vncViewMPNotify() {
		
	}
}
