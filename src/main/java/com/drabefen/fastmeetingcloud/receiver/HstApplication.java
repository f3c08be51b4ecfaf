/*
 * Application subclass holding the static setup for the native meeting core. onCreate only
 * installs HstCrashHandler; the rest runs when initHstApplication is called. That method stores
 * the context for both this class and BaseApplication, then runs initJni, initConfData,
 * initNativeCrash and the server reset in that order. initJni unpacks the native libraries when
 * needed, starts MeetingCore and caches login and network parameters built from the saved config.
 * Native crashes come back through nativeCrashCallback, which is found by reflection and sets a
 * flag for later runs.
 */
package com.drabefen.fastmeetingcloud.receiver;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.function.ConfigEntity;
import com.drabefen.fastmeetingcloud.function.ConfigService;
import com.drabefen.fastmeetingcloud.function.HstCrashHandler;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.AssetsUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.SystemInitor;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.fastmeetingcloud.util.ZipUtils;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingCore;
import com.drabefen.nativeapi.interfaces.NativeCrashHelper;
import com.wbtech.ums.UmsAgent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 *   容器对象
 *
 */
public class HstApplication extends Application {

    private static final String TAG = "HstApplication";

    /**
     * Set only by initHstApplication, so getContext returns null before that call. Callers such as
     * toast helpers rely on it having run.
     */
    private static Context applicationContext;



    @Override
    public void onCreate() {
        super.onCreate();

        HstCrashHandler.getInstance(this);

    }

    public static Context getContext() {
        return applicationContext;
    }

    public static void initHstApplication(Context context){
        // The context is stored first because initConfData reads it back through getContext().
        applicationContext = context;
        BaseApplication.context = context;
        initJni(context);
        initConfData(HstApplication.getContext());
        initNativeCrash();
        ServerManager.getInstance().resetServerByLastConfig();
    }

    public static void initJni(Context context) {

        ConfigEntity configEntity = ConfigService.LoadConfig(context);
        String appfilePath = context.getFilesDir().getAbsolutePath() + "/";
        try {
            // The presence of libfmclientcommon.so in the files directory marks libs.zip as
            // already unpacked. An IOException is only printed, and initialisation goes on to
            // MeetingCore.init anyway.
            String libpath = appfilePath+ "libfmclientcommon.so";
            File file = new File(libpath);
            if(!file.exists()){
                ZipUtils.unZip(context,"libs.zip",appfilePath,true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // MeetingCore is started from the files directory and the config.xml asset. This happens
        // before ConfConfig is asked for the login parameters.
        MeetingCore.getInstance().init(appfilePath, AssetsUtil.getAssertFile(context,"config.xml"), appfilePath,MeetingCore.MeetingCorePlatform.App);
        LoginParam m_stLoginInfo =  ConfConfig.getInstance().ReadLoginParam();

        // 是否设置服务器地址
        if (configEntity.IsSaveDefaultServer == true) {
            // A saved default server leaves the address unset. Otherwise configEntity.serverIp
            // becomes the last server address and the address flag is turned on.
            m_stLoginInfo.bSetServerAddr = false;
        } else {
            m_stLoginInfo.bSetServerAddr = true;
            m_stLoginInfo.strLastServerAddr=configEntity.serverIp;
        }
        ConfDataContainer.getInstance().setLoginInfoToCache(m_stLoginInfo);
        NetworkParam net = ConfConfig.getInstance().ReadNetworkParam();
        // The port flag is always cleared before the network parameters are cached, whatever
        // ReadNetworkParam returned.
        net.bSetServerPort = false;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(net);
    }


    /**
     * 初始化会议系统的配置
     *
     * @param context
     */
    public static void initConfData(Context context) {
        // 获取配置文件信息
        XmlResourceParser xrp = context.getResources().getXml(R.xml.conf);
        // The conf XML resource is handed to the SystemInitor singleton, which parses it.
        SystemInitor sysIni = SystemInitor.getInstance();
        // 解析配置文件
        sysIni.initor(xrp);

    }


    /**
     * 初始化UMS
     */
    private static void initUMS(Context context) {
        try {
            // Reads the package meta-data and version name to configure UmsAgent. Any exception is
            // printed and swallowed, so a failure leaves reporting unconfigured without stopping
            // the caller.
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo appInfo = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            UmsUtils.initUMSData(appInfo.metaData, info.versionName);
            UmsAgent.setBaseURL(UmsUtils.getBaseUrl());
            UmsAgent.setDebugMode(false);
            UmsAgent.onError(context);
            UmsAgent.setDefaultReportPolicy(context, 1);
            UmsAgent.postClientData(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化 native 闪退信息收集类，
     */
    private static void initNativeCrash() {
        Class<HstApplication> classType = HstApplication.class;
        try {
            // getMethod finds only public methods, so nativeCrashCallback must stay public, static
            // and take one String. Otherwise NoSuchMethodException is printed and the helper is
            // never initialised.
            Method method = classType.getMethod("nativeCrashCallback", String.class);
            int resultCode = NativeCrashHelper.getInstance().InitHelper(method);
            LogUtil.i(TAG, "initNativeCrash() resultCode=" + resultCode);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * native 闪退信息收集
     *
     * @param context
     */
    public static void nativeCrashCallback(String context) {
        // Writes the flag through applicationContext, so it depends on initHstApplication having
        // stored the context before the crash.
        LogUtil.i(TAG, "nativeCrashCallback() crash=" + context);
        // 保存 native 闪退标记
        XmlUtil.setNativeCrashFlag(applicationContext, true);
    }
}
