package com.cjj.commonlibrary;

import android.app.Application;
import android.content.Context;

/**
 * Base application: keeps the application context for code that has no Context of its own.
 */
public class BaseApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
