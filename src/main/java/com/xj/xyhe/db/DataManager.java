/*
 * Stores protocol consent, the personalized-recommendation switch, an activity-time string and
 * per-key first-log markers in one private preferences file. A single lazily created instance
 * serves every caller. Each read and write reaches the file through BaseApp's context, so that
 * context has to exist first.
 */
package com.xj.xyhe.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.cjj.commonlibrary.BaseApp;

/**
 * Small flags kept across restarts in SharedPreferences.
 */
public class DataManager {

    private static final String PREFS_NAME = "xyhe_data";
    private static final String AGREE_PROTOCOL = "agree_protocol";
    private static final String PERSONALIZED_RECOMMENDATION = "personalized_recommendation";
    private static final String ACTIVITY_TIME = "activity_time";
    private static final String FIRST_LOG_PREFIX = "first_log_";

    private static volatile DataManager instance;

    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Android caches the SharedPreferences object per file name, so fetching it on every call does
     * not reread the disk.
     */
    private SharedPreferences preferences() {
        return BaseApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isAgreeProtocol() {
        return preferences().getBoolean(AGREE_PROTOCOL, false);
    }

    public void setAgreeProtocol(boolean agree) {
        // apply changes memory at once and writes to disk in the background, so a read made right
        // after sees the new value.
        preferences().edit().putBoolean(AGREE_PROTOCOL, agree).apply();
    }

    public boolean isPersonalizedRecommendation() {
        // Defaults to true, so recommendations stay on until they are turned off.
        return preferences().getBoolean(PERSONALIZED_RECOMMENDATION, true);
    }

    public void setPersonalizedRecommendation(boolean open) {
        preferences().edit().putBoolean(PERSONALIZED_RECOMMENDATION, open).apply();
    }

    /**
     * The day the seconds-kill guide was last shown.
     */
    public String getActivityTime() {
        // An empty string means no time has been stored yet.
        return preferences().getString(ACTIVITY_TIME, "");
    }

    public void setActivityTime(String time) {
        preferences().edit().putString(ACTIVITY_TIME, time).apply();
    }

    /**
     * True until the key is marked logged with setFirstLog(key, true).
     */
    public boolean isFirstLog(String key) {
        // Negated so that a missing entry counts as first. With the key "home" it reads
        // first_log_home and returns true until that entry is stored as true.
        return !preferences().getBoolean(FIRST_LOG_PREFIX + key, false);
    }

    public void setFirstLog(String key, boolean logged) {
        preferences().edit().putBoolean(FIRST_LOG_PREFIX + key, logged).apply();
    }
}
