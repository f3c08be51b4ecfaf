/*
 * Keeps the client's picture of the main meeting room's window layout and tells Observable
 * observers whenever it changes. A single instance, built on the first getInstance, seeds
 * MeetingInfo and a default RoomWndState from the current room info and the client config. Layout
 * state arrives either from outside through updateLayoutType or from the local broadcast methods.
 * Those methods edit mRoomState, send it through MeetingRoomConfState when the local user
 * isMainSpeakerDone, and then run the same updateLayoutType. That method turns the state into
 * full-screen type, active data tab, video count and layout type, and passes MeetingInfo to
 * observers. Session, room-closed and kick events are fanned out to a separate list of connection
 * listeners.
 */
package com.drabefen.manager.model;

import android.util.Log;

import com.drabefen.manager.meeting.share.BaseShareBean;
import com.drabefen.manager.meeting.share.DocManager;
import com.drabefen.manager.meeting.share.ShareBeanManager;
import com.drabefen.manager.meeting.share.WhiteBoardModel;
import com.drabefen.manager.util.EnumUtils;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 主会议室数据处理类
 */
public class MeetingModel extends Observable {

    private static final String TAG = "MeetingModel";

    public static final int VIDEO_DEFAULT = 4;
    private static final byte VIDEO_IN_DATA = 3;

    private static final int LAYOUT_MODE_NORMAL = 1;
    private static final int LAYOUT_MODE_DATA = 2;
    private static final int LAYOUT_MODE_VIDEO = 3;
    private static final int LAYOUT_MODE_DATAFULL = 4;

    private static MeetingModel instance;
    /**
     * The instance is created lazily on the first call and stays until releaseObj clears it, so
     * the next call builds a fresh one and re-reads room info and config.
     */
    public static MeetingModel getInstance() {
        if (instance == null) {
            instance = new MeetingModel();
        }
        return instance;
    }

    private VideoModel videoModel;
    private MeetingInfo mMeetingInfo;
    private RoomWndState mRoomState;

    private MeetingModel() {
        videoModel = VideoModel.getInstance();
        mMeetingInfo = new MeetingInfo();
        // mRoomState has to exist before initProductType runs, because that method writes its
        // layoutMode.
        mRoomState = new RoomWndState();
        initRoomInfo();
        initProductType();
        initRoomState();
    }

    /**
     * Gives the default state non-null areas and empty arrays, so the broadcast methods and
     * updateLayoutType can read lengths and fields before any state has been received. The tab
     * area gets id 1 and the split area id 2, the same ids that updateLayoutType forces onto every
     * state.
     */
    private void initRoomState() {
        mRoomState.screenID = 0;
        mRoomState.fullArea = new RoomWndState.FullArea();
        mRoomState.fullArea.idSet = new byte[0];
        mRoomState.fullDataBlock = new RoomWndState.DataBlock();
        mRoomState.splitArea = new RoomWndState.AreaData();
        mRoomState.splitArea.dataBlockList = new RoomWndState.DataBlock[0];
        mRoomState.splitArea.id = 2;
        mRoomState.splitArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_SPLIT.getValue();
        mRoomState.tabArea = new RoomWndState.AreaData();
        mRoomState.tabArea.dataBlockList = new RoomWndState.DataBlock[0];
        mRoomState.tabArea.id = 1;
        mRoomState.tabArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_TABLE.getValue();
    }

    private void initRoomInfo() {
        RoomInfo roomInfo = ConfDataContainer.getInstance().getCurrentRoomInfo();
        mMeetingInfo.roomName = roomInfo.strRoomName;
        mMeetingInfo.roomID = roomInfo.dwRoomID;
        // The starting layout only depends on whether shares already exist: any share gives
        // CULTIVATE_LAYOUT, none gives VIDEO_LAYOUT. The first updateLayoutType replaces it.
        if (!ShareBeanManager.isEmpty()) {
            mMeetingInfo.layoutType = MeetingModel.LayoutType.CULTIVATE_LAYOUT;
        }
        else {
            mMeetingInfo.layoutType = MeetingModel.LayoutType.VIDEO_LAYOUT;
        }
    }

