/*
 * Holds one connection to a terminal online server. The constructor initialises the shared
 * TerminalOnlineDataContainer with an empty TerminalConnectInfo and registers this object with
 * TerminalOnlineServer for callbacks. connectTerminalServer reads the server address and port from
 * an XML asset while no address is known, stores them in the container and connects. A success
 * code of 0 marks the manager logged in and sends the stored device's name, room and user through
 * UpdateTerminalState. Bind queries are handed to the listener on the main thread and answered
 * with OperateQueryBind, and a session close clears the login flag and disconnects.
 */
package com.drabefen.manager.meeting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.drabefen.nativeapi.adaptor.TerminalConnectInfo;
import com.drabefen.nativeapi.adaptor.TerminalDeviceInfo;
import com.drabefen.nativeapi.interfaces.TerminalOnlineDataContainer;
import com.drabefen.nativeapi.interfaces.TerminalOnlineServer;
import com.drabefen.nativeapi.interfaces.TerminalOnlineServerNotify;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * @Description: 控制台A2的管理类
 */
public class HstTerminalManager implements TerminalOnlineServerNotify {

    private static final String TAG = "PCConnectA2";

    /**
     * Public and static; created on the first getInstance call, which also runs the server
     * registration in the constructor.
     */
    public static HstTerminalManager instance = null;

    /**
     * True after OnConnectToTerminalServer reports 0, false again after OnSessionClosed.
     */
    private boolean bLogin = false;

    private String terminalServer;
    /**
     * Stays 0 if the XML has no terminalPort element.
     */
    private int terminalPort;

    private TerminalOnlineServer terminalOnlineServer = null;
    private TerminalOnlineDataContainer terminalOnlineDataContainer = null;

    private HstTerminalManager() {
        terminalOnlineDataContainer = TerminalOnlineDataContainer.getInstance();
        terminalOnlineDataContainer.Init(new TerminalConnectInfo());
        terminalOnlineServer = TerminalOnlineServer.getInstance();
        terminalOnlineServer.initServer(this);
    }

    public static HstTerminalManager getInstance() {
        if (instance == null) {
            instance = new HstTerminalManager();
        }

        return instance;
    }

    /**
     * Walks the asset's pull-parser events and reads the text of terminalServer and terminalPort
     * start tags; e.g. terminalPort text "9000" gives 9000. Parse and I/O errors are printed and
     * leave the fields unchanged, while a non-numeric port throws NumberFormatException, which is
     * not caught here.
     */
    private void setNetConfig(Context context, String path) {
        XmlPullParserFactory xmlPullParserFactory ;
        // try-with-resources closes the asset stream on every exit path.
        try (InputStream inputStream = context.getAssets().open(path)) {
            xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();
            xmlPullParser.setInput(inputStream, "utf-8");
            int event = xmlPullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        if (name.equals("terminalServer")) {
                            terminalServer = xmlPullParser.nextText();
                        } else if (name.equals("terminalPort")) {
                            terminalPort = Integer.parseInt(xmlPullParser.nextText());
                        }
                        break;
                }
                // next() must run for every event, including ignored ones, or the loop would never
                // reach END_DOCUMENT.
                event = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setTerminalDeviceInfo(TerminalDeviceInfo terminalDeviceInfo) {
        terminalOnlineDataContainer.SetTerminalDeviceInfo(terminalDeviceInfo);
    }

    /**
     * Never returns null; when the container has no device info, an empty object is returned
     * without being stored in the container.
     */
    public TerminalDeviceInfo getTerminalDeviceInfo() {
        TerminalDeviceInfo terminalDeviceInfo = terminalOnlineDataContainer.GetTerminalDeviceInfo();
        if (terminalDeviceInfo == null) {
            terminalDeviceInfo = new TerminalDeviceInfo();
        }
        return terminalDeviceInfo;
    }

    public void connectTerminalServer(Context context, String path) {
        // The XML is read only while terminalServer is null or empty; once it is set, later calls
        // reuse it and ignore the path argument.
        if (TextUtils.isEmpty(terminalServer)) {
            setNetConfig(context, path);
        }

        // A new TerminalConnectInfo is built on each call, replacing whatever the container held.
        TerminalConnectInfo terminalConnectInfo = new TerminalConnectInfo();
        terminalConnectInfo.serverAddress = terminalServer;
        terminalConnectInfo.serverPort = terminalPort;
        terminalOnlineDataContainer.SetTerminalConnectInfo(terminalConnectInfo);
        terminalOnlineServer.ConnectToTerminalServer();
    }

    public void disconnectTerminalServer() {
        terminalOnlineServer.DisConnectToTerminalServer();
    }

    public void UpdateTerminalState(String strControlName, long roomid, long userid) {
        terminalOnlineServer.UpdateTerminalState(strControlName, roomid, userid);
    }

    public boolean isLogin() {
        return bLogin;
    }

    public void OperateQueryBind(boolean accept, String strSerialNumber) {
        terminalOnlineServer.OperateQueryBind(accept, strSerialNumber);
    }

    private TerminalBindListener terminalBindListener;

    public void setTerminalBindListener(TerminalBindListener terminalBindListener) {
        this.terminalBindListener = terminalBindListener;
    }

    public interface TerminalBindListener {
        void onTerminalBindListener(String terminalControlName, String terminalSn);
    }

    /**
     * Creates a main-Looper Handler on each call and posts the task, so it runs later on the main
     * thread whatever thread called it.
     */
    private void runOnUiThread(Runnable task) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(task);
    }

    @Override
    public void OnConnectToTerminalServer(int nErrCode) {
        Log.i(TAG, "OnConnectToTerminalServer : " + nErrCode);

        // Any nonzero code leaves bLogin unchanged and sends no state update.
        if (nErrCode == 0) {
            bLogin = true;
            TerminalDeviceInfo terminalDeviceInfo = getTerminalDeviceInfo();
            UpdateTerminalState(terminalDeviceInfo.terminalName, terminalDeviceInfo.roomID,
                    terminalDeviceInfo.userID);
        }
    }

    @Override
    public void OnUpdateTerminalState(int nErrCode) {
        Log.i(TAG, "OnUpdateTerminalState");
    }

    @Override
    public void OnQueryBind(String strControlName, String strSerialNumber) {
        Log.i(TAG, "OnQueryBind");
        // The listener is checked on the callback thread but invoked later on the main thread.
        if (terminalBindListener != null) runOnUiThread(new Runnable() {
            @Override
            public void run() {
                terminalBindListener.onTerminalBindListener(strControlName, strSerialNumber);
            }
        });
    }

    @Override
    public void OnSessionCreateFailed() {
        Log.i(TAG, "OnSessionCreateFailed");
    }

    @Override
    public void OnSessionClosed() {
        Log.i(TAG, "OnSessionClosed");
        bLogin = false;
        // The session is already closed, but the server is still told to disconnect after bLogin
        // is cleared.
        disconnectTerminalServer();
    }
}
