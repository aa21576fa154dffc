/*
 * Shows one page of the user's coupons for a single status, loaded twenty at a time. The status
 * comes from the arguments newInstance stored. initView wires a RefreshHelper and the adapter to
 * one shared list, initData sends the first request, and load-more sends further ones. The
 * presenter answers through getMeCouponList or onFail, which update the helper and redraw the
 * list.
 */
package com.xj.xyhe.view.fragment.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseLazyMVPFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.BlindBoxInfoBean;
import com.xj.xyhe.model.entity.CouponInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.me.MeCouponContract;
import com.xj.xyhe.presenter.me.MeCouponPresenter;
import com.xj.xyhe.view.activity.box.CouponBoxListActivity;
import com.xj.xyhe.view.adapter.me.MeCouponAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 优惠券Item
 */

public class ItemBoxCouponFragment extends BaseLazyMVPFragment<MultiplePresenter> implements MeCouponContract.IMeCouponView {

    /**
     * Status values sent with the coupon list request; BoxCouponFragment creates one page per
     * constant.
     */
    public static final String NO_USE = "init";

    public static final String YI_USE = "used";

    public static final String EXPIRATION = "expiration";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;

    private MeCouponPresenter couponPresenter;
    private LoginInfoBean loginInfoBean;
    private List<CouponInfoBean> data = new ArrayList<>();

    private MeCouponAdapter meCouponAdapter;
    private RefreshHelper refreshHelper;
    private String status;

    public static ItemBoxCouponFragment newInstance(String status) {

        Bundle args = new Bundle();
        args.putString("status", status);
        ItemBoxCouponFragment fragment = new ItemBoxCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Reads the status newInstance stored; the argument bundle must be present here.
        status = getArguments().getString("status");

        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();

        // Page size 20; the helper receives the same list the adapter shows, so whatever it stores
        // appears on the next notifyDataSetChanged.
        refreshHelper = new RefreshHelper<>(20, refreshLayout);
        refreshHelper.setDatas(data);
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        meCouponAdapter = new MeCouponAdapter(data);
        rvCoupon.setAdapter(meCouponAdapter);

        // Only load-more is wired here; loadMoreData runs before request so the request reads
        // pageNo after the helper has handled the load-more.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            refreshHelper.loadMoreData();
            request();
        });

        // A tapped coupon opens the box list, passing its coupon id and 2.
        meCouponAdapter.setOnMeCouponListener(data -> CouponBoxListActivity.start(mContext,data.getCouponId(), 2));
    }

    @Override
    protected void initData() {
        super.initData();
        request();
    }

    private void request() {
        // Needs couponPresenter from createPresenter and status, loginInfoBean and refreshHelper
        // from initView, so it cannot run before both.
        couponPresenter.getMeCouponList(loginInfoBean.getId(), status, refreshHelper.pageNo, refreshHelper.pageSize);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(couponPresenter = new MeCouponPresenter());

        return multiplePresenter;
    }

    @Override
    public void onFail(int requestCode, String message) {
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(message);
    }

    @Override
    public void getMeCouponList(List<CouponInfoBean> datas) {
        // A full page leaves loading open. A short page (e.g. 7 items with page size 20) or an
        // empty one tells the helper loading is complete at the current list size.
        if (datas != null && datas.size() > 0) {
            if (refreshHelper.isRefresh){
                refreshHelper.finishRefresh(datas);
            }else {
                refreshHelper.finishLoadMore(datas);
            }

            if (datas.size() < refreshHelper.pageSize) {
                refreshHelper.loadComplete(data.size());
            }
        } else {
            refreshHelper.loadComplete(data.size());
        }

        // With nothing to show, one empty-state entry is added so the adapter still has a row to
        // draw.
        if (data.size() == 0){
            data.add(CouponInfoBean.createEmptyData());
        }

        meCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBoxByCouponList(List<BlindBoxInfoBean> data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_box_coupon_item;
    }

}
