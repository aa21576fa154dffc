/*
 * Runs the order confirmation screen for a blind box: it shows the box, works out the payable
 * amount from recommended add-on boxes, a coupon and blue diamond credit, and then starts an
 * Alipay payment. Loading is a strict callback chain: box details lead to the membership check,
 * then the coupon list, then blue diamond info, and only then are the coupon and totals drawn.
 * This is because the later steps read fields that the earlier callbacks set. Paying either goes
 * through the native SDK, whose result comes back on a Handler, or opens an H5 page. For the H5
 * route, the order is polled on each resume until it reports success.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.model.event.DtqBoxNumEvent;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.AppManager;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.model.box.BoxPayContract;
import com.xj.xyhe.model.coupon.CouponContract;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.entity.BoxPayDetailsBean;
import com.xj.xyhe.model.entity.BoxRecommendedBean;
import com.xj.xyhe.model.entity.CanUseCouponBean;
import com.xj.xyhe.model.entity.H5PayStatusBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.PayResult;
import com.xj.xyhe.model.mall.BlueDiamondContract;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.model.pay.PayContract;
import com.xj.xyhe.model.pay.SecondsKillPayContract;
import com.xj.xyhe.presenter.box.BoxPayPresenter;
import com.xj.xyhe.presenter.coupon.CouponPresenter;
import com.xj.xyhe.presenter.mall.BlueDiamondPresenter;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.presenter.pay.PayPresenter;
import com.xj.xyhe.presenter.pay.SecondsKillPayPresenter;
import com.xj.xyhe.utils.DecimalUtils;
import com.xj.xyhe.utils.PayHelper;
import com.xj.xyhe.view.activity.me.AgreementActivity;
import com.xj.xyhe.view.activity.me.PaySuccessCallbackActivity;
import com.xj.xyhe.view.adapter.box.BoxRecommendedAdapter;
import com.xj.xyhe.view.dialog.SelectCouponDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BoxSubmitOrderActivity extends BaseMVPActivity<MultiplePresenter> implements BoxPayContract.IBoxPayView,
        CouponContract.ICouponView, PayContract.IPayView, SelectCouponDialog.OnSelectCouponListener,
        BlueDiamondContract.IBlueDiamondView, MemberContract.IMemberView, SecondsKillPayContract.ISecondsKillView {

    @BindView(R.id.llBlue)
    LinearLayout llBlue;
    @BindView(R.id.ivLine1)
    ImageView ivLine1;
    @BindView(R.id.reCoupon)
    RelativeLayout reCoupon;
    @BindView(R.id.reLcCoupon)
    RelativeLayout reLcCoupon;
    @BindView(R.id.ivLine2)
    ImageView ivLine2;
    @BindView(R.id.tvCouponMoney)
    TextView tvCouponMoney;
    @BindView(R.id.rvRecommended)
    RecyclerView rvRecommended;
    @BindView(R.id.ivLine3)
    ImageView ivLine3;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.btSure)
    BoldTextView btSure;
    @BindView(R.id.tvCouponAmount)
    TextView tvCouponAmount;
    @BindView(R.id.tvLcCouponMoney)
    TextView tvLcCouponMoney;
    @BindView(R.id.btAmount)
    BoldTextView btAmount;
    @BindView(R.id.tvBlueNum)
    TextView tvBlueNum;
    @BindView(R.id.tvBlueDKAmount)
    TextView tvBlueDKAmount;
    @BindView(R.id.llCztj)
    LinearLayout llCztj;
    @BindView(R.id.btRecommendedCoupon)
    TextView btRecommendedCoupon;
    @BindView(R.id.ivDetails)
    ImageView ivDetails;
    @BindView(R.id.btName)
    BoldTextView btName;
    @BindView(R.id.tvCountDes)
    TextView tvCountDes;
    @BindView(R.id.tvBlackBlue)
    TextView tvBlackBlue;
    /**
     * Box being bought, read from the launch intent; it is passed to every detail, recommendation,
     * coupon, blue diamond and pay request.
     */
    private String boxId;
    private int num;
    /**
     * Picks which price is shown and charged as the base: the info discount price when true, the
     * details total money when false. It is also sent to the pay call as "1" or "0".
     */
    private boolean isGreatBox;

    private CouponPresenter couponPresenter;
    private BoxPayPresenter boxPayPresenter;
    private PayPresenter payPresenter;
    private MemberPresenter memberPresenter;
    private BlueDiamondPresenter blueDiamondPresenter;
    private SecondsKillPayPresenter secondsKillPayPresenter;
    private LoginInfoBean loginInfoBean;
    private BoxPayDetailsBean boxPayDetailsBean;
    private List<BoxRecommendedBean> recommendedBeans = new ArrayList<>();
    private BoxRecommendedAdapter boxRecommendedAdapter;
    private SelectCouponDialog selectCouponDialog;
    /**
     * Coupons usable for this order; null until getCanUseCoupon runs. setCouponData sorts it in
     * place so that index 0 holds the largest relief amount.
     */
    private List<CanUseCouponBean> couponBeans;
    /**
     * Coupon currently applied to the totals. It starts as the largest one and is replaced when
     * the dialog reports a choice.
     */
    private CanUseCouponBean canUseCouponBean;
    private BlueDiamondInfoBean blueDiamondInfoBean;
    private boolean isNewUserBox;
    //秒杀支付
    public static final int SECONDS_KILL_PAY = 2;
    //默认支付
    public static final int DEFAULT_PAY = 1;
    public static final int THREE_LC_PAY = 3;
    /**
     * Snap-up id read only for the seconds-kill and THREE_LC_PAY types; only the seconds-kill pay
     * request sends it.
     */
    private String snapUpBoxId;
    /**
     * Decides the layout and the pay route. Any value other than SECONDS_KILL_PAY or THREE_LC_PAY
     * behaves as the default flow, with coupon, blue diamond and recommendations shown.
     */
    private int activityType;
    private boolean isMember = false;

    /**
     * Default-flow launcher: activityType is left out, so initView falls back to DEFAULT_PAY.
     * SINGLE_TOP reuses an instance already on top instead of stacking another.
     */
    public static void start(Context context, String boxId, int num, boolean isGreatBox, boolean isNewUserBox) {
        Intent intent = new Intent(context, BoxSubmitOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("boxId", boxId);
        intent.putExtra("num", num);
        intent.putExtra("isGreatBox", isGreatBox);
        intent.putExtra("isNewUserBox", isNewUserBox);
        context.startActivity(intent);
    }

    /**
     * Activity launcher that also carries the activity type and snap-up id, for the seconds-kill
     * and THREE_LC_PAY orders.
     */
    public static void start(Context context, String boxId, int num, boolean isGreatBox, boolean isNewUserBox, int activityType, String snapUpBoxId) {
        Intent intent = new Intent(context, BoxSubmitOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("boxId", boxId);
        intent.putExtra("num", num);
        intent.putExtra("isGreatBox", isGreatBox);
        intent.putExtra("isNewUserBox", isNewUserBox);
        intent.putExtra("activityType", activityType);
        intent.putExtra("snapUpBoxId", snapUpBoxId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_box_submit_order;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "确认订单");
        ActionBar.setBackIcon(this, v -> {
            finish();
            if (activityType == SECONDS_KILL_PAY) {
                AliLog.setMsSubmitOrderBackClick();
            }
        });
        boxId = getIntent().getStringExtra("boxId");
        num = getIntent().getIntExtra("num", 1);
        // The fallback is the field's own initial value, which is false at this point, so a
        // missing extra means a normal box.
        isGreatBox = getIntent().getBooleanExtra("isGreatBox", isGreatBox);
        isNewUserBox = getIntent().getBooleanExtra("isNewUserBox", false);
        activityType = getIntent().getIntExtra("activityType", DEFAULT_PAY);
        // Both activity types hide every discount row here. The calculation in
        // sumSelectCouponAmount skips coupon and blue diamond for the same two types, so the
        // hidden rows and the total stay consistent.
        if (activityType == SECONDS_KILL_PAY || activityType == THREE_LC_PAY) {
            snapUpBoxId = getIntent().getStringExtra("snapUpBoxId");
            //活动进入时隐藏优惠相关布局
            reLcCoupon.setVisibility(View.GONE);
            llBlue.setVisibility(View.GONE);
            reCoupon.setVisibility(View.GONE);
            ivLine1.setVisibility(View.GONE);
            ivLine2.setVisibility(View.GONE);
            ivLine3.setVisibility(View.GONE);
            llCztj.setVisibility(View.GONE);
            AliLog.setMsSubmitOrderShowNum();
        }
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvRecommended.setLayoutManager(linearLayoutManager);
        boxRecommendedAdapter = new BoxRecommendedAdapter(recommendedBeans);
        rvRecommended.setAdapter(boxRecommendedAdapter);
        tvCouponAmount.setText("已优惠：" + getString(R.string.bi) + "0.0");
        // Tapping a recommended box flips its selection and recomputes the totals right away. Only
        // selected boxes add their price and discount, and only they go into the pay request.
        boxRecommendedAdapter.setItemListener(new ItemListener<BoxRecommendedBean>() {
            @Override
            public void onItemClick(View view, BoxRecommendedBean object, int position) {
                if (object.isSelect()) {
                    object.setSelect(false);
                } else {
                    object.setSelect(true);
                }
                boxRecommendedAdapter.notifyDataSetChanged();
                setCouponAmount();
            }

            @Override
            public boolean onItemLongClick(View view, BoxRecommendedBean object, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The details and recommendation requests run independently. Either reply may arrive
        // first, which is why the totals code returns early while boxPayDetailsBean is still null.
        boxPayPresenter.getBoxPayDetails(boxId, loginInfoBean.getId(), num, 10);
        boxPayPresenter.getBoxRecommendedList(loginInfoBean.getId(), boxId, 1, 5);
        // setBoxData sets this same label again once details arrive, so this is only the state
        // shown before the details reply.
        if (isNewUserBox) {
            tvBlackBlue.setVisibility(View.GONE);
        } else {
            tvBlackBlue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Each sub-presenter is also kept in its own field so the callbacks can start the next
        // request of the loading chain directly.
        MultiplePresenter presenter = new MultiplePresenter(this);
        presenter.addPresenter(couponPresenter = new CouponPresenter());
        presenter.addPresenter(boxPayPresenter = new BoxPayPresenter());
        presenter.addPresenter(payPresenter = new PayPresenter());
        presenter.addPresenter(blueDiamondPresenter = new BlueDiamondPresenter());
        presenter.addPresenter(memberPresenter = new MemberPresenter());
        presenter.addPresenter(secondsKillPayPresenter = new SecondsKillPayPresenter());
        return presenter;
    }

    @Override
    public void getBoxPayDetails(BoxPayDetailsBean boxPayDetailsBean) {
        // Stores the details before anything else, because the membership, coupon and blue diamond
        // steps that follow all read this bean.
        this.boxPayDetailsBean = boxPayDetailsBean;
        setBoxData();
        // The membership result changes which blue diamond cap applies, so it is fetched before
        // coupons and diamond info.
        memberPresenter.isMember(loginInfoBean.getId());
    }

    @Override
    public void getBoxRecommendedList(List<BoxRecommendedBean> list) {
        // The list is cleared on every reply, so an empty or null reply leaves no recommendations
        // and keeps the previous total text unchanged.
        recommendedBeans.clear();
        if (list != null && list.size() > 0) {
            recommendedBeans.addAll(list);
            sumRecommendedCoupon();
        }
        boxRecommendedAdapter.notifyDataSetChanged();
    }

    //计算推荐盲盒优惠价
    private void sumRecommendedCoupon() {
        // Sums the discounted money of every recommended box, selected or not, as the possible
        // saving shown on the button. For example, discounts of 3 and 5 give "8元" when moneyAdd
        // returns a plain sum.
        if (recommendedBeans == null) {
            return;
        }
        String couponTotal = "0";
        for (int i = 0; i < recommendedBeans.size(); i++) {
            couponTotal = DecimalUtils.moneyAdd(couponTotal, recommendedBeans.get(i).getDiscountedMoney());
        }
        btRecommendedCoupon.setText(couponTotal + "元");
    }

    @Override
    public void getCanUseCoupon(List<CanUseCouponBean> couponBeans) {
        // Stored but not drawn yet: setCouponData runs only after the blue diamond reply, so the
        // first total already includes the diamond deduction.
        this.couponBeans = couponBeans;
        // Uses the quantity from the details bean rather than the intent extra, so the details
        // must have arrived first; the chain order guarantees this.
        blueDiamondPresenter.getBoxBlueDiamondInfo(loginInfoBean.getId(), boxId, isGreatBox,
                boxPayDetailsBean.getNum());
    }

    /**
     * 设置优惠券数据
     */
    private void setCouponData() {
        // With no coupons the totals are still recomputed, so the recommendation and blue diamond
        // deductions still reach the amount label.
        if (couponBeans == null || couponBeans.size() == 0) {
            tvCouponMoney.setHint("暂无可用");
            tvCouponAmount.setText("已优惠：" + getString(R.string.bi) + "0.0");
            setCouponAmount();
            return;
        }
        //按减免金额从大到小排序
        Collections.sort(couponBeans, (o1, o2) -> {
            double m1 = Double.parseDouble(o2.getReliefAmount());
            double m2 = Double.parseDouble(o1.getReliefAmount());
            return Double.compare(m1, m2);
        });

        canUseCouponBean = couponBeans.get(0);
        setCouponAmount();
    }

    @Override
    public void onFail(int errorCode, String e) {
        // Shared failure path for all presenters: it closes the dialog, shows the message, and
        // clears isPolling so the next onResume can restart the H5 status check.
        hideProgressDialog();
        ToastUtils.showToast(e);
        btSure.setClickable(true);
        isPolling = false;
    }

    /**
     * Returns without drawing anything if the details or their info are missing, leaving the
     * labels as initView set them.
     */
    private void setBoxData() {
        if (boxPayDetailsBean == null || boxPayDetailsBean.getInfo() == null) {
            return;
        }
        Glide.with(ivDetails).load(boxPayDetailsBean.getInfo().getImg()).into(ivDetails);
        btName.setText(boxPayDetailsBean.getInfo().getName());
        // Blue diamond reward equals the converted unit money times the quantity; for example, a
        // converted value of 3 with a quantity of 2 shows "返蓝钻x6". It is hidden for activity
        // orders, new-user boxes and counts of zero or less.
        int blueCount = DecimalUtils.toNum(boxPayDetailsBean.getInfo().getMoney()) * boxPayDetailsBean.getNum();
        if (activityType == SECONDS_KILL_PAY || activityType == THREE_LC_PAY) {
            tvBlackBlue.setVisibility(View.GONE);
        } else {
            if (blueCount > 0) {
                tvBlackBlue.setText("返蓝钻x" + blueCount);
                if (!isNewUserBox) {
                    tvBlackBlue.setVisibility(View.VISIBLE);
                } else {
                    tvBlackBlue.setVisibility(View.GONE);
                }
            } else {
                tvBlackBlue.setVisibility(View.GONE);
            }
        }
        tvCountDes.setText("总共" + boxPayDetailsBean.getShopCount() + "款宝贝");
        // Before coupon data arrives, the total label shows the unadjusted base price.
        // sumSelectCouponAmount overwrites it later.
        btAmount.setText(isGreatBox ? boxPayDetailsBean.getInfo().getDiscountPrice() : boxPayDetailsBean.getTotalMoney());
        tvLcCouponMoney.setText("-" + getString(R.string.bi) + boxPayDetailsBean.getDiscount());
        tvAmount.setText(getString(R.string.bi) + (isGreatBox ? boxPayDetailsBean.getInfo().getDiscountPrice() :
                boxPayDetailsBean.getTotalMoney()));
    }

    @OnClick({R.id.tvAliXy, R.id.reCoupon, R.id.btSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reCoupon:
                // The coupon dialog opens only when there is at least one coupon; the choice comes
                // back through onCouponClick.
                if (couponBeans == null || couponBeans.size() == 0) {
                    return;
                }
                selectCouponDialog = new SelectCouponDialog(this);
                selectCouponDialog.setData(couponBeans);
                selectCouponDialog.setOnSelectCouponListener(this);
                selectCouponDialog.show();
                break;
            case R.id.btSure:
                // Paying is blocked until the details load, because the default route sends the
                // quantity from the details bean.
                if (boxPayDetailsBean == null) {
                    return;
                }
                showProgressDialog();
                // Only SECONDS_KILL_PAY uses the snap-up endpoint. THREE_LC_PAY and the default
                // type both go through the normal box payment with the recommended-box ids; the
                // coupon id is sent only for the default type, which alone shows the coupon.
                if (activityType != SECONDS_KILL_PAY) {
                    String greatBoxId = getGreatBoxId();
                    String couponId = "";
                    if (canUseCouponBean != null && activityType != THREE_LC_PAY) {
                        couponId = canUseCouponBean.getId();
                    }
                    payPresenter.boxPay(loginInfoBean.getId(), boxId, boxPayDetailsBean.getNum(),
                            "支付宝支付", couponId, greatBoxId, isGreatBox ? "1" : "0");
                } else {
                    secondsKillPayPresenter.secondsKillPay(loginInfoBean.getId(), snapUpBoxId, boxId, num,
                            "支付宝支付");
                    AliLog.setMsSubmitOrderSurePayClick();
                }
                break;
            case R.id.tvAliXy:
                AgreementActivity.start(this, 4);
                break;
        }
    }

    /**
     * 获取选择的推荐盲盒ID
     *
     * @return id
     */
    private String getGreatBoxId() {
        // Joins the ids of the selected recommended boxes with commas and drops the trailing
        // comma. Selected ids a and c give "a,c"; no selection gives an empty string.
        if (recommendedBeans == null || recommendedBeans.size() == 0) {
            return "";
        }
        String id = "";
        for (int i = 0; i < recommendedBeans.size(); i++) {
            if (recommendedBeans.get(i).isSelect()) {
                id = id + recommendedBeans.get(i).getId() + ",";
            }
        }
        if (!TextUtils.isEmpty(id)) {
            id = id.substring(0, id.length() - 1);
        }
        return id;
    }

    /**
     * Order number parsed from the H5 pay URL; it is cleared once the payment is confirmed.
     */
    private String orderNo;
    /**
     * Set when the H5 route was taken, so onResume knows that a status check is needed after
     * returning.
     */
    private boolean isH5Pay = false;
    /**
     * Guards against starting a second polling chain when the screen resumes again while one is
     * already running.
     */
    private boolean isPolling = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user comes back from the H5 payment page. Polling starts only if that
        // route was used, an order number was found, and no check is already in flight.
        if (isH5Pay && !TextUtils.isEmpty(orderNo) && !isPolling) {
            isPolling = true;
            payPresenter.isShouXinyiPay(orderNo);
        }
    }

    @Override
    public void boxPay(String payText, int type) {
        hideProgressDialog();
        // Type 2 hands the text to the native SDK, and the result comes back through handler. Any
        // other type treats the text as a URL whose searchOrderNo parameter names the order to
        // poll.
        if (type == 2) {
            PayHelper.aliPay(this, payText, handler);
        } else {
            Uri uri = Uri.parse(payText);
            orderNo = uri.getQueryParameter("searchOrderNo");
            isH5Pay = true;
            PayHelper.aliPayH5(this, payText);
        }
    }

    @Override
    public void isShouXinyiPay(H5PayStatusBean bean) {
        // On failure, it asks again after one second through the app-wide handler. This repeats
        // until success, a failure callback, or the activity finishing, which is checked before
        // each retry.
        if (bean.isSuccess()) {
            orderNo = null;
            isH5Pay = false;
            isPolling = false;
            paySuccess();
        } else {
            App.getHandler().postDelayed(() -> {
                if (!BoxSubmitOrderActivity.this.isFinishing()) {
                    payPresenter.isShouXinyiPay(orderNo);
                }
            }, 1000);
        }
    }

    private void paySuccess() {
        // Opens the success page, closes the box detail screens that led here, and posts refresh
        // events so other screens reload their login state and box counts.
        PaySuccessCallbackActivity.start(this, 1);
        AppManager.getAppManager().finishActivity(NewUserBlindBoxDetails03Activity.class);
        AppManager.getAppManager().finishActivity(NewUserBlindBoxDetails02Activity.class);
        AppManager.getAppManager().finishActivity(NewUserBlindBoxDetailsActivity.class);
        AppManager.getAppManager().finishActivity(BlindBoxDetailsActivity.class);
        AppManager.getAppManager().finishActivity(BoxSecondsKillDetailsActivity.class);
        EventBus.getDefault().post(new LoginRefreshEvent(1));
        EventBus.getDefault().post(new DtqBoxNumEvent());
        finish();
    }

    @Override
    public void payGoods(String payText, int type) {

    }

    @Override
    public void payPostage(String payText, int type) {

    }

    @Override
    protected void onDestroy() {
        // Drops pending SDK result messages so that handleMessage cannot touch views after
        // destroy. The delayed polling on the app handler is not cancelled here; it relies on the
        // isFinishing check instead.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Built at field initialisation on the thread that creates the activity, so results are
     * handled on that looper. Only message code 1 is handled, and its obj is read as the result
     * map.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        // Any status other than the success code is shown as a cancel, and the pay
                        // button is made clickable again so the user can retry.
                        btSure.setClickable(true);
                        ToastUtils.showToast("支付取消");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void updatePostageInfo(String data) {

    }

    @Override
    public void onCouponClick(CanUseCouponBean canUseCouponBean) {
        // Replaces the default largest coupon with the one the user picked, then redraws the
        // coupon row and the totals.
        this.canUseCouponBean = canUseCouponBean;
        setCouponAmount();
    }

    /**
     * 设置优惠券总数
     */
    private void setCouponAmount() {
        // With no coupon, the row is cleared to its hint instead of keeping a previous amount.
        if (canUseCouponBean != null) {
            tvCouponMoney.setText("-" + getString(R.string.bi) + canUseCouponBean.getReliefAmount());
        } else {
            tvCouponMoney.setHint("暂无可用");
            tvCouponMoney.setText("");
        }
        sumSelectCouponAmount();
    }

    /**
     * 计算选择优惠券总价
     */
    private void sumSelectCouponAmount() {
        // Recomputes the saving and payable amounts from scratch on each call, so repeated toggles
        // never add up twice.
        if (recommendedBeans == null || boxPayDetailsBean == null) {
            return;
        }
        String couponTotal = "0";
        String blueAmount = "0";
        // Order of steps: start from the base price, add the price of each selected recommended
        // box, subtract the coupon relief, then subtract the diamond credit. The saving total
        // gathers the same discounts plus the details discount.
        String amount = isGreatBox ? boxPayDetailsBean.getInfo().getDiscountPrice() : boxPayDetailsBean.getTotalMoney();
        //推荐盲盒优惠
        for (int i = 0; i < recommendedBeans.size(); i++) {
            if (recommendedBeans.get(i).isSelect()) {
                couponTotal = DecimalUtils.moneyAdd(couponTotal, recommendedBeans.get(i).getDiscountedMoney());
                amount = DecimalUtils.moneyAdd(amount, recommendedBeans.get(i).getDiscountPrice());
            }
        }
        //优惠券优惠
        if (canUseCouponBean != null) {
            if (activityType != SECONDS_KILL_PAY && activityType != THREE_LC_PAY) {
                couponTotal = DecimalUtils.moneyAdd(couponTotal, canUseCouponBean.getReliefAmount());
                amount = DecimalUtils.moneySub(amount, canUseCouponBean.getReliefAmount());
            }
        }
        //蓝钻优惠
        if (blueDiamondInfoBean != null) {
            if (activityType != SECONDS_KILL_PAY && activityType != THREE_LC_PAY) {
                // Diamond credit is capped by the member or non-member limit. For example, with 30
                // diamonds and a member limit of "20", the credit is 20; with 5 diamonds it is 5;
                // with none it shows 0 and deducts nothing.
                int totalNum = blueDiamondInfoBean.getTotalNum();
                if (isMember) {
                    if (totalNum > 0) {
                        // The limit strings must parse as integers, or this throws while the
                        // totals are drawn.
                        int m1 = Integer.parseInt(blueDiamondInfoBean.getMemberNum());
                        if (totalNum >= m1) {
                            blueAmount = m1 + "";
                            tvBlueDKAmount.setText("-" + getString(R.string.bi) + m1);
                        } else {
                            blueAmount = totalNum + "";
                            tvBlueDKAmount.setText("-" + getString(R.string.bi) + totalNum);
                        }
                    } else {
                        tvBlueDKAmount.setText("-" + getString(R.string.bi) + "0");
                    }
                } else {
                    if (totalNum > 0) {
                        int m1 = Integer.parseInt(blueDiamondInfoBean.getNonMemberNum());
                        if (totalNum >= m1) {
                            blueAmount = m1 + "";
                            tvBlueDKAmount.setText("-" + getString(R.string.bi) + m1);
                        } else {
                            blueAmount = totalNum + "";
                            tvBlueDKAmount.setText("-" + getString(R.string.bi) + totalNum);
                        }
                    } else {
                        tvBlueDKAmount.setText("-" + getString(R.string.bi) + "0");
                    }
                }
                tvBlueNum.setText("共" + blueDiamondInfoBean.getTotalNum() + "枚本单可抵");
                couponTotal = DecimalUtils.moneyAdd(couponTotal, blueAmount);
                amount = DecimalUtils.moneySub(amount, blueAmount);
            }
        }
        if (boxPayDetailsBean != null) {
            // The details discount counts toward the shown saving only. It is not taken off the
            // amount, unlike the other discounts.
            couponTotal = DecimalUtils.moneyAdd(couponTotal, boxPayDetailsBean.getDiscount());
        }
        tvCouponAmount.setText("已优惠：" + getString(R.string.bi) + couponTotal);
        tvAmount.setText(getString(R.string.bi) + amount);
    }

    @Override
    public void getBoxBlueDiamondInfo(BlueDiamondInfoBean blueDiamondInfoBean) {
        this.blueDiamondInfoBean = blueDiamondInfoBean;
        setCouponData();
    }

    @Override
    public void getGoodsBlueDiamondInfo(BlueDiamondInfoBean blueDiamondInfoBean) {

    }

    @Override
    public void isMember(MemberInfoBean memberInfoBean) {
        // The flag is stored before the coupon request, so it is already set when the blue diamond
        // reply triggers the totals.
        isMember = memberInfoBean.isIsMember();
        couponPresenter.getCanUseCoupon(loginInfoBean.getId(), boxId, 1, 20);
    }

    @Override
    public void secondsKillPay(String payText, int type) {
        hideProgressDialog();
        if (type == 2) {
            PayHelper.aliPay(this, payText, handler);
        } else {
            Uri uri = Uri.parse(payText);
            orderNo = uri.getQueryParameter("searchOrderNo");
            isH5Pay = true;
            PayHelper.aliPayH5(this, payText);
        }
    }
}
