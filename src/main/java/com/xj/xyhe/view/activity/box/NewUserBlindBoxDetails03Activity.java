/*
 * Shows a new-user blind box detail screen as a RecyclerView whose first row is a shared header
 * bean and whose later rows are liked boxes. request() resets the rows and asks for box details.
 * Each success callback stores its result on headBean or the row list and then starts the next
 * request, in this order: details, recommended list, liked list, zero-price goods, winning rates;
 * the last one refreshes the adapter. Login-dependent membership and purchase checks run alongside
 * that chain. A daily countdown, a retention dialog on back press and a bottom payment dialog lead
 * the user to ordering.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.model.event.BoxDetailsEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.box.BlindBoxLikeContract;
import com.xj.xyhe.model.box.IBlindBoxDetailsContract;
import com.xj.xyhe.model.box.WinningRateContract;
import com.xj.xyhe.model.box.ZeroBoxContract;
import com.xj.xyhe.model.entity.BlindBoxDetailsBean;
import com.xj.xyhe.model.entity.BlindBoxLikeBean;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.entity.IsBuyZeroBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.NewUserBlindDetailsBean;
import com.xj.xyhe.model.entity.WinningRateBean;
import com.xj.xyhe.model.mall.ZeroGoodsContract;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.presenter.box.BlindBoxDetailsPresenter;
import com.xj.xyhe.presenter.box.BlindBoxLikePresenter;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;
import com.xj.xyhe.presenter.box.WinningRatePresenter;
import com.xj.xyhe.presenter.box.ZeroBoxPresenter;
import com.xj.xyhe.presenter.mall.ZeroGoodsPresenter;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.me.AgreementActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.adapter.box.NewUserBlindDetails03Adapter;
import com.xj.xyhe.view.dialog.BdGoodsDailog;
import com.xj.xyhe.view.dialog.BlindBoxGoodsDialog;
import com.xj.xyhe.view.dialog.NewUserWl03Dialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements one view interface per presenter created in createPresenter, so each presenter
 * reports its result to one of the callback methods below.
 */
public class NewUserBlindBoxDetails03Activity extends BaseMVPActivity<MultiplePresenter> implements IBlindBoxDetailsContract.IBlindBoxDetailsView, NewUserWl03Dialog.OnNewUserWlListener, ZeroGoodsContract.IZeroGoodsView, WinningRateContract.IWinningRateView, BlindBoxLikeContract.IBlindBoxLikeView, ZeroBoxContract.IZeroBoxView, MemberContract.IMemberView {

    @BindView(R.id.rvDetails)
    RecyclerView rvDetails;
    /**
     * Box id read from the intent extra; it is passed to every box-specific request and to the
     * order screen.
     */
    private String id;

    private NewUserBlindDetails03Adapter adapter;
    private BlindBoxDetailsPresenter blindBoxDetailsPresenter;
    /**
     * Rows backing the adapter: after request() index 0 is headBean, followed by the viewType 2
     * rows appended in getBlindBoxLikeList.
     */
    private List<NewUserBlindDetailsBean> data = new ArrayList<>();
    /**
     * A single header object that several callbacks mutate; the adapter shows those changes only
     * after notifyData is called.
     */
    private NewUserBlindDetailsBean headBean;           //头部信息bean
    private ZeroGoodsPresenter zeroGoodsPresenter;          //零元号presenter
    private BlindBoxDetailsBean blindBoxDetailsBean;        //详情信息
    private List<GoodsInfoBean> goodsInfoBeans;             //零元好物列表
    private WinningRatePresenter winningRatePresenter;

    private WinningRateBean winningRateBean;
    private BlindBoxLikePresenter blindBoxLikePresenter;

    private List<BlindBoxLikeBean> blindBoxLikeBeans;
    /**
     * Cleared on the first onResume, so that resume does not start a countdown; the request chain
     * starts the first one itself.
     */
    private boolean isFirst = true;
    private ZeroBoxPresenter zeroBoxPresenter;
    /**
     * Set only by isBuyZeroBox and stays false while logged out, so back opens the retention
     * dialog and the bottom button opens the pay dialog.
     */
    private boolean isBuyZero = false;
    private LoginInfoBean loginInfoBean;
    private List<RecommendedBoxBean> recommendedBoxBeans;

