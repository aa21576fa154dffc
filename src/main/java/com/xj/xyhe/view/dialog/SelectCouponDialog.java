/*
 * Bottom sheet that lists the coupons given to setData and reports the user's choice through
 * OnSelectCouponListener. The coupon list is read only when onBindView runs, so setData has to be
 * called before the views are bound. The listener is read at click time. Tapping a coupon reports
 * that coupon, tapping tvNoUse reports null, and the close icon reports nothing.
 */
package com.xj.xyhe.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.CanUseCouponBean;
import com.xj.xyhe.view.adapter.SelectCouponAdapter;

import java.util.List;

public class SelectCouponDialog extends CustomDialog {

    private Context context;
    private ImageView ivClose;
    private RecyclerView rvCoupon;
    private List<CanUseCouponBean> data;
    private SelectCouponAdapter selectCouponAdapter;
    private OnSelectCouponListener onSelectCouponListener;
    private TextView tvNoUse;

    public SelectCouponDialog(Context context) {
        super(context, 1f, 1.5f, Gravity.BOTTOM);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_coupon;
    }

    @Override
    protected void onBindView() {
        ivClose = getView(R.id.ivClose);
        rvCoupon = getView(R.id.rvCoupon);
        // Closing reports nothing, so the caller's current selection is left as it was.
        ivClose.setOnClickListener(v -> dismiss());
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        tvNoUse = getView(R.id.tvNoUse);
        // Passing null here is how "use no coupon" is signalled, so listeners must accept a null
        // coupon.
        tvNoUse.setOnClickListener(v -> {
            if (onSelectCouponListener != null) {
                onSelectCouponListener.onCouponClick(null);
            }
            dismiss();
        });

        // Without data, no adapter is attached and the list stays blank; only the close and
        // no-coupon buttons work.
        if (data != null) {
            selectCouponAdapter = new SelectCouponAdapter(data);
            rvCoupon.setAdapter(selectCouponAdapter);
            selectCouponAdapter.setItemListener(new ItemListener<CanUseCouponBean>() {
                @Override
                public void onItemClick(View view, CanUseCouponBean data, int position) {
                    // An item tap dismisses the dialog before the callback runs, while tvNoUse
                    // makes the callback first and dismisses afterwards.
                    dismiss();
                    if (onSelectCouponListener != null) {
                        onSelectCouponListener.onCouponClick(data);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, CanUseCouponBean data, int position) {
                    return false;
                }
            });
        }
    }

    public void setData(List<CanUseCouponBean> data) {
        this.data = data;
    }

    public void setOnSelectCouponListener(OnSelectCouponListener onSelectCouponListener) {
        this.onSelectCouponListener = onSelectCouponListener;
    }

    /**
     * onCouponClick receives either the tapped coupon or null for "no coupon".
     */
    public interface OnSelectCouponListener {
        void onCouponClick(CanUseCouponBean data);
    }
}
