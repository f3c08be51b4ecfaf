/*
 * Receives whiteboard callbacks from the native layer and replays them on the WhiteBoardModel
 * singleton through an Android Handler, so model updates run on the handler's thread instead of
 * the calling thread. Each forwarded callback packs its scalar arguments into a Bundle under fixed
 * keys, puts any graphics or data object in Message.obj, and sends a message whose code picks the
 * model method in handleMessage. Object removals are not forwarded one by one: the inner
 * SyncBeRemovedObj collects ids for one whiteboard and page and hands them to the model in a
 * single call after 200 ms. Callbacks that are not forwarded only log.
 */
package com.drabefen.manager.meeting.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.WBData;
import com.drabefen.nativeapi.adaptor.WBGraphics;
import com.drabefen.nativeapi.interfaces.MultiWhiteBroadNotify1;

import java.util.ArrayList;
import java.util.List;

/**
 * 白板回调通知，使用handler分发到WhiteBoardModel
 */
public class WhiteBoardNotify implements MultiWhiteBroadNotify1 {

    /**
     * Message codes shared by the senders below and the switch in handleMessage; each value must
     * stay distinct or two callbacks would reach the same model method.
     */
    private static final int ON_CLOSE_ALL_WB = 1;
    private static final int ON_ADD_WB = 2;
    private static final int ON_INIT_WB = 3;
    private static final int ON_ACTIVE_WB = 4;
    private static final int ON_CLOSE_WB = 5;
    private static final int ON_SET_TOTAL_PAGE = 6;
    private static final int ON_SET_CUR_PAGE = 7;
    private static final int ON_WILL_RECV_FILE = 8;
    private static final int ON_RECV_FILE_COMPLETE = 9;
    private static final int ON_ADD_WB_OBJECT = 10;
    private static final int ON_MODIFY_WB_OBJECT = 11;
    private static final int ON_REMOVE_WB_OBJECT = 12;
    private static final int ON_RECV_SUB_FILE_COMPLETE =13;
    private static final int ON_CAN_SEND_FILE = 14;
    private static final int ON_SET_WB_COLOR = 15;



    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that constructs this object; that thread must have a Looper or construction throws.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes with no case are silently ignored.
            switch (msg.what) {
                case ON_CLOSE_ALL_WB:
                    whiteBoardModel.closeAllWb();
                    break;
                case ON_ADD_WB:
                    // Bundle keys must match the sender's spelling exactly, including "lpazName";
                    // a mismatched key yields null or 0 instead of an error.
                    whiteBoardModel.addWb( msg.getData().getLong("dwwbid"),
                            msg.getData().getString("lpazName"), msg.getData().getInt("ndoctype"));
                    break;
                case ON_INIT_WB:
                    // The native data object travels in msg.obj unchanged; only the whiteboard id
                    // goes through the Bundle.
                    whiteBoardModel.initWBData(msg.getData().getLong("dwwbid"),
                            (WBData.PWBData) msg.obj);
                    break;
                case ON_ACTIVE_WB:
                    whiteBoardModel.activeWb(msg.getData().getLong("dwwbid"));
                    break;
                case ON_CLOSE_WB:
                    whiteBoardModel.closeWb(msg.getData().getLong("dwwbid"));
                    break;
                case ON_SET_TOTAL_PAGE:
                    whiteBoardModel.setTotalPage(msg.getData().getLong("dwwbid") ,msg.getData().getInt("page") );
                    break;
                case ON_SET_CUR_PAGE:
                    whiteBoardModel.setCurPage(msg.getData().getLong("dwwbid"),msg.getData().getInt("page"));
                    break;
                case ON_WILL_RECV_FILE:
                    whiteBoardModel.willRecvFile(msg.getData().getLong("dwwbid"));
                    break;
                case ON_RECV_FILE_COMPLETE:
                    whiteBoardModel.recvFileComplete( msg.getData().getLong("dwwbid"),
                            msg.getData().getString("s"));
                    break;

                case ON_SET_WB_COLOR:
                    whiteBoardModel.setWBColor(msg.getData().getLong("dwwbid"), msg.getData().getInt("nColor"), msg.getData().getLong("dwColor"));

                    break;

                case ON_ADD_WB_OBJECT:
                    whiteBoardModel.addWbObject( msg.getData().getLong("dwwbid"),msg.getData().getInt("page"),
                            (WBGraphics.WBGraphicsObj) msg.obj,false);
                    break;
                case ON_MODIFY_WB_OBJECT:
                    whiteBoardModel.modifyWBObject( msg.getData().getLong("dwwbid"),msg.getData().getInt("page"),
                            (WBGraphics.WBGraphicsObj) msg.obj,false);
                    break;
                case ON_REMOVE_WB_OBJECT:
                    // Created lazily on the first removal; all access happens on the handler
                    // thread, so no locking is needed.
                    if (syncBeRemovedObj == null) {
                        syncBeRemovedObj = new SyncBeRemovedObj();
                    }

                    syncBeRemovedObj.addId(msg.getData().getLong("dwwbid"),msg.getData().getInt("page"),msg.getData().getLong("dwobjid"));
                    break;
                case ON_RECV_SUB_FILE_COMPLETE:
                    // "page" is read with getLong because OnRecvSubFileComplete stores it with
                    // putLong; reading it with getInt would return the default 0.
                    whiteBoardModel.recvSubFileComplete(msg.getData().getLong("dwwbid"),
                            msg.getData().getString("s"),msg.getData().getLong("page"),(WBGraphics.WBPictureGraphics)msg.obj);
                    break;
                case ON_CAN_SEND_FILE:
                    whiteBoardModel.isSendFileToServer(msg.getData().getLong("dwwbid"),false);
                    break;
            }
        }
    };

    /**
     * Batches removal ids; stays null until the first ON_REMOVE_WB_OBJECT message.
     */
    SyncBeRemovedObj syncBeRemovedObj = null;

    /**
     * Only read inside handleMessage and SyncBeRemovedObj, so it is already set by the constructor
     * before any message can be handled.
     */
    WhiteBoardModel whiteBoardModel;

    public WhiteBoardNotify() {
        whiteBoardModel = WhiteBoardModel.getInstance();
    }

    /**
     * Connection, login, logout and document callbacks are only logged and never reach the model.
     */
    @Override
    public void OnConnectFail() {
        LogUtil.i("test", "OnConnectFail");
    }

    @Override
    public void OnLoginRep(int res) {
        LogUtil.i("test", "OnLoginRep");
    }

    @Override
    public void OnLogout(boolean type) {
        LogUtil.i("test", "onLogout");
    }

    @Override
    public void OnGetDocRep() {
        LogUtil.i("test", "onGetDocRep");
    }

    @Override
    public void OnCloseAllWB() {
        LogUtil.i("test", "onCloseAllWb");
        // Closing every whiteboard needs no arguments, so the message carries no Bundle.
        Message message = new Message();
        message.what = ON_CLOSE_ALL_WB;
        handler.sendMessage(message);
    }

    @Override
    public void OnAddWB(long dwWBID, String lpszName, int nDocType) {
        Log.i("test", "OnAddWB");

        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid",dwWBID);
        bundle.putString("lpazName",lpszName);
        bundle.putInt("ndoctype",nDocType);

        Message message = new Message();
        message.what = ON_ADD_WB;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void OnInitWB(long dwWBID, WBData.PWBData pWBData) {
        LogUtil.i("test", "onInitWb");
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid",dwWBID);


        Message message = new Message();
        // The object goes in msg.obj because the Bundle here only carries primitives and strings.
        message.obj = pWBData;
        message.what = ON_INIT_WB;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void OnWBReady(long l) {
        LogUtil.i("test", "OnWBReady");
    }

    @Override
    public void OnActiveWB(long dwWBID) {
        LogUtil.i("test", "OnActiveWB");
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid",dwWBID);

        Message message = new Message();
        message.what = ON_ACTIVE_WB;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void OnCloseWB(long dwWBID) {
        Log.i("test", "OnCloseWB");
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid", dwWBID);

        Message message = new Message();
        message.what = ON_CLOSE_WB;
        message.setData(bundle);
        handler.sendMessage(message);

    }

    @Override
    public void OnSetTotalPage(long dwWBID, int nTotalPage) {
        LogUtil.i("test", "OnSetTotalPage");
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid",dwWBID);
        bundle.putInt("page", nTotalPage);

        Message message = new Message();
        message.what = ON_SET_TOTAL_PAGE;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Scroll, zoom and rotation changes are logged but not forwarded.
     */
    @Override
    public void OnSetScrollPosition(long dwWBID, long l1, long l2) {
        LogUtil.i("test", "OnSetScrollPosition");
    }

    @Override
    public void OnSetWBBkColor(long dwWBID, int nColor, long dwColor) {
        // Both color forms, the int and the long, are passed through so the model can choose
        // between them.
        LogUtil.i("test", "OnSetWBBKColor");
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid", dwWBID);
        bundle.putInt("nColor", nColor);
        bundle.putLong("dwColor", dwColor);

        Message message = new Message();
        message.what = ON_SET_WB_COLOR;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void OnSetCurZoom(long l, int i) {
        LogUtil.i("test", "OnsetCurZoom");
    }

    @Override
    public void OnSetRotateAngle(long l, int i) {
        LogUtil.i("test", "OnSetRotateAngle");
    }

    @Override
    public void OnSetCurPage(long dwWBID, int nCurPage) {
        LogUtil.i("test", "OnSetCurPage");

        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid",dwWBID);
        bundle.putInt("page", nCurPage);

        Message message = new Message();
        message.what = ON_SET_CUR_PAGE;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void OnMessage(long l, long l1, String s1) {
        LogUtil.i("test", "OnSetMessage");
    }

    @Override
    public void OnAction(long l, String s1) {
        LogUtil.i("test", "onAction");
    }

    @Override
    public void OnSetIndicator(long l, long l1, long l2) {
        LogUtil.i("test", "onSetIndicator");
    }

    @Override
    public void OnWillRecvFile(long dwWBID, String s1) {
        LogUtil.i("test", "OnWillRecvFile");
        // The string argument is dropped; the model receives only the whiteboard id.
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid", dwWBID);

        Message message = new Message();
        message.what = ON_WILL_RECV_FILE;
        message.setData(bundle);
        handler.sendMessage(message);

    }

    /**
     * File progress updates are ignored entirely.
     */
    @Override
    public void OnRecvFileProgress(long l, String s, int i) {

    }

    @Override
    public void OnRecvSubFileComplete(long l, String s, long page, WBGraphics.WBPictureGraphics pictureGraphics) {
        LogUtil.i("test", "OnRecvSubFileComplete");
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid", l);
        // The page is shifted by one before forwarding; for example, a native page of 0 reaches
        // recvSubFileComplete as 1.
        bundle.putLong("page", page + 1);
        bundle.putString("s", s);

        Message message = new Message();
        message.obj = pictureGraphics;
        message.what = ON_RECV_SUB_FILE_COMPLETE;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void OnRecvFileComplete(long dwWBID, String s) {
        LogUtil.i("test" ,"OnRecvFileComplete");
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid", dwWBID);
        bundle.putString("s", s);

        Message message = new Message();
        message.what = ON_RECV_FILE_COMPLETE;
        message.setData(bundle);
        handler.sendMessage(message);

    }

    @Override
    public void OnStopRecvFile(long l, String s) {
        LogUtil.i("test", "OnStopRecvFile");
    }

    @Override
    public void OnCanSendFile(long dwWBID, String s) {
        LogUtil.i("test" ,"OnCanSendFile");

        LogUtil.i("test" ,"OnRecvFileComplete");
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid", dwWBID);

        Message message = new Message();
        message.what = ON_CAN_SEND_FILE;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void OnSendFileProgress(long l, String s, int i) {

    }

    @Override
    public void OnSendFileComplete(long dwWBID, String s) {
        LogUtil.i("test" ,"OnCanSendFile");
    }

    @Override
    public void OnWBFileConvertProgress(long dwWBID, int nCurPage) {
    }

    @Override
    public void OnWBFileConvertComplete(long dwWBID) {
        LogUtil.i("test" ,"OnWBFileConvertComplete");
    }

    @Override
    public void OnAddWBObject(long dwWBID, int nPage, WBGraphics.WBGraphicsObj obj) {
        LogUtil.i("test" ,"OnAddWBObject ");

        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid", dwWBID);
        bundle.putInt("page", nPage);

        Message message = new Message();
        message.obj = obj;
        message.what = ON_ADD_WB_OBJECT;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void OnModifyWBObject(long dwWBID, int nPage, WBGraphics.WBGraphicsObj obj) {
        LogUtil.i("test" ,"OnModifyWBObject");
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid", dwWBID);
        bundle.putInt("page", nPage);

        Message message = new Message();
        message.obj = obj;
        message.what = ON_MODIFY_WB_OBJECT;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void OnRemoveWBObject(long dwWBID, int nPage, long dwObjID) {
        LogUtil.i("test" ,"OnRemoveWBObject");

        // Unlike the other callbacks, this message goes to SyncBeRemovedObj for batching rather
        // than straight to the model.
        Bundle bundle = new Bundle();
        bundle.putLong("dwwbid", dwWBID);
        bundle.putInt("page", nPage);
        bundle.putLong("dwobjid", dwObjID);

        Message message = new Message();
        message.what = ON_REMOVE_WB_OBJECT;
        message.setData(bundle);
        handler.sendMessage(message);
    }



    /**
     * 将短时间内同一白板同一页上被删除的对象合并后一次性删除
     */
    class SyncBeRemovedObj {

        /**
         * State of the batch being built: the ids collected so far and the whiteboard and page
         * they belong to. isSend is true when no batch is pending.
         */
        List<Long> idList = new ArrayList<>();
        boolean isSend = true;
        long dwwbid = 0;
        int page = 0;

        /**
         * One shared Runnable instance, so removeCallbacks can cancel the exact post made by
         * addId.
         */
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                sendId();
            }
        };

        /**
         * Three cases: with no pending batch, start one and schedule a flush in 200 ms. A
         * different whiteboard or page flushes the current batch at once and starts a new one. The
         * same whiteboard and page just append. Example: ids 5 and 6 for whiteboard 1, page 2,
         * arriving within 200 ms, produce one removeWBObjects call with [5, 6]. If id 7 for page 3
         * then arrives before the timer, [5, 6] is sent immediately and a new batch [7] starts.
         * Later ids do not restart the timer, so a batch closes 200 ms after its first id.
         */
        public void addId(long dwwbid, int page, long id) {
            if (isSend) {
                this.dwwbid = dwwbid;
                this.page = page;
                this.idList.clear();
                this.idList.add(id);
                isSend = false;
                handler.postDelayed(runnable, 200);
            } else if (dwwbid != this.dwwbid || page != this.page) {

                // Cancelling first matters because the old post would otherwise fire later and
                // flush the new batch early. The new postDelayed would then follow with an empty
                // list.
                handler.removeCallbacks(runnable);
                sendId();

                this.dwwbid = dwwbid;
                this.page = page;
                this.idList.clear();
                this.idList.add(id);
                isSend = false;
                handler.postDelayed(runnable, 200);
            } else {
                this.idList.add(id);
            }

        }

        /**
         * The same idList instance is passed to the model, then cleared and reused for the next
         * batch.
         */
        public void sendId() {
            whiteBoardModel.removeWBObjects(dwwbid, page, idList, false);
            idList.clear();
            // Marks the batch as finished, so the next addId starts a fresh batch and schedules a
            // new timer.
            isSend = true;
        }
    }


}
