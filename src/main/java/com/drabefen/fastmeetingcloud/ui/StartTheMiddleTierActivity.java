/*
 * Reads login and meeting details from the intent that launched this screen and hands them to
 * LoadingActivity. onCreate calls loginByApp at once, and this screen never sets a content view.
 * loginByApp checks the intent, its extras and its action, saves a given server address and port,
 * and then passes the whole bundle to one of three start methods. Each start method puts a fixed
 * action on the new intent. On every path this activity calls finish(), so it does not stay on the
 * back stack; when the input is incomplete it only finishes.
 */
package com.drabefen.fastmeetingcloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.Constant;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;

/**
 *    This class receives the values passed over by a third-party activity and
 * hands them on to LoadingActivity.
 */
public class StartTheMiddleTierActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Called right after super.onCreate, before any view exists, because this activity only
        // routes the intent and closes.
        loginByApp();
    }

    /**
     * Handles a third-party app calling the login of this application
     */
    private void loginByApp() {
        String action;
        Bundle bundle;
        // These defaults are overwritten by Bundle.getString, which returns null for absent keys;
        // TextUtils.isEmpty treats null and "" alike, so both count as missing below.
        String userName = "";
        String userPwd = "";
        String serverAddress = "";
        String serverPort = "";
        String roomId = "";
        String nickName = "";

        Log.d("infelt", "loginByApp");
        final Intent intent = getIntent();
        // No intent or no extras means nothing to forward, so startLoginActivity(null) just
        // finishes.
        if(intent == null){
            startLoginActivity(null);
        }else {
            bundle = intent.getExtras();
            if(bundle == null){
                startLoginActivity(null);
            }else{
                userName = bundle.getString(ThirdLoginConstant.BUNDLE_USERNAME);
                userPwd = bundle.getString(ThirdLoginConstant.BUNDLE_PASSWORD);
                serverAddress = bundle.getString(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS);
                serverPort = bundle.getString(ThirdLoginConstant.BUNDLE_SERVER_PORT);
                roomId = bundle.getString(ThirdLoginConstant.BUNDLE_ROOMID);
                nickName = bundle.getString(ThirdLoginConstant.BUNDLE_NICKNAME);
                action = intent.getAction();
                // An empty action finishes before anything is saved, so the server settings below
                // are only written when some action is present.
                if (TextUtils.isEmpty(action)) {
                    startLoginActivity(null);
                } else {
                    // The address and port are saved for any non-empty action, even one that
                    // matches no branch below and then only finishes.
                    if (!TextUtils.isEmpty(serverAddress)){
                        WriteLoginParamUtils.setServerAddress(serverAddress);
                    }
                    if (!TextUtils.isEmpty(serverPort)){
                        // The port string is parsed as a Long, so "8080" is saved as 8080L. Text
                        // such as "80a" throws; the empty catch skips the save and keeps the
                        // previously stored port.
                        try {
                            Long port = Long.valueOf(serverPort);
                            WriteLoginParamUtils.setServerPort(port);
                        }  catch (Exception e) {
                        }
                    }
                    Log.d("infelt", "loginByApp  action = " + action);
                    // action is known to be non-empty here, so calling equals on it cannot hit
                    // null.
                    if (action.equals(Constant.INTENT_APP_ACTION)) {
                        // Account login needs both user name and password; otherwise the activity
                        // finishes without launching.
                        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPwd)) {
                            startLoginActivity(null);
                        } else {
                            Log.d("infelt", "INTENT_APP_ACTION");
                            startLoginActivity(bundle);
                        }
                    } else if (action.equals(Constant.INTENT_ACTION_JOIN_MEETING)) {
                        // Joining by room needs a nickname and a room id; no account fields are
                        // checked on this path.
                        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(roomId)) {
                            startLoginActivity(null);
                        } else {
                            // Unlike the guarded saves above, the raw address and port strings go
                            // to ServerManager even when either one is empty or null.
                            ServerManager.getInstance().setCurServer(serverAddress, serverPort);
                            startLoginByRoomId(bundle);
                        }
                    } else if (action.equals(Constant.INTENT_ACTION_ACCOUNT_AND_JOIN_MEETING)) {
                        // The combined path needs user name, password and room id all present.
                        if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPwd) || TextUtils.isEmpty(roomId)){
                            startLoginActivity(null);
                        }else {
                            startLoginAccountAndMeeting(bundle);
                        }
                    }else {
                        startLoginActivity(null);
                    }
                }
            }
        }
    }

    /**
     * A non-null bundle is copied into an intent with INTENT_APP_ACTION; a null bundle means the
     * checks failed, so the activity only finishes.
     */
    private void startLoginActivity(Bundle bundle){
        if(bundle != null){
            Log.d("infelt", "startActivity   LoadingActivity");
            final Intent intent = new Intent(this, LoadingActivity.class);
            intent.setAction(Constant.INTENT_APP_ACTION);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }

    /**
     * Same pattern as startLoginActivity, but it tags the forwarded intent with
     * INTENT_ACTION_JOIN_MEETING.
     */
    private void startLoginByRoomId(Bundle bundle){
        if(bundle != null){
            final Intent intent = new Intent(this, LoadingActivity.class);
            intent.setAction(Constant.INTENT_ACTION_JOIN_MEETING);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }

    /**
     * Same pattern, tagged with INTENT_ACTION_ACCOUNT_AND_JOIN_MEETING so LoadingActivity can tell
     * this path from the other two.
     */
    private void startLoginAccountAndMeeting(Bundle bundle){
        if(bundle != null){
            final Intent intent = new Intent(this, LoadingActivity.class);
            intent.setAction(Constant.INTENT_ACTION_ACCOUNT_AND_JOIN_MEETING);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }

    /**
     * Extra keys a calling app uses in its bundle. The whole bundle is forwarded, so keys that are
     * not read here, such as BUNDLE_ROOMPASSWD, still reach LoadingActivity.
     */
    public interface ThirdLoginConstant{
        String BUNDLE_USERNAME="userName";
        String BUNDLE_PASSWORD="userPwd";
        String BUNDLE_SERVER_ADDRESS="svrAddress";
        String BUNDLE_SERVER_PORT="svrPort";
        String BUNDLE_ROOMID="roomId";
        String BUNDLE_ROOMPASSWD="roomPassWd";
        String BUNDLE_NICKNAME="nickname";
    }

}
