/*
 * An Android screen for one box, identified by the "id" extra, that loads the box's details, win
 * rates, recommended boxes, a like list and today's winning records through six presenters and
 * fills its views from their callbacks. Layout sizes are derived from the screen width, and a
 * per-second countdown runs to 23:59:59 in GMT+8, stopped on pause and restarted on later resumes.
 * The bottom button asks the zero-box presenter whether the user already bought this box before
 * opening the order screen. The selectBoxMoney callback stores the chosen price info, shows a
 * bottom pay dialog and leads to the same order screen with a type of 1 or 5. A BoxDetailsEvent
 * reloads all data.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.model.event.BoxDetailsEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.box.BlindBoxLikeContract;
import com.xj.xyhe.model.box.IBlindBoxDetailsContract;
import com.xj.xyhe.model.box.WinningContract;
import com.xj.xyhe.model.box.WinningRateContract;
import com.xj.xyhe.model.box.ZeroBoxContract;
import com.xj.xyhe.model.entity.BlindBoxDetailsBean;
import com.xj.xyhe.model.entity.BlindBoxLikeBean;
import com.xj.xyhe.model.entity.CollectInfoBean;
import com.xj.xyhe.model.entity.IsBuyZeroBean;
import com.xj.xyhe.model.entity.LevelVosBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.WinningRateBean;
import com.xj.xyhe.model.entity.WinningRecordBean;
import com.xj.xyhe.model.me.CollectContract;
import com.xj.xyhe.presenter.CollectPresenter;
import com.xj.xyhe.presenter.box.BlindBoxDetailsPresenter;
import com.xj.xyhe.presenter.box.BlindBoxLikePresenter;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;
import com.xj.xyhe.presenter.box.WinningPresenter;
import com.xj.xyhe.presenter.box.WinningRatePresenter;
import com.xj.xyhe.presenter.box.ZeroBoxPresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.me.AgreementActivity;
import com.xj.xyhe.view.activity.me.VipInfoActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.adapter.box.BlindBoxLikeAdapter;
import com.xj.xyhe.view.adapter.box.BlindBoxRecommendedAdapter;
import com.xj.xyhe.view.adapter.box.LevelVosAdapter;
import com.xj.xyhe.view.adapter.box.WinningRecordAdapter;
import com.xj.xyhe.view.dialog.BlindBoxGoodsDialog;
import com.xj.xyhe.view.widget.BoxDetailsView;
import com.xj.xyhe.view.widget.RvAutoScrollView;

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

public class NewUserBlindBoxDetailsActivity extends BaseMVPActivity<MultiplePresenter> implements IBlindBoxDetailsContract.IBlindBoxDetailsView
        , WinningRateContract.IWinningRateView, BlindBoxLikeContract.IBlindBoxLikeView, CollectContract.ICollectView, WinningContract.IWinningView, ZeroBoxContract.IZeroBoxView {
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    /**
     * Price info handed over by selectBoxMoney; the pay dialog and surePay both read it, so it
     * must be set before either runs.
     */
    private BlindBoxDetailsBean.InfoDTO infoDTO;
    private String id;

    /**
     * Any context can open the screen; the id passed here is what every presenter request in
     * request() uses.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, NewUserBlindBoxDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.boxView)
    BoxDetailsView boxView;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvOrgAmount)
    TextView tvOrgAmount;
    @BindView(R.id.btAmount)
    TextView btAmount;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.rvLevel)
    RecyclerView rvLevel;
    @BindView(R.id.rvLike)
    RecyclerView rvLike;
    @BindView(R.id.tvHistory)
    TextView tvHistory;
    @BindView(R.id.rvWinning)
    RvAutoScrollView rvWinning;
    @BindView(R.id.llNewBoxInfo)
    LinearLayout llNewBoxInfo;
    @BindView(R.id.reNewBoxDes)
    RelativeLayout reNewBoxDes;
    @BindView(R.id.reBoxGoodsInfo)
    ConstraintLayout reBoxGoods;
    @BindView(R.id.reWinningRecord)
    RelativeLayout reWinningRecord;
    @BindView(R.id.ivCCK)
    ImageView ivCCK;
    @BindView(R.id.ivSJK)
    ImageView ivSJK;
    @BindView(R.id.tvPhoneSyNum)
    TextView tvPhoneSyNum;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    /**
     * Stays null until getBoxDetails delivers data; onDestroy and updateCollectStatus depend on it
     * having been set.
     */
    private BlindBoxDetailsBean blindBoxDetailsBean;
    private BlindBoxLikePresenter blindBoxLikePresenter;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinute)
    TextView tvMinute;
    @BindView(R.id.tvSeconds)
    TextView tvSeconds;
    private BlindBoxDetailsPresenter blindBoxDetailsPresenter;
    private WinningRatePresenter winningRatePresenter;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    private List<BlindBoxLikeBean> likeBeans = new ArrayList<>();
    private BlindBoxLikeAdapter likeAdapter;
    private CollectPresenter collectPresenter;
    private BlindBoxGoodsDialog blindBoxGoodsDialog;
    /**
     * Screen width minus 24dp, worked out in initView and split into level columns by
     * getWinningRateInfo.
     */
    private int width;
    private WinningPresenter winningPresenter;
    private LoginInfoBean loginInfoBean;
    /**
     * The running countdown subscription, disposed on pause, on destroy and before each restart so
     * that only one ticks at a time.
     */
    private Disposable countdownDisposable;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Lets the first onResume skip countdown(), leaving the countdown started from initData, while
     * later resumes restart the one that onPause disposed.
     */
    private boolean isFirst = true;
    private ZeroBoxPresenter zeroBoxPresenter;

    @OnClick({R.id.ivBack, R.id.tvHistory, R.id.llWarehouse, R.id.llBottom,
            R.id.tvSelectAllGoods, R.id.tvUse})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvHistory:
                HistoryWinningRecordActivity.start(this);

                break;
            case R.id.llWarehouse:
                // A null loginInfoBean means the user is logged out, so the login screen opens
                // instead of the warehouse.
                if (loginInfoBean != null) {
                    WarehouseManagerActivity.start(this, 0);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.llBottom:
                if (loginInfoBean == null) {
                    LoginActivity.start(this);
                } else {
                    // The progress dialog stays up until isBuyZeroBox or onFail hides it.
                    showProgressDialog();
                    zeroBoxPresenter.isBuyZeroBox(loginInfoBean.getId());
                }
                break;
            case R.id.tvSelectAllGoods:
                // The dialog exists only after getWinningRateInfo received a non-empty level list,
                // so taps before that do nothing.
                if (blindBoxGoodsDialog != null) {
                    blindBoxGoodsDialog.show();
                }
                break;
            case R.id.tvUse:
                if (loginInfoBean == null) {
                    LoginActivity.start(this);
                } else {
                    VipInfoActivity.start(this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // boxView gets onDestroy only if box data was loaded into it.
        if (blindBoxDetailsBean != null) {
            boxView.onDestroy();
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (rvWinning != null) {
            rvWinning.cancel();
        }
        // Matches the register call in initView, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Top padding of the status bar height keeps llTop's content below it.
        llTop.setPadding(0, getStatusBarHeight(), 0, 0);
        EventBus.getDefault().register(this);
        initBox();
        initNewBoxDesParams();
        // For example, on a 1080px wide screen this is 1080 minus whatever 24dp converts to.
        width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(24);
        id = getIntent().getStringExtra("id");
        rvLike.setLayoutManager(new LinearLayoutManager(this));
        likeAdapter = new BlindBoxLikeAdapter(likeBeans);
        rvLike.setAdapter(likeAdapter);
        // Strike-through marks the original price, and the underline marks tvHistory as a link.
        tvOrgAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOrgAmount.getPaint().setAntiAlias(true);
        tvHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHistory.getPaint().setAntiAlias(true);
        linearLayoutManager = new LinearLayoutManager(this);
        rvWinning.setLayoutManager(linearLayoutManager);
        likeAdapter.setItemListener(new ItemListener<BlindBoxLikeBean>() {
            @Override
            public void onItemClick(View v, BlindBoxLikeBean blindBoxLikeBean, int position) {
                // Opens the normal details screen for the tapped box and closes this one, so back
                // does not return here.
                BlindBoxDetailsActivity.start(NewUserBlindBoxDetailsActivity.this, blindBoxLikeBean.getId(), false, false);
                finish();
            }

            @Override
            public boolean onItemLongClick(View v, BlindBoxLikeBean blindBoxLikeBean, int position) {
                return false;
            }
        });
        Glide.with(ivBg).load(R.mipmap.box_details_bg).into(ivBg);

    }

    /**
     * Sizes are fixed ratios of screen width. At 1080px, reNewBoxDes height is (int)(0.36160713 ×
     * 1080) = 390, and h = 1080/1120 ≈ 0.964, so llNewBoxInfo is 891 wide and 101 from the left.
     * Its height, 390/405 × 226, is 217, with a top margin of 390/405 × 102 = 98.
     */
    private void initNewBoxDesParams() {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        float width = widthPixels;
        RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams) reNewBoxDes.getLayoutParams();
        relayoutParams.width = widthPixels;
        relayoutParams.height = (int) (0.36160713F * width);
        reNewBoxDes.setLayoutParams(relayoutParams);
        //info
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) llNewBoxInfo.getLayoutParams();
        float h = width / 1120f;
        llParams.width = (int) (h * 925);
        llParams.height = (int) (relayoutParams.height / 405f * 226);
        llParams.topMargin = (int) (relayoutParams.height / 405f * 102);
        llParams.leftMargin = (int) (h * 105);
        llNewBoxInfo.setLayoutParams(llParams);
        //box
        RelativeLayout.LayoutParams boxParams = (RelativeLayout.LayoutParams) reBoxGoods.getLayoutParams();
        // For example, 1080 × 0.96533334 gives a height of 1042 for reBoxGoods.
        boxParams.height = (int) (width * 0.96533334F);
        boxParams.width = widthPixels;
        reBoxGoods.setLayoutParams(boxParams);
        //winning
        RelativeLayout.LayoutParams winningParams = (RelativeLayout.LayoutParams) reWinningRecord.getLayoutParams();
        winningParams.width = widthPixels - DensityUtils.dip2px(20);
        // The height follows the already reduced width, so it shrinks along with the 20dp margin.
        winningParams.height = (int) (winningParams.width * 0.60751176F);
        reWinningRecord.setLayoutParams(winningParams);
    }

    /**
     * At 1080px, the base height is (int)(1080 / 0.738189) = 1463, so boxView becomes (int)(1463 ×
     * 0.5577428) = 815 high and 864 wide.
     */
    private void initBox() {
        float width = getResources().getDisplayMetrics().widthPixels;
        int height = (int) (width / 0.738189F);
        boxView.getLayoutParams().height = (int) (height * 0.5577428F);
        boxView.getLayoutParams().width = (int) (width * 0.80F);
    }

    @Override
    protected void initData() {
        super.initData();
        // Data loading and the first countdown both start here; onResume handles later restarts.
        request();
        countdown();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            countdown();
        }
        isFirst = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here means no ticks while paused, and onResume starts a fresh countdown
        // computed from the current time.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * The login state is read again before each load, so the details request carries the current
     * user id, or an empty string when logged out.
     */
    private void request() {
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
            blindBoxDetailsPresenter.getBoxDetails(id, loginInfoBean.getId());
        } else {
            blindBoxDetailsPresenter.getBoxDetails(id, "");
        }
        winningRatePresenter.getWinningRateInfo(id);
        // Asks for page 1 with 3 recommended boxes and sends the device brand along.
        blindBoxDetailsPresenter.getRecommendedBoxList(id, 1, 3, Build.BRAND);
        blindBoxLikePresenter.getBlindBoxLikeList("");
        winningPresenter.getTodayWinningRecord(1, 10);
    }

    /**
     * Each presenter is assigned to its field while being registered, so request() and the click
     * handlers can call them through those fields.
     */
    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(blindBoxDetailsPresenter = new BlindBoxDetailsPresenter());
        multiplePresenter.addPresenter(winningRatePresenter = new WinningRatePresenter());
        multiplePresenter.addPresenter(blindBoxLikePresenter = new BlindBoxLikePresenter());
        multiplePresenter.addPresenter(collectPresenter = new CollectPresenter());
        multiplePresenter.addPresenter(winningPresenter = new WinningPresenter());
        multiplePresenter.addPresenter(zeroBoxPresenter = new ZeroBoxPresenter());
        return multiplePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_user_blind_box_details;
    }

    @Override
    public void getBoxDetails(BlindBoxDetailsBean blindBoxDetailsBean) {
        // The field is stored even when null, which keeps later null checks in step with the
        // latest response.
        this.blindBoxDetailsBean = blindBoxDetailsBean;
        if (blindBoxDetailsBean != null) {
            boxView.setData(blindBoxDetailsBean.getList(), blindBoxDetailsBean.getInfo().getImg());
            btAmount.setText(getString(R.string.bi) + blindBoxDetailsBean.getInfo().getMoney());
            tvOrgAmount.setText(getString(R.string.bi) + this.blindBoxDetailsBean.getInfo().getOriginalPrice());
            tvAmount.setText("马上开启 见证惊喜" + getString(R.string.bi) + this.blindBoxDetailsBean.getInfo().getMoney());
            // The card icons only become visible here; a later reload with "off" leaves them
            // shown.
            if (this.blindBoxDetailsBean.getReopenCard().equals("on")) {
                ivCCK.setVisibility(View.VISIBLE);
            }
            if (this.blindBoxDetailsBean.getUpgradeCard().equals("on")) {
                ivSJK.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getHistoryWinningRecord(List<WinningRecordBean> winningRecordBeans) {

    }

    @Override
    public void getRecommendedBoxList(List<RecommendedBoxBean> list) {
        // With an empty or null list, rvGoods keeps its previous adapter.
        if (list == null || list.size() <= 0) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoods.setLayoutManager(linearLayoutManager);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Three items share the screen width minus 40dp. If 40dp converts to 120px, a 1080px
        // screen gives (1080 − 120) / 3 = 320 per item.
        int difference = (width - DensityUtils.dip2px(40)) / 3;
        BlindBoxRecommendedAdapter adapter = new BlindBoxRecommendedAdapter(list, difference);
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void selectBoxMoney(BlindBoxDetailsBean.InfoDTO infoDTO, boolean isTen, boolean isZero) {
        // The progress dialog shown before the price request is hidden whatever the result is.
        hideProgressDialog();
        if (infoDTO != null) {
            this.infoDTO = infoDTO;
            showSurePayDialog(isTen);

        }
    }

    @Override
    public void onFail(int code, String msg) {
        // The only failure handling is closing the progress dialog, so a waiting click flow just
        // ends.
        hideProgressDialog();
    }

    @Override
    public void getWinningRateInfo(WinningRateBean winningRateBean) {
        if (winningRateBean != null) {
            if (winningRateBean.getLevelVos() == null || winningRateBean.getLevelVos().size() <= 0) {
                return;
            } else {
                List<LevelVosBean> list = winningRateBean.getLevelVos();
                // With 5 or more levels, each item is a quarter of the width and the list scrolls;
                // with fewer, the levels share the width evenly. For example, width 1008 with 3
                // levels gives 336 each, and with 6 levels gives 252.
                int difference = width / 4;
                if (list.size() < 5) {
                    difference = width / list.size();
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvLevel.setLayoutManager(linearLayoutManager);
                LevelVosAdapter adapter = new LevelVosAdapter(list, difference);
                rvLevel.setAdapter(adapter);
                // The goods dialog is built only here, which is why tvSelectAllGoods checks it for
                // null.
                blindBoxGoodsDialog = new BlindBoxGoodsDialog(this, id, winningRateBean);
            }
        }
    }

    @Override
    public void getBlindBoxLikeList(List<BlindBoxLikeBean> blindBoxLikeBeans) {
        if (blindBoxLikeBeans != null && blindBoxLikeBeans.size() > 0) {
            // likeBeans is cleared first, so a refresh replaces the items rather than
            // appending them.
            likeBeans.clear();
            likeBeans.addAll(blindBoxLikeBeans);
            // A null or empty response leaves the current list unchanged.
            likeAdapter.notifyData(likeBeans.size());
        }
    }

    @Override
    public void getCollectList(List<CollectInfoBean> collectInfoBeans) {

    }

    @Override
    public void updateCollectStatus(String msg) {
        // The collect flag flips between 1 and 2 on each successful update; blindBoxDetailsBean
        // must already be loaded, since it is read without a null check.
        if (blindBoxDetailsBean.getInfo().getIsCollect() == 1) {
            blindBoxDetailsBean.getInfo().setIsCollect(2);
        } else {
            blindBoxDetailsBean.getInfo().setIsCollect(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(BoxDetailsEvent boxDetailsEvent) {
        // Any BoxDetailsEvent, for example after login, refreshes the user and reloads every
        // section.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        request();
    }

    private void showSurePayDialog(boolean isTen) {
        // The dialog needs infoDTO for every field, so it is not shown without it.
        if (infoDTO == null) {
            return;
        }
        new CustomDialog(this, 1.0F, 0.0F, Gravity.BOTTOM) {
            @Override
            protected void onBindView() {
                ImageView ivDetails = (ImageView) getView(R.id.ivDetails);
                TextView tvName = (TextView) getView(R.id.tvName);
                TextView btGoodsAmout = (TextView) getView(R.id.btAmout);
                TextView tvOrgPrice = (TextView) getView(R.id.tvOrgPrice);
                ImageView ivClose = (ImageView) getView(R.id.ivClose);
                TextView btOrgPrice = (TextView) getView(R.id.btOrgPrice);
                TextView btSurePay = (TextView) getView(R.id.btSurePay);
                TextView tvPayDes = (TextView) getView(R.id.tvPayDes);
                Glide.with(ivDetails).load(infoDTO.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDetails);
                tvName.setText(infoDTO.getName());
                // isTen selects the five-box price, getFiveMoney, for both buttons; otherwise the
                // single price getMoney is used.
                if (isTen) {
                    btGoodsAmout.setText(infoDTO.getFiveMoney());
                    btOrgPrice.setText(getString(R.string.bi) + infoDTO.getFiveMoney());
                    btSurePay.setText("确认支付：" + getString(R.string.bi) + infoDTO.getFiveMoney());
                } else {
                    btGoodsAmout.setText(infoDTO.getMoney() + "");
                    btOrgPrice.setText(getString(R.string.bi) + infoDTO.getMoney());
                    btSurePay.setText("确认支付：" + getString(R.string.bi) + infoDTO.getMoney());
                }
//原价
                if (!TextUtils.isEmpty(infoDTO.getOriginalPrice())) {
                    tvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOrgPrice.getPaint().setAntiAlias(true);
                    tvOrgPrice.setText(getString(R.string.bi) + infoDTO.getOriginalPrice());
                }

                ivClose.setOnClickListener(v -> dismiss());
                // The dialog closes before surePay runs, so it does not stay open over the next
                // screen.
                btSurePay.setOnClickListener(v -> {
                    dismiss();
                    surePay(isTen);
                });
                textClick(tvPayDes, getString(R.string.pay_des));
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_box_sure_pay;
            }
        }.show();
    }

    /**
     * The clickable, colored span covers indices length−7 to length−1, which are the six
     * characters before the last one. The text must therefore be at least 7 characters long, or
     * setSpan throws.
     */
    private void textClick(TextView textView, String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        int length = str.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.start(NewUserBlindBoxDetailsActivity.this, 4);
            }
        }, length - 7, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff33b5e5")), length - 7, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the color span is added, so the shown text carries both
        // spans, and LinkMovementMethod makes the click span respond.
        textView.setText(builder);
    }

    private void surePay(boolean isTen) {
        // The login info is re-read instead of using the field, so a session that ended since
        // loading sends the user to login.
        LoginInfoBean loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
            // Order type 1 is a single purchase and 5 is the isTen purchase, matching the price
            // shown in the dialog.
            int type = 1;
            if (isTen) {
                type = 5;
            }
            BoxSubmitOrderActivity.start(this, infoDTO.getId(), type, false, true);
        } else {
            LoginActivity.start(this);
        }
    }

    private void countdown() {
        // Disposing first keeps repeated calls from onResume or initData from running two timers
        // on the same text views.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // Keeps the current date and millisecond but moves the clock to 23:59:59 in GMT+8, so the
        // target is the end of that day there.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long time = calendar.getTimeInMillis() - System.currentTimeMillis();
        // Integer division drops the part-second. If less than a second remains, s is 0,
        // intervalRange emits nothing and the timer completes at once.
        long s = time / 1000;
        countdownDisposable = Flowable.intervalRange(0, s, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Ticks 0 to s−1 show s down to 1. For example, with s = 5405 the first text
                    // is 01:30:05 and the last is 00:00:01.
                    setCountdownText(s - aLong);
                })
                .doOnComplete(() -> {

                }).subscribe();
    }

    /**
     * Splits a number of seconds into zero-padded parts. For example, 5405 gives hour 1, minute
     * 1805/60 = 30 and second 5, shown as 01, 30 and 05.
     */
    private void setCountdownText(long aLong) {
        int hour = (int) (aLong / 3600);
        long minute = (aLong % 3600) / 60;
        long second = aLong % 60;
        tvHour.setText(hour < 10 ? "0" + hour : hour + "");
        tvMinute.setText(minute < 10 ? "0" + minute : minute + "");
        tvSeconds.setText(second < 10 ? "0" + second : second + "");
    }

    @Override
    public void getTodayWinningRecord(List<WinningRecordBean> winningRecordBeans) {
        if (winningRecordBeans != null) {
            // Page 1 asks for 10 records, so this shows 10 minus the number returned; for example,
            // 7 records give "3".
            int num = 10 - winningRecordBeans.size();
            tvPhoneSyNum.setText(num + "");
            List<WinningRecordBean> winningRecordBeanList = new ArrayList<>();
            for (int i = 0; i < winningRecordBeans.size(); i++) {
                // Only the first four records go to the auto-scrolling list, however many are
                // returned.
                if (i < 4) {
                    winningRecordBeanList.add(winningRecordBeans.get(i));
                }
            }
            WinningRecordAdapter adapter = new WinningRecordAdapter(winningRecordBeanList);
            rvWinning.setAdapter(adapter);
        }
    }


    @Override
    public void isBuyZeroBox(IsBuyZeroBean isBuyZeroBean) {
        hideProgressDialog();
        if (isBuyZeroBean != null) {
            // Only the string "true" blocks a second purchase with a toast; any other value, or a
            // null bean, opens the order screen for this box as type 1.
            if (isBuyZeroBean.getIsBuy().equals("true")) {
                ToastUtils.showToast("您已购买过新人盲盒");
            } else {
                BoxSubmitOrderActivity.start(this, id, 1, false, true);
            }
        } else {
            BoxSubmitOrderActivity.start(this, id, 1, false, true);
        }
    }
}
