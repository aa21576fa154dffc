/*
 * Shows an order-confirmation screen for taking delivery of the goods named by an ids string, and
 * charges postage or a membership first when one is due. initView reads the ids and login info,
 * and initData requests the order details and the recommendations. When an address exists, the
 * details trigger a membership check, that check requests freight, and the freight result feeds
 * setCouponData, which fills in the totals. The pay button then extracts directly, pays for a
 * membership through payMember, or pays postage through updatePostageInfo and then pay. Payment
 * results arrive either as handler message 1 or through an H5 flow tracked by isH5Pay and orderNo
 * and checked from onResume; all successful paths end in extract, which posts refresh events and
 * finishes.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.event.BoxEvent;
import com.cjj.commonlibrary.model.event.DtqBoxNumEvent;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.model.event.SubmitOrderEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.loadsir.callback.LoadingCallback;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.box.GoodsExtractContract;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.entity.BoxRecommendedBean;
import com.xj.xyhe.model.entity.GoodsExtractDetailsBean;
import com.xj.xyhe.model.entity.GoodsExtractInfoBean;
import com.xj.xyhe.model.entity.H5PayStatusBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.PayResult;
import com.xj.xyhe.model.entity.ShopList01Bean;
import com.xj.xyhe.model.entity.SubmitOrderBean;
import com.xj.xyhe.model.entity.VipInfoBean;
import com.xj.xyhe.model.me.FreightContract;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.model.me.SubmitOrderContract;
import com.xj.xyhe.model.pay.PayContract;
import com.xj.xyhe.model.pay.PayModel;
import com.xj.xyhe.presenter.box.GoodsExtractPresenter;
import com.xj.xyhe.presenter.me.FreightPresenter;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.presenter.me.SubmitOrderPresenter;
import com.xj.xyhe.presenter.pay.PayPresenter;
import com.xj.xyhe.utils.DecimalUtils;
import com.xj.xyhe.utils.PayHelper;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.me.AddressActivity;
import com.xj.xyhe.view.adapter.box.BoxRecommended01Adapter;
import com.xj.xyhe.view.adapter.box.GoodsExtractAdapter;
import com.xj.xyhe.view.adapter.me.VipInfoAdapter;
import com.xj.xyhe.view.dialog.BoxRecommendedDialog;
import com.xj.xyhe.view.dialog.TipDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品提货订单提交
 */
public class GoodsExtractActivity extends BaseMVPActivity<MultiplePresenter> implements GoodsExtractContract.IGoodsExtractView, MemberContract.IMemberView, SubmitOrderContract.ISubmitOrderView, PayContract.IPayView, FreightContract.IFreightView {

