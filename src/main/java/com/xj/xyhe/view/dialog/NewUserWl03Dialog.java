/*
 * Shows a full-width new-user dialog built from the screen width: a content area, two background
 * images sized in fixed ratios, and a two-column grid of the GoodsInfoBean list given to the
 * constructor. Sizes are computed in the constructor; onBindView then applies them, positions the
 * grid relative to ivBg02 and attaches the adapter. Both the close and the open icon dismiss first
 * and then notify the optional listener.
 */
package com.xj.xyhe.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.view.adapter.NewUserWl03Adapter;

import java.util.List;

/**
 * 新用户优惠
 */
public class NewUserWl03Dialog extends CustomDialog {

    private Context context;
    private ImageView ivClose,ivOpen;
    private RecyclerView rvGoods;
    private RelativeLayout reContent;
    private NewUserWl03Adapter newUserWlAdapter;
    private List<GoodsInfoBean> recommendedBoxBeans;

    private int contentWidth;
    private int contentHeight;
    private ImageView ivBg02,ivBg04;

    private OnNewUserWlListener onNewUserWlListener;

    /**
     * Sizes use the screen width at construction time. Example at 1080 px: if dip2px(50) returns
     * 150, contentHeight is (int)(1080 * 0.83687943 + 150) = 1053.
     */
    public NewUserWl03Dialog(@NonNull Context context, List<GoodsInfoBean> recommendedBoxBeans) {
        super(context, 1f, 0f, Gravity.CENTER);
        this.context = context;
        contentWidth = context.getResources().getDisplayMetrics().widthPixels;
        contentHeight = (int)((float)contentWidth *0.83687943f + DensityUtils.dip2px(50));
        this.recommendedBoxBeans = recommendedBoxBeans;
    }

    @Override
    protected void onBindView() {
        ivClose = getView(R.id.ivClose);
        ivOpen = getView(R.id.ivOpen);

        rvGoods = getView(R.id.rvGoods);
        // rvGoods must be looked up here, before initIvBg02Params sizes it and sets its adapter.
        rvGoods.setLayoutManager(new GridLayoutManager(context,2));

        initContentParams();
        initIvBg02Params();
        initIvBg04Params();
        initListener();
    }

    private void initListener() {
        // With no listener set, either click only dismisses.
        ivClose.setOnClickListener(v ->{
            dismiss();
            if (onNewUserWlListener != null){
                onNewUserWlListener.onNewUserWlCloseClick();
            }
        });

        ivOpen.setOnClickListener(v ->{
            dismiss();
            if (onNewUserWlListener != null){
                onNewUserWlListener.onNewUserWlOpenClick();
            }
        });
    }

    private void initContentParams() {
        reContent = getView(R.id.reContent);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)reContent.getLayoutParams();
        params.width = contentWidth;
        params.height = contentHeight;
        reContent.setLayoutParams(params);
    }

    private void initIvBg04Params() {
        ivBg04 = getView(R.id.ivBg04);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ivBg04.getLayoutParams();
        params.width = contentWidth;
        // Same width ratio as contentHeight without the added dip2px(50). At 1080 px this gives
        // (int)903.83 = 903.
        params.height = (int)((float) contentWidth *0.83687943f);
        ivBg04.setLayoutParams(params);
    }

    /**
     * Continuing the example: if dip2px(80) returns 240, ivBg02 is 840 × (int)(840 * 0.63614166) =
     * 534 with topMargin (1053 − 534) / 2 = 259. The grid height is then (int)(840 / 819 * 350) =
     * 358, its width (int)(534 / 521 * 655) = 671, and its topMargin (int)(259 + 534 / 521 * 85) =
     * 346.
     */
    private void initIvBg02Params() {
        ivBg02 = getView(R.id.ivBg02);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ivBg02.getLayoutParams();
        params.width = contentWidth - DensityUtils.dip2px(80);
        params.height = (int)((float)params.width *0.63614166f);
        // Integer division centers ivBg02 vertically in the content height, dropping any odd
        // pixel.
        params.topMargin = (contentHeight - params.height)/2;
        ivBg02.setLayoutParams(params);

        RelativeLayout.LayoutParams params_rv = (RelativeLayout.LayoutParams)rvGoods.getLayoutParams();
        params_rv.height = (int)((float)params.width / 819.0f * 350.0f);
        params_rv.width = (int)((float)params.height / 521.0f * 655.0f);
        params_rv.topMargin = (int)(params.topMargin + ((float)params.height / 521.0f * 85));
        rvGoods.setLayoutParams(params_rv);
       // The adapter gets the grid height less 50 raw pixels. That is 308 in the example.
       newUserWlAdapter = new NewUserWl03Adapter(recommendedBoxBeans,params_rv.height -50);
       rvGoods.setAdapter(newUserWlAdapter);
    }

    public void setOnNewUserWlListener(OnNewUserWlListener onNewUserWlListener) {
        this.onNewUserWlListener = onNewUserWlListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_user_wl_03;
    }

    /**
     * Both callbacks fire only after the dialog has been dismissed.
     */
    public interface OnNewUserWlListener{
        void onNewUserWlOpenClick();
        void onNewUserWlCloseClick();
    }
}
