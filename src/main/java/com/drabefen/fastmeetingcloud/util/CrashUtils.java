/*
 * Builds plain diagnostic strings about the device and the current session. It reports the time,
 * OS build, first CPU info line, memory, camera count, product and version details, and cached
 * login state. The Activity given to the constructor is used for the memory query and for the
 * XmlUtil lookups in getRunInfo. Each method is independent and reads fresh data on every call.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.hardware.Camera;
import android.os.Build;

import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashUtils {

    private Activity activity;

    public CrashUtils(Activity activity) {
        this.activity = activity;
    }

    public String getCurrentTime(){
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads. The time uses hyphens, so the result has no colons.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        Date curDate = new Date(System.currentTimeMillis());

        return simpleDateFormat.format(curDate);
    }

    public String getOSVersion() {
        return "SDK_INT:" + Build.VERSION.SDK_INT + ";RELEASE:" + Build.VERSION.RELEASE
                + ";DISPLAY:" + Build.DISPLAY + ";MODEL" + Build.MODEL;
    }

    public String getCPUInfo(){
        // Only the first line of /proc/cpuinfo is read. It is split once on a colon plus
        // whitespace, so "Processor\t: ARMv7" becomes ["Processor\t", "ARMv7"] and the text after
        // the colon is returned.
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String text = br.readLine();
            String[] array = text.split(":\\s+", 2);
            for (int i = 0; i < array.length; i++) {
            }

            return array[1];

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when the file cannot be opened or read, so null means the CPU details are
        // unavailable.
        return null;
    }

    public String getMemoryInfo(){
        // Without an activity there is no way to reach ActivityManager, so the method returns null
        // instead of a string.
        if (activity == null){
            return null;
        }
        ActivityManager am = (ActivityManager) this.activity.getSystemService(Activity.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        // MemoryInfo.totalMem and availMem are in bytes.
        return "Total:" + mi.totalMem + ";Avail:" +  mi.availMem;
    }

    public String getProductId(){
        // The client config is read again on every call; none of these getters keeps a cached
        // copy.
        ClientConfig clientConfig = ConfConfig.getInstance().ReadClientConfig();
        return clientConfig.strProductID;
    }

    public String getProductName(){
        ClientConfig clientConfig = ConfConfig.getInstance().ReadClientConfig();
        return clientConfig.strProductName;
    }

    public String getAPPVersion(){
        ClientConfig clientConfig = ConfConfig.getInstance().ReadClientConfig();
        return clientConfig.strClientVersion;
    }

    public String getRunInfo(){
        StringBuffer sb = new StringBuffer();
        // Server address, room id and room name come from the cached login parameters, while name,
        // id and rights come from XmlUtil using the held activity.
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        sb.append("LoginSrvAddr:" + loginParam.strLastServerAddr + ";");
        sb.append("UserName:" + XmlUtil.getUsername(activity) + ";");
        sb.append("UserID:" + XmlUtil.getUserId(activity) + ";");
        sb.append("Right:" + XmlUtil.getUserLevel(activity) + ";");
        // Audio and data states are always written as the fixed value 0.
        sb.append("AudioState:" + 0 + ";");
        sb.append("DataState:" + 0 + ";");
        sb.append("RoomID:" + loginParam.dwLoginRoomID + ";");
        sb.append("RoomName:" + loginParam.strLastLoginRoomName);
        return sb.toString();
    }

    public String getCameraInfo(){
        // Reports only how many cameras exist, not their details.
        return "Number:" + Camera.getNumberOfCameras();
    }

}
