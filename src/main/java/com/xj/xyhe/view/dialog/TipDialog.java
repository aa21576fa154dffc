/*
 * Centered confirmation dialog, 0.8 of the screen width, with a message, a cancel button and a
 * confirm button. The chained setters store text and the listener, which onBindView applies; a
 * setter called after binding does not change the shown text. Confirm calls the listener and then
 * dismisses, while cancel only dismisses.
 */
package com.xj.xyhe.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;

public class TipDialog extends CustomDialog {

    private TextView tvContent, tvCancel, tvSure;
    private String contentText, cancelText, sureText;
    private OnTipDialogListener onTipDialogListener;

    public TipDialog(Context context) {
        super(context, 0.8f, 0f, Gravity.CENTER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    protected void onBindView() {
        tvContent = getView(R.id.tvContent);
        tvCancel = getView(R.id.tvCancel);
        tvSure = getView(R.id.tvSure);

        // Null or empty strings leave the layout's default text in place; the same rule holds for
        // both button labels.
        if (!TextUtils.isEmpty(contentText)) {
            tvContent.setText(contentText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }

        tvCancel.setOnClickListener(v -> dismiss());

        tvSure.setOnClickListener(v -> {
            if (onTipDialogListener != null) {
                onTipDialogListener.onSureClick();
            }
            dismiss();
        });
    }

    public TipDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public TipDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TipDialog setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    /**
     * Uses Dialog.setCancelable; with false, the back key no longer closes the dialog, but both
     * buttons still dismiss it.
     */
    public TipDialog setEnable(boolean enable) {
        setCancelable(enable);
        return this;
    }

    public TipDialog setOnTipDialogListener(OnTipDialogListener onTipDialogListener) {
        this.onTipDialogListener = onTipDialogListener;
        return this;
    }

    /**
     * onSureClick runs only for the confirm button, never for cancel.
     */
    public interface OnTipDialogListener {
        void onSureClick();
    }

}
