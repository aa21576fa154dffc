/*
 * Shows a new-user blind box offer and fills each section as a presenter callback arrives. The box
 * area is sized from the screen width. The requests go through six presenters: box details,
 * recommended boxes, today's winners, share records, a like list, win rates and, for a logged-in
 * user, whether the zero-price box was already bought. A once-a-second countdown runs to 23:59:59
 * in GMT+8 and updates both the label and the new-user dialog; it is stopped on pause and rebuilt
 * on resume. The isBuyZero flag decides whether back shows the new-user dialog instead of closing,
 * and whether the bottom bar opens the pay sheet. A BoxDetailsEvent repeats every request.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.xj.xyhe.model.box.BoxShareRecordContract;
import com.xj.xyhe.model.box.IBlindBoxDetailsContract;
import com.xj.xyhe.model.box.WinningContract;
import com.xj.xyhe.model.box.WinningRateContract;
import com.xj.xyhe.model.box.ZeroBoxContract;
import com.xj.xyhe.model.entity.BlindBoxDetailsBean;
import com.xj.xyhe.model.entity.BlindBoxLikeBean;
import com.xj.xyhe.model.entity.BoxShareRecordBean;
import com.xj.xyhe.model.entity.IsBuyZeroBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.WinningRateBean;
import com.xj.xyhe.model.entity.WinningRecordBean;
import com.xj.xyhe.presenter.box.BlindBoxDetailsPresenter;
import com.xj.xyhe.presenter.box.BlindBoxLikePresenter;
import com.xj.xyhe.presenter.box.BoxShareRecordPresenter;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;
import com.xj.xyhe.presenter.box.WinningPresenter;
import com.xj.xyhe.presenter.box.WinningRatePresenter;
import com.xj.xyhe.presenter.box.ZeroBoxPresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.me.AgreementActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.adapter.box.BlindBoxLikeAdapter;
import com.xj.xyhe.view.adapter.box.BoxDetailsGoods02Adapter;
import com.xj.xyhe.view.adapter.box.BoxDetailsSzUserAdapter;
import com.xj.xyhe.view.adapter.box.BoxShareRecordAdapter;
import com.xj.xyhe.view.dialog.BlindBoxGoodsDialog;
import com.xj.xyhe.view.dialog.NewUserWlDialog;
import com.xj.xyhe.view.widget.BoxDetailsView;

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
 * 新用户活动盲盒页面
 */
