/*
 * Shows one goods item as a list and lets a logged-in user collect it, add it to the cart, buy it
 * now, redeem it as a rebate, swap it from a box or contact customer service. Loading runs as a
 * chain: initData asks for the goods details; that response builds the SKU dialog and the list and
 * then asks for member status; the member answer then asks for blue-diamond info, which is
 * attached to the list header. The SKU dialog reports back through onSkuClick with a mode number,
 * which picks the cart, order, rebate or swap path. The list data, the loaded goods bean and the
 * cached login are shared by all these callbacks.
 */
package com.xj.xyhe.view.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.jxccp.ui.view.JXInitActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.box.GoodsReplacementContract;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.entity.ChildBean;
import com.xj.xyhe.model.entity.CollectInfoBean;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.SkuBean;
import com.xj.xyhe.model.mall.BlueDiamondContract;
import com.xj.xyhe.model.mall.GoodsDetailsContract;
import com.xj.xyhe.model.me.CollectContract;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.presenter.CollectPresenter;
import com.xj.xyhe.presenter.box.GoodsReplacementPresenter;
import com.xj.xyhe.presenter.mall.BlueDiamondPresenter;
import com.xj.xyhe.presenter.mall.GoodsDetailsPresenter;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.box.BootPriceActivity;
import com.xj.xyhe.view.activity.box.GoodsReplacementActivity;
import com.xj.xyhe.view.activity.me.SubmitOrderActivity;
import com.xj.xyhe.view.adapter.mall.MallGoodsDetailsAdapter;
import com.xj.xyhe.view.dialog.SkuDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:商品详情界面
 */
