/*
 * Shows the signed-in user's blue diamond balance and a paged list of blue diamond records under a
 * title bar that fades in as the list scrolls. initData fetches the user profile, and only a
 * non-null profile triggers the first record request. Each record page lands in
 * getBlueDiamondRecord, which merges it through refreshHelper into the shared data list that the
 * adapter displays. On a refresh it puts a header row holding the balance at the top of that list.
 * Pull-up load-more sends the next request, and onRVScroll recolours the bar from the scroll value
 * RvScrollDistanceView reports.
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
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.BlueDiamondHeadBean;
import com.xj.xyhe.model.entity.BlueDiamondRecordBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.UserInfoBean;
import com.xj.xyhe.model.me.BlueDiamondRecordContract;
import com.xj.xyhe.model.me.UserInfoContract;
import com.xj.xyhe.presenter.me.BlueDiamondRecordPresenter;
import com.xj.xyhe.presenter.me.UserInfoPresenter;
import com.xj.xyhe.view.adapter.me.BlueDiamondAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;
import com.xj.xyhe.view.widget.RvScrollDistanceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both presenters' view callbacks, so the single onFail below serves failures from the
 * user-info request and the record request alike.
 */
public class BlueDiamondActivity extends BaseMVPActivity<MultiplePresenter>
        implements UserInfoContract.IUserInfoView, BlueDiamondRecordContract.IBlueDiamondRecordView,
        RvScrollDistanceView.OnRvScrollListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvRecord)
    RvScrollDistanceView rvRecord;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    // presenter
    private UserInfoPresenter userInfoPresenter;
    /**
     * Both presenters are created in createPresenter and registered with one MultiplePresenter;
     * the fields keep direct references so requests can be sent to each one.
     */
    private BlueDiamondRecordPresenter blueDiamondRecordPresenter;

    //Adapter
    private int blackColor;
    /**
     * Displays the data field, which is the one list every update below mutates before calling
     * notifyDataSetChanged.
     */
    private BlueDiamondAdapter adapter;
    private List<BlueDiamondRecordBean> data = new ArrayList<>();
    /**
     * Shares the data list with the adapter and holds the paging state (pageNo, pageSize,
     * isRefresh) that request reads.
     */
    private RefreshHelper<BlueDiamondRecordBean> refreshHelper;
    /**
     * Set in initData from the stored login; request uses its id, so it must be set before any
     * record request.
     */
    private LoginInfoBean loginInfoBean;
    /**
     * Kept from the last non-null profile callback; addHead reads its balance and adds no header
     * while it is null.
     */
    private UserInfoBean userInfoBean;

    /**
     * SINGLE_TOP reuses this screen when it is already on top of the task instead of stacking a
     * second copy.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BlueDiamondActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blue_diamond;
    }

    @Override
    protected void initView() {
        // Pads the bar by the status bar height and starts it transparent, which matches what
        // onRVScroll sets for a scroll value of 0.
        llContent.setPadding(0, getStatusBarHeight(), 0, 0);
        llContent.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00000000));
        tvTitle.setText("你的蓝钻");
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        ivBack.setImageResource(R.mipmap.icon_white_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> finish());

        // Resolved once here so onRVScroll does not look the colour up on every scroll event.
        blackColor = ContextCompat.getColor(this, R.color.color_333333);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlueDiamondAdapter(data);
        rvRecord.setAdapter(adapter);
        // The helper is built with 20 and the refresh layout, and then handed the same list the
        // adapter shows.
        refreshHelper = new RefreshHelper<>(20, refreshLayout);
        refreshHelper.setDatas(data);

        rvRecord.setOnRvScrollListener(this);

        // loadMoreData runs first so any paging change it makes is in place when request reads
        // pageNo.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            refreshHelper.loadMoreData();
            request();
        });
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter<>(this);
        userInfoPresenter = new UserInfoPresenter();
        multiplePresenter.addPresenter(userInfoPresenter);
        blueDiamondRecordPresenter = new BlueDiamondRecordPresenter();
        multiplePresenter.addPresenter(blueDiamondRecordPresenter);
        return multiplePresenter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Stores the login first because the profile request here and every later record request
        // send its id.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        userInfoPresenter.getUserInfo(loginInfoBean.getId());
    }

    /**
     * Sends the current page number and page size from refreshHelper, so the helper decides which
     * page is fetched.
     */
    private void request() {
        blueDiamondRecordPresenter.getBlueDiamondRecord(loginInfoBean.getId(), refreshHelper.pageNo,
                refreshHelper.pageSize);
    }

    @Override
    public void getUserInfo(UserInfoBean infoBean) {
        // A null profile returns early, so no record request is sent and the list stays as it is.
        if (infoBean == null) return;
        userInfoBean = infoBean;
        request();
    }

    @Override
    public void onFail(int e, String meg) {
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(meg);
    }

    @Override
    public void getBlueDiamondRecord(List<BlueDiamondRecordBean> data) {
        if (data != null && data.size() > 0) {
            // Only a refresh gets the balance header, which addHead inserts at index 0 after
            // finishRefresh has merged the page.
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(data);
                addHead();
            } else {
                refreshHelper.finishLoadMore(data);
            }
            // A short page marks the end of the data: with page size 20, a page of 7 rows calls
            // loadComplete with the total shown.
            if (data.size() < refreshHelper.pageSize)
                refreshHelper.loadComplete(this.data.size());
        } else {
            // A null or empty page also marks the end, passing the current list size.
            refreshHelper.loadComplete(this.data.size());
        }

        // When nothing is left to show, an empty placeholder row is added and the header is then
        // inserted before it, giving [header, empty].
        if (this.data.size() == 0) {
            this.data.add(BlueDiamondRecordBean.createEmptyData());
            addHead();
        }
        adapter.notifyDataSetChanged();
    }

    // 添加 蓝钻数量
    private void addHead() {
        // Without a profile there is no balance to show, so no header row is added.
        if (userInfoBean == null) return;
        BlueDiamondRecordBean bean = new BlueDiamondRecordBean();
        BlueDiamondHeadBean headBean = new BlueDiamondHeadBean();
        headBean.setBlueDiamondNum("" + userInfoBean.getBlueDiamond());
        bean.setHeadBean(headBean);
        // The header row carries view type 2 and a head bean rather than record fields, which lets
        // the adapter tell it apart from record rows.
        bean.setViewType(2);
        data.add(0, bean);
    }

    @Override
    public void onRVScroll(int dy) {
        // Three bands of the absolute scroll value: 0 gives a see-through bar with white icon and
        // title, 1 to 400 fades the bar in, and above 400 gives an opaque white bar with the dark
        // back icon.
        if (dy == 0) {
            llContent.setBackgroundColor(Color.argb(0, 255, 255, 255));
            ivBack.setImageResource(R.mipmap.icon_white_back);
            tvTitle.setTextColor(Color.WHITE);
        } else if (Math.abs(dy) > 0 && Math.abs(dy) <= 400) {
            // The alpha scales linearly to 255 at 400; for example, dy = 100 gives 100/400*255 =
            // 63.75, truncated to 63. The back icon is not changed in this band, so it keeps the
            // image set by the last outer band.
            int alpha = (int) (Math.abs(dy)/400f * 255);
            int color = Color.argb(alpha, 255, 255, 255);
            llContent.setBackgroundColor(color);
            tvTitle.setTextColor(color);
        } else {
            llContent.setBackgroundColor(Color.WHITE);
            ivBack.setImageResource(R.mipmap.icon_back);
            tvTitle.setTextColor(blackColor);
        }
    }
}
