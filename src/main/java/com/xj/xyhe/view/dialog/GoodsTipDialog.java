/*
 * Shows the same tip layout as BoxTipDialog but fills it with WarehouseGoodsBean items through
 * BoxGoodsDialogAdapter. The list is read only in onBindView, so setData must have been called
 * before binding. initParams sizes the content card and the inner list box from the screen width
 * in fixed ratios. The confirm button is relabelled, dismisses the dialog and starts
 * WarehouseManagerActivity with 0, while the close icon only dismisses.
 */
package com.xj.xyhe.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.WarehouseGoodsBean;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.adapter.box.BoxGoodsDialogAdapter;

import java.util.List;

public class GoodsTipDialog extends CustomDialog {
    private Context context;
    private ImageView ivClose;

    private RecyclerView rvBox;
    private RelativeLayout reContent;
    private LinearLayout llBox;
    private TextView btSure;

    private List<WarehouseGoodsBean> data;

    public GoodsTipDialog(@NonNull Context context) {
        super(context, 0.85f, 0f, Gravity.CENTER);
        this.context = context;
    }

    @Override
    protected void onBindView() {
        ivClose = getView(R.id.ivClose);
        ivClose.setOnClickListener(v->dismiss());

        rvBox = getView(R.id.rvBox);
        reContent = getView(R.id.reContent);
        llBox = getView(R.id.llBox);

        btSure = getView(R.id.btSure);
        btSure.setOnClickListener(v->{
            dismiss();
            // BoxTipDialog passes 1 here for the same button.
            WarehouseManagerActivity.start(context,0);
        });
        // Overrides whatever text the shared dailog_box_tip layout gives the button; BoxTipDialog
        // keeps that text.
        btSure.setText("立即提货");

        initParams();

        // A null or empty list leaves the RecyclerView with no layout manager and no adapter.
        if (data != null && data.size()>0){
            // 单个商品单列显示，多个商品两列显示
            if (data.size() == 1){
                rvBox.setLayoutManager(new LinearLayoutManager(context));
                // The adapter flag is true only when a single item is shown.
                rvBox.setAdapter(new BoxGoodsDialogAdapter(data,true));
            }else {
                rvBox.setLayoutManager(new GridLayoutManager(context,2));
                rvBox.setAdapter(new BoxGoodsDialogAdapter(data,false));
            }
        }

    }

    /**
     * Example at 720 px width: dialogWidth 612, dialogHeight (int)(612 * 1.3188559) = 807; if
     * dip2px(16) returns 32, llBox is 580 wide and (int)(580 * 0.9955556) = 577 high, with
     * topMargin (int)(807 / 1245 * 325) = 210.
     */
    private void initParams(){
        int width = context.getResources().getDisplayMetrics().widthPixels;

        // These casts require reContent to sit in a LinearLayout and llBox in a RelativeLayout.
        LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)reContent.getLayoutParams();
        int dialogWidth = (int)(width * 0.85f);
        int dialogHeight = (int)((float)dialogWidth * 1.3188559f) ;
        params.width = dialogWidth;
        params.height = dialogHeight;
        reContent.setLayoutParams(params);

        RelativeLayout.LayoutParams rl_params = (RelativeLayout.LayoutParams)llBox.getLayoutParams();
        int w = dialogWidth - DensityUtils.dip2px(16);
        int h = (int)((float)w * 0.9955556f);
        rl_params.width = w;
        rl_params.height = h;
        rl_params.topMargin = (int)((float)dialogHeight / 1245.0f * 325.0f);
        llBox.setLayoutParams(rl_params);
    }

    public void setData(List<WarehouseGoodsBean> data) {
        this.data = data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dailog_box_tip;
    }


}