    /**
     * Built only when the zero-price goods list is non-empty; while null, back closes the screen
     * directly.
     */
    private NewUserWl03Dialog newUserWl03Dialog;
    private BdGoodsDailog bdGoodsDailog;
    private BlindBoxGoodsDialog blindBoxGoodsDialog;
    private MemberPresenter memberPresenter;

    /**
     * The "id" extra written here is the one initView reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, NewUserBlindBoxDetails03Activity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_user_blind_box_details03;
    }

    @BindView(R.id.llTop)
    LinearLayout llTop;

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the top bar's content below the status
        // bar.
        llTop.setPadding(0, getStatusBarHeight(), 0, 0);
        // Registered before any request and unregistered in onDestroy; refreshEvent reruns
        // request() on each BoxDetailsEvent.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewUserBlindDetails03Adapter(data);
        rvDetails.setAdapter(adapter);
        headBean = new NewUserBlindDetailsBean();
        // The header uses viewType 1 and liked-box rows use viewType 2, which is how the adapter
        // tells them apart.
        headBean.setViewType(1);
        adapter.setItemListener(new ItemListener<NewUserBlindDetailsBean>() {
            @Override
            public void onItemClick(View v, NewUserBlindDetailsBean data, int position) {
                // Opens the regular detail screen for the tapped row's liked box, using that row's
                // BlindBoxLikeBean id.
                BlindBoxDetailsActivity.start(NewUserBlindBoxDetails03Activity.this, data.getBlindBoxLikeBean().getId(), false, false);
            }

            @Override
            public boolean onItemLongClick(View v, NewUserBlindDetailsBean data, int position) {
                return false;
            }
        });
        adapter.setOnNewUserBoxListener(new NewUserBlindDetails03Adapter.OnNewUserBoxListener() {
            @Override
            public void onSelectAllGoodsClick() {
                // This dialog exists only after getWinningRateInfo received level data; before
                // that the tap does nothing.
                if (blindBoxGoodsDialog != null) {
                    blindBoxGoodsDialog.show();
                }
            }

            @Override
            public void onOpenVipClick() {
                // Login is read again on each tap because the user may have logged in since the
                // screen was opened.
                loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
                if (loginInfoBean == null) {
                    LoginActivity.start(NewUserBlindBoxDetails03Activity.this);
                } else {
                    ActionWebViewActivity.start(NewUserBlindBoxDetails03Activity.this, "https://shop.example/h5/#pages/sale/vip1?userId=" + loginInfoBean.getId(),1);
                }
            }

            @Override
            public void onOpenGoodsClick() {
                // This dialog is created in getZeroGoodsList only when the goods list is
                // non-empty.
                if (bdGoodsDailog != null) {
                    bdGoodsDailog.show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // request() calls the presenter fields that createPresenter assigns, so it relies on them
        // being set by this point.
        request();
    }

    @OnClick({R.id.ivBack, R.id.llWarehouse, R.id.llBottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Until a purchase is confirmed, back shows the retention dialog when one exists;
                // otherwise it simply finishes.
                if (!isBuyZero) {
                    if (newUserWl03Dialog != null) {
                        newUserWl03Dialog.show();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.llWarehouse:
                loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
                if (loginInfoBean == null) {
                    LoginActivity.start(NewUserBlindBoxDetails03Activity.this);
                } else {
                    WarehouseManagerActivity.start(NewUserBlindBoxDetails03Activity.this, 0);
                }
                break;
            case R.id.llBottom:
                loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
                if (loginInfoBean == null) {
                    LoginActivity.start(NewUserBlindBoxDetails03Activity.this);
                } else {
                    // A confirmed purchase blocks a second order with a toast; otherwise the pay
                    // dialog opens at the single price (isFive false).
                    if (isBuyZero) {
                        ToastUtils.showToast("已经购买过盲盒");
                    } else {
                        showSurePayDialog(false);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the ivBack branch; returning true consumes the key, so the activity stays
            // open behind the dialog.
            if (!isBuyZero) {
                if (newUserWl03Dialog != null) {
                    newUserWl03Dialog.show();
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);

                }
            } else {
                return super.onKeyDown(keyCode, event);

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void request() {
        // Clearing drops the earlier liked rows, so a refresh does not duplicate them; headBean is
        // reused and keeps the fields set earlier.
        data.clear();
        data.add(headBean);
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        // When logged in, the membership and purchase checks run in parallel with the details
        // chain; when logged out, only details are requested.
        if (loginInfoBean != null) {
            blindBoxDetailsPresenter.getBoxDetails(id, loginInfoBean.getId());
            memberPresenter.isMember(loginInfoBean.getId());
            zeroBoxPresenter.isBuyZeroBox(loginInfoBean.getId());
        } else {
            blindBoxDetailsPresenter.getBoxDetails(id, "");
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Each presenter is assigned to its field as it is added, so request() and the callbacks
        // can call it directly.
        MultiplePresenter multiplePresenter = new MultiplePresenter<>(this);
        multiplePresenter.addPresenter(blindBoxDetailsPresenter = new BlindBoxDetailsPresenter());
        multiplePresenter.addPresenter(zeroGoodsPresenter = new ZeroGoodsPresenter());
        multiplePresenter.addPresenter(winningRatePresenter = new WinningRatePresenter());
        multiplePresenter.addPresenter(blindBoxLikePresenter = new BlindBoxLikePresenter());
        multiplePresenter.addPresenter(zeroBoxPresenter = new ZeroBoxPresenter());
        multiplePresenter.addPresenter(memberPresenter = new MemberPresenter());
        return multiplePresenter;
    }

    @Override
    public void selectBoxMoney(BlindBoxDetailsBean.InfoDTO selectBox, boolean isMoney, boolean isThree) {
    }

    @Override
    public void getBoxDetails(BlindBoxDetailsBean blindBoxDetailsBean) {
        this.blindBoxDetailsBean = blindBoxDetailsBean;
        headBean.setBlindBoxDetailsBean(blindBoxDetailsBean);
        // Next chain step: request the recommended list with these fixed arguments and the device
        // brand.
        blindBoxDetailsPresenter.getRecommendedBoxList(id, 1, 1, 3, Build.BRAND);

    }

    @Override
    public void onFail(int requestCode, String msg) {
        // Any presenter failure lands here; the chain stops at the failing step because every next
        // request is made only from a success callback.
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes restart the countdown that onPause disposed.
        if (!isFirst) {
            countdown();
        }
        isFirst = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticking while the screen is hidden; onResume starts a fresh one.
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases adapter resources and stops the ticker so nothing keeps updating a destroyed
        // screen.
        if (adapter != null) {
            adapter.destroy();
        }
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(BoxDetailsEvent boxDetailsEvent) {
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        // Reloads everything from the start of the chain; request() reads the login again as well.
        request();
    }


    /**
     * Current countdown subscription; it is replaced on each countdown() call and disposed in
     * onPause and onDestroy.
     */
    private Disposable countdownDisposable;

