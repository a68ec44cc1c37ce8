/*
 * Keeps one lazily created, shared stack of activities: callers push with addActivity and remove
 * with removeActivity.
 */
package com.example.zhou.screeneffects.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's list of living activities, one shared instance.
 */
public class AppDavikActivityUtil {
    private static AppDavikActivityUtil screenManager;
    private Stack<Activity> activityStack = new Stack<>();

    public static AppDavikActivityUtil getScreenManager() {
        if (screenManager == null) {
            screenManager = new AppDavikActivityUtil();
        }
        return screenManager;
    }

    public void addActivity(Activity activity) {
        // A duplicate add is kept, and remove takes out only the first match.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
