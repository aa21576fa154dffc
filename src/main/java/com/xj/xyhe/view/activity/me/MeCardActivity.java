/*
 * Shows the logged-in user's cards in a list that loads more pages as the user scrolls, and opens
 * a coupon box list for a tapped card. initView sets up the action bar, a RefreshHelper over the
 * shared data list with a page size of 20, and the adapter over that same list; initData then
 * sends the first request. MeCardPresenter fetches a page and calls back either getMeCardInfoList
 * or onFail, and both pass the outcome to RefreshHelper and clear the loading screen. request
 * needs createPresenter to have set meCardPresenter and initView to have set refreshHelper and
 * loginInfoBean.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.loadsir.callback.LoadingCallback;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.CardInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.OpenBoxBean;
import com.xj.xyhe.model.me.MeCardContract;
import com.xj.xyhe.view.activity.box.CouponBoxListActivity;
import com.xj.xyhe.view.adapter.me.MeCardAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class MeCardActivity extends BaseMVPActivity<MultiplePresenter> implements MeCardContract.IMeCardView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvCard)
    RecyclerView rvCard;

    private MeCardAdapter meCardAdapter;
    /**
     * One list is shared by RefreshHelper and MeCardAdapter, so rows the helper adds or clears
     * appear once notifyDataSetChanged runs.
     */
    private List<CardInfoBean> data = new ArrayList();
    private RefreshHelper refreshHelper;
    private LoginInfoBean loginInfoBean;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task instead of stacking a
     * second one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MeCardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_card;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "卡包");
        ActionBar.setBackIcon(this, v -> finish());
        ActionBar.setRightLabel(this, "使用规则", v -> CardGzctivity.start(this));

        // The page size of 20 is sent with every request and is also the threshold for spotting
        // the last page.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
        rvCard.setLayoutManager(new LinearLayoutManager(this));
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        meCardAdapter = new MeCardAdapter(data);
        rvCard.setAdapter(meCardAdapter);

        // loadMoreData runs before request, so request reads the advanced pageNo.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request();
        });
        // The loading cover stays until the first response, because both getMeCardInfoList and
        // onFail call showSuccess.
        loadService.showCallback(LoadingCallback.class);

        // A tapped card opens CouponBoxListActivity with that card's blind box card id and the
        // fixed argument 1.
        meCardAdapter.setOnMeCardListener(cardInfoBean -> CouponBoxListActivity.start(this,cardInfoBean.getBlindBoxCardId(),1));
    }

    @Override
    protected void initData() {
        super.initData();

        request();
    }

    /**
     * Sends the user id plus the helper's current page number and page size; results come back
     * through getMeCardInfoList or onFail.
     */
    private void request() {
        meCardPresenter.getMeCardInfoList(loginInfoBean.getId(),refreshHelper.pageNo,refreshHelper.pageSize);

    }

    private MeCardPresenter meCardPresenter;
    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(meCardPresenter = new MeCardPresenter());
        return multiplePresenter;
    }

    @Override
    public void getMeCardInfoList(List<CardInfoBean> cardInfoBeans) {
        loadService.showSuccess();
        // A page shorter than pageSize, for example 7 items when 20 were asked for, is added and
        // then marks loading complete. A null or empty page marks it complete right away, using
        // the current row count.
        if (cardInfoBeans!=null&&cardInfoBeans.size()>0) {
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(cardInfoBeans);
            } else {
                refreshHelper.finishLoadMore(cardInfoBeans);
            }
            if (cardInfoBeans.size()<refreshHelper.pageSize){
                refreshHelper.loadComplete(data.size());
            }
        }else {
            refreshHelper.loadComplete(data.size());
        }
        //没数据的时候显示默认布局
        if (data.size()==0){
            // This check runs after the helper has updated data, so the placeholder row is added
            // only when no real card remains.
            data.add(CardInfoBean.createEmptyData());
        }
        meCardAdapter.notifyDataSetChanged();
    }

    /**
     * The interface requires this method, but this screen only requests the card list, so it does
     * nothing.
     */
    @Override
    public void getUserBoxCardList(List<CardInfoBean> cardInfoBeans) {

    }

    @Override
    public void useCard(OpenBoxBean data,boolean isCcCard) {

    }

    @Override
    public void onFail(int code, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
        // finishFailed ends the refresh or load-more state, and showSuccess removes the loading
        // cover even when the request failed.
        refreshHelper.finishFailed();
        loadService.showSuccess();
    }
}