    /**
     * 倒计时
     */
    private void countdown() {
        // countdown() is called both from the chain and from onResume, so the previous ticker is
        // disposed to keep two from updating the adapter.
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
        // The target is 23:59:59 today in GMT+8, and times is the number of whole seconds from now
        // until then; for example, at 22:00:00 GMT+8 times is about 7199.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // 时
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        // 分
        calendar.set(Calendar.MINUTE, 59);
        // 秒
        calendar.set(Calendar.SECOND, 59);
        long times = (calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        // intervalRange emits 0 to times-1, one per second, starting immediately; the shown value
        // times - aLong therefore counts down from times to 1, e.g. 7199, 7198, and so on.
        countdownDisposable = Flowable.intervalRange(0, times, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Long aLong) -> {
                    setCountdownText(times - aLong);
                })
                .doOnComplete(() -> {
                })
                .subscribe();
    }

    /**
     * Splits a second count into zero-padded hours, minutes and seconds; for example, 3725 gives
     * hour 1, remainder 125, minute 2 and second 5, so "01", "02", "05".
     */
    private void setCountdownText(long times) {
        if (adapter != null) {
            //计算时
            int hour = (int) (times / 3600);
            //计算分
            long remainder = times % 3600;
            // The cast applies to remainder before the division, which is fine because remainder
            // is always below 3600.
            int minute = (int) remainder / 60;
            //计算秒
            int second = (int) remainder % 60;
            //将秒数转化为小时,分钟和秒数显示在控件上
            String hourStr = "";
            String minuteStr = "";
            String secondStr = "";
            if (hour < 10) {
                hourStr = "0" + hour + "";
            } else {
                hourStr = hour + "";
            }
            if (minute < 10) {
                minuteStr = "0" + minute + "";
            } else {
                minuteStr = minute + "";
            }
            if (second < 10) {
                secondStr = "0" + second + "";
            } else {
                secondStr = second + "";
            }
            adapter.setCountdown(hourStr, minuteStr, secondStr);
        }


    }