    /**
     * Set through setMeetingRoomConfState. It carries outgoing window states from the broadcast
     * methods and the exit call in quitRoom.
     */
    private MeetingRoomConfState meetingRoomConfState;
    private boolean videoDisable = true;
    /**
     * Maps the config to product type and initial layoutMode. Video enabled with nInitWndMode 2
     * gives cultivate with the data layout. Video enabled with any other mode gives normal with
     * the video layout. Video disabled gives audio-only with the data layout. When the config or
     * its inner config is null, both values are left untouched.
     */
    private void initProductType() {
        ClientConfig clientConfig = ConfConfig.getInstance().ReadClientConfig();
        if(clientConfig != null && clientConfig.config != null){
            if (clientConfig.config.bEnableVideo == 1){
                if(clientConfig.nInitWndMode == 2){
                    mMeetingInfo.productType = ProductType.PRODUCT_TYPE_CULTIVATE;
                    mRoomState.layoutMode = LAYOUT_MODE_DATA;
                }else{
                    mMeetingInfo.productType = ProductType.PRODUCT_TYPE_NORMAL;
                    mRoomState.layoutMode = LAYOUT_MODE_VIDEO;
                }
            }else{
                mMeetingInfo.productType = ProductType.PRODUCT_TYPE_AUDIO_ONLY;
                mRoomState.layoutMode = LAYOUT_MODE_DATA;
            }
        }
    }

    public MeetingInfo getMeetingInfo() {
        return mMeetingInfo;
    }

    public String getMeetingName() {
        return mMeetingInfo.roomName;
    }
    public long getMeetingId() { return mMeetingInfo.roomID;}

    public boolean isAudioMeeting() {return mMeetingInfo.productType == ProductType.PRODUCT_TYPE_AUDIO_ONLY;}
    public boolean isCultivate() {
        return mMeetingInfo.productType == ProductType.PRODUCT_TYPE_CULTIVATE;
    }
    public ProductType getProductType() { return mMeetingInfo.productType; }
    public boolean isInVideoLayout() { return mMeetingInfo.layoutType == LayoutType.VIDEO_LAYOUT;  }


