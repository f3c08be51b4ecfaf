/*
 * Sets up HstApplication and JPush when the process creates the Application, and saves the JPush
 * registration id in private preferences. It also keeps a weak set of added activities that exit()
 * finishes together.
 */
package hczx.hospital.hcmt.app.util;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The app's Application (the manifest's android:name). Keeps the activities that register themselves, so that exit
 * can close them all.
 */
public class SysApplication extends Application {
    private static SysApplication sInstance;
    /**
     * Weakly keyed, so an added activity that is later collected drops out of the set on its own.
     */
    private final Set<Activity> mActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        HstApplication.initHstApplication(this);
        JPushInterface.init(this);
        // Stored in the private preferences file "fileName" under the key "registrationId".
        getSharedPreferences("fileName", MODE_PRIVATE).edit()
                .putString("registrationId", JPushInterface.getRegistrationID(this)).apply();
    }

    /**
     * Returns the object stored by onCreate; only when called before onCreate has run does it
     * construct one itself.
     */
    public static synchronized SysApplication getInstance() {
        if (sInstance == null) {
            sInstance = new SysApplication();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Finishes every added activity.
     */
    public void exit() {
        // Loops over a copy, so the weak set is not iterated while it may change.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