    @Override
    public void onNewUserWlCloseClick() {
        // Closing the retention dialog leaves the screen.
        finish();
    }

    @Override
    public void onNewUserWlOpenClick() {
        // Ignored until box details have arrived; showSurePayDialog checks this again itself.
        if (blindBoxDetailsBean == null) {
            return;
        }
        showSurePayDialog(false);
    }

    @Override
    public void getZeroGoodsList(List<GoodsInfoBean> goodsInfoBeans) {
        this.goodsInfoBeans = goodsInfoBeans;
        headBean.setGoodsInfoBeans(goodsInfoBeans);
        // Both dialogs and the header's recommended list are set only when goods exist, so an
        // empty list leaves the header without recommended boxes.
        if (this.goodsInfoBeans != null && this.goodsInfoBeans.size() > 0) {
            newUserWl03Dialog = new NewUserWl03Dialog(NewUserBlindBoxDetails03Activity.this, this.goodsInfoBeans);
            newUserWl03Dialog.setOnNewUserWlListener(this);
            headBean.setRecommendedBoxBeans(recommendedBoxBeans);
            bdGoodsDailog = new BdGoodsDailog(this, this.goodsInfoBeans, id);
        }
        // Next chain step, taken whether or not goods came back.
        winningRatePresenter.getWinningRateInfo(id);
    }

    @Override
    public void zeroGoodsZh(String zh) {

    }

    @Override
    public void getWinningRateInfo(WinningRateBean winningRateBean) {
        this.winningRateBean = winningRateBean;
        // The all-goods dialog and the header levels need level data; without it the rows are
        // still refreshed.
        if (this.winningRateBean != null && this.winningRateBean.getLevelVos() != null) {
            blindBoxGoodsDialog = new BlindBoxGoodsDialog(this, id, this.winningRateBean);
            headBean.setLevelVosBeans(this.winningRateBean.getLevelVos());
        }
        // Final chain step: one refresh shows the header and all liked rows.
        adapter.notifyData(data.size());
    }

    @Override
    public void getRecommendedBoxList(List<RecommendedBoxBean> recommendedBoxBeans) {
        this.recommendedBoxBeans = recommendedBoxBeans;
        // Next chain step: the liked-box list.
        blindBoxLikePresenter.getBlindBoxLikeList("");
    }

    @Override
    public void getBlindBoxLikeList(List<BlindBoxLikeBean> blindBoxLikeBeans) {
        this.blindBoxLikeBeans = blindBoxLikeBeans;
        // Appends one viewType 2 row per liked box after the header.
        if (this.blindBoxLikeBeans != null && this.blindBoxLikeBeans.size() > 0) {
            for (int i = 0; i < this.blindBoxLikeBeans.size(); i++) {
                NewUserBlindDetailsBean bean = new NewUserBlindDetailsBean();
                bean.setViewType(2);
                bean.setBlindBoxLikeBean(this.blindBoxLikeBeans.get(i));
                data.add(bean);
            }
        }
        // Continues the chain with the zero-price goods request, then starts the countdown now
        // that the rows are in place.
        zeroGoodsPresenter.getZeroGoodsList(1, 100);
        countdown();
    }

    @Override
    public void isBuyZeroBox(IsBuyZeroBean isBuyZeroBean) {
        hideProgressDialog();
        if (isBuyZeroBean != null) {
            // Only the exact string "true" counts as bought; any other value, or a null bean,
            // leaves isBuyZero false.
            if (isBuyZeroBean.getIsBuy().equals("true")) {
                isBuyZero = true;
            } else {
                isBuyZero = false;
            }
        } else {
            isBuyZero = false;
        }
    }