    /**
     * 接收到广播全局状态时的对广播数据的初始化处理and屏幕布局模板的转换
     */
    void updateLayoutType(RoomWndState roomWndState,boolean bNewWndState) {
        // Keeps the received object itself rather than a copy, so later broadcast methods edit and
        // resend this same instance.
        mRoomState = roomWndState;
        // The ids and styles are overwritten whatever the sender put in them, so the split and tab
        // areas are always told apart by id 2 and id 1.
        mRoomState.splitArea.id = 2; //分屏区域的ID
        mRoomState.tabArea.id = 1; //页签区域的ID
        mRoomState.tabArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_TABLE.getValue(); //为页签区域的排版方式
        mRoomState.splitArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_SPLIT.getValue();//为分屏区域的排版方式

        // Full-screen video is applied only when the full block is of the video type and has a
        // non-zero dataID. Any other block, including a video block with id 0, cancels full
        // screen.
        if(roomWndState.fullDataBlock.dataType == RoomWndState.DataType.DATA_TYPE_VIDEO.ordinal() && roomWndState.fullDataBlock.dataID != 0){//全屏视频
            videoModel.setVideoInfoFullScreen(roomWndState.fullDataBlock.dataID,roomWndState.fullDataBlock.userData);
        }else {
            videoModel.cancelFullScreen();
        }

        //获取选中的共享区域的类型，处于哪个tab栏
        if (bNewWndState) {
            int currentWbIndex = (int)roomWndState.tabArea.userData;
            // If the index is past the end of a non-empty list, dataActive keeps its previous
            // value and no whiteboard is activated.
            if (roomWndState.tabArea.dataBlockList.length > currentWbIndex) {
                int datatype = roomWndState.tabArea.dataBlockList[currentWbIndex].dataType;
                mMeetingInfo.dataActive = EnumUtils.enumValueOf(DataActive.class, datatype);;
                long wbID = roomWndState.tabArea.dataBlockList[currentWbIndex].dataID;
                // A 32-bit id carried in a signed long shows up as negative. Adding 2^32 restores
                // the unsigned value, for example -1 becomes 4294967295 (0xFFFFFFFF).
                if (wbID < 0) {
                    wbID += 0x100000000L;
                }
                WhiteBoardModel.getInstance().activeWb(wbID);
            }
            if (roomWndState.tabArea.dataBlockList.length == 0) {
                mMeetingInfo.dataActive = DataActive.DATA_WHITEBOARD;

            }
        }
        else {
            mMeetingInfo.dataActive = EnumUtils.enumValueOf(DataActive.class, (int) roomWndState.tabArea.userData);
        }

        // Any active tab other than screen share or whiteboard is replaced by the type of the bean
        // that ShareBeanManager reports as active.
        if (mMeetingInfo.dataActive != DataActive.DATA_SHARE_SCREEN && mMeetingInfo.dataActive != DataActive.DATA_WHITEBOARD) {
            int dataActive = ShareBeanManager.getBaseShareBeanActiveType().getValue();
            mMeetingInfo.dataActive = EnumUtils.enumValueOf(DataActive.class, dataActive );
        }

        Log.i(TAG, "------------------=========isNewProtocol===============-------------------  : " + bNewWndState);
        Log.i(TAG, "mRoomState : layoutMode: " + roomWndState.layoutMode + ", screenID: " + roomWndState.screenID);
        Log.i(TAG, "fullDataBlock : dataType:" + roomWndState.fullDataBlock.dataType + ", userID:" + roomWndState.fullDataBlock.dataID + " ,mediaID:" + roomWndState.fullDataBlock.userData);
        Log.i(TAG, "fullArea : style: " + roomWndState.fullArea.style + ", userData: " + roomWndState.fullArea.userData);
        Log.i(TAG, "tabArea : id: " + roomWndState.tabArea.id + ", userData: " + roomWndState.tabArea.userData);
        Log.i(TAG, "splitArea : id: " + roomWndState.splitArea.id + ", userData: " + roomWndState.splitArea.userData);
        Log.i(TAG, "splitArea : -------------dataBlockList------------- size : " +
                ( roomWndState.splitArea.dataBlockList.length));
        for (int index = 0; index < roomWndState.splitArea.dataBlockList.length; index++) {
            RoomWndState.DataBlock dataBlock = roomWndState.splitArea.dataBlockList[index];
            Log.i(TAG, "[ userData : " + dataBlock.userData + ", dataID :"
                    + dataBlock.dataID + ", dataType : " + dataBlock.dataType + " ]");
        }
        Log.i(TAG, "fullArea : -------------------idSet--------------- size : " +
                ( roomWndState.fullArea.idSet.length));
        for (int index = 0; index < roomWndState.fullArea.idSet.length; index++) {
            Log.i(TAG, "id :" + roomWndState.fullArea.idSet[index]);
        }
        Log.i(TAG, "tabArea : -------------------dataBlockList--------------- size : " +
                ( roomWndState.tabArea.dataBlockList.length));
        for (int index = 0; index < roomWndState.tabArea.dataBlockList.length; index++) {
            RoomWndState.DataBlock dataBlock = roomWndState.tabArea.dataBlockList[index];
            Log.i(TAG, "[ userData : " + dataBlock.userData + ", dataID :"
                    + Long.toHexString(dataBlock.dataID )+ ", dataType : " + dataBlock.dataType + " ]");
        }
        //全屏类型
        byte[] idSet = roomWndState.fullArea.idSet; //idSet 中 1 为数据全屏， 2 为视频全屏
        // isValueInArray uses binary search, so the checks below rely on idSet being sorted
        // ascending. Examples: {} gives NOT_FULL_SCREEN, {1} gives DATA_FULL_SCREEN, {2} gives
        // VIDEO_FULL_SCREEN, and {1,2} gives DATA_AND_VIDEO_FULL_SCREEN. A non-empty set holding
        // neither 1 nor 2 leaves fullType unchanged.
        if (idSet.length <= 0) {
            mMeetingInfo.fullType = FullType.NOT_FULL_SCREEN;
        } else if (isValueInArray(idSet, (byte) 0X01) && !isValueInArray(idSet, (byte) 0X02)) {

            mMeetingInfo.fullType = FullType.DATA_FULL_SCREEN;
        } else if (isValueInArray(idSet, (byte) 0X02) && !isValueInArray(idSet, (byte) 0X01)){
            //视频全屏
            mMeetingInfo.fullType = FullType.VIDEO_FULL_SCREEN;
        }else if (isValueInArray(idSet, (byte) 0X01) && isValueInArray(idSet, (byte) 0X02)) {
            mMeetingInfo.fullType = FullType.DATA_AND_VIDEO_FULL_SCREEN;
        }

        // Casting to byte keeps only the low 8 bits of splitArea.userData, so a split count of 9
        // set by broadcastVideoLayout reads back as 9.
        mMeetingInfo.videoNumber = (byte)roomWndState.splitArea.userData;

        // Layout modes 2 and 4, and any value not listed, map to CULTIVATE_LAYOUT. Mode 1 maps to
        // STANDARD_LAYOUT and mode 3 to VIDEO_LAYOUT.
        switch (roomWndState.layoutMode) {
            case LAYOUT_MODE_NORMAL://普通模式-标准模式
                mMeetingInfo.layoutType = LayoutType.STANDARD_LAYOUT;
                break;
            case LAYOUT_MODE_DATA:
            case LAYOUT_MODE_DATAFULL:
                mMeetingInfo.layoutType = LayoutType.CULTIVATE_LAYOUT;
                break;
            case LAYOUT_MODE_VIDEO:
                mMeetingInfo.layoutType = LayoutType.VIDEO_LAYOUT;
                break;
            default:
                mMeetingInfo.layoutType = LayoutType.CULTIVATE_LAYOUT;
                break;
        }
        LogUtil.d(TAG,mMeetingInfo.toString());
        // Observable ignores notifyObservers unless setChanged was called first, so observers
        // would miss the update without this call.
        setChanged();
        notifyObservers(mMeetingInfo);
    }

