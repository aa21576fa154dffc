/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.cjj.commonlibrary.utils;

import android.widget.Toast;

import com.cjj.commonlibrary.BaseApp;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
