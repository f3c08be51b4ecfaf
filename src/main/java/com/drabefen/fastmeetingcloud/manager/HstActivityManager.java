package com.drabefen.fastmeetingcloud.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The meeting module's open activities, most recent last.
 */
public class HstActivityManager {
    private static final HstActivityManager instance = new HstActivityManager();
    private final Stack<Activity> activities = new Stack<>();

    private HstActivityManager() {
    }

    public static HstActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Takes the activity off the list and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
