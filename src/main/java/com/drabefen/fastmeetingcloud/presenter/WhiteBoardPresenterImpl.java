/*
 * Connects three sources of whiteboard state to the whiteboard view: WhiteBoardModel notifications
 * (WhiteboardObserve), MeetingModel layout updates (LayoutObserve) and EventBus messages
 * (onEventMainThread). start() must run before any event arrives, because it registers all three
 * listeners and creates loadingIdList, which both observers read. onStop only unregisters from
 * EventBus; the two model observers stay attached. The flags isShow, isPopFragment and
 * isWhiteBoardLayout are set by bus messages and layout updates, and they decide whether model
 * events refresh the view or show the loading dialog. activeWbId keeps the last selected board so
 * that a later switch into a whiteboard layout can mark it as showing again.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.text.TextUtils;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.LocalFileDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IWhiteBoardContract;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.MediaUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.meeting.share.DocManager;
import com.drabefen.manager.meeting.share.NewWhiteBoardView;
import com.drabefen.manager.meeting.share.WhiteBoard;
import com.drabefen.manager.meeting.share.WhiteBoardManager;
import com.drabefen.manager.meeting.share.WhiteBoardModel;
import com.drabefen.manager.meeting.share.WhiteBoardNotify;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WhiteBoardPresenterImpl implements IWhiteBoardContract.IWhiteBoardPresenter,
        NewWhiteBoardView.ChangePageCallback {
    WhiteBoardModel whiteBoardModel;
    IWhiteBoardContract.IWhiteBoardView whiteBoardContractView;

    /**
     * Cleared by bus types 202 and 205 and set again by 216. While it is false, EVENT_UPDATE_WB
     * does not refresh the view.
     */
    boolean isShow = true;
    /**
     * Set by bus types 206 to 208 and cleared by 215. While it is true, EVENT_LOAD_START does not
     * add the board to loadingIdList.
     */
    boolean isPopFragment = false;
    /**
     * Only LayoutObserve writes this. It is true only while the meeting layout is cultivate or
     * standard and the active data is the whiteboard.
     */
    boolean isWhiteBoardLayout = false;
    /**
     * Null until a board with a positive id is selected. It goes back to null when closing leaves
     * WhiteBoardManager empty.
     */
    Long activeWbId = null;
    /**
     * Ids of boards whose load has started but not finished. Entries are added on EVENT_LOAD_START
     * and removed on EVENT_LOAD_FINISH.
     */
    List<Long> loadingIdList = null;
    /**
     * The model is a shared singleton, and the view receives this presenter through setPresenter
     * before start() is called.
     */
    public WhiteBoardPresenterImpl(IWhiteBoardContract.IWhiteBoardView whiteBoardContractView) {
        this.whiteBoardContractView = whiteBoardContractView;
        whiteBoardModel = WhiteBoardModel.getInstance();
        whiteBoardContractView.setPresenter(this);
    }

    @Override
    public void start() {
        // The model is initialised before the observers are added, so they only receive
        // notifications from the initialised model.
        whiteBoardModel.initWhiteBoardModel(new WhiteBoardNotify());
        whiteBoardModel.addObserver(new WhiteboardObserve());
        MeetingModel.getInstance().addObserver(new LayoutObserve());
        EventBus.getDefault().register(this);
        loadingIdList = new ArrayList<>();
    }

    @Override
    public void initWhiteBoardModel() {

    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void nextPage(long dwwbid) {

        // Page turns happen only when the local user's isMainSpeakerDone() is true. Otherwise the
        // call is ignored and the title is left unchanged.
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            whiteBoardModel.nextPage(dwwbid);
            whiteBoardContractView.updateWhiteBoardTitle(getFileTitle(dwwbid));
        }
    }

    @Override
    public void backPage(long dwwbid) {
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            whiteBoardModel.previousPage(dwwbid);
            whiteBoardContractView.updateWhiteBoardTitle(getFileTitle(dwwbid));
        }
    }

    /**
     * Checks the path in order. An empty path toasts error_select_image, a path MediaUtils does
     * not treat as an image toasts un_support_image_format, and only a valid image path reaches
     * openWb with the given size.
     */
    public void openLocalFile(String stroffice, int width, int height) {
        if (TextUtils.isEmpty(stroffice)) {
            ToastUtils.shortToast(HstApplication.getContext(), R.string.error_select_image);
        } else if (!MediaUtils.isImageFile(stroffice)) {
            ToastUtils.shortToast(HstApplication.getContext(), R.string.un_support_image_format);
        } else {
            whiteBoardModel.openWb(stroffice, width, height);
        }
    }

    /**
     * Builds the view title. A non-positive id gives an empty string, and a board that is missing
     * or untitled gives null. Titles longer than 20 characters are cut and get "...". For example,
     * a 25-character title on page 3 of 10 becomes its first 20 characters plus "...(3/10)".
     */
    private String getFileTitle(long wbid) {
        if (wbid <=0) {
            return new String("");
        }
        String filetitle = null;
        WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(wbid);
        if(whiteBoard != null && whiteBoard.getTitle() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String title = whiteBoard.getTitle();
            if (title.length() > 20) {
                title = title.substring(0, 20) + "...";
            }
            filetitle = stringBuilder.append(title).append("(").append(whiteBoard.getCurrentPage() + "/").append(whiteBoard.getTotalPage() + ")").toString();
        }
        return filetitle;
    }

    /**
     * Each bus type handled here either changes a flag or opens a file. Types not listed,
     * including 210 posted by this class, are ignored.
     */
    @Subscribe
    public void onEventMainThread(BaseDto baseDto) {
        switch (baseDto.getType()) {
            case 101: {
                // Looks up the document list item by the message's string value. The loading
                // dialog is shown only when openWb reports success.
                boolean result = whiteBoardModel.openWb(DocManager.getWFilelistItem(baseDto.getStringValue()));
                if (result) {
                    whiteBoardContractView.showLoadingDialog();
                }
                break;
            }
            case 202:
            case 205:
                isShow =false;
                break;
            case 216:
                isShow =true;
                whiteBoardContractView.refreshWhiteBoardView();
                break;
            case 215:
                isPopFragment = false;
                break;
            case 206:
            case 207:
            case 208:
                isPopFragment = true;
                break;
            case 103:
                // A message of type 103 must be a LocalFileDto, because the cast throws
                // ClassCastException for any other BaseDto.
                LocalFileDto localFileDto = (LocalFileDto)baseDto;
                openLocalFile(localFileDto.getPath(), localFileDto.getWidth(), localFileDto.getHeight());
                break;
            default:
                break;
        }
    }

    class WhiteboardObserve implements Observer {
        @Override
        public void update(Observable observable, Object data) {
            // The model sends a map holding the event code and the board id. Both keys must be
            // present, since the unboxing calls fail on a missing entry.
            Map<String, Long> map = (Map<String, Long>) data;
            int event = map.get(WhiteBoardModel.MAP_EVENT).intValue();
            long wbid = map.get(WhiteBoardModel.MAP_WHITE_BOARD_ID).longValue();

            switch (event) {
                case WhiteBoardModel.EVENT_LOAD_START:
                    if (WhiteBoardManager.getWhiteBoardById(wbid) != null) {
                        // While a popped fragment is open, a load start is not tracked, so no dialog is
                        // shown later for this board.
                        if (!isPopFragment) {
                            loadingIdList.add(wbid);
                            if (WhiteBoardManager.getWhiteBoardById(wbid).isShow()) {
                                whiteBoardContractView.showLoadingDialog();
                            }
                        }
                    }
                    break;
                case WhiteBoardModel.EVENT_SELECT_WB:
                    // Only positive ids are selected. Inside a whiteboard layout, the board is
                    // also marked as showing and the dialog follows loadingIdList. Outside one,
                    // the view still switches board, title and content.
                    if (wbid > 0) {
                        activeWbId = wbid;
                        if (isWhiteBoardLayout) {
                            whiteBoardModel.setWhiteboardIsShowing(activeWbId);
                            if (loadingIdList.contains(wbid)) {
                                whiteBoardContractView.showLoadingDialog();
                            } else {
                                whiteBoardContractView.dismissLoadingDialog();
                            }
                        }
                        whiteBoardContractView.changeWhiteBoard(WhiteBoardManager.getWhiteBoardById(wbid));
                        whiteBoardContractView.updateWhiteBoardTitle(getFileTitle(wbid));
                        whiteBoardContractView.refreshWhiteBoardView();
                    }
                    break;
                case WhiteBoardModel.EVENT_ON_CLOSE_WB:
                case WhiteBoardModel.EVENT_CLOSE_ALL:
                    // Layout, title and activeWbId are reset only when no boards remain. The
                    // dialog is dismissed if the closed board was still loading, whether or not
                    // others remain.
                    if (WhiteBoardManager.isEmpty()) {
                        whiteBoardContractView.setWhiteBoardLayoutVisible(View.GONE);
                        whiteBoardContractView.updateWhiteBoardTitle(new String(""));
                        activeWbId = null;
                    }
                    if (loadingIdList.contains(wbid)) {
                        whiteBoardContractView.dismissLoadingDialog();
                    }
                    break;
                case WhiteBoardModel.EVENT_ON_ADD_WB:
                    if (!WhiteBoardManager.isEmpty()) {
                        whiteBoardContractView.setWhiteBoardLayoutVisible(View.VISIBLE);
                        whiteBoardContractView.changeWhiteBoard(WhiteBoardManager.getWhiteBoardById(wbid));
                    }
                    break;
                case WhiteBoardModel.EVENT_UPDATE_WB:
                    // Refreshes only while the view is not hidden and no bus message has cleared
                    // isShow.
                    if (!whiteBoardContractView.isHidden() && isShow) {
                        whiteBoardContractView.refreshWhiteBoardView();
                    }
                    break;
                case WhiteBoardModel.EVENT_SET_CURPAGE:
                    WhiteBoard whiteBoard = WhiteBoardManager.getWhiteBoardById(wbid);
                    if (whiteBoard != null && whiteBoard.isShow()) {
                        whiteBoardContractView.updateWhiteBoardTitle(getFileTitle(wbid));
                        whiteBoardContractView.refreshWhiteBoardView();
                    }
                    break;
                case WhiteBoardModel.EVENT_OPEN_WB:
                    if (wbid > 0) {
                        // Posts type 210 for other EventBus subscribers. This presenter's own
                        // handler has no case for it.
                        EventBus.getDefault().post(new BaseDto(210));
                    }
                    break;
                case WhiteBoardModel.EVENT_LOAD_FINISH:
                    // NOT_SUPPORT_FORMAT arrives in the board-id slot as a marker. It is reported
                    // with a toast and the dialog is closed without looking up any board.
                    if (wbid == WhiteBoardModel.NOT_SUPPORT_FORMAT) {
                        ToastUtils.shortToast(BaseApplication.getContext().getString(R.string.wb_wbdisableopneemf));
                        whiteBoardContractView.dismissLoadingDialog();
                    } else {
                        // wbid is boxed to Long here, so this calls List.remove(Object) and
                        // removes the id by value, not by index.
                        loadingIdList.remove(wbid);
                        if (WhiteBoardManager.getWhiteBoardById(wbid).isShow()) {
                            whiteBoardContractView.dismissLoadingDialog();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    class LayoutObserve implements Observer {
        @Override
        public void update(Observable observable, Object data) {
            MeetingInfo updateInfo = (MeetingInfo) data;
            // A whiteboard layout means a cultivate or standard layout with the whiteboard as the
            // active data. Entering one marks the remembered board as showing again and shows the
            // loading dialog again if its load is still pending.
            if ((updateInfo.layoutType == MeetingModel.LayoutType.CULTIVATE_LAYOUT || updateInfo.layoutType == MeetingModel.LayoutType.STANDARD_LAYOUT) && updateInfo.dataActive == MeetingModel.DataActive.DATA_WHITEBOARD) {
                isWhiteBoardLayout = true;
                if (activeWbId != null) {
                    whiteBoardModel.setWhiteboardIsShowing(activeWbId);
                    if (loadingIdList.contains(activeWbId)) {
                        whiteBoardContractView.showLoadingDialog();
                    }
                }
            } else {
                isWhiteBoardLayout = false;
            }
        }
    }
}
