/*
 * Shows a centered tip dialog that lists WarehouseBlindBoxBean items and offers a close icon and a
 * confirm button. The list is read only inside onBindView, so setData must have been called before
 * the view is bound; a later call is not applied. initParams sizes the content card and the inner
 * list box from the screen width in fixed proportions. The confirm button dismisses the dialog and
 * then starts WarehouseManagerActivity with 1, while the close icon only dismisses.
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
import com.xj.xyhe.model.entity.WarehouseBlindBoxBean;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.adapter.box.BoxTipDialogAdapter;

import java.util.List;

public class BoxTipDialog extends CustomDialog {

    private Context context;
    private ImageView ivClose;

    private RecyclerView rvBox;
    private RelativeLayout reContent;
    private LinearLayout llBox;
    private TextView btSure;

    private List<WarehouseBlindBoxBean> data;

    /**
     * The context is kept for the layout managers, the screen width in initParams and starting the
     * activity.
     */
    public BoxTipDialog(@NonNull Context context) {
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
            // GoodsTipDialog passes 0 here for the same button on the same layout.
            WarehouseManagerActivity.start(context,1);
        });

        // Must run after reContent and llBox are looked up, since it reads and replaces their
        // layout params.
        initParams();

        // A null or empty list leaves rvBox with no layout manager or adapter.
        if (data != null && data.size()>0){
            // 单个盲盒单列显示，多个盲盒两列显示
            if (data.size() == 1){
                rvBox.setLayoutManager(new LinearLayoutManager(context));
                // The adapter flag is true only in this single-item branch.
                rvBox.setAdapter(new BoxTipDialogAdapter(data,true));
            }else {
                rvBox.setLayoutManager(new GridLayoutManager(context,2));
                rvBox.setAdapter(new BoxTipDialogAdapter(data,false));
            }
        }
    }

    /**
     * Example at 1080 px width: dialogWidth 918, dialogHeight (int)(918 * 1.3188559) = 1210; if
     * dip2px(16) returns 48, llBox is 870 wide and (int)(870 * 0.9955556) = 866 high, with
     * topMargin (int)(1210 / 1245 * 325) = 315.
     */
    private void initParams(){
        int width = context.getResources().getDisplayMetrics().widthPixels;

        // The cast needs reContent's parent in the layout to be a LinearLayout, and the one below
        // needs llBox inside a RelativeLayout, or a ClassCastException is thrown.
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

    public void setData(List<WarehouseBlindBoxBean> data) {
        this.data = data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dailog_box_tip;
    }


}
