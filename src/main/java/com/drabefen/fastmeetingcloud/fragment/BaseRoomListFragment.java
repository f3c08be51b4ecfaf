/*
 * Shared base for room-list fragments that decides whether the list may stay, must exit for a
 * fresh login, or should go straight back into a room left abnormally. checkGcAndCrashLogin asks
 * the subclass's isUserLoginNormal first and only then calls checkCrashLogin, which can hand off
 * to startEnterRoom. Room entry from both the crash path and the item click listener goes through
 * startEnterRoom, which checks the network and then starts LoadingActivity for a result with
 * request code 1.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;

public abstract class BaseRoomListFragment extends Fragment {

    /**
     * Returns true only if the login state is normal and no crashed room is being re-entered (without
     * a network that is left for a later resume). On false the caller should stop, because the list
     * is exiting or a room is being entered.
     */
    protected boolean checkGcAndCrashLogin() {
        // The cast requires the host to be a RoomListActivity; any other host throws
        // ClassCastException here.
        RoomListActivity activity = (RoomListActivity) getActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        if (isUserLoginNormal()) {
            return checkCrashLogin();
        } else {
            // 登录状态异常,提示重新登录并退出房间列表
            ToastUtils.shortToast(getActivity(), R.string.login_again);
            // The normal-exit flag is written before exitRoomList, so it is already set when the
            // list closes.
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
            activity.exitRoomList(true);
            return false;
        }
    }

    private boolean checkCrashLogin() {
        boolean result = true;
        LoginParam loginParam = ConfConfig.getInstance().ReadLoginParam();
        LogUtil.i(getClass().getSimpleName(), "checkCrashLogin(), loginParam.bExitNormalOnMeetingRoom = " +
                loginParam.bExitNormalOnMeetingRoom);
        // Both conditions must hold. With no network the result stays true: the list is shown and
        // the stored flag is left untouched, so a later check can still re-enter the room.
        if (!loginParam.bExitNormalOnMeetingRoom && NetUtil.isNetworkAvailable(getActivity())) {
            // 上次在房间里异常退出,重新进入该房间
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
            startEnterRoom(loginParam.dwLoginRoomID);
            result = false;
        }
        return result;
    }

    protected void startEnterRoom(long roomId) {
        // On the crash path this check repeats one that just passed. For list clicks it is the
        // only guard: it shows a toast and starts nothing.
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.shortToast(getActivity().getString(R.string.netError));
            return;
        }

        Intent intent = new Intent(getActivity(), LoadingActivity.class);
        // The action string and the "roomId" extra key must match what the receiving activity
        // reads. Request code 1 sends the result back to this fragment rather than to the
        // activity.
        intent.setAction("INTENT_ACTION_ROOM_LIST");
        intent.putExtra("roomId", roomId);
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 用户登录状态是否正常
     */
    protected abstract boolean isUserLoginNormal();

    protected class RoomListItemOnclick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Expects the adapter to hold MeetingRoomInfo items. A wrong type, a null item or
                // a failure when entering is caught below and shown as the unknown-error toast.
                MeetingRoomInfo meetingRoomInfo = (MeetingRoomInfo) parent.getAdapter().getItem(position);
                long roomId = meetingRoomInfo.getRoomId();
                startEnterRoom(roomId);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.shortToast(getActivity(), R.string.uknowError);
            }
        }
    }
}
