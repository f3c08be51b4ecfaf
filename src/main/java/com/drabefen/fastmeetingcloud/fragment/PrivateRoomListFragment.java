/*
 * Shows the rooms of the private cloud account in a list and keeps that list current. Results from
 * PrivateRoomListLoad are sorted, stored in RoomListManager and pushed to the adapter. The first
 * request after creation goes straight to the loader. Later resumes, or showing the fragment
 * again, first release the loader, cancel the login, log in again from cached credentials and only
 * then request. If the loaded rooms include GlobalData.roomId, the fragment enters that room and
 * finishes the activity instead of showing the list.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.adapter.RoomListListViewAdapter;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.RoomListManager;
import com.drabefen.fastmeetingcloud.model.RoomComparator;
import com.drabefen.fastmeetingcloud.model.login.AccountLoginManager;
import com.drabefen.fastmeetingcloud.model.roomlistload.PrivateRoomListLoad;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivateRoomListFragment extends BaseRoomListFragment implements RoomListActivity.ExitRoomListListener {
    private static final String TAG = "PrivateRoomListFragment";

    ListView mRoomListView;
    SwipeRefreshLayout mRefreshRoomLayout;
    LinearLayout mNoMeetingContainer;

    private TextView mLoadingTextView;

    private RoomListListViewAdapter mAdapter;
    /**
     * Stays true until the first onResume finishes and decides whether a request goes directly to
     * the loader or through release, cancel and re-login.
     */
    private boolean isFirstCreate = true;

    private PrivateRoomListLoad mRoomListLoad;
    private PrivateRoomListLoadListener listLoadListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_private_room_list, null);
        mRoomListView = (ListView) rootView.findViewById(R.id.lv_room_list);
        mRefreshRoomLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_room_list);
        mNoMeetingContainer = (LinearLayout) rootView.findViewById(R.id.ll_no_meeting);

        initViews();
        initData();
        initListeners();

        return rootView;
    }

    private void initViews() {
        mRefreshRoomLayout.setColorSchemeResources(R.color.toolbarBackgroundColor);

        View roomListLoadGroup = LayoutInflater.from(getActivity()).inflate(R.layout.footer_room_list, null);

        mLoadingTextView = (TextView) roomListLoadGroup.findViewById(R.id.tv_loading);
        mLoadingTextView.setVisibility(View.GONE);
        // The inflated footer layout is added as a non-selectable header; its loading text stays
        // hidden until a request starts.
        mRoomListView.addHeaderView(roomListLoadGroup, null, false);
    }

    private void initData() {
        mRoomListLoad = new PrivateRoomListLoad();
        listLoadListener = new PrivateRoomListLoadListener();
        // The adapter starts with the list held by RoomListManager, the same list refreshRoomList
        // and matchRoomId read later.
        mAdapter = new RoomListListViewAdapter(getActivity(), RoomListManager.getRoomList());
        mAdapter.setRoomInfoButtonVisible(false);
        mRoomListView.setAdapter(mAdapter);
    }

    private void initListeners() {
        mRoomListView.setOnItemClickListener(new RoomListItemOnclick());

        mRefreshRoomLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRoomList();
            }
        });
    }

    @Override
    public void onResume() {
        LogUtil.i(TAG, "onResume()");
        super.onResume();
        // Loads only when the base class login check passes and the fragment is not hidden; a
        // hidden fragment is loaded later by onHiddenChanged.
        if (checkGcAndCrashLogin() && !isHidden()) {
            requestRoomListAndSetLoadingViewState();
        }
        // Cleared even when nothing was loaded, so every later request takes the re-login path.
        isFirstCreate = false;
    }

    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, "privateRoomListFragment onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "destrory the private roomlistfragment");
    }

    @Override
    protected boolean isUserLoginNormal() {
        return GlobalData.isPrivateAccountLogin();
    }

    @Override
    public void exit() {
        // 退出个人云账号
        LogUtil.i(TAG, "roomList out ,cancelLogin login and roomlist data");
        // Runs asynchronously: the loader is released, its callback cancels the login, and that
        // callback finishes the activity. The flag on the next line is set before those callbacks
        // run.
        releaseRoomListObjAndLogin(new SimpleLoginCanceledListener(SimpleLoginCanceledListener.QUIT_ROOM_LIST));
        GlobalData.setPrivateAccountLogin(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestRoomListAndSetLoadingViewState();
        }
    }

    /*
     * 释放房间资源，释放完成后取消云账号登录
     */
    private void releaseRoomListObjAndLogin(final AccountLoginManager.OnLoginCanceledCallback loginCanceledCallback) {
        // When mRoomListLoad is null, neither release nor cancelLogin runs, so the passed callback
        // is never invoked.
        if (mRoomListLoad != null) {
            mRoomListLoad.release(new PrivateRoomListLoad.OnRoomListCanceledCallback() {
                @Override
                public void onRoomListCanceled() {
                    LogUtil.i(TAG, "room list canceled success");
                    AccountLoginManager.getInstance().cancelLogin(loginCanceledCallback);
                }
            });
        }
    }

    private class PrivateRoomListLoadListener implements PrivateRoomListLoad.OnRoomListCallback {

        @Override
        public void onRoomList(List<MeetingRoomInfo> roomList) {
            // Sorts the received list in place with RoomComparator before it is stored.
            Collections.sort(roomList, new RoomComparator());
            refreshRoomList(roomList);
        }

        @Override
        public void onRoomListFail(int errorCode) {
            // An empty-list code is treated as a successful load of zero rooms, so the "no
            // meeting" view appears instead of the failure toast.
            if (errorCode == PrivateRoomListLoad.ROOM_LIST_EMPTY) {
                refreshRoomList(new ArrayList<MeetingRoomInfo>());
            } else {
                handleRefreshRoomListFail();
            }
        }
    }

    private void quitRoomList() {
        RoomListActivity activity = (RoomListActivity) getActivity();
        if (UiHelper.isActivityActive(activity)) {
            activity.finishWithAnimation();
        }
    }


    /**
     * 设置房间加载ui，并请求房间
     */
    private void requestRoomListAndSetLoadingViewState() {
        // Pull-to-refresh is disabled while this request runs; setFragmentLoadingViewState turns
        // it back on after success or failure.
        mRefreshRoomLayout.setEnabled(false);
        mLoadingTextView.setVisibility(View.VISIBLE);
        requestRoomListOrReLoginToRequestRoom();
    }

    /**
     * 请求房间还是重新登录再请求房间
     */
    private void requestRoomListOrReLoginToRequestRoom() {
        // After the first resume, a reload first releases the loader and cancels the login, and
        // SimpleLoginCanceledListener then logs in again before requesting.
        if (!isFirstCreate) {
            releaseRoomListObjAndLogin(new SimpleLoginCanceledListener(SimpleLoginCanceledListener.RELOAD_ROOM_LIST));
        } else {
            requestRoomList();
        }
    }

    private void reLoginToRequestRoomList() {
        // Logs in again with the last cached account; a failed login is handled like a failed room
        // load.
        AccountLoginManager.getInstance().loginByLastCache(new AccountLoginManager.OnLoginCallback() {
            @Override
            public void onLoginSuccess() {
                requestRoomList();
            }

            @Override
            public void onLoginFailed(int reason) {
                handleRefreshRoomListFail();
            }
        });
    }

    /**
     * Chooses the action to take after the login is cancelled: QUIT_ROOM_LIST closes the activity,
     * and any other type logs in again and reloads.
     */
    class SimpleLoginCanceledListener implements AccountLoginManager.OnLoginCanceledCallback {
        static final int QUIT_ROOM_LIST = 1;
        static final int RELOAD_ROOM_LIST = 2;
        private int mType;

        SimpleLoginCanceledListener(int type) {
            mType = type;
        }

        @Override
        public void onLoginCanceled() {
            if (mType == QUIT_ROOM_LIST) {
                quitRoomList();
            } else {
                reLoginToRequestRoomList();
            }
        }
    }

    private void requestRoomList() {
        // Creates a loader if none exists, so a swipe refresh or a re-login can still request
        // rooms.
        if (mRoomListLoad == null) {
            mRoomListLoad = new PrivateRoomListLoad();
        }
        mRoomListLoad.loadRoomList(listLoadListener);
    }

    private void handleRefreshRoomListFail() {
        // Skips all UI work once the activity is gone. Loading state is reset even when hidden,
        // but the toast shows only when the fragment is visible and resumed.
        if (UiHelper.isActivityActive(getActivity())) {
            setFragmentLoadingViewState();
            if (isVisible() && isResumed()) {
                ToastUtils.shortToast(R.string.update_room_list_fail);
            }
        }
    }

    /**
     * 刷新会议列表(如列表包含指定会议ID，则直接进入该会议)
     *
     * @param roomInfos 会议列表数据
     */
    private void refreshRoomList(List<MeetingRoomInfo> roomInfos) {
        // 获取请求结果
        if (UiHelper.isActivityActive(getActivity())) {
            // Results go into RoomListManager before the match check, because matchRoomId scans
            // that stored list rather than roomInfos.
            RoomListManager.addAll(roomInfos);
            // When the target room is found, the fragment enters it and finishes the activity, and
            // the adapter is not updated in that branch.
            if (matchRoomId(GlobalData.roomId)) {
                startEnterRoom(GlobalData.roomId);
                getActivity().finish();
            } else {
                mAdapter.updateData(RoomListManager.getRoomList());
                mAdapter.notifyDataSetChanged();
            }
            // Both branches end here, so the loading text is hidden and refresh is re-enabled even
            // when the activity is finishing.
            setFragmentLoadingViewState();
            setNoMeetingContainerVisible();
        }
    }

    /**
     * 判断是否包含指定会议ID的会议
     */
    private boolean matchRoomId(long roomId) {
        // Linear scan by id; a null or empty stored list returns false, so nothing is entered
        // automatically.
        boolean result = false;
        ArrayList<MeetingRoomInfo> roomList = RoomListManager.getRoomList();
        if (roomList != null && roomList.size() != 0) {
            for (MeetingRoomInfo room : roomList) {
                if (room.getRoomId() == roomId) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private void setFragmentLoadingViewState() {
        mLoadingTextView.setVisibility(View.GONE);
        mRefreshRoomLayout.setEnabled(true);
        // Stops the swipe spinner when a load ends, since a pull-to-refresh that started it is
        // never stopped anywhere else.
        mRefreshRoomLayout.setRefreshing(false);
    }

    private void setNoMeetingContainerVisible() {
        // Decides from the adapter count after the update; INVISIBLE hides the view but keeps its
        // layout space.
        if (mAdapter.getCount() == 0) {
            mNoMeetingContainer.setVisibility(View.VISIBLE);
        } else {
            mNoMeetingContainer.setVisibility(View.INVISIBLE);
        }
    }


}
