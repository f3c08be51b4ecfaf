/*
 * Estimates the screen's physical diagonal in inches from display metrics and chooses portrait for
 * phones (under 6.8) or landscape otherwise. The same test sets the requested orientation and
 * content view, and fills ScreenInfo in setScreenResolution. deviceSize stores the metrics it read
 * in the static dm, and setScreenResolution reads them right after its own isPortBySize call, so
 * that order must be kept. It also reads raw width, height and status bar height, and builds a
 * VideoParam whose slip flag is set only for listed device models.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.drabefen.fastmeetingcloud.function.ScreenInfo;
import com.drabefen.nativeapi.adaptor.VideoParam;

public class DeviceUtil {
    /**
     * The list starts empty, so isSpecialDevice returns false unless models are added to it at run
     * time.
     */
    public static String[] deviceModes = {};

    public static boolean isSpecialDevice(){
        boolean ret = false;
        String deviceType = Build.MODEL;
        for (int i = 0;i<deviceModes.length;i++){
            // A substring match, so an entry matches any Build.MODEL that contains it.
            if(!TextUtils.isEmpty(deviceType)&&deviceType.contains(deviceModes[i])){
                ret = true;
                break;
            };
        }
        return ret;
    }

   public static void setSceernOrient(Activity activity,int layoutPortrait,int layoutLandScape){
       if(null!=activity){
           boolean portSize = isPortBySize(activity);
           // Picks the orientation and the layout from the same size test, so they always agree.
           int orient = portSize?ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
           int layout = portSize?layoutPortrait:layoutLandScape;
           activity.setRequestedOrientation(orient);
           activity.setContentView(layout);
       }
   }

    public static void setSceernOrient(Activity activity,int layout){
        if(null!=activity){
            int orient;
            boolean portSize = isPortBySize(activity);
            orient = portSize?ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ;
            activity.setRequestedOrientation(orient);
            activity.setContentView(layout);
        }
    }

    public static final int SIZE_PAD_MAX = 17;
    public static final double SIZE_PHONE_MAX = 6.8;
    /**
     * Overwritten each time deviceSize runs with a non-null activity; setScreenResolution depends
     * on the value from its own isPortBySize call.
     */
    public static DisplayMetrics dm ;
    private static double deviceSize(Activity activity){
        double Retsize = 0;
        if(null!=activity){
            dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float dpi = dm.densityDpi;
            int w = dm.widthPixels;
            int h = dm.heightPixels;
            // Ratio of densityDpi to the mean of xdpi and ydpi. With 320, 320 and 320 it is 1.0,
            // which lies inside 0.65 to 1.5, so the reported dpi values are used.
            float size = (float) ((2*dpi)/(dm.xdpi+dm.ydpi));

            if(size>0.65 && size < 1.5){
                double x = Math.pow(w/dm.xdpi, 2);
                double y = Math.pow(h/dm.ydpi, 2);
                // Pythagoras on the sides in inches: 1080 by 1920 pixels at 400 dpi gives 2.7 and
                // 4.8, and sqrt(7.29 + 23.04) is about 5.51, so the device counts as a phone and
                // gets portrait.
                Retsize = Math.sqrt(x+y);
            }else{
                // When the dpi values disagree too much, the size becomes 1, which counts as a
                // phone.
                Retsize = 1;
            }
        }
        return Retsize;
    }
    public static boolean isPortBySize(Activity activity){
        double size = deviceSize(activity);
        // A null activity gives size 0, so this returns true (portrait).
        return size<SIZE_PHONE_MAX;
    }

    public static void setScreenResolution(Activity activity,boolean isPort){
        boolean ifPort = isPortBySize(activity);
        // On a phone, isPort chooses whether the width and height are used as measured or swapped;
        // on larger screens they are always used as measured.
        if(ifPort){
            if(isPort){
                ScreenInfo.WIDTH = dm.widthPixels;
                ScreenInfo.HEIGHT = dm.heightPixels;
            }else{
                ScreenInfo.WIDTH = dm.heightPixels;
                ScreenInfo.HEIGHT = dm.widthPixels;
            }
        }else{
            ScreenInfo.WIDTH = dm.widthPixels;
            ScreenInfo.HEIGHT = dm.heightPixels;
        }
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getDeviceWidth(Activity activity){
        // Returns -1 when there is no activity; a valid width is never negative.
        int Retsize = -1;
        if(null!=activity){
            DisplayMetrics dm = getDisplayMetrics(activity);
            Retsize = dm.widthPixels;
        }
        return Retsize;
    }

    public static int getDeviceHeight(Activity activity){
        int Retsize = -1;
        if(null!=activity){
            DisplayMetrics dm = getDisplayMetrics(activity);
            Retsize = dm.heightPixels;
        }
        return Retsize;
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looks up the system dimen by name; getIdentifier returns 0 when the name does not exist.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + +height);
        return height;
    }

    public static VideoParam getVideoParam(boolean bViewVedio){
        VideoParam videoParam = new VideoParam();
        // Slip is on only when the model is in deviceModes and bViewVedio is true; otherwise the
        // new VideoParam keeps false.
        boolean slip  = DeviceUtil.isSpecialDevice()&&bViewVedio;
        videoParam.bVSlip = slip;
        return videoParam;
    }
}
