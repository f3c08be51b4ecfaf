/*
 * Loads the room list through a native SelectRoomConfState and reports it to one
 * OnRoomListCallback, either as a list of rooms or as an error code. loadRoomList stores the
 * callback, increments requestCount, clears the gathered rooms, arms a 30-second timeout and asks
 * the native side to select a room. The native side answers through the SelectRoomConfStateNotify
 * methods, and each of them clears the pending timeout. LoadRoomList can arrive in several
 * batches, which are added together, and the list is handed over only when a batch ends it.
 * release passes the native state to a worker thread to be cancelled, then drops the callbacks on
 * the main thread.
 */
package com.drabefen.fastmeetingcloud.model.roomlistload;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.interfaces.SelectRoomConfState;
import com.drabefen.nativeapi.interfaces.SelectRoomConfStateNotify;

import java.util.ArrayList;
import java.util.List;

public class PrivateRoomListLoad implements SelectRoomConfStateNotify {

    private static final String TAG = "PrivateRoomListLoad";

    /**
     * Milliseconds to wait for a native answer before NET_ERROR is reported.
     */
    private static final int TIMEOUT = 30 * 1000;

    private OnRoomListCallback mRoomListCallback;

    private OnRoomListCanceledCallback mRoomListCanceledCallback;

    private SelectRoomConfState mSelectRoomConfState;

    /**
     * Rooms from every batch of the current request. The list is cleared only when a new request
     * starts, so batches of one request add up.
     */
    private ArrayList<MeetingRoomInfo> mMeetingRoomInfos = new ArrayList<>();

    /**
     * Every native notification and release removes all of its pending messages, so at most one
     * timeout is waiting at a time.
     */
    private Handler timeout = new Handler(Looper.getMainLooper());

    /**
     * Counts loadRoomList calls. release compares it later to tell whether a new request started
     * while the cancel was running.
     */
    private int requestCount = 0;

    @Override
    public void OnSessionClosed() {
        LogUtil.i(TAG, "OnSessionClosed");
        // A closed session ends the request, so the timeout is dropped and NET_ERROR is not
        // reported as well.
        timeout.removeCallbacksAndMessages(null);
        if (mRoomListCallback != null) {
            mRoomListCallback.onRoomListFail(LOAD_FAIL_SESSION_CLOSED);
        }
    }

    @Override
    public void LoadRoomList(RoomInfo[] roomInfo) {

        LogUtil.i(TAG, "LoadRoomList");

        timeout.removeCallbacksAndMessages(null);

        if (roomInfo != null) {
            for (RoomInfo info : roomInfo) {
                mMeetingRoomInfos.add(new MeetingRoomInfo(info));
            }
            // An empty batch, or one whose first entry is marked as top node, ends the list. For
            // example, a batch of 3 rooms followed by an empty one delivers 3 rooms, while an
            // empty first batch gives ROOM_LIST_EMPTY. A null array adds and reports nothing.
            if ((roomInfo.length == 0 || roomInfo[0].bIsTopNode) && mRoomListCallback != null) {
                if (mMeetingRoomInfos.size() > 0) {
                    // The callback gets a copy, so a later clear for a new request does not change
                    // the list it holds.
                    ArrayList<MeetingRoomInfo> tempRooms = new ArrayList<>();
                    tempRooms.addAll(mMeetingRoomInfos);
                    mRoomListCallback.onRoomList(tempRooms);
                } else {
                    mRoomListCallback.onRoomListFail(ROOM_LIST_EMPTY);
                }
            }
        }
    }

    @Override
    public void ResetRoomList() {

        LogUtil.i(TAG, "ResetRoomList");

        // Only the timeout is cleared; rooms already gathered stay until the next loadRoomList.
        timeout.removeCallbacksAndMessages(null);
    }

    @Override
    public void OnActionResult(int i) {
        LogUtil.i(TAG, "OnActionResult, i = " + i);

        timeout.removeCallbacksAndMessages(null);

        // Zero counts as success and is reported to no one; any other result is passed on
        // unchanged as a failure code.
        if (mRoomListCallback != null && i != 0) {
            mRoomListCallback.onRoomListFail(i);
        }
    }

    public void loadRoomList(OnRoomListCallback callback) {
        LogUtil.i(TAG, "start request room list");

        // A new callback replaces the earlier one, which then gets no further results.
        mRoomListCallback = callback;
        requestCount++;
        resetAndRequestRoomList();
    }

    /**
     * The state must exist before SelectRoom. The list is cleared and the timeout armed before the
     * request, so an answer that arrives during SelectRoom finds a fresh list and cancels the
     * timeout instead of being followed by a late NET_ERROR.
     */
    private void resetAndRequestRoomList() {
        initSelectRoomConfState();

        mMeetingRoomInfos.clear();

        setTimeout();

        mSelectRoomConfState.SelectRoom();
    }

    private void setTimeout() {
        timeout.removeCallbacksAndMessages(null);
        timeout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the timeout fires, so the failure goes to whichever
                // callback is current then.
                if (mRoomListCallback != null) {
                    mRoomListCallback.onRoomListFail(NET_ERROR);
                }
            }
        }, TIMEOUT);
    }

    /**
     * The native cancel runs on a worker thread. The callbacks are dropped only later, on the main
     * thread, and the room-list callback only if no new request has started since.
     */
    public void release(OnRoomListCanceledCallback canceledCallback) {
        mRoomListCanceledCallback = canceledCallback;
        final int releasedRequest = requestCount;
        // The state is detached here so that a loadRoomList after release builds a new one instead
        // of reusing the one being cancelled.
        final SelectRoomConfState releasedState = mSelectRoomConfState;
        mSelectRoomConfState = null;

        // Drops the timeout so no NET_ERROR follows the release.
        timeout.removeCallbacksAndMessages(null);

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (releasedState != null) {
                    releasedState.CancelSelectRoom();
                    releasedState.finalize();
                }
                LogUtil.i(TAG, "request room list canceled");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRoomListCanceledCallback != null) {
                            mRoomListCanceledCallback.onRoomListCanceled();
                        }
                        mRoomListCanceledCallback = null;
                        // If loadRoomList ran before this post, the new request's callback is
                        // kept. For example, release captures count 2, a new load raises it to 3,
                        // and 2 no longer matches.
                        if (requestCount == releasedRequest) {
                            mRoomListCallback = null;
                        }
                    }
                });
            }
        }).start();
    }
    
    private void initSelectRoomConfState() {
        
        // Reused across requests. It is created again only after release has set it
        // to null.
        if (mSelectRoomConfState == null) {
            mSelectRoomConfState = new SelectRoomConfState();
            mSelectRoomConfState.initAction(this);
        }
    }

    public interface OnRoomListCanceledCallback {

        void onRoomListCanceled();
    }

    public interface OnRoomListCallback {

        void onRoomList(List<MeetingRoomInfo> rooms);

        void onRoomListFail(int errorCode);
    }

    /**
     * Local failure codes are negative; OnActionResult passes native nonzero codes through the
     * same onRoomListFail.
     */
    public static final int LOAD_FAIL_SESSION_CLOSED = -10001;
    public static final int ROOM_LIST_EMPTY = -10002;
    public static final int NET_ERROR = -10003;
}