    /**
     * Switches to the normal layout and refreshes the tab list and active index from
     * ShareBeanManager. Only a user whose isMainSpeakerDone is true sends the state out, but the
     * local view is updated in every case.
     */
    public void broadcastWbLayout(DataActive bDataActive) {
        mRoomState.screenID = 0;
        mRoomState.layoutMode = LAYOUT_MODE_NORMAL;
        mRoomState.tabArea.dataBlockList = ShareBeanManager.getShareDataBlock();
        mRoomState.tabArea.userData = ShareBeanManager.getBaseShareBeanActiveIndex();
        if(UserModel.getInstance().getLocalUser().isMainSpeakerDone())
        {
            meetingRoomConfState.WndState(mRoomState,true);
        }
        updateLayoutType(mRoomState, true);
    }


    /**
     * Switches to the video layout with videoNumber as the split count and rebuilds the video and
     * tab lists before sending and applying the state.
     */
    public void broadcastVideoLayout(int videoNumber) {
        mRoomState.screenID = 0;
        mRoomState.layoutMode = LAYOUT_MODE_VIDEO;
        mRoomState.splitArea.userData = videoNumber;
        mRoomState.splitArea.dataBlockList = videoModel.getVideosDataBlock();
        mRoomState.tabArea.dataBlockList = ShareBeanManager.getShareDataBlock();
        mRoomState.tabArea.userData= ShareBeanManager.getBaseShareBeanActiveIndex();
        if(UserModel.getInstance().getLocalUser().isMainSpeakerDone()){
            meetingRoomConfState.WndState(mRoomState,true);
        }
        updateLayoutType(mRoomState, true);
    }

    /**
     * The tab list is refreshed only when the first app-share bean exists and is shown. Any share
     * at all forces the data layout; otherwise the current layoutMode is kept.
     */
    public void resetLayoutInfo() {
        List<BaseShareBean> shareBeans = ShareBeanManager.getBaseShareBeanByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
        if (shareBeans.size() > 0 && shareBeans.get(0).isShow()) {
            mRoomState.tabArea.dataBlockList = ShareBeanManager.getShareDataBlock();
            mRoomState.tabArea.userData = ShareBeanManager.getBaseShareBeanActiveIndex();
        }
        LogUtil.d(TAG, "ShareBeanManager isEmpty :" + ShareBeanManager.isEmpty());
        if (!ShareBeanManager.isEmpty()) {
            mRoomState.layoutMode = LAYOUT_MODE_DATA;
        }
        updateLayoutType(mRoomState, true);
    }

