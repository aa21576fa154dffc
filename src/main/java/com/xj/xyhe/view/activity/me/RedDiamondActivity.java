/*
 * Shows the user's red-diamond counts and record history as one paged list. initData loads the
 * login info, wires the adapter and RefreshHelper over a shared list, and first asks for user
 * info. getUserInfo then inserts a head row with the counts and requests the first page of
 * records. Load-more gestures fetch further pages, and getRedDiamondRecord merges each page
 * through the helper. Scrolling fades the title bar between transparent with a white back icon and
 * solid white with a dark one.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.LogUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.RedDiamondHeadInfoBean;
import com.xj.xyhe.model.entity.RedDiamondInfoBean;
import com.xj.xyhe.model.entity.UserInfoBean;
import com.xj.xyhe.model.me.RedDiamondContract;
import com.xj.xyhe.model.me.UserInfoContract;
import com.xj.xyhe.presenter.me.RedDiamondPresenter;
import com.xj.xyhe.presenter.me.UserInfoPresenter;
import com.xj.xyhe.view.adapter.me.RedDiamondAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;
import com.xj.xyhe.view.widget.RvScrollDistanceView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 你的红钻界面
 */
public class RedDiamondActivity extends BaseMVPActivity<MultiplePresenter> implements RedDiamondContract.IRedDiamondView, UserInfoContract.IUserInfoView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvRecord)
    RvScrollDistanceView rvRecord;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private LoginInfoBean loginInfoBean;
    private RefreshHelper<RedDiamondInfoBean> refreshHelper;
    private RedDiamondPresenter redDiamondPresenter;
    private RedDiamondAdapter adapter;
    private int blackColor;
    /**
     * Shared by the adapter and refreshHelper and changed in place; when user info is known, index
     * 0 holds a head row of view type 2.
     */
    private List<RedDiamondInfoBean> data = new ArrayList<>();
    private UserInfoPresenter userInfoPresenter;
    private UserInfoBean userInfoBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, RedDiamondActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_diamond;
    }

    @Override
    protected void initView() {
        llContent.setPadding(0, getStatusBarHeight(), 0, 0);
        llContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00000000));
        tvTitle.setText("你的红钻");
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        ivBack.setImageResource(R.mipmap.icon_white_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(view -> finish());
        blackColor = ContextCompat.getColor(this, R.color.color_333333);
        // The helper is advanced before request because request reads its pageNo and pageSize.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request();
        });
        // The title bar fades from transparent to white over the first 400px of scrolling
        rvRecord.setOnRvScrollListener(scrollDistance -> {
            LogUtils.i("xkff", scrollDistance + "");
            if (scrollDistance == 0) {
                llContent.setBackgroundColor(Color.argb(0, 255, 255, 255));
                ivBack.setImageResource(R.mipmap.icon_white_back);
                tvTitle.setTextColor(Color.WHITE);
            } else if (Math.abs(scrollDistance) > 0 && Math.abs(scrollDistance) <= 400) {
                int alpha = (int) (Math.abs(scrollDistance) / 400f * 255);
                int color = Color.argb(alpha, 255, 255, 255);
                llContent.setBackgroundColor(color);
                tvTitle.setTextColor(color);
            } else {
                llContent.setBackgroundColor(Color.WHITE);
                ivBack.setImageResource(R.mipmap.icon_back);
                tvTitle.setTextColor(blackColor);
            }
        });
    }

    private void addHeadInfo() {
        // Without user info no head row is added, so the list starts directly with records.
        if (userInfoBean == null) {
            return;
        }
        RedDiamondInfoBean redDiamondInfoBean = new RedDiamondInfoBean();
        RedDiamondHeadInfoBean redDiamondHeadInfoBean = new RedDiamondHeadInfoBean();
        redDiamondHeadInfoBean.setOpenFuNum(userInfoBean.getOpenFuNum());
        redDiamondHeadInfoBean.setFuNum(userInfoBean.getFuNum());
        redDiamondHeadInfoBean.setUseFuNum(userInfoBean.getUseFuNum());
        redDiamondInfoBean.setViewType(2);
        redDiamondInfoBean.setRedDiamondHeadInfoBean(redDiamondHeadInfoBean);
        // Inserted at index 0 so the counts sit above the records.
        data.add(0, redDiamondInfoBean);
    }

    @Override
    protected void initData() {
        super.initData();
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedDiamondAdapter(data);
        // The helper gets 20 and the shared list, so its refresh and load-more results land in
        // data.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
        rvRecord.setAdapter(adapter);
        showProgressDialog();
        // Records are not requested here; getUserInfo requests them once the counts arrive, so the
        // head row goes in first.
        userInfoPresenter.getUserInfo(loginInfoBean.getId());
    }

    private void request() {
        redDiamondPresenter.getRedDiamondRecord(loginInfoBean.getId(), refreshHelper.pageNo, refreshHelper.pageSize);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        redDiamondPresenter = new RedDiamondPresenter();
        multiplePresenter.addPresenter(redDiamondPresenter);
        userInfoPresenter = new UserInfoPresenter();
        multiplePresenter.addPresenter(userInfoPresenter);
        return multiplePresenter;
    }

    @Override
    public void getRedDiamondRecord(List<RedDiamondInfoBean> result) {
        hideProgressDialog();
        if (result != null && result.size() > 0) {
            // On a refresh the head row is re-added after finishRefresh, so it lands at index 0 of
            // the list as the helper left it.
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(result);
                addHeadInfo();
            } else {
                refreshHelper.finishLoadMore(result);
            }
        } else {
            // An empty page goes to loadComplete with the current row count.
            refreshHelper.loadComplete(data.size());
        }
        // One row or fewer means only the head row or nothing, so a placeholder is appended. For
        // example, a head row plus an empty first page gives size 1, then 2 after the placeholder.
        if (data.size() <= 1) {
            data.add(RedDiamondInfoBean.createEmptyData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code, String msg) {
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // Kept so later refreshes can rebuild the head row through addHeadInfo.
        this.userInfoBean = userInfoBean;
        addHeadInfo();
        request();
    }
}