public class NewUserBlindBoxDetails02Activity extends BaseMVPActivity<MultiplePresenter> implements IBlindBoxDetailsContract.IBlindBoxDetailsView, WinningContract.IWinningView, BoxShareRecordContract.IBoxShareView
        , BlindBoxLikeContract.IBlindBoxLikeView, WinningRateContract.IWinningRateView, NewUserWlDialog.OnNewUserWlListener, ZeroBoxContract.IZeroBoxView {


    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.boxView)
    BoxDetailsView boxView;
    @BindView(R.id.rvSzUser)
    RecyclerView rvSzUser;
    @BindView(R.id.tvSzUserNum)
    TextView tvSzUserNum;
    @BindView(R.id.rvShare)
    RecyclerView rvShare;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.rvLike)
    RecyclerView rvLike;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvCountdown)
    TextView tvCountdown;
    @BindView(R.id.reMoney)
    RelativeLayout reMoney;
    @BindView(R.id.tvNewUserDes)
    TextView tvNewUserDes;
    @BindView(R.id.reXsBuyDes)
    RelativeLayout reXsBuyDes;
    @BindView(R.id.ivFlBg)
    ImageView ivFlBg;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    private BlindBoxDetailsPresenter blindBoxDetailsPresenter;
    /**
     * Box id read from the "id" extra in initView; it is passed to every box-specific request and
     * to the screens opened from here.
     */
    private String id;
    private WinningPresenter winningPresenter;
    private BoxShareRecordPresenter boxShareRecordPresenter;
    private BlindBoxLikePresenter blindBoxLikePresenter;
    private WinningRatePresenter winningRatePresenter;
    /**
     * Login snapshot taken in request() and refreshEvent(); null means logged out, which sends the
     * bottom bar and warehouse entry to the login screen.
     */
    private LoginInfoBean loginInfoBean;
    /**
     * Last box details response, stored even when null; while it is null the pay sheet cannot
     * open.
     */
    private BlindBoxDetailsBean blindBoxDetailsBean;
    private BlindBoxLikeAdapter likeAdapter;
    /**
     * Backing list shared with likeAdapter, so responses are copied into it rather than replacing
     * it.
     */
    private List<BlindBoxLikeBean> likeBeans = new ArrayList<>();
    /**
     * Built only after a non-null win-rate response; until then the "select all goods" click does
     * nothing.
     */
    private BlindBoxGoodsDialog blindBoxGoodsDialog;
    private Disposable countdownDisposable;
    /**
     * Created from the recommended list; while it is null, back closes the page instead of showing
     * the dialog.
     */
    private NewUserWlDialog newUserWlDialog;
    /**
     * Lets the first onResume skip restarting the countdown that initData already started.
     */
    private boolean isFirst = true;
    private ZeroBoxPresenter zeroBoxPresenter;
    /**
     * True only after the purchase check returns "true"; stays false when logged out because that
     * check is not sent.
     */
    private boolean isBuyZero = false;

    /**
     * Starts this page with the box id under the "id" extra, which initView reads back.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, NewUserBlindBoxDetails02Activity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_user_blind_box_details02;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the top bar's content below it.
        llTop.setPadding(0, getStatusBarHeight(), 0, 0);
        // Registered here and unregistered in onDestroy; refreshEvent only receives events between
        // the two.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        initBoxParams();
        Glide.with(ivBg).load(R.mipmap.box_details_bg).into(ivBg);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rvSzUser.setLayoutManager(new LinearLayoutManager(this));
        tvSzUserNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvSzUserNum.getPaint().setAntiAlias(true);
        rvShare.setLayoutManager(new LinearLayoutManager(this));
        rvLike.setLayoutManager(new LinearLayoutManager(this));
        likeAdapter = new BlindBoxLikeAdapter(likeBeans);
        rvLike.setAdapter(likeAdapter);
        likeAdapter.setItemListener(new ItemListener<BlindBoxLikeBean>() {
            @Override
            public void onItemClick(View view, BlindBoxLikeBean bean, int position) {
                // Opening another box replaces this page, so finish() follows.
                BlindBoxDetailsActivity.start(NewUserBlindBoxDetails02Activity.this, bean.getId(), false, false);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, BlindBoxLikeBean bean, int position) {
                return false;
            }
        });
        Glide.with(ivFlBg).load(R.mipmap.new_user_fl_bg).into(ivFlBg);
    }

    @Override
    protected void initData() {
        super.initData();
        request();
        countdown();
    }

    /**
     * 按屏幕宽度设置盲盒区域各控件尺寸
     */
    private void initBoxParams() {
        // Every size here scales with the screen width. For a 1080 px width: boxHeight = 1463, box
        // view 815 high and 864 wide, baseProportion ≈ 0.9872, money area 514 high with top margin
        // 815 − 514/2.5 ≈ 609, countdown top margin ≈ 609 + 291 = 900.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int boxHeight = (int) (screenWidth / 0.738189f);
        boxView.getLayoutParams().height = (int) (0.5577428f * boxHeight);
        boxView.getLayoutParams().width = (int) (0.8f * screenWidth);
        RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams) reMoney.getLayoutParams();
        moneyParams.width = screenWidth;
        float baseProportion = screenWidth / 1094f;  //基数比例
        moneyParams.height = (int) (521 * baseProportion);
        // Ties the money area to the box view's height so they overlap by 1/2.5 of the money
        // area's height; this must run after the box height above is set.
        moneyParams.topMargin = (int) (boxView.getLayoutParams().height - moneyParams.height / 2.5f);
        reMoney.setLayoutParams(moneyParams);
        RelativeLayout.LayoutParams countdownParams = (RelativeLayout.LayoutParams) tvCountdown.getLayoutParams();
        // The countdown is placed relative to the money area's margin, so it moves whenever that
        // margin changes.
        countdownParams.topMargin = (int) (moneyParams.topMargin + 295 * baseProportion);
        tvCountdown.setLayoutParams(countdownParams);
        RelativeLayout.LayoutParams newUserParams = (RelativeLayout.LayoutParams) tvNewUserDes.getLayoutParams();
        newUserParams.width = (int) (770 * baseProportion);
        newUserParams.height = (int) (80 * baseProportion);
        newUserParams.topMargin = (int) (390 * baseProportion);
        tvNewUserDes.setLayoutParams(newUserParams);
        RelativeLayout.LayoutParams xsGoodsParams = (RelativeLayout.LayoutParams) reXsBuyDes.getLayoutParams();
        xsGoodsParams.width = (int) (254 * baseProportion);
        xsGoodsParams.height = (int) (313 * baseProportion);
        reXsBuyDes.setLayoutParams(xsGoodsParams);
    }


    private void request() {
        //获取登录信息
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
            blindBoxDetailsPresenter.getBoxDetails(id, loginInfoBean.getId());
            // Only a logged-in user is checked for a past zero-price purchase; otherwise isBuyZero
            // keeps its previous value.
            zeroBoxPresenter.isBuyZeroBox(loginInfoBean.getId());
        } else {
            // A logged-out user is sent as an empty user id.
            blindBoxDetailsPresenter.getBoxDetails(id, "");
        }
        blindBoxDetailsPresenter.getRecommendedBoxList(id, 1, 1, 4, Build.BRAND);
        // Fetches up to 20 of today's records; the callback shows two rows and the full count.
        winningPresenter.getTodayWinningRecord(1, 20);
        boxShareRecordPresenter.getBoxShareRecord(id, 1, 1);
        blindBoxLikePresenter.getBlindBoxLikeList("");
        winningRatePresenter.getWinningRateInfo(id);
    }


    @OnClick({R.id.ivBack, R.id.selectAllGoods, R.id.tvSelectMoreShare, R.id.llWarehouse, R.id.llBottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back is intercepted only while the zero-price box is unbought and the new-user
                // dialog exists; onKeyDown applies the same rule to the hardware back key.
                if (!isBuyZero) {
                    if (newUserWlDialog != null) {
                        newUserWlDialog.show();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.selectAllGoods:
                if (blindBoxGoodsDialog != null)
                    blindBoxGoodsDialog.show();
                break;
            case R.id.tvSelectMoreShare:
                BoxShareRecordActivity.start(this, id);
                break;
            case R.id.llWarehouse:
                // Uses the login snapshot from the last request, not a fresh lookup.
                if (loginInfoBean != null) {
                    WarehouseManagerActivity.start(this, 0);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.llBottom:
                //检测登录
                if (loginInfoBean == null) {
                    LoginActivity.start(this);
                    return;
                }
                // A user who already bought the zero-price box only gets a toast; otherwise the
                // single-draw pay sheet opens.
                if (isBuyZero) {
                    ToastUtils.showToast("已经购买过盲盒");
                } else {
                    showSurePayDialog(false);
                }
                break;
        }
    }


    @Override
    protected MultiplePresenter createPresenter() {
        // Each presenter is both stored in its field and registered here; request() calls these
        // fields, so they must be set before initData runs.
        MultiplePresenter multiPresenter = new MultiplePresenter<>(this);
        multiPresenter.addPresenter(blindBoxDetailsPresenter = new BlindBoxDetailsPresenter());
        multiPresenter.addPresenter(winningPresenter = new WinningPresenter());
        multiPresenter.addPresenter(boxShareRecordPresenter = new BoxShareRecordPresenter());
        multiPresenter.addPresenter(blindBoxLikePresenter = new BlindBoxLikePresenter());
        multiPresenter.addPresenter(winningRatePresenter = new WinningRatePresenter());
        multiPresenter.addPresenter(zeroBoxPresenter = new ZeroBoxPresenter());
        return multiPresenter;
    }

    @Override
    public void getBoxDetails(BlindBoxDetailsBean bean) {
        // Assigned before the null check, so a null response clears earlier details and blocks the
        // pay sheet.
        blindBoxDetailsBean = bean;
        if (bean != null) {
            // getInfo() is read without a null check, unlike in showSurePayDialog.
            boxView.setData(bean.getList(), bean.getInfo().getImg());
        }
    }

    @Override
    public void getRecommendedBoxList(List<RecommendedBoxBean> list) {
        if (list != null && list.size() > 0) {
            // Each non-empty response replaces both the grid adapter and the new-user dialog; an
            // empty or null list leaves the earlier ones in place.
            rvGoods.setAdapter(new BoxDetailsGoods02Adapter(list));
            //处理下新客礼包弹框
            newUserWlDialog = new NewUserWlDialog(this, list);
            // This page receives the dialog's close and open clicks through onNewUserWlCloseClick
            // and onNewUserWlOpenClick.
            newUserWlDialog.setOnNewUserWlListener(this);
        }
    }

    @Override
    public void getBoxShareRecord(List<BoxShareRecordBean> list) {
        if (list != null && list.size() > 0) {
            rvShare.setAdapter(new BoxShareRecordAdapter(list));
        }
    }

    @Override
    public void getBlindBoxLikeList(List<BlindBoxLikeBean> list) {
        if (list != null && list.size() > 0) {
            // Copies into the shared list instead of making a new adapter, so the adapter built in
            // initView keeps its item listener.
            likeBeans.clear();
            likeBeans.addAll(list);
            likeAdapter.notifyData(likeBeans.size());
        }
    }

    @Override
    public void getWinningRateInfo(WinningRateBean rateBean) {
        if (rateBean != null) {
            blindBoxGoodsDialog = new BlindBoxGoodsDialog(this, id, rateBean);
        }
    }

    @Override
    public void onFail(int code, String msg) {
        // A failed request only hides the progress dialog; sections keep whatever they last
        // showed.
        hideProgressDialog();
    }

    @Override
    protected void onDestroy() {
        if (boxView != null) boxView.onDestroy();
        // The countdown may already be disposed by onPause, hence the isDisposed check.
        if (countdownDisposable != null && !countdownDisposable.isDisposed())
            countdownDisposable.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(BoxDetailsEvent event) {
        // Reloads login info before repeating every request, so a login or purchase made elsewhere
        // shows up here.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume skips this because initData has just started the countdown; later
        // resumes rebuild it from the current time.
        if (!isFirst) {
            countdown();
        }
        isFirst = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while the page is hidden; onResume recomputes the remaining time instead
        // of continuing.
        if (countdownDisposable != null && !countdownDisposable.isDisposed())
            countdownDisposable.dispose();
    }

    /**
     * 设置倒计时
     */
    private void countdown() {
        // Disposes any running countdown so two streams never write to the label at once.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        Calendar currentDate = Calendar.getInstance();
        // The time zone is set before the fields below, so 23:59:59 means end of day in GMT+8,
        // whatever the device zone.
        currentDate.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        currentDate.set(Calendar.HOUR_OF_DAY, 23);
        currentDate.set(Calendar.MINUTE, 59);
        currentDate.set(Calendar.SECOND, 59);
        // Seconds left until that moment. At 22:00:00 GMT+8 this is about 7199.
        long totalSecond = (currentDate.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        // Emits 0 to totalSecond−1, one per second starting at once, so the shown value counts
        // from totalSecond down to 1; a count of 0 emits nothing.
        countdownDisposable = Flowable.intervalRange(0, totalSecond, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    setCountdownText(totalSecond - aLong);
                }).doOnComplete(() -> {
                })
                .subscribe();
    }

    private void setCountdownText(long second) {
        // Splits seconds into h:m:s with a leading zero below 10. For example, 7199 gives 1, 59,
        // 59 and displays "01:59:59".
        int hour = (int) (second / 3600);
        long minute = (second % 3600) / 60;
        long secondTemp = (second % 3600) % 60;

        StringBuilder builder = new StringBuilder();
        builder.append(hour < 10 ? "0" + hour + ":" : "" + hour + ":");
        builder.append(minute < 10 ? "0" + minute + ":" : "" + minute + ":");
        builder.append(secondTemp < 10 ? "0" + secondTemp : "" + secondTemp);
        // Only the time part goes to the dialog below, without the price suffix.
        tvCountdown.setText(builder.toString() + "  后恢复至39.9元");
        if (newUserWlDialog != null) {
            newUserWlDialog.setTime(builder.toString());
        }
    }


    @Override
    public void onNewUserWlCloseClick() {
        finish();
    }

    @Override
    public void onNewUserWlOpenClick() {
        // The pay sheet needs the box details, so the click does nothing until they arrive.
        if (blindBoxDetailsBean != null) {
            showSurePayDialog(false);
        }
    }

    /**
     * 五连抽时是true
     */
    private void showSurePayDialog(boolean isFive) {
        // Returns silently if the details or their info have not loaded yet.
        if (blindBoxDetailsBean == null || blindBoxDetailsBean.getInfo() == null) {
            return;
        }
        BlindBoxDetailsBean.InfoDTO infoDTO = blindBoxDetailsBean.getInfo();
        // Bottom sheet at full width, built fresh on each call and shown at once.
        new CustomDialog(this, 1.0f, 0, Gravity.BOTTOM) {
            @Override
            protected void onBindView() {
                ImageView ivDetails = (ImageView) getView(R.id.ivDetails);
                TextView tvName = (TextView) getView(R.id.tvName);
                TextView btAmount = (TextView) getView(R.id.btAmout);
                TextView tvOrgPrice = (TextView) getView(R.id.tvOrgPrice);
                ImageView ivClose = (ImageView) getView(R.id.ivClose);
                TextView btOrgPrice = (TextView) getView(R.id.btOrgPrice);
                TextView btSurePay = (TextView) getView(R.id.btSurePay);
                TextView tvPayDes = (TextView) getView(R.id.tvPayDes);
                Glide.with(ivDetails).load(infoDTO.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDetails);
                tvName.setText(infoDTO.getName());
                // Every call in this class passes false, so the single-draw price is what is
                // shown.
                if (isFive) {
                    btAmount.setText(infoDTO.getFiveMoney());
                    btOrgPrice.setText(getString(R.string.bi) + infoDTO.getFiveMoney());
                    btSurePay.setText("确认支付：" + getString(R.string.bi) + infoDTO.getFiveMoney());
                } else {
                    btAmount.setText("" + infoDTO.getMoney());
                    btOrgPrice.setText(getString(R.string.bi) + infoDTO.getMoney());
                    btSurePay.setText("确认支付：" + getString(R.string.bi) + infoDTO.getMoney());
                }
                //处理原价
                if (!TextUtils.isEmpty(infoDTO.getOriginalPrice())) {
                    tvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                    tvOrgPrice.getPaint().setAntiAlias(true);
                    tvOrgPrice.setText(getString(R.string.bi) + infoDTO.getOriginalPrice());
                }
                ivClose.setOnClickListener(view -> dismiss());
                btSurePay.setOnClickListener(view -> {
                    dismiss();
                    // Dismisses the sheet first, then opens order submission for this box id.
                    BoxSubmitOrderActivity.start(NewUserBlindBoxDetails02Activity.this, id, 1, false, true);
                });
                // The pay description string must be long enough for textClick's fixed offsets.
                textClick(tvPayDes, getString(R.string.pay_des));
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_box_sure_pay;
            }
        }.show();
    }

    /**
     * 协议文本设置颜色和点击
     */
    private void textClick(TextView textview, String text) {
        // Styles and links the span from length−7 up to, but not including, the last character.
        // For a 20-character text, that is indices 13 to 18. The text must have at least 7
        // characters, or setSpan gets a negative start.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        //点击部分
        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                AgreementActivity.start(NewUserBlindBoxDetails02Activity.this, 4);
                            }
                        }, text.length() - 7,
                text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The final setText below is the one that shows the colour span.
        textview.setText(builder);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff33b5e5"));
        builder.setSpan(foregroundColorSpan1, text.length() - 7,
                text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setText(builder);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key after showing the dialog; every other case falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isBuyZero) {
                if (newUserWlDialog != null) {
                    newUserWlDialog.show();
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void getHistoryWinningRecord(List<WinningRecordBean> list) {

    }

    @Override
    public void getTodayWinningRecord(List<WinningRecordBean> list) {
        if (list != null && list.size() > 0) {
            // Keeps only the first two records for the list, while the count text uses the full
            // list size. For example, 20 records show two rows and "20".
            List<WinningRecordBean> winningRecordBeans = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (i < 2) {
                    winningRecordBeans.add(list.get(i));
                }
            }
            rvSzUser.setAdapter(new BoxDetailsSzUserAdapter(winningRecordBeans));
            tvSzUserNum.setText(getString(R.string.new_user_sz_des, "" + list.size()));
        } else {
            // An empty or null result still sets the count text, with "0".
            tvSzUserNum.setText(getString(R.string.new_user_sz_des, "0"));
        }
    }

    @Override
    public void selectBoxMoney(BlindBoxDetailsBean.InfoDTO infoDTO, boolean isFive, boolean isFree) {

    }

    @Override
    public void isBuyZeroBox(IsBuyZeroBean bean) {
        // Hides the progress dialog whatever the result.
        hideProgressDialog();
        if (bean != null) {
            // Only the exact string "true" marks the box as bought; any other value, or a null
            // bean, resets the flag to false.
            if (bean.getIsBuy().equals("true")) {
                isBuyZero = true;
            } else {
                isBuyZero = false;
            }
        } else {
            isBuyZero = false;
        }
    }
}
