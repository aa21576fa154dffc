/*
 * Builds a dialog whose window is sized from the screen and placed by a gravity, and leaves the
 * layout and view lookup to subclasses. The constructors only store the ratios and the gravity.
 * onCreate inflates getLayoutId(), sizes the window and then calls onBindView, where a subclass
 * can find its views with getView.
 */
package com.cjj.commonlibrary.view.weigit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog sized as a share of the screen: width and height ratios (0 height wraps its content)
 * at the given gravity. The views are bound when it is first shown.
 */
public abstract class CustomDialog extends Dialog {

    private final float widthRatio;
    private final float heightRatio;
    private final int gravity;

    public CustomDialog(Context context, float widthRatio, float heightRatio, int gravity) {
        this(context, widthRatio, heightRatio, gravity, 0);
    }

    public CustomDialog(Context context, float widthRatio, float heightRatio, int gravity, int themeResId) {
        // A themeResId of 0 makes Dialog use its default dialog theme.
        super(context, themeResId);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (metrics.widthPixels * widthRatio);
            // A positive ratio is measured against the screen width, as the width is. On a
            // 1080-pixel-wide screen, 0.8 gives 864 pixels. A ratio of zero or below wraps the
            // content.
            params.height = heightRatio > 0 ? (int) (metrics.widthPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            window.setAttributes(params);
        }
        onBindView();
    }

    protected abstract int getLayoutId();

    protected abstract void onBindView();

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(int id) {
        // The result is cast to whatever type the caller assigns it to, so a wrong type fails
        // there with a ClassCastException. An unknown id gives null.
        return (V) findViewById(id);
    }
}
