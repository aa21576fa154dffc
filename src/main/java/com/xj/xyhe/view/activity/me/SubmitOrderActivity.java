/*
 * Drives the order confirmation screen. It loads an order in one of three ways picked by the
 * "type" extra, then shows the address, goods and totals, and finally pays or runs hzDH. Once an
 * order is loaded, setData chains the calls setAddressInfo → isMember → requestFreight →
 * getFreightInfoV2 → setAmountData, so the totals are only final after the freight callback
 * returns. The types RED_ZUAN and SHOPPING_CART_RED_ZUAN use total_fu_bi instead of money and
 * check the user's getFuNum balance. Alipay results arrive either through the Message handler or,
 * for H5 payment, by polling isShouXinyiPay with orderNo on App.getHandler().
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.model.event.SubmitOrderEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.LogUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.entity.H5PayStatusBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.PayResult;
import com.xj.xyhe.model.entity.SubmitOrderBean;
import com.xj.xyhe.model.entity.UserInfoBean;
import com.xj.xyhe.model.me.FreightContract;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.model.me.SubmitOrderContract;
import com.xj.xyhe.model.me.UserInfoContract;
import com.xj.xyhe.model.pay.PayContract;
import com.xj.xyhe.presenter.me.FreightPresenter;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.presenter.me.SubmitOrderPresenter;
import com.xj.xyhe.presenter.me.UserInfoPresenter;
import com.xj.xyhe.presenter.pay.PayPresenter;
import com.xj.xyhe.utils.DecimalUtils;
import com.xj.xyhe.utils.PayHelper;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.adapter.me.SubmitOrderGoodsAdapter;
import com.xj.xyhe.view.dialog.TipDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five view contracts, so each presenter reports straight back to this activity, and
 * every callback reads and writes the same submitOrderBean and flags.
 */
public class SubmitOrderActivity extends BaseMVPActivity<MultiplePresenter> implements SubmitOrderContract.ISubmitOrderView, MemberContract.IMemberView, PayContract.IPayView, UserInfoContract.IUserInfoView, FreightContract.IFreightView {

    //1--立即购买，传 id 颜色 尺寸 数量
    //2--购物车，传 ids
    //3--订单列表，传 订单id
    //4-- 兑换详情 --红钻充值 传 id 颜色 尺寸 数量
    //5-- 购物车兑换 --红钻充值 传 ids
    //6-- 零元活动
    public static final int NOW_BUY = 1;
    public static final int SHOPPING_CART = 2;
    public static final int ORDER_LIST = 3;
    public static final int RED_ZUAN = 4;
    public static final int SHOPPING_CART_RED_ZUAN = 5;
    public static final int ZERO_BUY = 6;

