/*
 * One shared list of live activities, filled and emptied as they register and unregister, so code
 * can finish every open instance of a given activity class.
 */
package com.cjj.commonlibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities; BaseActivity adds and removes itself.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of this class.
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, so removing from activities inside the loop does not throw
        // ConcurrentModificationException; the exact-class match skips subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
