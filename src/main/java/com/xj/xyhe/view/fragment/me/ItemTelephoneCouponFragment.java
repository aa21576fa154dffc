/*
 * Shows one tab of telephone coupons, built from the member record rather than from a coupon list.
 * The fragment registers on the event bus in initView and asks MemberPresenter for the logged-in
 * user's membership in initData; each TelephoneEvent sends that request again. The isMember
 * callback turns the record's count into that many identical coupon rows that share one expiry
 * date. setData then decides, from the tab's status argument, whether the empty placeholder shows.
 * Tapping any coupon opens the telephone recharge screen.
 */
package com.xj.xyhe.view.fragment.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.model.event.TelephoneEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseLazyMVPFragment;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.TelephoneCouponBean;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.utils.DateUtils;
import com.xj.xyhe.view.activity.telephone.TelephoneRechargeActivity;
import com.xj.xyhe.view.adapter.me.TelephoneCouponAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemTelephoneCouponFragment extends BaseLazyMVPFragment<MultiplePresenter> implements MemberContract.IMemberView {
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Tab selector read from the "status" argument. A value of 0 takes one empty-state rule in
     * setData, and every other value takes the opposite membership rule.
     */
    private int status;
    private TelephoneCouponAdapter adapter;
    /**
     * The adapter holds this same list, so rows added here appear after notifyDataSetChanged
     * without a new list being passed.
     */
    private List<TelephoneCouponBean> data = new ArrayList<>();
    private LoginInfoBean loginInfoBean;
    private MemberPresenter memberPresenter;
    private MemberInfoBean memberInfoBean;

    /**
     * Stores status in the arguments bundle so it survives fragment recreation; initView reads it
     * back.
     */
    public static ItemTelephoneCouponFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        ItemTelephoneCouponFragment fragment = new ItemTelephoneCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // The member presenter is kept in a field as well as in the composite, so request can call
        // it directly.
        MultiplePresenter mPresenter = new MultiplePresenter(this);
        mPresenter.addPresenter(memberPresenter = new MemberPresenter());
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_telephone_coupon_item;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, so refresh events only reach a
        // fragment whose views exist.
        EventBus.getDefault().register(this);
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        adapter = new TelephoneCouponAdapter(data);
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoupon.setAdapter(adapter);
        // getArguments must not be null here, which holds when the fragment is created through
        // newInstance.
        status = getArguments().getInt("status");
        adapter.setItemListener(new ItemListener<TelephoneCouponBean>() {
            @Override
            public void onItemClick(View view, TelephoneCouponBean data, int position) {
                TelephoneRechargeActivity.start(mContext);
            }

            @Override
            public boolean onItemLongClick(View view, TelephoneCouponBean data, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        request();
    }


    private void request() {
        // Uses the login record read once in initView.
        memberPresenter.isMember(loginInfoBean.getId());
    }

    @Override
    public void isMember(MemberInfoBean memberInfoBean) {
        // A null result leaves the current rows and the empty state as they were.
        if (memberInfoBean == null){
            return;
        }
        // Cleared before rebuilding, so a repeated refresh replaces the coupons rather than
        // appending to them.
        data.clear();
        this.memberInfoBean = memberInfoBean;
        setData();
    }

    @Override
    public void onFail(int status, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    private void setData() {
        // Stays empty when the record has no expiry date, so every coupon then shows a blank
        // expiry.
        String expireTime = "";
        if (!TextUtils.isEmpty(memberInfoBean.getExpireDate())){
            // The expiry arrives as a numeric string and is parsed to a long before formatting. A
            // non-numeric value throws NumberFormatException.
            expireTime = DateUtils.stampToDate(Long.parseLong(memberInfoBean.getExpireDate()),"yyyy.MM.dd");
        }
        // Produces getNum() copies: a count of 3 gives three rows, each with the same member flag
        // and expiry. A count of zero or less gives none.
        for (int i = 0; i < memberInfoBean.getNum(); i++) {
            TelephoneCouponBean couponBean = new TelephoneCouponBean();
            couponBean.setMember(memberInfoBean.isIsMember());
            couponBean.setExpireTime(expireTime);
            data.add(couponBean);
        }
        adapter.notifyDataSetChanged();
        // Tab 0: non-members always see the empty view, and members see it only with zero coupons.
        // Other tabs: members always see the empty view, and non-members see it only with zero
        // coupons. For example, a member with 2 coupons sees the list in tab 0 and the empty view
        // in tab 1.
        if (status == 0){
            if (!memberInfoBean.isIsMember()){
                llEmpty.setVisibility(View.VISIBLE);
            }else {
                if (data.size()== 0){
                    llEmpty.setVisibility(View.VISIBLE);
                }else {
                    llEmpty.setVisibility(View.GONE);
                }
            }
        }else {
            if (memberInfoBean.isIsMember()){
                llEmpty.setVisibility(View.VISIBLE);
            }else {
                if (data.size()== 0){
                    llEmpty.setVisibility(View.VISIBLE);
                }else {
                    llEmpty.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Delivered on the main thread, so the request and the view updates that follow start from the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(TelephoneEvent event) {
        request();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, so no event arrives while the views are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
