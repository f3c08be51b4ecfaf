/*
 * Holds the app's shared compile-time values: intent extra keys, intent and broadcast action
 * names, request and result codes, layout and state codes, check intervals and default sizes.
 * Senders and receivers must use the same constant for a handshake to match. Several int groups
 * reuse the same small numbers, so a code only has meaning within its own group.
 */
package com.drabefen.fastmeetingcloud.util;

/**
 *<p>
 * Description：Constant
 */
public class Constant {

    /** Set public chat */
    public static final String INTENT_CHAT_PUB = "isRoomPubChat";
    /** Set p2p chat */
    public static final String INTENT_CHAT_P2P = "isRoomP2PChat";
    /** Set the UserID */
    public static final String INTENT_USER_ID   = "userId";
    
    /**
     * Has the same text, "userName", as
     * StartTheMiddleTierActivity.ThirdLoginConstant.BUNDLE_USERNAME, so a bundle forwarded from
     * there can be read back under this key.
     */
    public static final String INTENT_USER_NAME   = "userName";
    /** Set local user id */
    public static final String INTENT_LOCAL_USERID = "localUserId";

    public static final String INTENT_NAME_DOC = "fileItem";

    public static final String INTENT_NAME_USER_SELECET = "userSelect";
    
    public static final int VIDEO_DEFAULT = 4;
    
    /** Resource Type */
    public static final int RESOUCE_TYPE_SHARESCREEN = 1;
    /**
     * Resource types 1 to 3 name what a window shows; the same numbers mean other things in other
     * groups here.
     */
    public static final int RESOUCE_TYPE_LOCALVIDEO = 2;
    public static final int RESOUCE_TYPE_WHITEBROAD = 3;

    /** WND Layout */
    public static final int WND_VIDEO_ALL_FULL = 1;
    /**
     * Layout codes 1 to 5 come as full/exit pairs for all windows (1, 2) and for a single window
     * (3, 4), plus one switch code.
     */
    public static final int WND_VIDEO_ALL_EXIT = 2;
    public static final int WND_VIDEO_SINGLE_FULL = 3;
    public static final int WND_VIDEO_SINGLE_EXIT = 4;
    public static final int WND_VIDEO_SWITCH = 5;

    /**
     * Each total is a whole multiple of its step: 120000 / 10000 = 12 steps and 60000 / 10000 = 6
     * steps.
     */
    public static final int HST_CHECK_ALLTIME = 120000;
    public static final int TOOL_CHECK_ALLTIME = 60000;
    public static final int HST_CHECK_STEPTIME = 10000;
    public static final int TOOL_CHECK_STEPTIME = 10000;
    
    public static  final int MAX_HIS_RECODR = 5;

    /**
     * Used both as the incoming action StartTheMiddleTierActivity matches for account login and as
     * the action it puts on the intent it sends to LoadingActivity.
     */
    public static final String INTENT_APP_ACTION = "intent_app_action";
    /** Join the meeting room UserName */
    public static final String INTENT_APP_USERNAME = "username";
    /** Join the meeting room Password */
    public static final String INTENT_APP_PASSWORD = "password";


    public static final String INTENT_ACTION_SEARCH_ROOM = "INTENT_ACTION_SEARCH_ROOM";
    public static final String INTENT_ACTION_ROOM_LIST = "INTENT_ACTION_ROOM_LIST";
    public static final String INTENT_ACTION_ROOM_LIST_JOIN_MEETING = "INTENT_ACTION_ROOM_LIST_JOIN_MEETING";
    public static final String INTENT_ACTION_LINK_MODE = "INTENT_ACTION_LINK_MODE";
    /**
     * Like INTENT_APP_ACTION, these two action names are matched on the incoming intent and then
     * reused on the forwarded one, so both sides depend on the same strings.
     */
    public static final String INTENT_ACTION_JOIN_MEETING = "INTENT_ACTION_JOIN_MEETING";
    public static final String INTENT_ACTION_ACCOUNT_AND_JOIN_MEETING = "INTENT_ACTION_ACCOUNT_AND_JOIN_MEETING";
    public static final String INTENT_ACTION_TRYOUT_MEETING = "INTENT_ACTION_TRYOUT_MEETING";
    public static final String INTENT_QQ_WX_LOGIN = "INTENT_QQ_WX_LOGIN";
    //create room and edit room action
    public static final String INTENT_ACTION_ACCOUNT = "accountAction";
    /**
     * Extra keys for passing an account or room into the create and edit room screens, alongside
     * the action names above.
     */
    public static final String INTENT_ACTION_ROOM = "roomAction";
    public static final String INTENT_ACTION_EXC_ACCOUNT = "exc_action_accout";
    public static final String INTENT_ACTION_EXC_ROOMID = "exc_action_roomid";
    public static final String INTENT_EXC_ROOMID = "exc_roomid";
    public static final String INTENT_EXC_USERNAME = "exc_username";
    public static final String INTENT_EXC_PASSWORD = "exc_password";
    public static final String URL_PRIVACY = "http://www.meetingvendor.example/Privacy.html";
    /**
     * Extra keys for link-mode login; they are separate from the third-party bundle keys, so the
     * two sets cannot be mixed up.
     */
    public static final String INTENT_LINK_USERNAME = "linkUserName";
    public static final String INTENT_LINK_USERPWD = "linkUserPwd";
    public static final String INTENT_LINK_ROOMID = "linkRoomId";
    public static final String INTENT_LINK_ROOMPWD = "linkRoomPwd";
    public static final String INTENT_LINK_TYPE = "linkType";
    public static final String INTENT_LINK_SERVER = "linkServer";
    public static final String INTENT_INPUTPWD_ROOMID = "pwdInRoomId";
    public static final String INTENT_INPUTPWD_ACCOUNT = "pwdInAccout";

