/*
 * Shows download progress as a bar and a percent label. showDialog is meant to be called
 * repeatedly: a call made while the dialog is hidden only shows it, and later calls update the bar
 * and label. A value of 100 or more closes the dialog.
 */
package com.xj.xyhe.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;

public class AppUpdateProgressDialog extends CustomDialog {
    private TextView tvProgress;
    private ProgressBar progressBar;
    /**
     * Never assigned after construction, so the label always starts at "0%".
     */
    private int progress = 0;

    public AppUpdateProgressDialog(Context context) {
        super(context, 0.8f, 0f, Gravity.CENTER);
    }


    @Override
    protected void onBindView() {
        tvProgress = (TextView) getView(R.id.tvProgress);
        progressBar = (ProgressBar) getView(R.id.progressBar);
        tvProgress.setText(progress + "%");
    }

    public void showDialog(int progress) {
        // The progress passed to the call that shows the dialog is not displayed. For example,
        // showDialog(30) on a hidden dialog shows "0%", and the next call sets the real value.
        if (isShowing()) {
            // Before onBindView runs, progressBar is null, and updates are ignored.
            if (progressBar != null) {
                progressBar.setProgress(progress);
                tvProgress.setText(progress + "%");
                //下载完成
                if (progress >= 100) {
                    dismiss();
                }
            }
        } else {
            show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_update_progress;
    }
}