    /**
     * NOT_FULL_SCREEN sends an empty idSet, VIDEO_FULL_SCREEN sends {2} and DATA_FULL_SCREEN sends
     * {1}. These single-element sets meet the sorted rule of isValueInArray. Any other FullType
     * leaves the previous idSet in place.
     */
    public void broadcastFullScreenMode(FullType fullType){

        byte[] idSet = new byte[1];
        byte[] idnullSet = new byte[0];

        mRoomState.fullArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_TILED.ordinal();

        if(fullType == FullType.NOT_FULL_SCREEN){
            mRoomState.fullArea.idSet = idnullSet;
        }else if(fullType == FullType.VIDEO_FULL_SCREEN){
            idSet[0] = 0X02;
            mRoomState.fullArea.idSet = idSet;
        }else if(fullType == FullType.DATA_FULL_SCREEN){
            idSet[0] = 0X01;
            mRoomState.fullArea.idSet = idSet;
        }

        mRoomState.tabArea.dataBlockList = ShareBeanManager.getShareDataBlock();
        mRoomState.tabArea.userData = ShareBeanManager.getBaseShareBeanActiveIndex();

        mRoomState.fullArea.userData = 0L;
        if(UserModel.getInstance().getLocalUser().isMainSpeakerDone()){
            meetingRoomConfState.WndState(mRoomState,true);
        }

        updateLayoutType(mRoomState, true);
    }

    /**
     * Refreshes the split list from videoModel and then returns the live state object, so a
     * caller's edits change this model's state.
     */
    public RoomWndState getCurrentRoomWndState(){
        mRoomState.splitArea.dataBlockList =  videoModel.getVideosDataBlock();
        return mRoomState;
    }

    /**
     * 检查targetValue是否包含在arr里面
     *
     * @param arr         已排序的byte数组
     * @param targetValue byte值
     * @return 数组中是否包含该元素
     */
    private boolean isValueInArray(byte[] arr, byte targetValue) {
        return Arrays.binarySearch(arr, targetValue) >= 0;
    }

    private byte[] screenNum = {1, 2, 4, 6, 9, 12, 16, 25, 36, 49, 64};

    /**
     * 根据视频个数取得分屏数
     */
    private byte getVideoRelayID(int size) {
        byte relayID = 0;
        for (byte aScreenNum : screenNum) {
            if (aScreenNum >= size) {
                relayID = aScreenNum;
                break;
            }
        }
        if(relayID <= VIDEO_DEFAULT){
            relayID = VIDEO_DEFAULT;
        }
        return relayID;
    }

    /**
     * Local document and share data are cleared and the container leaves the room before the
     * native exit. The native exit happens only when a conf state has been set.
     */
    public void quitRoom(){
        DocManager.clearAll();
        ShareBeanManager.clear();
        ConfDataContainer.getInstance().exitMeetingRoom();
        if(meetingRoomConfState!=null){
            meetingRoomConfState.ExitMainMeetingRoom();
        }
    }

    /**
     * Each chat flag reads the current room info on every call and counts as enabled only when it
     * equals 1.
     */
    public boolean chatEnable() {return ConfDataContainer.getInstance().getCurrentRoomInfo().bEnableChat == 1;}
    public boolean p2pChatEnable() {return ConfDataContainer.getInstance().getCurrentRoomInfo().bEnableP2PChat == 1;}
    public boolean pubChatEnable() {return ConfDataContainer.getInstance().getCurrentRoomInfo().bEnablePubChat == 1;}