    @BindView(R.id.btName)
    BoldTextView btName;
    @BindView(R.id.btPhone)
    BoldTextView btPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNotAddressDes)
    TextView tvNotAddressDes;

    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;

    @BindView(R.id.tvAllAuth)
    TextView tvAllAuth;

    @BindView(R.id.rvVip)
    RecyclerView rvVip;

    @BindView(R.id.reVip)
    RelativeLayout reVip;

    @BindView(R.id.tvFreight)
    TextView tvFreight;

    @BindView(R.id.tvFreight01)
    TextView tvFreight01;
    @BindView(R.id.tvFreightDes)
    TextView tvFreightDes;
    @BindView(R.id.btAmount)
    BoldTextView btAmount;
    @BindView(R.id.btPay)
    BoldTextView btPay;

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;

    /**
     * Each presenter field is assigned inside createPresenter, so the fields exist only after the
     * base class has called it.
     */
    private GoodsExtractPresenter goodsExtractPresenter;

    private MemberPresenter memberPresenter;

    private SubmitOrderPresenter submitOrderPresenter;

    private PayPresenter payPresenter;

    private FreightPresenter freightPresenter;

    private LoginInfoBean loginInfoBean;

    /**
     * Order ids passed to start(); they are sent unchanged with the detail, recommendation and
     * extract requests.
     */
    private String ids;

    private GoodsExtractDetailsBean goodsExtractDetailsBean;

    /**
     * Postage as a money string, "0" until a freight result arrives; onClick and setCouponData
     * parse it with Double.parseDouble, so it must hold a plain number.
     */
    private String freight = "0";

    /**
     * Set only by the isMember callback; until that returns, the pay button treats the user as a
     * non-member.
     */
    private boolean isMember = false;

    /**
     * Total item quantity summed in requestFreight and sent with the freight request.
     */
    private int num = 0;

    /**
     * The membership plan the user has selected, or null; it is set and cleared by taps on the
     * plan list.
     */
    private VipInfoBean vipInfoBean;

    private VipInfoAdapter vipInfoAdapter;

    //会员
    private List<VipInfoBean> data = new ArrayList<>();

    @BindView(R.id.rvRecommended)
    RecyclerView rvRecommended;

    @BindView(R.id.llGoCd)
    LinearLayout llGoCd;
    @BindView(R.id.btBlueDkNum)
    TextView btBlueDkNum;
    @BindView(R.id.btBlueDkAmount)
    TextView btBlueDkAmount;
    @BindView(R.id.tvCouponAmount)
    TextView tvCouponAmount;
    @BindView(R.id.tvRecommendedCouponAmount)
    TextView tvRecommendedCouponAmount;

    /**
     * Horizontal list of recommended boxes; it shares recommendedBeans with the dialog data.
     */
    private BoxRecommended01Adapter boxRecommendedAdapter;

    private List<BoxRecommendedBean> recommendedBeans = new ArrayList<>();

    /**
     * Created only when a non-empty recommendation list arrives, so the llGoCd click must check it
     * for null.
     */
    private BoxRecommendedDialog boxRecommendedDialog;

    @BindView(R.id.tvRecommendedAmount)
    TextView tvRecommendedAmount;

    //蓝钻信息
    private BlueDiamondInfoBean blueDiamondInfoBean;

    @BindView(R.id.btRecommendedCoupon)
    TextView btRecommendedCoupon;

    /**
     * isH5Pay and orderNo are set together when an H5 payment page is opened, and both are cleared
     * once a status check reports success.
     */
    private boolean isH5Pay = false;

    private String orderNo;

    /**
     * Holds the request started by payMember so onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * Tag for posted poll runnables, so onPause and isShouXinyiPay remove only those and leave
     * pending payment-result messages alone.
     */
    private final Object pollToken = new Object();

    /**
     * SINGLE_TOP means launching this while it is already on top does not stack a second copy; the
     * ids go in under the "ids" extra that initView reads.
     */
    public static void start(Context context, String ids) {
        Intent intent = new Intent(context, GoodsExtractActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ids", ids);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_extract;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "确认订单");
        ActionBar.setBackIcon(this, view -> {
            finish();
        });
        // Registered before any request, so a SubmitOrderEvent from AddressActivity reaches
        // refreshAddress; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ids = getIntent().getStringExtra("ids");
        // The stored login is used without a null check, and its id goes into every request, so
        // the screen relies on a logged-in user.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvVip.setLayoutManager(new GridLayoutManager(this, 3));
        tvAllAuth.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAllAuth.getPaint().setAntiAlias(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommended.setLayoutManager(linearLayoutManager);
        boxRecommendedAdapter = new BoxRecommended01Adapter(recommendedBeans);
        rvRecommended.setAdapter(boxRecommendedAdapter);
        // The discount label starts at zero until setCouponData has freight data to compute it.
        tvCouponAmount.setText("已优惠：" + getString(R.string.bi) + "0.0");
        boxRecommendedAdapter.setItemListener(new ItemListener<BoxRecommendedBean>() {
            @Override
            public void onItemClick(View view, BoxRecommendedBean boxRecommendedBean, int position) {
                BlindBoxDetailsActivity.start(GoodsExtractActivity.this, boxRecommendedBean.getId(), true, false);
            }

            @Override
            public boolean onItemLongClick(View view, BoxRecommendedBean boxRecommendedBean, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading view stays until goodsExtractDetails or onFail calls showSuccess.
        loadService.showCallback(LoadingCallback.class);
        request();
        addVipInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back from the external H5 payment page, the status is checked once;
        // isShouXinyiPay keeps polling from there.
        if (isH5Pay && !TextUtils.isEmpty(orderNo)) {
            payPresenter.isShouXinyiPay(orderNo);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the poll runnables are removed, so polling stops while the screen is hidden and
        // restarts in onResume.
        handler.removeCallbacksAndMessages(pollToken);
    }

    /**
     * 增加会员信息
     */
    private void addVipInfo() {
        rvVip.setLayoutManager(new GridLayoutManager(this, 3));
        // Three fixed plans, each built from the literal values passed to its constructor; none is
        // selected at first.
        data.add(new VipInfoBean("月卡", "19.9", "39.9", "20.0", "立省20元", 1, 1, false, R.mipmap.icon_vip_rx, 6, "新人特惠"));
        data.add(new VipInfoBean("季卡", "39.8", "59.8", "20.0", "买2送1", 2, 3, false, 0, 6, "买2送1"));
        data.add(new VipInfoBean("半年卡", "68.0", "119.4", "51.4", "56折", 3, 6, false, R.mipmap.icon_vip_tj, 6, "超值特惠"));
        vipInfoAdapter = new VipInfoAdapter(data);
        rvVip.setAdapter(vipInfoAdapter);
        vipInfoAdapter.setItemListener(new ItemListener<VipInfoBean>() {
            @Override
            public void onItemClick(View view, VipInfoBean vipInfoBean, int position) {
                // Tapping the selected plan clears the selection; tapping any other plan selects
                // it alone. For example, tapping position 2 while plan 0 is selected sets flags 0
                // and 1 to false and 2 to true.
                if (vipInfoBean.isSelect()) {
                    vipInfoBean.setSelect(false);
                    GoodsExtractActivity.this.vipInfoBean = null;
                } else {
                    GoodsExtractActivity.this.vipInfoBean = vipInfoBean;
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelect(position == i);
                    }
                }
                // Totals are recomputed before the list is redrawn, so the price shown follows the
                // new selection.
                setVipData();
                vipInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, VipInfoBean vipInfoBean, int position) {
                return false;
            }
        });
    }

    /**
     * A plan change needs only the same recalculation as a freight update.
     */
    private void setVipData() {
        setCouponData();
    }

    private void request() {
        // The detail response leads on to setData, and setData leads on to the address, membership
        // and freight requests.
        goodsExtractPresenter.goodsExtractDetails(ids, loginInfoBean.getId());
        //获取推荐值
        goodsExtractPresenter.getBoxRecommendedList(loginInfoBean.getId(), ids, 1, 5);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // All five presenters are attached to one MultiplePresenter bound to this view, so each
        // one's callbacks arrive on the matching interface method of this activity.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(goodsExtractPresenter = new GoodsExtractPresenter());
        multiplePresenter.addPresenter(memberPresenter = new MemberPresenter());
        multiplePresenter.addPresenter(submitOrderPresenter = new SubmitOrderPresenter());
        multiplePresenter.addPresenter(payPresenter = new PayPresenter());
        multiplePresenter.addPresenter(freightPresenter = new FreightPresenter());
        return multiplePresenter;
    }

    @Override
    public void goodsExtractDetails(GoodsExtractDetailsBean goodsExtractDetailsBean) {
        // Stored before setData, because later callbacks such as isMember and the pay button read
        // this field.
        this.goodsExtractDetailsBean = goodsExtractDetailsBean;
        loadService.showSuccess();
        setData();
    }

    @Override
    public void submitGoodsExtract(GoodsExtractInfoBean goodsExtractInfoBean) {
        hideProgressDialog();
        // Posts three BoxEvents with type 2 and values -1, 0 and 1, then the login and box-count
        // events, so other screens listening on EventBus reload before this one closes.
        EventBus.getDefault().post(new BoxEvent(2, -1));
        EventBus.getDefault().post(new BoxEvent(2, 0));
        EventBus.getDefault().post(new BoxEvent(2, 1));
        EventBus.getDefault().post(new LoginRefreshEvent(1));
        EventBus.getDefault().post(new DtqBoxNumEvent());
        finish();
    }

    @Override
    public void getBoxRecommendedList(List<BoxRecommendedBean> boxRecommendedBeans) {
        // The shared list is cleared first, so an empty or null response empties the adapter and
        // hides the entry row.
        this.recommendedBeans.clear();
        if (boxRecommendedBeans != null && boxRecommendedBeans.size() > 0) {
            boxRecommendedDialog = new BoxRecommendedDialog(this);
            llGoCd.setVisibility(View.VISIBLE);
            this.recommendedBeans.addAll(boxRecommendedBeans);
            sumRecommendedCoupon();
            // With two or more recommendations the second entry sets the labels and the dialog
            // amounts; otherwise the only entry does. A list of three uses index 1.
            if (boxRecommendedBeans.size() >= 2) {
                BoxRecommendedBean boxRecommendedBean = boxRecommendedBeans.get(1);
                tvRecommendedAmount.setText(boxRecommendedBean.getMoney() + "元");
                tvRecommendedCouponAmount.setText(boxRecommendedBean.getDiscountedMoney());
                boxRecommendedDialog.setData(boxRecommendedBeans, boxRecommendedBean.getMoney(), boxRecommendedBean.getDiscountedMoney());
            } else {
                BoxRecommendedBean boxRecommendedBean = boxRecommendedBeans.get(0);
                tvRecommendedAmount.setText(boxRecommendedBean.getMoney() + "元");
                tvRecommendedCouponAmount.setText(boxRecommendedBean.getDiscountedMoney());
                tvRecommendedCouponAmount.setText(boxRecommendedBean.getDiscountedMoney());
                boxRecommendedDialog.setData(boxRecommendedBeans, boxRecommendedBean.getMoney(), boxRecommendedBean.getDiscountedMoney());
            }

        } else {
            llGoCd.setVisibility(View.GONE);
        }
        boxRecommendedAdapter.notifyDataSetChanged();
    }

    /**
     * Adds every discountedMoney with DecimalUtils.moneyAdd, starting from "0"; entries of 1.5 and
     * 2 add up to 3.5.
     */
    private void sumRecommendedCoupon() {
        if (recommendedBeans == null) {
            return;
        }
        String allCoupon = "0";
        for (int i = 0; i < recommendedBeans.size(); i++) {
            allCoupon = DecimalUtils.moneyAdd(allCoupon, recommendedBeans.get(i).getDiscountedMoney());
        }
        btRecommendedCoupon.setText(allCoupon + "元");
    }

    @Override
    public void onFail(int code, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
        loadService.showSuccess();
        btPay.setClickable(false);
    }

    /**
     * Without an address, the freight lines show zero, the total shows the order's total money and
     * the user is asked to add an address; membership and freight are not requested until
     * refreshAddress supplies one.
     */
    private void setData() {
        if (goodsExtractDetailsBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(goodsExtractDetailsBean.getAddressid())) {
            setAddressInfo();
        } else {
            tvNotAddressDes.setVisibility(View.VISIBLE);
            tvFreight.setText(getString(R.string.bi) + "0");
            tvFreight01.setText(getString(R.string.bi) + "0");
            btAmount.setText(getString(R.string.bi) + goodsExtractDetailsBean.getTotal_money());
            showEmptyDialog();
        }
        // The goods adapter is set only when the shop list is non-empty, so an empty order leaves
        // the list without an adapter.
        if (goodsExtractDetailsBean.getShopList() != null && goodsExtractDetailsBean.getShopList().size() > 0) {
            GoodsExtractAdapter goodsExtractAdapter = new GoodsExtractAdapter(goodsExtractDetailsBean.getShopList());
            rvGoods.setAdapter(goodsExtractAdapter);
        }
    }

    /**
     * Called both from setData and after an address change, so each new address triggers a fresh
     * membership check and, through it, a new freight request.
     */
    private void setAddressInfo() {
        btName.setText(goodsExtractDetailsBean.getUsername());
        btPhone.setText(goodsExtractDetailsBean.getPhone());
        tvAddress.setText(goodsExtractDetailsBean.getAddress());
        memberPresenter.isMember(loginInfoBean.getId());
        tvNotAddressDes.setVisibility(View.GONE);
        tvGoodsNum.setText("共" + goodsExtractDetailsBean.getTotal_num() + "件");
    }

    @Override
    public void isMember(MemberInfoBean memberInfoBean) {
        // A null result leaves isMember false and sends no freight request, so freight and totals
        // keep their previous text.
        if (memberInfoBean != null) {
            isMember = memberInfoBean.isIsMember();
            requestFreight(goodsExtractDetailsBean.getAddressid(), memberInfoBean.isIsMember());
            // The membership purchase row is hidden for members.
            reVip.setVisibility(memberInfoBean.isIsMember() ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * The quantity is recomputed from zero each time; two shop entries with num 1 and 2 send num
     * 3. Nothing is requested when the details or shop list are missing or empty.
     */
    private void requestFreight(String addressId, boolean isMember) {
        if (goodsExtractDetailsBean != null
                && goodsExtractDetailsBean.getShopList() != null
                && goodsExtractDetailsBean.getShopList().size() != 0) {
            num = 0;
            for (int i = 0; i < goodsExtractDetailsBean.getShopList().size(); i++) {
                ShopList01Bean shopListBean = goodsExtractDetailsBean.getShopList().get(i);
                num = num + shopListBean.getNum();
            }
            freightPresenter.getFreightInfoV2(loginInfoBean.getId(), addressId, num, goodsExtractDetailsBean.getOrdercode(), "app", "box");
        }
    }

    /**
     * Choosing the add option opens AddressActivity with mode 1; the chosen address comes back as
     * a SubmitOrderEvent.
     */
    private void showEmptyDialog() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setContentText("您还未添加收货地址，是否添加？")
                .setCancelText("取消")
                .setSureText("添加")
                .setOnTipDialogListener(() -> {
                    AddressActivity.start(this, 1);
                }).show();
    }

    /**
     * Runs on the main thread; an event that arrives before the details have loaded is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(SubmitOrderEvent submitOrderEvent) {
        if (goodsExtractDetailsBean != null) {
            goodsExtractDetailsBean.setAddressid(submitOrderEvent.getAddressId());
            goodsExtractDetailsBean.setUsername(submitOrderEvent.getName());
            goodsExtractDetailsBean.setPhone(submitOrderEvent.getPhone());
            goodsExtractDetailsBean.setAddress(submitOrderEvent.getAddress());
            setAddressInfo();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A null token removes every pending callback and message, including an unhandled payment
        // result, so nothing runs after destruction.
        handler.removeCallbacksAndMessages(null);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void getFreightInfo(String s) {
        freight = TextUtils.isEmpty(s) ? "0" : s;
        if (isMember) {
            tvFreight.setText("-" + getString(R.string.bi) + s);
            tvFreight01.setText("-" + getString(R.string.bi) + s);
            btAmount.setText(getString(R.string.bi) + "0");
            tvFreightDes.setText("(会员免邮)");
        } else {
            tvFreight.setText(getString(R.string.bi) + s);
            tvFreight01.setText(getString(R.string.bi) + s);
            btAmount.setText(getString(R.string.bi) + s);
            // freight has already been defaulted to "0", so parsing does not see an empty string.
            if (Double.parseDouble(freight) <= 0.00) {
                tvFreightDes.setText("(满三件包邮)");
            } else {
                tvFreightDes.setText("(满三件包邮)");
            }
        }
    }

    @OnClick({R.id.btPay, R.id.reAddress, R.id.reVip, R.id.llGoCd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btPay:
                // Null means the details have not loaded, so there is no order to submit.
                if (goodsExtractDetailsBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(goodsExtractDetailsBean.getAddressid())) {
                    ToastUtils.showToast("请添加收货地址");
                    return;
                }
                // The button is disabled before any request is sent, so repeated taps cannot
                // submit twice. A non-"9000" result from the payment handler, an unpaid H5
                // status or a failed card payment request makes it clickable again.
                btPay.setClickable(false);
                //1.判断会员
                if (isMember) {
                    //会员直接兑货
                    extract();
                } else {
                    //2.判断是否选中会员
                    if (vipInfoBean != null) {
                        //发起支付
                        showProgressDialog();
                        payMember();
                    } else {
                        // A non-member with no plan selected and zero postage extracts at once; a
                        // positive postage such as "12" first updates the postage info, and its
                        // callback then starts pay().
                        if (Double.parseDouble(freight) <= 0.00) {
                            extract();
                        } else {
                            //非会员支付邮费
                            showProgressDialog();
                            payPresenter.updatePostageInfo(goodsExtractDetailsBean.getAddressid(), goodsExtractDetailsBean.getTotal_num(), goodsExtractDetailsBean.getOrdercode());
                        }
                    }
                }
                break;
            case R.id.reAddress:
                if (goodsExtractDetailsBean == null) {
                    return;
                }
                // The address picked there comes back through refreshAddress.
                AddressActivity.start(this, 1);
                break;
            case R.id.reVip:
                // Opens the membership web page with the user's id appended as the userId
                // parameter.
                ActionWebViewActivity.start(this, "https://h5.shop.example/h5/#pages/sale/vip1?userId=" + loginInfoBean.getId(), 1);
                break;
            case R.id.llGoCd:
                // The dialog exists only after a non-empty recommendation list has arrived.
                if (boxRecommendedDialog != null) {
                    boxRecommendedDialog.show();
                }
                break;
        }
    }

    /**
     * 直接提货
     */
    private void extract() {
        // The extract result comes back through submitGoodsExtract on success or onFail on error.
        showProgressDialog();
        goodsExtractPresenter.submitGoodsExtract(loginInfoBean.getId(), goodsExtractDetailsBean.getOrdercode(),
                goodsExtractDetailsBean.getAddressid(), ids);
    }

    private void pay() {
        // The payment string comes back through payPostage, whose payType chooses between the
        // handler flow and the H5 flow.
        payPresenter.payPostage(loginInfoBean.getId(), goodsExtractDetailsBean.getOrdercode(),
                "支付宝支付", true, goodsExtractDetailsBean.getAddressid(), goodsExtractDetailsBean.getTotal_num());
    }

    /**
     * Required by the implemented view interfaces; this screen has no use for these callbacks.
     */
    @Override
    public void payGoods(String s, int payType) {

    }

    @Override
    public void goodsNewBuy(SubmitOrderBean submitOrderBean) {

    }

    @Override
    public void goodsHZDH(String s) {

    }

    @Override
    public void payPostage(String s, int payType) {
        hideProgressDialog();
        // payType 2 passes the string to PayHelper.aliPay, which reports back through handler
        // message 1; any other type treats it as a URL and keeps its searchOrderNo for the status
        // check in onResume.
        if (payType == 2) {
            PayHelper.aliPay(this, s, handler);
        } else {
            Uri uri = Uri.parse(s);
            orderNo = uri.getQueryParameter("searchOrderNo");
            isH5Pay = true;
            PayHelper.aliPayH5(this, s);
        }
    }

    @Override
    public void updatePostageInfo(String s) {
        // Payment starts only after the postage info update has succeeded.
        pay();
    }

    /**
     * Polls the H5 payment every 1000 ms until it reports success, and stops once the activity is
     * finishing or paused. Both flags are cleared before extract so that onResume does not start
     * polling again.
     */
    @Override
    public void isShouXinyiPay(H5PayStatusBean h5PayStatusBean) {
        // Any earlier poll is dropped first, so at most one poll is pending at a time.
        handler.removeCallbacksAndMessages(pollToken);
        if (h5PayStatusBean.isSuccess()) {
            if (isH5Pay) {
                orderNo = null;
                isH5Pay = false;
                extract();
            }
        } else {
            // The button becomes clickable again while payment is unconfirmed, so the user can
            // retry.
            btPay.setClickable(true);
            handler.postAtTime(() -> {
                // Checked again when the runnable runs, because the flag may have been cleared or
                // the activity may be finishing by then.
                if (!isFinishing() && isH5Pay) {
                    payPresenter.isShouXinyiPay(orderNo);
                }
            }, pollToken, SystemClock.uptimeMillis() + 1000);
        }
    }

    @Override
    public void boxPay(String s, int payType) {

    }

    @Override
    public void submitOrder(SubmitOrderBean submitOrderBean) {

    }

    @Override
    public void goPay(SubmitOrderBean submitOrderBean) {

    }

    /**
     * 支付开通会员
     */
    private void payMember() {
        // Calls PayModel directly instead of a presenter, so its results come to this callback
        // rather than to the view methods, and each branch checks isFinishing first.
        PayModel.newInstance().extractPayMember(loginInfoBean.getId(),
                goodsExtractDetailsBean.getOrdercode(),
                goodsExtractDetailsBean.getAddressid(),
                goodsExtractDetailsBean.getBoxopenids(),
                vipInfoBean.getMemberType(), "支付宝支付", "",
                3, new ResultCallback<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> stringHttpResult) {
                        if (!isFinishing()) {
                            hideProgressDialog();
                            // This exact message text selects the H5 flow with status polling; any
                            // other message sends the data to the handler-based payment.
                            if (stringHttpResult.getMsg().equals("首信易H5支付")) {
                                Uri uri = Uri.parse(stringHttpResult.getData());
                                orderNo = uri.getQueryParameter("searchOrderNo");
                                isH5Pay = true;
                                PayHelper.aliPayH5(GoodsExtractActivity.this, stringHttpResult.getData());
                            } else {
                                PayHelper.aliPay(GoodsExtractActivity.this, stringHttpResult.getData(), handler);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (!isFinishing()) {
                            hideProgressDialog();
                            ToastUtils.showToast(msg);
                            btPay.setClickable(true);
                        }
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // Kept so onDestroy can cancel the request if the screen closes first.
                        disposable = d;
                    }
                });
    }

    /**
     * Built during construction on the main thread, so payment results and poll runnables all run
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Message 1 carries the payment result map that PayResult reads.
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the "9000" status goes on to extract; any other value, including a
                    // missing one, re-enables the button after the cancel toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        extract();
                    } else {
                        ToastUtils.showToast("支付取消");
                        btPay.setClickable(true);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void getFreightInfoV2(BlueDiamondInfoBean blueDiamondInfoBean) {
        // The old postage becomes the freight, with an empty value counted as "0", before the
        // totals are recomputed.
        freight = TextUtils.isEmpty(blueDiamondInfoBean.getOldPostage()) ? "0" : blueDiamondInfoBean.getOldPostage();
        this.blueDiamondInfoBean = blueDiamondInfoBean;

        setCouponData();
    }

    /**
     * The deduction in use as a string: the smaller of getNum and getTotalNum.
     */
    private String dkAmount = "0";

    /**
     * For a non-member with old postage 10, getNum 3 and getTotalNum 5, dkAmount is "3", the total
     * shown is moneySub("10","3") and the discount is 0 + 3. With a plan selected whose coupon is
     * 20.0, the discount becomes 20.0 + 10 + 3 and the total shows the plan's amount instead.
     */
    private void setCouponData() {
        if (blueDiamondInfoBean == null) {
            return;
        }
        if (isMember) {
            tvFreight.setText("-" + getString(R.string.bi) + blueDiamondInfoBean.getOldPostage());
            tvFreight01.setText("-" + getString(R.string.bi) + blueDiamondInfoBean.getOldPostage());
            btAmount.setText(getString(R.string.bi) + "0");
            tvFreightDes.setText("(会员免邮)");
        } else {
            tvFreight.setText(getString(R.string.bi) + blueDiamondInfoBean.getOldPostage());
            tvFreight01.setText(getString(R.string.bi) + blueDiamondInfoBean.getOldPostage());
            double freightDouble = Double.parseDouble(freight);
            btBlueDkNum.setText("共" + blueDiamondInfoBean.getTotalNum() + "个本单可抵扣");
            // The deduction is capped at getTotalNum; getNum 8 with getTotalNum 5 gives "5", and
            // getNum 3 with getTotalNum 5 gives "3".
            if (blueDiamondInfoBean.getNum() > blueDiamondInfoBean.getTotalNum()) {
                dkAmount = blueDiamondInfoBean.getTotalNum() + "";
                btBlueDkAmount.setText("-" + getString(R.string.bi) + blueDiamondInfoBean.getTotalNum());
            } else {
                dkAmount = blueDiamondInfoBean.getNum() + "";
                btBlueDkAmount.setText("-" + getString(R.string.bi) + blueDiamondInfoBean.getNum());
            }
            String sumAmount = DecimalUtils.moneySub(blueDiamondInfoBean.getOldPostage(), dkAmount);
            String couponAmount = "0";

            // A selected plan replaces the postage total with the plan's price and adds its coupon
            // and the postage to the discount.
            if (vipInfoBean != null) {
                couponAmount = DecimalUtils.moneyAdd(vipInfoBean.getCoupon(), this.freight);
                btAmount.setText(getString(R.string.bi) + vipInfoBean.getAmount());
            } else {
                btAmount.setText(getString(R.string.bi) + sumAmount);
            }
            //优惠的
            String allCoupon = DecimalUtils.moneyAdd(couponAmount, dkAmount);
            tvCouponAmount.setText("已优惠：" + getString(R.string.bi) + allCoupon);
            if (freightDouble <= 0.00) {
                tvFreightDes.setText("(满三件包邮)");
            }
        }
    }
}
