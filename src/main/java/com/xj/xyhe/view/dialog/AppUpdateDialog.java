/*
 * Offers an app update in a centred dialog. The title and HTML release notes are stored through
 * chained setters and applied only in onBindView, so they must be set before the views are bound.
 * Both image buttons dismiss the dialog first and then notify the optional listener. The text
 * panel is positioned by fractions of the screen width.
 */
package com.xj.xyhe.view.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;

public class AppUpdateDialog extends CustomDialog {
    private Context context;
    private ImageView ivClose;
    private ImageView ivUpdate;
    private TextView tvContent;
    private TextView btTitle;
    private LinearLayout llText;
    private String content;
    private OnAppUpdateListener onAppUpdateListener;
    private String title;

    public AppUpdateDialog(Context context) {
        super(context, 1f, 0f, Gravity.CENTER);
        this.context = context;
    }


    @Override
    protected void onBindView() {
        llText = (LinearLayout) getView(R.id.llText);
        ivClose = (ImageView) getView(R.id.ivClose);
        ivUpdate = (ImageView) getView(R.id.ivUpdate);
        tvContent = (TextView) getView(R.id.tvContent);
        btTitle = (TextView) getView(R.id.btTitle);
        // Lets long release notes scroll inside the TextView instead of growing the dialog.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The listener is null-checked, so the buttons still close the dialog when no listener was
        // set.
        ivClose.setOnClickListener(v -> {
            dismiss();
            if (onAppUpdateListener != null)
                onAppUpdateListener.onCloseClick();
        });
        ivUpdate.setOnClickListener(v -> {
            dismiss();
            if (onAppUpdateListener != null)
                onAppUpdateListener.onAppUpdateClick();
        });

        // An empty or null title or content leaves the layout's default text in place. Content is
        // parsed as HTML before display.
        if (!TextUtils.isEmpty(title)) {
            btTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(content));
        }

        initParams();
    }

    /**
     * Places the text panel with margins derived from the screen width. For a 1080-pixel-wide
     * screen, height is (int)(1080 * 0.92) = 993, topMargin is (int)(993 * 0.44444445) = 441, and
     * each side margin is (int)(1080 * 0.14260249) = 154. The cast needs llText's parent to be a
     * RelativeLayout, or it throws ClassCastException.
     */
    private void initParams() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = (int) (width * 0.92f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llText.getLayoutParams();
        params.topMargin = (int) (height * 0.44444445f);
        params.leftMargin = (int) (width * 0.14260249f);
        params.rightMargin = (int) (width * 0.14260249f);
        llText.setLayoutParams(params);
    }

    public AppUpdateDialog setOnAppUpdateListener(OnAppUpdateListener onAppUpdateListener) {
        this.onAppUpdateListener = onAppUpdateListener;
        return this;
    }

    /**
     * Stores the value only; views are filled in onBindView, so calling this afterwards does not
     * change what is shown.
     */
    public AppUpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public AppUpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    public interface OnAppUpdateListener {
        void onAppUpdateClick();

        void onCloseClick();
    }
}