public class GoodsDetailsActivity extends BaseMVPActivity<MultiplePresenter> implements GoodsDetailsContract.IGoodsDetailsView
        , CollectContract.ICollectView, SkuDialog.OnSkuDialogListener, GoodsReplacementContract.IGoodsReplacementView, BlueDiamondContract.IBlueDiamondView, MemberContract.IMemberView {

    /**
     * Launch modes read from the "type" extra: they choose which bottom bar is shown and are
     * passed to the adapter; GOODS_ZERO also hides the rebate-redeem button.
     */
    public static final int GOODS_DETAILS = 1;//商品详情
    public static final int REPLACEMENT_DETAILS = 2;//兑换详情
    public static final int GOODS_ZERO = 3;//商品0元购详情

    /**
     * Goods id from the intent; it is used by the details, collect, blue-diamond and swap
     * requests.
     */
    private String id;
    private int type;

    @BindView(R.id.rvDetails)
    RecyclerView rvDetails;
    @BindView(R.id.llGoodsDetails)
    LinearLayout llGoodsDetails;
    @BindView(R.id.llReplacementDetails)
    LinearLayout llReplacementDetails;
    @BindView(R.id.btHzDh)
    TextView btHzDh;

    private MallGoodsDetailsAdapter adapter;
    /**
     * Shared with the adapter by reference: index 0 is the goods header (view type 2) and each
     * later entry is one detail image (view type 1).
     */
    private List<GoodsInfoBean> data = new ArrayList<>();

    /**
     * Rebuilt on every details response, so it stays null until the first load succeeds and the
     * buy and redeem actions do nothing before then.
     */
    private SkuDialog skuDialog;
    private LoginInfoBean loginInfoBean;
    private GoodsInfoBean goodsInfoBean;
    private BlueDiamondInfoBean blueDiamondInfoBean;

    private String boxId;//盒子id 兑换时需要传递的参数

    private GoodsDetailsPresenter goodsDetailsPresenter;
    private CollectPresenter collectPresenter;
    private GoodsReplacementPresenter goodsReplacementPresenter;
    private BlueDiamondPresenter blueDiamondPresenter;
    private MemberPresenter memberPresenter;

    /**
     * Member flag copied into the blue-diamond bean; it is false until the member request returns.
     */
    private boolean isMember = false;

    /**
     * Plain launch for browsing; permutationPrice keeps its "0" default and boxId stays null.
     */
    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Launch used for a box swap: boxId and the price difference travel as extras and are read
     * back only when type is REPLACEMENT_DETAILS.
     */
    public static void start(Context context, String id, int type, String boxId, String permutationPrice) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("boxId", boxId);
        intent.putExtra("permutationPrice", permutationPrice);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        // Needed for refreshEvent after a login; onDestroy unregisters it again.
        EventBus.getDefault().register(this);

        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "商品详情");
        ActionBar.setBackIcon(this, view -> finish());

        id = getIntent().getStringExtra("id");
        // A missing "type" extra falls back to normal goods details.
        type = getIntent().getIntExtra("type", GOODS_DETAILS);

        if (type == REPLACEMENT_DETAILS) {
            boxId = getIntent().getStringExtra("boxId");
            permutationPrice = getIntent().getStringExtra("permutationPrice");
        } else if (type == GOODS_ZERO) {//0元购隐藏回赠兑换
            btHzDh.setVisibility(View.GONE);
        }

        // Cached login that gates every action; it is only refreshed by refreshEvent, so a login
        // made elsewhere is picked up through that event.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDetails.setLayoutManager(layoutManager);
        adapter = new MallGoodsDetailsAdapter(data, type, permutationPrice);
        rvDetails.setAdapter(adapter);
        // Collect toggle from the header: it needs a login and loaded goods, and a tap made before
        // the details arrive is ignored.
        adapter.setOnGoodsListener(() -> {
            if (loginInfoBean != null) {
                if (goodsInfoBean != null) {
                    collectPresenter.updateCollectStatus(1, id, loginInfoBean.getId());
                }
            } else {
                LoginActivity.start(this);
            }
        });

        // GOODS_DETAILS and GOODS_ZERO share the buy bar, and every other type gets the swap bar.
        if (type == GOODS_DETAILS || type == GOODS_ZERO) {
            llGoodsDetails.setVisibility(View.VISIBLE);
            llReplacementDetails.setVisibility(View.GONE);
        } else {
            llGoodsDetails.setVisibility(View.GONE);
            llReplacementDetails.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        request();
    }

    private void request() {
        // A logged-out user is sent as an empty user id, so the details still load for guests.
        goodsDetailsPresenter.getGoodsDetails(id, loginInfoBean == null ? "" : loginInfoBean.getId());
    }

    //获取最新的蓝钻信息
    private void getBlueDiamondInfo() {
        // Reads the current login instead of the cached field, and skips the request when logged
        // out.
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (null != loginInfo) {
            blueDiamondPresenter.getGoodsBlueDiamondInfo(loginInfo.getId(), id);
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Each sub-presenter is stored in its field while it is added, so the request methods in
        // this class can reach it directly.
        MultiplePresenter presenter = new MultiplePresenter(this);
        presenter.addPresenter(goodsDetailsPresenter = new GoodsDetailsPresenter());
        presenter.addPresenter(collectPresenter = new CollectPresenter());
        presenter.addPresenter(goodsReplacementPresenter = new GoodsReplacementPresenter());
        presenter.addPresenter(blueDiamondPresenter = new BlueDiamondPresenter());
        presenter.addPresenter(memberPresenter = new MemberPresenter());
        return presenter;
    }

    @Override
    public void onFail(int code, String msg) {
        // Shared failure callback for every contract, so any failed request clears the progress
        // dialog and toasts the server message.
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getGoodsDetails(GoodsInfoBean response) {
        hideProgressDialog();
        this.goodsInfoBean = response;
        if (null != this.goodsInfoBean) {
            // A fresh dialog per response keeps its prices and SKU list in step with the newest
            // goods data.
            skuDialog = new SkuDialog(this);
            skuDialog.setOnSkuDialogListener(this);

            skuDialog.setMoney(goodsInfoBean.getMoney());
            skuDialog.setRedBi(goodsInfoBean.getFuNum() + "");
            skuDialog.setSkuBeans(goodsInfoBean.getSkuList());

            setDetailsData();

            // Member status is asked only after the details exist, because its answer leads to the
            // blue-diamond update that writes into data.get(0).
            LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
            if (loginInfo != null) {
                //获取用户会员信息
                memberPresenter.isMember(loginInfo.getId());
            }
        }
    }

    /**
     * Rebuilds the list from goodsInfoBean. For example, content "a.jpg,b.jpg" gives three rows:
     * the header, then two image rows. Empty content gives only the header.
     */
    private void setDetailsData() {
        // 重新加载时先清空旧数据
        data.clear();
        goodsInfoBean.setViewType(2);
        data.add(goodsInfoBean);
        if (!TextUtils.isEmpty(goodsInfoBean.getContent())) {
            String[] s = goodsInfoBean.getContent().split(",");
            for (int i = 0; i < s.length; i++) {
                GoodsInfoBean bean = new GoodsInfoBean();
                bean.setDetailsUrl(s[i]);
                bean.setViewType(1);
                data.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addShoppingCart(String response) {
        ToastUtils.showToast("添加购物车成功");
    }

    @Override
    public void updateCollectStatus(String response) {
        // Treats 1 as collected and 2 as not collected, and flips the local state only after the
        // server succeeds. For example, 1 toasts the cancel message and becomes 2.
        if (goodsInfoBean.getIs_collect() == 1) {
            ToastUtils.showToast("取消收藏");
            goodsInfoBean.setIs_collect(2);
        } else {
            ToastUtils.showToast("收藏成功");
            goodsInfoBean.setIs_collect(1);
        }
        adapter.updateCollectStatus(goodsInfoBean.getIs_collect());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(LoginRefreshEvent event) {
        // Only login events of type 1 reload the page, and the cached login is replaced before
        // request() so the new user id is sent.
        if (event.getType() == 1) {//登陆刷新
            showProgressDialog();

            loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();

            request();
        }
    }

    @OnClick({R.id.btNowBuy, R.id.btReplacement, R.id.llPlusCard, R.id.btHzDh, R.id.llCustomService})
    public void onClick(View v) {
        // Every action but customer service checks the cached login, and a guest is sent to
        // LoginActivity instead.
        switch (v.getId()) {
            case R.id.btNowBuy://立即购买
                if (loginInfoBean != null) {
                    nowBuy();
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.btReplacement://商品兑换
                if (loginInfoBean != null) {
                    hzZH();
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.llPlusCard://加入购物车
                if (loginInfoBean != null) {
                    addCart();
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.btHzDh:
                if (loginInfoBean != null) {
                    hzDh();
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.llCustomService://联系客服
                if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                    LoginActivity.start(this);
                } else {
                    Intent intent = new Intent(GoodsDetailsActivity.this, JXInitActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Rebate redeem opens the SKU dialog in mode 3, which returns through onSkuClick to an order
     * of kind 4. Goods without SKUs do nothing.
     */
    private void hzDh() {
        if (goodsInfoBean == null) {
            return;
        }

        if (goodsInfoBean.getSkuList().size() == 0) {// 属性为0
            return;
        }

        if (null != skuDialog) {
            skuDialog.showDialog(3);
        }
    }

    /**
     * Box swap opens the SKU dialog in mode 4, and onSkuClick then chooses between a direct swap
     * and paying the difference.
     */
    private void hzZH() {//type=4
        if (goodsInfoBean == null) {
            return;
        }

        if (goodsInfoBean.getSkuList().size() == 0) {// 属性为0
            return;
        }

        if (null != skuDialog) {
            skuDialog.showDialog(4);
        }
    }

    /**
     * Sends the swap with the cached login's id, so it relies on the login check made in onClick.
     * The last argument is passed empty.
     */
    private void replacementGoods(ChildBean bean) {
        if (bean == null) {
            return;
        }
        showProgressDialog();
        goodsReplacementPresenter.goodsReplacement(loginInfoBean.getId(), id, boxId, bean.getColorid(), bean.getId(), "");
    }

    //添加购物车
    private void addCart() {
        if (goodsInfoBean == null) {
            return;
        }

        if (goodsInfoBean.getSkuList().size() == 0) {// 属性为0
            return;
        }

        // With exactly one SKU group holding one option, nothing is left to choose, so it adds
        // quantity 1 to the cart without showing the dialog.
        if (goodsInfoBean.getSkuList().size() == 1 && goodsInfoBean.getSkuList().get(0).getChild().size() == 1) {// 直接选中该属性
            ChildBean bean = goodsInfoBean.getSkuList().get(0).getChild().get(0);
            goodsDetailsPresenter.addShoppingCart(goodsInfoBean.getShopid(), loginInfoBean.getId(), bean.getColorid(), bean.getId(), 1);
        } else {// 弹出sku框
            if (null != skuDialog) {
                skuDialog.showDialog(0);
            }
        }
    }

    //立即购买
    private void nowBuy() {
        if (goodsInfoBean == null) {
            return;
        }

        if (goodsInfoBean.getSkuList().size() == 0) {// 属性为0
            return;
        }

        // Buy-now always goes through the dialog in mode 2 so the user can pick a quantity.
        if (null != skuDialog) {
            skuDialog.showDialog(2);
        }
    }

    @Override
    public void onSkuClick(SkuBean sku, ChildBean child, int num, int type) {
        if (child != null) {
            if (type == 0) {//加入购物车
                goodsDetailsPresenter.addShoppingCart(goodsInfoBean.getShopid(), loginInfoBean.getId(), child.getColorid(), child.getId(), num);
            } else if (type == 2) {//直接下单
                SubmitOrderActivity.start(this, goodsInfoBean.getShopid(), child.getColorid(), child.getId(), num, 1);
            } else if (type == 3) {//回赠兑换
                SubmitOrderActivity.start(this, goodsInfoBean.getShopid(), child.getColorid(), child.getId(), num, 4);
            } else if (type == 4) {//商品兑换
                if (goodsInfoBean != null) {
                    // A difference of zero or less swaps straight away, for example "0". A
                    // positive one, such as "5.5", opens BootPriceActivity with the goods name,
                    // the "sku option" label and the image.
                    if (Double.parseDouble(permutationPrice) <= 0) {
                        replacementGoods(child);
                    } else {
                        BootPriceActivity.start(this, id, boxId, child.getColorid(), child.getId(), goodsInfoBean.getName(), sku.getName() + " " + child.getName(), permutationPrice, goodsInfoBean.getImg());
                    }
                }
            }
        } else {
            ToastUtils.showToast("没有sku信息");
        }
    }

    @Override
    public void goodsReplacement(String response, int type) {
        hideProgressDialog();
        // Two BoxEvents of kind 2 are posted, with -1 and 0, so their listeners refresh, and the
        // swap list screen and this page are then closed.
        EventBus.getDefault().post(new BoxEvent(2, -1));
        EventBus.getDefault().post(new BoxEvent(2, 0));
        AppManager.getAppManager().finishActivity(GoodsReplacementActivity.class);
        finish();
    }

    @Override
    public void getGoodsBlueDiamondInfo(BlueDiamondInfoBean response) {
        blueDiamondInfoBean = response;
        if (null != blueDiamondInfoBean) {
            // The member flag is copied in here because the member answer always arrives first in
            // this chain.
            blueDiamondInfoBean.setMember(isMember);
        }
        // Relies on setDetailsData having put the header at index 0. A null response clears the
        // header's blue-diamond info.
        data.get(0).setBlueDiamondInfoBean(blueDiamondInfoBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void isMember(MemberInfoBean response) {
        isMember = response.isIsMember();
        // Blue-diamond info is fetched only once membership is known.
        getBlueDiamondInfo();
    }

    @Override
    public void getBoxBlueDiamondInfo(BlueDiamondInfoBean response) {

    }

    @Override
    public void getGoodsList(List<GoodsInfoBean> response) {

    }

    @Override
    public void getCollectList(List<CollectInfoBean> response) {

    }

    /**
     * Price difference kept as a string; "0" is its value on the plain launch.
     */
    private String permutationPrice = "0";//差价

}