    /**
     * Starts as RECONNECTED until the first session notification replaces it.
     */
    private SessionState connectState = SessionState.RECONNECTED;
    /**
     * Copy-on-write iteration walks a snapshot, so listeners may add or remove themselves while
     * being notified.
     */
    private CopyOnWriteArrayList<IConnectStateListener> connectListeners = new CopyOnWriteArrayList<>();
    private IInitMeetingListener initMeetingListener;
    public SessionState getConnectState() {
        return connectState;
    }

    public void setInitMeetingListener(IInitMeetingListener l) {
        this.initMeetingListener = l;
    }

    /**
     * Does nothing when no listener has been set. The listener receives whatever product type
     * initProductType resolved.
     */
    void notifyInitMeetingCompleted() {
        if (initMeetingListener != null) {
            initMeetingListener.initMeetingCompleted(getProductType());
        }
    }

    void setMeetingRoomConfState(MeetingRoomConfState state)
    {
        meetingRoomConfState = state;
    }

    /**
     * The new state is stored before listeners run, so a listener that calls getConnectState
     * already sees it.
     */
    void notifySessionStateChanged(SessionState sessionState, long wSessionID) {
        connectState = sessionState;
        for (IConnectStateListener l : connectListeners) {
            l.onSessionStateChanged(sessionState, wSessionID);
        }
    }

    void notifyRoomClosed(int nReason) {
        for (IConnectStateListener l : connectListeners) {
            l.onRoomClosed(nReason);
        }
    }

    void notifyUserKicked(long dwKickUserID) {
        for (IConnectStateListener l : connectListeners) {
            l.onUserKicked(dwKickUserID);
        }
    }

    /**
     * A listener that is already registered is not added twice, so it gets each event only once.
     */
    public void addConnectStateListener(IConnectStateListener l) {
        if (!connectListeners.contains(l)) {
            connectListeners.add(l);
        }
    }

    public void removeConnectStateListener(IConnectStateListener l) {
        connectListeners.remove(l);
    }

    public enum SessionState {
        RECONNECTING,    // 正在重连
        RECONNECTED,    // 重连成功
        CLOSED,            // 连接关闭
    }

    public enum ProductType {
        PRODUCT_TYPE_NORMAL,        // 普通模式
        PRODUCT_TYPE_CULTIVATE,        // 家庭模式
        PRODUCT_TYPE_AUDIO_ONLY,    // 纯音频模式
    }

    public enum FullType {
        NOT_FULL_SCREEN,    // 没有全屏内容
        NORMAL_FULL_SCREEN, // 正常区域全屏
        DATA_FULL_SCREEN,   // 数据全屏
        VIDEO_FULL_SCREEN,  // 视频全屏
        DATA_WITH_VIDEO_FULL_SCREEN, // 具体的视频全屏
        DATA_AND_VIDEO_FULL_SCREEN, //数据 和 视频 混合全屏
    }

    public enum LayoutType {
        STANDARD_LAYOUT,    // 标准模式
        CULTIVATE_LAYOUT,   // 家庭模式
        VIDEO_LAYOUT,       // 纯视频模式
    }

    public enum DataActive {
        DATA_DEFAULT,
        DATA_WHITEBOARD,
        DATA_SHARE_SCREEN,
        DATA_BROWSE,
        DATA_MEDIA_SHARE,
        DATA_VOTE,
    }

    public interface IInitMeetingListener {
        void initMeetingCompleted(ProductType productType);
    }

    public interface IConnectStateListener {
        void onSessionStateChanged(SessionState sessionState, long wSessionID);
        void onRoomClosed(int reason);
        void onUserKicked(long kickUserId);
    }

    /**
     * A no-op implementation, so subclasses override only the callbacks they need.
     */
    public static class SimpleConnectStateListener implements IConnectStateListener {

        @Override
        public void onSessionStateChanged(SessionState sessionState, long wSessionID) {

        }

        @Override
        public void onRoomClosed(int reason) {

        }

        @Override
        public void onUserKicked(long kickUserId) {

        }

    }

    /**
     * Drops observers and the init listener, then the instance, so the next getInstance starts
     * from fresh room info, config and default layout.
     */
    static void releaseObj() {
        if (instance != null) {
            instance.deleteObservers();
            instance.initMeetingListener = null;
            instance = null;
        }
    }

}