    @Override
    public void isMember(MemberInfoBean memberInfoBean) {
        // This result can arrive before or after the chain finishes, so it refreshes the adapter
        // on its own.
        headBean.setMember(memberInfoBean.isIsMember());
        adapter.notifyData(data.size());
    }


    /**
     * 支付弹框
     *
     * @param isFive
     */
    private void showSurePayDialog(boolean isFive) {
        // Needs loaded details with an info object; otherwise it returns without showing anything.
        if (blindBoxDetailsBean == null) {
            return;
        }
        if (blindBoxDetailsBean.getInfo() == null) {
            return;
        }
        BlindBoxDetailsBean.InfoDTO infoDTO = blindBoxDetailsBean.getInfo();
        CustomDialog customDialog = new CustomDialog(NewUserBlindBoxDetails03Activity.this, 1, 0, Gravity.BOTTOM) {
            @Override
            protected int getLayoutId() {
                return R.layout.dialog_box_sure_pay;
            }

            @Override
            protected void onBindView() {
                ImageView ivDetails = (ImageView) getView(R.id.ivDetails);
                TextView tvName = (TextView) getView(R.id.tvName);
                TextView btAmout = (TextView) getView(R.id.btAmout);
                TextView tvOrgPrice = (TextView) getView(R.id.tvOrgPrice);
                ImageView ivClose = (ImageView) getView(R.id.ivClose);
                TextView btOrgPrice = (TextView) getView(R.id.btOrgPrice);
                TextView btSurePay = (TextView) getView(R.id.btSurePay);
                TextView tvPayDes = (TextView) getView(R.id.tvPayDes);
                Glide.with(ivDetails).load(infoDTO.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDetails);
                tvName.setText(infoDTO.getName());
                // isFive picks the five-price fields, but every caller in this class passes false.
                if (isFive) {
                    btAmout.setText(infoDTO.getFiveMoney());
                    btOrgPrice.setText(getString(R.string.bi) + infoDTO.getFiveMoney());
                    btSurePay.setText("确认支付：" + getString(R.string.bi) + infoDTO.getFiveMoney());
                } else {
                    btAmout.setText(infoDTO.getMoney() + "");
                    btOrgPrice.setText(getString(R.string.bi) + infoDTO.getMoney());
                    btSurePay.setText("确认支付：" + getString(R.string.bi) + infoDTO.getMoney());
                }
                // The original price is shown struck through only when it is non-empty.
                if (!TextUtils.isEmpty(infoDTO.getOriginalPrice())) {
                    tvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    tvOrgPrice.getPaint().setAntiAlias(true);//抗锯齿
                    tvOrgPrice.setText(getString(R.string.bi) + infoDTO.getOriginalPrice());
                }
                ivClose.setOnClickListener(v -> {
                    dismiss();
                });
                btSurePay.setOnClickListener(v -> {
                    dismiss();
                    // The dialog is dismissed first, then the order screen opens for this box id
                    // with the given fixed flags.
                    BoxSubmitOrderActivity.start(NewUserBlindBoxDetails03Activity.this, NewUserBlindBoxDetails03Activity.this.id, 1,false,true);
                });
                // Makes the tail of the pay description a clickable link.
                textClick(tvPayDes, getString(R.string.pay_des));
            }
        };
        customDialog.show();
    }

    /**
     * Turns the characters from length-7 up to, but not including, the last character into a
     * colored link that opens AgreementActivity with 4. For a 20-character string these are
     * indices 13 to 18. The string must be at least 7 characters long, or the span start is
     * negative.
     */
    private void textClick(TextView tv, String htmlStr) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(htmlStr);
        spannableStringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        AgreementActivity.start(NewUserBlindBoxDetails03Activity.this, 4);
                    }
                },
                htmlStr.length() - 7,
                htmlStr.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set again after the color span and movement method are applied, so the
        // displayed text carries both spans.
        tv.setText(spannableStringBuilder);
        int color = Color.parseColor("#ff33b5e5");
        //描述：ForegroundColorSpan对象指定文本前景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableStringBuilder.setSpan(
                foregroundColorSpan,
                htmlStr.length() - 7,
                htmlStr.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //描述：设置文本可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        tv.setText(spannableStringBuilder);

    }
}
