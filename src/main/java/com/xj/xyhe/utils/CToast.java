package com.xj.xyhe.utils;

import android.content.Context;
import android.widget.Toast;

public class CToast extends Toast {
    /**
     * Construct an empty CToast object.  You must call {@link #setView} before you
     * can call {@link #show}.
     *
     * @param context The context to use.  Usually your {@link android.app.Application}
     *                or {@link android.app.Activity} object.
     */
    public CToast(Context context) {
        super(context);

    }

}
