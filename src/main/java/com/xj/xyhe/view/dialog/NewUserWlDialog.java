/*
 * Shows a full-width new-user dialog whose background, goods grid, countdown row and open button
 * are all placed as fractions of a 1254-unit reference height scaled to contentHeight. The sizes
 * are computed from the screen width when the view is bound. The RecommendedBoxBean list comes
 * from the constructor and feeds a two-column grid. setTime updates the countdown text only while
 * the dialog is showing. The close and open icons both dismiss and then notify an optional
 * listener.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;
import com.xj.xyhe.view.adapter.NewUserWlAdapter;

import java.util.List;

/**
 * 新用户优惠
 */
public class NewUserWlDialog extends CustomDialog {

    private Context context;
    private ImageView ivClose,ivBg,ivOpen;
    private RecyclerView rvGoods;
    private LinearLayout llTime;
    private TextView tvCountdown;
    private NewUserWlAdapter newUserWlAdapter;
    private List<RecommendedBoxBean> recommendedBoxBeans;

    private int contentWidth;
    private int contentHeight;
    private OnNewUserWlListener onNewUserWlListener;

    public NewUserWlDialog(@NonNull Context context,  List<RecommendedBoxBean> recommendedBoxBeans) {
        super(context, 1f, 0f, Gravity.CENTER);
        this.context = context;
        this.recommendedBoxBeans = recommendedBoxBeans;
    }

    @Override
    protected void onBindView() {
        contentWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Example at 1080 px: contentHeight is (int)(1080 * 1.039801) = 1122, so every later
        // factor is 1122 / 1254 ≈ 0.8947.
        contentHeight = (int)((float)contentWidth *1.039801f);

        tvCountdown = getView(R.id.tvCountdown);
        ivClose = getView(R.id.ivClose);

        initContentParams();
        initGoodsParams();
        initTimeParams();
        // initOpenParams is the only place ivOpen is looked up, so it has to run before
        // initListener attaches its click handler.
        initOpenParams();
        initListener();
    }

    private void initListener() {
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
        ivBg = getView(R.id.ivBg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ivBg.getLayoutParams();
        params.width = contentWidth;
        params.height = contentHeight;
        ivBg.setLayoutParams(params);
    }

    private void initGoodsParams() {
        rvGoods = getView(R.id.rvGoods);
        rvGoods.setLayoutManager(new GridLayoutManager(context,2));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)rvGoods.getLayoutParams();
        // Horizontal values are scaled by contentHeight too. In the example: topMargin 456,
        // leftMargin 205, width 657 and height 304.
        params.topMargin = (int)((float)contentHeight / 1254.0f * 510.0f);
        params.leftMargin = (int)((float)contentHeight / 1254.0f * 230.0f);
        params.width = (int)((float)contentHeight / 1254.0f * 735.0f);
        params.height = (int)((float)contentHeight / 1254.0f * 340.0f);
        rvGoods.setLayoutParams(params);

        // This adapter receives the full grid height; NewUserWl03Dialog subtracts 50 first.
        newUserWlAdapter = new NewUserWlAdapter(recommendedBoxBeans,params.height);
        rvGoods.setAdapter(newUserWlAdapter);
    }

    private void initTimeParams() {
        llTime = getView(R.id.llTime);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)llTime.getLayoutParams();
        // In the example the countdown row gets topMargin 809, leftMargin 232, width 597 and
        // height 53.
        params.topMargin = (int)((float)contentHeight / 1254.0f * 905.0f);
        params.leftMargin = (int)((float)contentHeight / 1254.0f * 260.0f);
        params.width = (int)((float)contentHeight / 1254.0f * 668.0f);
        params.height = (int)((float)contentHeight / 1254.0f * 60.0f);
        llTime.setLayoutParams(params);
    }

    private void initOpenParams() {
        ivOpen = getView(R.id.ivOpen);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ivOpen.getLayoutParams();
        // Only the top margin and height are set here, so width and horizontal position come from
        // the layout. In the example these are 966 and 139.
        params.topMargin = (int)((float)contentHeight / 1254.0f * 1080.0f);
        params.height = (int)((float)contentHeight / 1254.0f * 156.0f);
        ivOpen.setLayoutParams(params);
    }

    public void setOnNewUserWlListener(OnNewUserWlListener onNewUserWlListener) {
        this.onNewUserWlListener = onNewUserWlListener;
    }

    /**
     * Calls before binding, when tvCountdown is still null, or while the dialog is hidden are
     * dropped. The caller has to keep pushing the time for the text to stay current.
     */
    public void setTime(String time) {
        if (isShowing() && tvCountdown != null){
            tvCountdown.setText(time);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_user_wl;
    }

    public interface OnNewUserWlListener{
        void onNewUserWlOpenClick();
        void onNewUserWlCloseClick();
    }
}
