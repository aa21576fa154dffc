/*
 * Shows the details of one goods item from a zero-price box and lets a logged-in user exchange a
 * box item for it. Four presenters share one MultiplePresenter. The details load first, and their
 * result builds the SKU dialog and the list rows and then starts the membership check. Pressing
 * btSure opens the SKU dialog in mode 5; picking a SKU shows a confirm dialog whose OK button
 * calls zeroGoodsZh. On success the screen posts box events, closes related screens and opens the
 * warehouse, while a login refresh event reloads the details.
 */
package com.xj.xyhe.view.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.model.event.BoxEvent;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.AppManager;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.ChildBean;
import com.xj.xyhe.model.entity.CollectInfoBean;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.SkuBean;
import com.xj.xyhe.model.mall.GoodsDetailsContract;
import com.xj.xyhe.model.mall.ZeroGoodsContract;
import com.xj.xyhe.model.me.CollectContract;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.presenter.CollectPresenter;
import com.xj.xyhe.presenter.mall.GoodsDetailsPresenter;
import com.xj.xyhe.presenter.mall.ZeroGoodsPresenter;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.box.NewHandleActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.adapter.mall.MallZeroGoodsDetailsAdapter;
import com.xj.xyhe.view.dialog.SkuDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 0元盒商品详情
 */