    //QR code
    public static final  String INTENT_EXTRA_ACCOUNT_LOGING_USERNAME = "INTENT_EXTRA_ACCOUNT_LOGING_USERNAME";
    /**
     * Extra keys for the QR code login flow; each key string is the same as its constant name.
     */
    public static final  String INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD = "INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD";
    public static final  String INTENT_EXTRA_LOGIN_TYPE = "INTENT_EXTRA_LOGIN_TYPE";
    public static final  String INTENT_ACCOUNT_AND_PASSWORD_LOGING = "INTENT_ACCOUNT_AND_PASSWORD_LOGING";
    //create room and edit room
    public static final String INTENT_CREATER_ROOM = "INTENT_CREATER_ROOM";
    public static final String INTENT_EDIT_ROOM = "INTENT_EDIT_ROOM";
    /**
     * Mode values that tell one room screen whether it is creating (1) or editing (2).
     */
    public static final int    CREATE_ROOM = 1;
    public static final int    EDIT_ROOM = 2;

    //pwd
    public static final int ACTIVITY_REQUEST_PWD = 100;
    public static final int ACTIVITY_RESPONCE_PWD = 101;


    /**
     * Selection codes 1 to 5 overlap the numbers in other groups, so they must only be compared
     * inside the handler that asked for them.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    public static final int SELECT_DOCMENT_BY_ITEM = 3;
    public static final int SELECT_WB_SMALL = 4;
    public static final int SELECT_WHITE_ITEM_CANCLE = 5;
    /**
     * The user selection results use 201 and 202, which stay clear of the 100 and 101 password
     * pair.
     */
    public static final int RESULT_CODE_SELECTED_USER = 201;
    public static final int RESULT_CODE_CANCLE_USER = 202;

    public static final String BROADCAST_INTENT_ENTER_MEETING = "BROADCAST_INTENT_ENTER_MEETING";
    public static final String BROADCAST_INTENT_USER_DATA_CHANGE = "BROADCAST_INTENT_USER_DATA_CHANGE";
    
    /**
     * Default frame size of 320 by 240, a 4:3 ratio.
     */
    public static final int SIZE_WIDTH = 320;
    public static final int SIZE_HEIGHT = 240;

    /**
     * Main-area states 1 to 4 say what the main view currently shows.
     */
    public static final int STATE_MAIN_VIDEO = 1;
    public static final int STATE_MAIN_WHITE = 2;
    public static final int STATE_MAIN_SHARE = 3;
    public static final int STATE_MAIN_UNRECEIVE_VIDEO = 4;

    /**
     * All values fit in a signed byte (the largest is 64). The field is public, static and not
     * final, so any code can replace the array or change its elements.
     */
    public static byte[] screenNums = {1,2,4,6,9,12,16,25,36,49,64};

    public static final int VIDEO_DEFALUT_SCOLLER_COUNT = 3;
    /** No network connection */
    public static final int NET_NONE = 1;
    /** WIFI connection state */
    public static final int NET_WIFI = 2;
    /** The state of mobile networks */
    public static final int NET_MOBILE = 3;
    /** other */
    public static final int NET_OTHER = 4;

	/**
	 * Receive modes start at 0, unlike the NET_ codes above, which start at 1.
	 */
	public static final int VIDEO_RECEIVE_NULL = 0;
	public static final int VIDEO_RECEIVE_WIFI = 1;
	public static final int VIDEO_RECEIVE_WIFI_DATA = 2;
}
