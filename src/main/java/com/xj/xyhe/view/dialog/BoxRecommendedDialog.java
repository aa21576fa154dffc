/*
 * Recommends boxes in a bottom dialog, showing an amount and a coupon amount above a list. setData
 * must be called before the views are bound, because onBindView reads the stored values once.
 * Tapping a box opens BlindBoxDetailsActivity for its id and closes the dialog.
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
import com.xj.xyhe.model.entity.BoxRecommendedBean;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.adapter.box.BoxCdAdapter;

import java.util.List;

public class BoxRecommendedDialog extends CustomDialog {
    private Context context;
    private ImageView ivClose;
    private RecyclerView rvBox;
    private TextView tvRecommendedAmount;
    private BoxCdAdapter boxCdAdapter;
    private List<BoxRecommendedBean> data;
    private TextView tvRecommendedCouponAmount;
    private String amount;
    private String couponAmount;

    public BoxRecommendedDialog(Context context) {
        super(context, 1f, 1.5f, Gravity.BOTTOM);
        this.context = context;
    }

    @Override
    protected void onBindView() {
        tvRecommendedAmount = (TextView) getView(R.id.tvRecommendedAmount);
        tvRecommendedCouponAmount = (TextView) getView(R.id.tvRecommendedCouponAmount);
        rvBox = (RecyclerView) getView(R.id.rvBox);
        rvBox.setLayoutManager(new LinearLayoutManager(context));
        ivClose = (ImageView) getView(R.id.ivClose);
        // String concatenation turns an amount that was never set into the text "null元".
        tvRecommendedCouponAmount.setText(couponAmount + "元");
        tvRecommendedAmount.setText(amount + "元");
        // With no data, the list gets no adapter and stays empty, but the close button still
        // works.
        if (data != null) {
            boxCdAdapter = new BoxCdAdapter(data);
            rvBox.setAdapter(boxCdAdapter);
            boxCdAdapter.setItemListener(new ItemListener<BoxRecommendedBean>() {
                @Override
                public void onItemClick(View view, BoxRecommendedBean dataBean, int position) {
                    // The activity is started before the dialog is dismissed, using the tapped
                    // bean's id and two fixed flags.
                    BlindBoxDetailsActivity.start(context, dataBean.getId(), true, false);
                    dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, BoxRecommendedBean dataBean, int position) {
                    return false;
                }
            });
        }

        ivClose.setOnClickListener(v -> dismiss());
    }


    /**
     * Only stores the values; nothing updates views already bound, so it belongs before the dialog
     * is first shown.
     */
    public void setData(List<BoxRecommendedBean> data, String amount, String couponAmount) {
        this.data = data;
        this.amount = amount;
        this.couponAmount = couponAmount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_box_recommended;
    }
}