public class ZeroGoodsDetailsActivity extends BaseMVPActivity<MultiplePresenter> implements GoodsDetailsContract.IGoodsDetailsView
        , MemberContract.IMemberView, SkuDialog.OnSkuDialogListener, ZeroGoodsContract.IZeroGoodsView
        , CollectContract.ICollectView {

    @BindView(R.id.rvDetails)
    RecyclerView rvDetails;
    @BindView(R.id.btSure)
    TextView btSure;

    private MallZeroGoodsDetailsAdapter adapter;
    /**
     * Rows for rvDetails: one header item of view type 2, followed by one image row of view type 1
     * for each content URL.
     */
    private List<GoodsInfoBean> data = new ArrayList<>();
    private GoodsDetailsPresenter goodsDetailsPresenter;
    private MemberPresenter memberPresenter;
    private ZeroGoodsPresenter zeroGoodsPresenter;
    private CollectPresenter collectPresenter;
    /**
     * Built anew for each non-null details result; null until the first one arrives.
     */
    private SkuDialog skuDialog;
    /**
     * Goods id from the intent, sent with the details, collect and exchange requests.
     */
    private String id;
    private String boxId;
    /**
     * ZERO_ZH or ZERO_DISPLAY; decides whether btSure is shown.
     */
    private int type;
    /**
     * Re-read from LoginInfoManager before each action; null when logged out.
     */
    private LoginInfoBean loginInfoBean;
    private boolean isMember = false;
    /**
     * Last loaded details; null until getGoodsDetails receives a non-null result.
     */
    private GoodsInfoBean goodsInfoBean;
    /**
     * Intent type values: ZERO_ZH keeps the exchange button visible, while ZERO_DISPLAY hides it.
     */
    public static final int ZERO_ZH = 0x01;// 箱内和换
    public static final int ZERO_DISPLAY = 0x02;// 展示

    /**
     * initView reads back all three extras; a missing type falls back to ZERO_ZH there.
     */
    public static void start(Context context, String id, String boxId, int type) {
        Intent intent = new Intent(context, ZeroGoodsDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("id", id);
        intent.putExtra("boxId", boxId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zero_goods_details;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "商品详情");
        ActionBar.setBackIcon(this, view -> finish());
        // Registers for LoginRefreshEvent; onDestroy holds the matching unregister, and each
        // register needs it.
        EventBus.getDefault().register(this);
        rvDetails.setLayoutManager(new LinearLayoutManager(this));

        id = getIntent().getStringExtra("id");
        boxId = getIntent().getStringExtra("boxId");
        type = getIntent().getIntExtra("type", ZERO_ZH);
        btSure.setVisibility(type == ZERO_DISPLAY ? View.GONE : View.VISIBLE);

        adapter = new MallZeroGoodsDetailsAdapter(data);
        rvDetails.setAdapter(adapter);
        // Collect tap: logged-out users go to login, and logged-in users send a toggle only once
        // details have loaded, since updateCollectStatus reads goodsInfoBean.
        adapter.setOnGoodsListener(() -> {
            loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
            if (loginInfoBean != null) {
                if (goodsInfoBean != null) {
                    collectPresenter.updateCollectStatus(1, id, loginInfoBean.getId());
                }
            } else {
                LoginActivity.start(this);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        request();
    }

    private void request() {
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        // Logged-out users request with an empty user id.
        goodsDetailsPresenter.getGoodsDetails(id, loginInfoBean == null ? "" : loginInfoBean.getId());
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Each presenter field is set as it is added, so all four stay null until createPresenter
        // has run.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(goodsDetailsPresenter = new GoodsDetailsPresenter());
        multiplePresenter.addPresenter(memberPresenter = new MemberPresenter());
        multiplePresenter.addPresenter(zeroGoodsPresenter = new ZeroGoodsPresenter());
        multiplePresenter.addPresenter(collectPresenter = new CollectPresenter());
        return multiplePresenter;
    }

    @Override
    public void onFail(int requestCode, String msg) {
        // A failed request from any of the presenters closes the progress dialog and shows the
        // message.
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getGoodsDetails(GoodsInfoBean goodsInfoBean) {
        hideProgressDialog();
        this.goodsInfoBean = goodsInfoBean;
        // A null result leaves the list empty, and btSure then does nothing because onClick needs
        // goodsInfoBean.
        if (goodsInfoBean != null) {
            skuDialog = new SkuDialog(this);
            skuDialog.setOnSkuDialogListener(this);
            skuDialog.setMoney(this.goodsInfoBean.getMoney());
            skuDialog.setRedBi("" + this.goodsInfoBean.getFuNum());
            skuDialog.setSkuBeans(this.goodsInfoBean.getSkuList());
            setDetailsData();
            LoginInfoBean login = LoginInfoManager.getInstance().getLoginInfo();
            if (login != null) {
                // Membership is only checked for a logged-in user.
                memberPresenter.isMember(login.getId());
            }
        }
    }

    private void setDetailsData() {
        // Clears the old rows so a reload after login does not duplicate them.
        data.clear();
        goodsInfoBean.setViewType(2);
        data.add(goodsInfoBean);
        // content is a comma-separated list of image URLs, so "a.jpg,b.jpg" gives three rows (the
        // header plus two images); empty content gives only the header.
        if (!TextUtils.isEmpty(goodsInfoBean.getContent())) {
            String content = goodsInfoBean.getContent();
            String[] urls = content.split(",");
            for (int i = 0; i < urls.length; i++) {
                GoodsInfoBean infoBean = new GoodsInfoBean();
                infoBean.setDetailsUrl(urls[i]);
                infoBean.setViewType(1);
                data.add(infoBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 刷新用户信息
     *
     * @param loginRefreshEvent 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(LoginRefreshEvent loginRefreshEvent) {
        // Only refresh type 0x01 reloads; getGoodsDetails or onFail closes the progress dialog
        // opened here.
        if (loginRefreshEvent.getType() == 0x01) {
            showProgressDialog();
            loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
            request();
        }
    }

    @OnClick(R.id.btSure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btSure:
                // Checks in order: logged in, details loaded, at least one SKU; if any check
                // fails, the click ends without opening the dialog.
                loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
                if (loginInfoBean == null) {
                    LoginActivity.start(this);
                    return;
                }
                if (goodsInfoBean == null) {
                    return;
                }
                if (goodsInfoBean.getSkuList().size() == 0) {
                    return;
                }
                if (skuDialog != null) {
                    // Mode 5 is the exchange mode; onSkuClick acts only when a pick comes back
                    // with skuType 5.
                    skuDialog.showDialog(5);
                }
                break;
        }
    }

    @Override
    public void isMember(MemberInfoBean memberInfoBean) {
        isMember = memberInfoBean.isIsMember();
    }

    @Override
    public void onSkuClick(SkuBean bean, ChildBean childBean, int type, int skuType) {
        // Other SKU types are ignored on this screen.
        if (skuType == 5) {
            showSureZhDialog(childBean);
        }
    }

    @Override
    public void zeroGoodsZh(String data) {
        hideProgressDialog();
        // Posts the box events (2, -1) and (2, 0), closes the replacement and new-handle screens,
        // opens the warehouse at index 0 and finishes this screen.
        EventBus.getDefault().post(new BoxEvent(2, -1));
        EventBus.getDefault().post(new BoxEvent(2, 0));
        AppManager.getAppManager().finishActivity(ZeroGoodsReplacementActivity.class);
        AppManager.getAppManager().finishActivity(NewHandleActivity.class);
        WarehouseManagerActivity.start(this, 0);
        finish();
    }

    @Override
    public void addShoppingCart(String data) {

    }

    @Override
    public void getCollectList(List<CollectInfoBean> list) {

    }

    @Override
    public void getZeroGoodsList(List<GoodsInfoBean> list) {

    }

    @Override
    public void updateCollectStatus(String data) {
        // Runs after the server accepted the change; the local flag flips between 1 (collected)
        // and 2, so the adapter redraws without a reload.
        if (goodsInfoBean.getIs_collect() == 1) {
            ToastUtils.showToast("取消收藏");
            goodsInfoBean.setIs_collect(2);
        } else {
            ToastUtils.showToast("收藏成功");
            goodsInfoBean.setIs_collect(1);
        }
        adapter.updateCollectStatus(goodsInfoBean.getIs_collect());
    }

    /**
     * 显示箱内和换提示
     */
    private void showSureZhDialog(ChildBean childBean) {
        // With no SKU child chosen, nothing is sent.
        if (childBean == null) {
            ToastUtils.showToast("沒找到SKU信息");
            return;
        }
        CustomDialog customDialog = new CustomDialog(this, 0.8f, 0, Gravity.CENTER) {
            @Override
            protected void onBindView() {
                TextView btnCancel = (TextView) getView(R.id.btnCancel);
                TextView btSure = (TextView) getView(R.id.btSure);
                btnCancel.setOnClickListener(view -> dismiss());
                btSure.setOnClickListener(view -> {
                    dismiss();
                    showProgressDialog();
                    // loginInfoBean was set by the btSure click that opened the SKU dialog, so the
                    // user id comes from that login check.
                    zeroGoodsPresenter.zeroGoodsZh(
                            loginInfoBean.getId(),
                            id,
                            boxId,
                            childBean.getColorid(),
                            childBean.getId());
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_zh_tip;
            }
        };
        // Not cancelable, so only its two buttons close it.
        customDialog.setCancelable(false);
        customDialog.show();
    }
}