    @BindView(R.id.btName)
    BoldTextView btName;
    @BindView(R.id.btPhone)
    BoldTextView btPhone;
    @BindView(R.id.btAmount)
    BoldTextView btAmount;
    @BindView(R.id.btPay)
    BoldTextView btPay;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rbAli)
    ImageView rbAli;
    @BindView(R.id.rbWeChat)
    ImageView rbWeChat;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.btGoodsAmount)
    TextView btGoodsAmount;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvMemberBlueDK)
    TextView tvMemberBlueDK;
    @BindView(R.id.btBlueAmount)
    TextView btBlueAmount;
    @BindView(R.id.btBlueNum)
    TextView btBlueNum;
    @BindView(R.id.tvAllAuth)
    TextView tvAllAuth;
    @BindView(R.id.tvLjkt)
    TextView tvLjkt;
    @BindView(R.id.tvMoneyDes)
    TextView tvMoneyDes;
    @BindView(R.id.tvAmountDes)
    TextView tvAmountDes;
    @BindView(R.id.reBlue)
    RelativeLayout reBlue;
    @BindView(R.id.tvNotAddressDes)
    TextView tvNotAddressDes;
    @BindView(R.id.reVip)
    RelativeLayout reVip;
    @BindView(R.id.reAmountInfo)
    RelativeLayout reAmountInfo;
    @BindView(R.id.tvYFStatus)
    TextView tvYFStatus;


    //立即购买
    private String id;
    private String colorId;
    private String sizeId;
    /**
     * Read from the intent for the immediate-buy types, but requestFreight overwrites it with the
     * sum of getNum over the shop list.
     */
    private int num;
    /**
     * Chosen in initData and never changed afterwards; nearly every display and payment branch
     * tests it against RED_ZUAN and SHOPPING_CART_RED_ZUAN.
     */
    private int type;

    //购物车传
    private String ids;
    /**
     * Kept as a decimal string so it can go straight to DecimalUtils.moneyAdd; getFreightInfo and
     * getFreightInfoV2 both fall back to "0" when the server returns an empty value.
     */
    private String freight = "0";
    private boolean isAliPay = true;
    /**
     * Set from the isMember callback; setAmountData uses it to decide whether freight is added to
     * the amount or shown as a deduction.
     */
    private boolean isMember = false;
    /**
     * True from the H5 payment launch until a successful status check; onResume and pollRunnable
     * poll only while it is set.
     */
    private boolean isH5Pay = false;
    /**
     * Set by getUserInfo when the balance is below total_fu_bi; setAmountData then keeps btPay
     * unclickable and relabels it.
     */
    private boolean isFuShort = false;

    private SubmitOrderBean submitOrderBean;
    private LoginInfoBean loginInfoBean;
    private SubmitOrderGoodsAdapter adapter;
    private SubmitOrderPresenter submitOrderPresenter;
    private MemberPresenter memberPresenter;
    private PayPresenter payPresenter;
    private UserInfoPresenter userInfoPresenter;
    private FreightPresenter freightPresenter;
    /**
     * Null until getFreightInfoV2 runs; while it is null setAmountData does not subtract the blue
     * amount.
     */
    private BlueDiamondInfoBean blueDiamondInfoBean;
    /**
     * Passes no "type" extra, so initData falls back to SHOPPING_CART and treats "ids" as the cart
     * ids.
     */
    public static void start(Context context, String ids){
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ids",ids);
        context.startActivity(intent);
    }

    /**
     * @param type  为配置活动查询详情 type给多余的参数为4--红钻兑换
     */
    public static void start(Context context, String id, String colorId, String sizeId, int num,int type){
        // The item id travels under the "ids" key, as in every start variant, and initData copies
        // it into id for the buy types.
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ids",id);
        intent.putExtra("colorId",colorId);
        intent.putExtra("sizeId",sizeId);
        intent.putExtra("num",num);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Any type other than the cart and buy types ends up in orderInfo, which loads an existing
     * order by this id.
     */
    public static void start(Context context, String id,  int type){
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ids",id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Each sub-presenter is also kept in its own field, so callbacks can start the next
        // request directly without going through the MultiplePresenter.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        submitOrderPresenter = new SubmitOrderPresenter();
        multiplePresenter.addPresenter(submitOrderPresenter);
        memberPresenter = new MemberPresenter();
        multiplePresenter.addPresenter(memberPresenter);
        payPresenter = new PayPresenter();
        multiplePresenter.addPresenter(payPresenter);
        userInfoPresenter = new UserInfoPresenter();
        multiplePresenter.addPresenter(userInfoPresenter);
        freightPresenter = new FreightPresenter();
        multiplePresenter.addPresenter(freightPresenter);
        return multiplePresenter;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this,getStatusBarHeight());
        ActionBar.setTitle(this,"确认订单");
        ActionBar.setBackIcon(this,view -> {
           finish();
        });
        // Paired with the unregister in onDestroy; the registration is what lets refreshAddress
        // receive SubmitOrderEvent after AddressActivity returns.
        EventBus.getDefault().register(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        // Stays disabled until setAmountData or getUserInfo enables it, which blocks paying before
        // totals or the balance are known.
        btPay.setClickable(false);

        tvAllAuth.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        tvAllAuth.getPaint().setAntiAlias(true);

        tvLjkt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        tvLjkt.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // An intent without a "type" extra is treated as a shopping-cart order.
        type = getIntent().getIntExtra("type",SHOPPING_CART);
        if(type == RED_ZUAN || type == SHOPPING_CART_RED_ZUAN){
            reAmountInfo.setVisibility(View.GONE);
        }else {
            reAmountInfo.setVisibility(View.VISIBLE);
        }
        if(type == RED_ZUAN || type == SHOPPING_CART_RED_ZUAN){
            tvMoneyDes.setText("应付红钻：");
            tvAmountDes.setText("红钻：");
            reBlue.setVisibility(View.GONE);
        }else {
            tvMoneyDes.setText("应付金额：");
            tvAmountDes.setText("金额：");
            reBlue.setVisibility(View.VISIBLE);
        }
        // RED_ZUAN and SHOPPING_CART_RED_ZUAN follow the same request paths as NOW_BUY and
        // SHOPPING_CART; only the labels, visibility and payment step differ.
        if (type == SHOPPING_CART) {
            ids = getIntent().getStringExtra("ids");
            request();
        }else if(type == SHOPPING_CART_RED_ZUAN){
            ids = getIntent().getStringExtra("ids");
            request();
        }else if (type == NOW_BUY) {
            id = getIntent().getStringExtra("ids");
            colorId = getIntent().getStringExtra("colorId");
            sizeId = getIntent().getStringExtra("sizeId");
            num = getIntent().getIntExtra("num",1);
            nowBuy();
        }else if(type == RED_ZUAN){
            id = getIntent().getStringExtra("ids");
            colorId = getIntent().getStringExtra("colorId");
            sizeId = getIntent().getStringExtra("sizeId");
            num = getIntent().getIntExtra("num",1);
            nowBuy();
        } else {
            id = getIntent().getStringExtra("ids");
            orderInfo();
        }

    }

    private void request() {
        // The result comes back asynchronously in submitOrder.
        submitOrderPresenter.submitOrder(loginInfoBean.getId(), ids);
    }

    private void nowBuy() {
        // The result comes back in goodsNewBuy; loginInfoBean must already be set by initView.
        submitOrderPresenter.goodsNewBuy(id, loginInfoBean.getId(), colorId, sizeId, num);
    }

    private void orderInfo() {
        // The result comes back in goPay.
        submitOrderPresenter.goPay(loginInfoBean.getId(), id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from the browser it drops any pending delayed poll and checks right away, so
        // two polls are not queued for the same order.
        if(isH5Pay && !TextUtils.isEmpty(orderNo)){
            App.getHandler().removeCallbacks(pollRunnable);
            payPresenter.isShouXinyiPay(orderNo);
        }
    }

    @Override
    public void submitOrder(SubmitOrderBean bean) {
        submitOrderBean = bean;
        if(submitOrderBean != null){
            setData();
        }else {
            ToastUtils.showToast("没有查询到数据");
        }
    }

    @Override
    public void getFreightInfo(String bean) {
        // Empty or null becomes "0" so that later moneyAdd calls always get a number string.
        freight = TextUtils.isEmpty(bean)?"0":bean;
    }


    @Override
    public void goodsNewBuy(SubmitOrderBean bean) {
        submitOrderBean = bean;
        if(submitOrderBean != null){
            setData();
        }else {
            ToastUtils.showToast("没有查询到数据");
        }
    }

    /**
     * For non-member money orders, amount = total_money + freight - blue. For example, total
     * "100", freight "10" and blue 5 give moneyAdd → "110", then moneySub → "105", shown as
     * btAmount. Members pay total_money only, with freight shown as a negative line. The RED_ZUAN
     * types show total_fu_bi and skip the money and blue arithmetic.
     */
    private void setAmountData(int blue){
        // Re-enables paying unless getUserInfo has already flagged a short balance.
        btPay.setClickable(!isFuShort);
        tvGoodsNum.setText("共"+submitOrderBean.getTotal_num()+"件");
        String amount = "0";
        if(isMember){
            tvFreight.setText( "-" + getString(R.string.bi)+freight);
            if(type == RED_ZUAN || type == SHOPPING_CART_RED_ZUAN){
                btPay.setText("去兑换");
            }else {
                btPay.setText("去支付");
            }
            if(type == RED_ZUAN || type == SHOPPING_CART_RED_ZUAN){
                btAmount.setText(""+submitOrderBean.getTotal_fu_bi());
                btGoodsAmount.setText(""+submitOrderBean.getTotal_fu_bi());
            }else {
                amount = submitOrderBean.getTotal_money();
                btGoodsAmount.setText(getString(R.string.bi)+submitOrderBean.getTotal_money());
            }

        }else {

            tvFreight.setText(getString(R.string.bi)+freight);
            if(type == RED_ZUAN || type == SHOPPING_CART_RED_ZUAN) {
                btAmount.setText(""+submitOrderBean.getTotal_fu_bi());
                btGoodsAmount.setText(""+submitOrderBean.getTotal_fu_bi());
            }else {
                amount = DecimalUtils.moneyAdd(submitOrderBean.getTotal_money(), freight);
                btGoodsAmount.setText(getString(R.string.bi)+submitOrderBean.getTotal_money());
            }

            if(type == RED_ZUAN || type == SHOPPING_CART_RED_ZUAN){
                btPay.setText("去兑换");
            } else {
                btPay.setText("去支付");
            }

        }
        // btAmount for the RED_ZUAN types was already set above; only money orders get the
        // currency-prefixed result here.
        if(type != RED_ZUAN && type != SHOPPING_CART_RED_ZUAN) {
            if (blueDiamondInfoBean != null) {
                amount = DecimalUtils.moneySub(amount, blue + "");
            }
            btAmount.setText(getString(R.string.bi) + amount);
        }
        // Applied last so it overrides the "去兑换" label set above whenever the balance check
        // failed.
        if(isFuShort){
            btPay.setText("红钻不足");
        }
    }

    @Override
    public void goPay(SubmitOrderBean bean) {
        submitOrderBean = bean;
        if(submitOrderBean != null){
            setData();
        }else {
            ToastUtils.showToast("没有查询到数据");
        }
    }

    @Override
    public void goodsHZDH(String bean) {
        // Called after hzDH succeeds; it closes this screen and opens the success page with the
        // same argument 2 that paySuccess uses.
        hideProgressDialog();
        PaySuccessCallbackActivity.start(this,2);
        finish();
    }


    @Override
    public void onFail(int code, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
        // Re-enables the button that btPay and the payment flow disabled, so the user can retry
        // after any failed request.
        btPay.setClickable(true);
    }

    /**
     * With an address it starts the membership and freight chain that ends in setAmountData.
     * Without one it shows totals with zero freight and prompts the user to add an address; btPay
     * then stays disabled.
     */
    private void setData(){
        if(submitOrderBean == null){
           return;
        }
        if(!TextUtils.isEmpty(submitOrderBean.getAddressid())){
            setAddressInfo();
        }else {
            tvNotAddressDes.setVisibility(View.VISIBLE);
            tvFreight.setText(getString(R.string.bi)+"0");
            if(type == RED_ZUAN || type == SHOPPING_CART_RED_ZUAN){
                btAmount.setText(""+submitOrderBean.getTotal_fu_bi());
            }else {
                btAmount.setText(getString(R.string.bi)+submitOrderBean.getTotal_money());
                btGoodsAmount.setText(getString(R.string.bi)+submitOrderBean.getTotal_money());
                tvGoodsNum.setText("共"+submitOrderBean.getTotal_num()+"件");
            }
            showEmptyDialog();
        }
        // The adapter is rebuilt on every load, because it is constructed with the list rather
        // than updated.
        if(submitOrderBean.getShopList() != null) {
            adapter = new SubmitOrderGoodsAdapter(submitOrderBean.getShopList());
            rvGoods.setAdapter(adapter);
        }
    }

    private void setAddressInfo(){
        btName.setText(submitOrderBean.getUsername());
        btPhone.setText(submitOrderBean.getPhone());
        tvAddress.setText(submitOrderBean.getAddress());

        // Each address change re-queries membership, which in turn re-requests freight and
        // recomputes the totals.
        memberPresenter.isMember(loginInfoBean.getId());
        tvNotAddressDes.setVisibility(View.GONE);
    }


    /**
     * Does nothing when no order is loaded or the shop list is empty, so setAmountData is never
     * reached and btPay stays disabled.
     */
    private void requestFreight(String addressId,boolean isMember) {
        if(submitOrderBean != null ){
            if(submitOrderBean.getShopList() != null && submitOrderBean.getShopList().size() != 0){
                num = 0;
                for(int i = 0; i < submitOrderBean.getShopList().size(); i++){
                    num+= submitOrderBean.getShopList().get(i).getNum();
                }
                freightPresenter.getFreightInfoV2(loginInfoBean.getId(),addressId,submitOrderBean.getTotal_num(), submitOrderBean.getOrdercode(),"app","shop");
                if(type == RED_ZUAN || type == SHOPPING_CART_RED_ZUAN){
                    // Only the RED_ZUAN types need the balance, which getUserInfo compares against
                    // total_fu_bi.
                    userInfoPresenter.getUserInfo(loginInfoBean.getId());
                }
            }
        }

    }

    /**
     * The two payment rows act as a radio pair: a tap on an already selected row changes nothing.
     */
    @OnClick({R.id.reAliPay, R.id.reWeChatPay, R.id.btPay,R.id.reAddress,R.id.reVip})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.reAliPay:
                if(!isAliPay){
                    isAliPay = !isAliPay;
                    rbAli.setImageResource(R.mipmap.icon_radio);
                    rbWeChat.setImageResource(R.mipmap.icon_radio_un);
                }
                break;
            case R.id.reWeChatPay:
                if(isAliPay){
                    isAliPay = !isAliPay;
                    rbAli.setImageResource(R.mipmap.icon_radio_un);
                    rbWeChat.setImageResource(R.mipmap.icon_radio);
                }
                break;
            case R.id.btPay:
                 if(this.submitOrderBean == null){
                    return;
                 }
                if(!TextUtils.isEmpty(this.submitOrderBean.getAddressid())){
                    // Disabled before the request so a second tap cannot submit twice; onFail or
                    // payGoods enables it again.
                    btPay.setClickable(false);
                    showProgressDialog();
                    if(type == RED_ZUAN || type == SHOPPING_CART_RED_ZUAN){
                        hzDH();
                    }else {
                        payPresenter.payGoods(loginInfoBean.getId(),this.submitOrderBean.getOrdercode(),"支付宝支付",this.submitOrderBean.getAddressid());
                    }
                }else {
                    ToastUtils.showToast("请选择收货地址");
                }
                break;
            case R.id.reAddress:
                if(this.submitOrderBean == null){
                    return;
                }
                // The new address is expected back through the SubmitOrderEvent received by
                // refreshAddress.
                AddressActivity.start(this,1);
                break;
            case R.id.reVip:
                // Opens a web page carrying the logged-in user's id.
                ActionWebViewActivity.start(this,"https://h5.shop.example/h5/#pages/sale/vip1?userId="+loginInfoBean.getId(),1);
                break;

        }
    }

    @Override
    public void isMember(MemberInfoBean bean) {
        if(bean != null){
            isMember = bean.isIsMember();
            // submitOrderBean is non-null here, because isMember is only requested from
            // setAddressInfo, which runs only after an order has loaded.
            requestFreight(submitOrderBean.getAddressid(),bean.isIsMember());
            if(isMember){
                reVip.setVisibility(View.GONE);
            }else {
                reVip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showEmptyDialog(){
        TipDialog dialog = new TipDialog(this);
        dialog.setContentText("您还未添加收货地址，是否添加？")
                .setCancelText("取消")
                .setSureText("添加")
                .setOnTipDialogListener(()->{
                    // Same destination as the address row, so the chosen address arrives through
                    // refreshAddress.
                    AddressActivity.start(this,1);
                }).show();
    }


    /**
     * Ignored until an order has loaded; otherwise it updates the order's address fields and
     * reruns setAddressInfo so freight and totals follow the new address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(SubmitOrderEvent event){
        if(submitOrderBean != null){
            this.submitOrderBean.setAddressid(event.getAddressId());
            submitOrderBean.setUsername(event.getName());
            submitOrderBean.setPhone(event.getPhone());
            submitOrderBean.setAddress(event.getAddress());
            setAddressInfo();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops pending Alipay result messages so handleMessage cannot run on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void payGoods(String value, int type) {
        hideProgressDialog();
        btPay.setClickable(true);
        // Type 2 hands the order string to the Alipay SDK path, whose result arrives in handler.
        // Any other type treats the value as a URL, keeps its searchOrderNo for polling and sets
        // isH5Pay so onResume checks the status.
        if(type == 2){
            PayHelper.aliPay(this,value,handler);
        }else {
            Uri url = Uri.parse(value);
            orderNo = url.getQueryParameter("searchOrderNo");
            isH5Pay = true;
            PayHelper.aliPayH5(this,value);
        }
    }

    @Override
    public void boxPay(String value, int type) {

    }

    @Override
    public void payPostage(String value, int type) {
        hideProgressDialog();
        // Same branching as payGoods, but btPay is not re-enabled here.
        if(type == 2){
            PayHelper.aliPay(this,value,handler);
        }else {
            Uri url = Uri.parse(value);
            orderNo = url.getQueryParameter("searchOrderNo");
            isH5Pay = true;
            PayHelper.aliPayH5(this,value);
        }
    }

    /**
     * The searchOrderNo taken from the H5 payment URL; it is cleared once a poll reports success.
     */
    private String orderNo;
    @Override
    public void updatePostageInfo(String bean) {
        // Reuses the order code, address and total_num of the loaded order; submitOrderBean must
        // be non-null.
        payPresenter.payPostage(loginInfoBean.getId(),submitOrderBean.getOrdercode(),"支付宝支付",true,submitOrderBean.getAddressid(),submitOrderBean.getTotal_num());
    }

    private final Runnable pollRunnable = ()->{
        // Re-checks the flags because the runnable may fire after success already cleared them or
        // after the activity began finishing.
        if(!isFinishing() && isH5Pay && !TextUtils.isEmpty(orderNo)){
            payPresenter.isShouXinyiPay(orderNo);
        }
    };

    @Override
    public void isShouXinyiPay(H5PayStatusBean bean) {
        // Late responses that arrive after success was handled are ignored.
        if(!isH5Pay){
            return;
        }
        // Removes any queued poll first so at most one delayed check is pending at a time.
        App.getHandler().removeCallbacks(pollRunnable);
        if (bean.isSuccess()){
            orderNo = null;
            isH5Pay = false;
            paySuccess();
        }else {
            // poll the H5 payment status again after a short delay
            App.getHandler().postDelayed(pollRunnable,1000);
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity; PayHelper.aliPay is given
     * this handler to deliver its result.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Only what == 1 is handled; any other message is ignored.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();//对应返回码
                    LogUtils.e("xkff","alipay_status: "+resultStatus);
                    // Only the status "9000" counts as paid; every other status shows a toast and
                    // closes the screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        ToastUtils.showToast("支付取消");
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * For the RED_ZUAN types a completed payment still has to run hzDH; the success page then
     * opens from goodsHZDH.
     */
    private void paySuccess(){
        if(type == SubmitOrderActivity.RED_ZUAN || type == SubmitOrderActivity.SHOPPING_CART_RED_ZUAN){
            hzDH();
        }else {
            PaySuccessCallbackActivity.start(this,2);
            finish();
        }
    }

    private void hzDH(){
        showProgressDialog();
        submitOrderPresenter.goodsHZDH(loginInfoBean.getId(),submitOrderBean.getOrdercode(),submitOrderBean.getAddressid());
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        if(submitOrderBean != null && bean != null){
            // getFuNum must parse as an integer. With a balance of "50" against a total_fu_bi of
            // 60, the button is disabled and relabelled; with 60 or more it becomes clickable.
            if(Integer.parseInt(bean.getFuNum()) >= submitOrderBean.getTotal_fu_bi()){
                isFuShort = false;
                btPay.setClickable(true);
            }else {
                 isFuShort = true;
                 btPay.setClickable(false);
                 btPay.setText("红钻不足");
                 // The grey background is never reset here, so it persists for the life of the
                 // screen.
                 btPay.setBackground(ContextCompat.getDrawable(this,R.drawable.r45_999999_bg));
            }
        }
    }

    @Override
    public void getFreightInfoV2(BlueDiamondInfoBean bean) {
        blueDiamondInfoBean = bean;
        int blueAmount = 0;
        if(bean != null){
            // The sum is capped at getTotalNum. For example, totalBlueDiamond 3 plus num 4 is 7,
            // which exceeds a totalNum of 5, so 5 is shown and later subtracted.
            if(submitOrderBean.getTotalBlueDiamond() + blueDiamondInfoBean.getNum() > blueDiamondInfoBean.getTotalNum() ){
                blueAmount = blueDiamondInfoBean.getTotalNum();
            }else {
                blueAmount = submitOrderBean.getTotalBlueDiamond() + blueDiamondInfoBean.getNum();
            }
            btBlueAmount.setText("-"+getString(R.string.bi)+blueAmount);
            btBlueNum.setText("共"+bean.getTotalNum()+"个本单可抵");
            // Overrides any value set earlier by getFreightInfo, so the freight used in
            // setAmountData comes from this response.
            freight = TextUtils.isEmpty(bean.getOldPostage())?"0":bean.getOldPostage();
            tvMemberBlueDK.setText("开通会员本单蓝钻最高可抵"+getString(R.string.bi)+blueAmount);
        }
        // Runs even when bean is null; blueAmount then stays 0 and blueDiamondInfoBean is null, so
        // nothing is subtracted.
        setAmountData(blueAmount);
    }
}
