/*
 * Each method passes tag and message unchanged to Log.e or Log.i; when the build flag is false the
 * call does nothing, though the caller has still built the message.
 */
package com.cjj.commonlibrary.utils;

import android.util.Log;

import com.cjj.commonlibrary.BuildConfig;

/**
 * Logs only in debug builds (BuildConfig.IS_DEBUG).
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        if (BuildConfig.IS_DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.IS_DEBUG) {
            Log.i(tag, msg);
        }
    }
}
