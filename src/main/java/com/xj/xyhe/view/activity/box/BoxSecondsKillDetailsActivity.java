/*
 * Shows one flash-sale box. On start it sends five requests through four presenters grouped in a
 * single MultiplePresenter, and each presenter answers through one of the view callbacks here,
 * which fills its own section of the screen. The sale's status string picks the banner and button
 * artwork. For a sale that has not started or is running, an RxJava one-second ticker counts down
 * to the bean's timestamp and then asks for the sale details again, so the screen redraws for the
 * new status. The ticker is disposed in onPause and onDestroy and rebuilt from the stored bean in
 * onResume.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.model.box.BlindBoxLikeContract;
import com.xj.xyhe.model.box.IBlindBoxDetailsContract;
import com.xj.xyhe.model.box.SecondsKillContract;
import com.xj.xyhe.model.box.WinningRateContract;
import com.xj.xyhe.model.entity.BlindBoxDetailsBean;
import com.xj.xyhe.model.entity.BlindBoxLikeBean;
import com.xj.xyhe.model.entity.LevelVosBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.model.entity.SecondsKillDetailsBean;
import com.xj.xyhe.model.entity.SecondsKillTimeBean;
import com.xj.xyhe.model.entity.WinningRateBean;
import com.xj.xyhe.presenter.box.BlindBoxDetailsPresenter;
import com.xj.xyhe.presenter.box.BlindBoxLikePresenter;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;
import com.xj.xyhe.presenter.box.SecondsKillPresenter;
import com.xj.xyhe.presenter.box.WinningRatePresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.adapter.box.BlindBoxLikeAdapter;
import com.xj.xyhe.view.adapter.box.BlindBoxRecommendedAdapter;
import com.xj.xyhe.view.adapter.box.LevelVosAdapter;
import com.xj.xyhe.view.dialog.BlindBoxGoodsDialog;
import com.xj.xyhe.view.widget.BoxDetailsView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BoxSecondsKillDetailsActivity extends BaseMVPActivity<MultiplePresenter>
    implements IBlindBoxDetailsContract.IBlindBoxDetailsView,
    WinningRateContract.IWinningRateView, BlindBoxLikeContract.IBlindBoxLikeView, SecondsKillContract.ISecondsKillView {

  @BindView(R.id.boxView)
  BoxDetailsView boxView;
  @BindView(R.id.btAmount)
  TextView btAmount;
  @BindView(R.id.tvOrgDes)
  TextView tvOrgDes;
  @BindView(R.id.llAmount)
  LinearLayout llAmount;
  @BindView(R.id.llOrgDes)
  LinearLayout llOrgDes;
  @BindView(R.id.llTop)
  LinearLayout llTop;
  @BindView(R.id.rvGoods)
  RecyclerView rvGoods;
  @BindView(R.id.llBottom)
  LinearLayout llBottom;
  @BindView(R.id.ivBg)
  ImageView ivBg;
  @BindView(R.id.rvLevel)
  RecyclerView rvLevel;
  @BindView(R.id.rvLike)
  RecyclerView rvLike;
  @BindView(R.id.reContent)
  RelativeLayout reContent;
  @BindView(R.id.tvCountdown)
  TextView tvCountdown;
  @BindView(R.id.tvMsDes)
  TextView tvMsDes;
  @BindView(R.id.tvSure)
  TextView tvSure;
  @BindView(R.id.llCountdown)
  LinearLayout llCountdown;

  /**
   * These presenters are assigned only in createPresenter, and request() dereferences them, so it
   * relies on createPresenter having run before initData.
   */
  private BlindBoxDetailsPresenter blindBoxPresenter;
  private WinningRatePresenter winningRatePresenter;
  private BlindBoxLikePresenter blindBoxLikePresenter;
  private SecondsKillPresenter secondsKillPresenter;

  private LoginInfoBean loginInfoBean;
  private List<RecommendedBoxBean> recommendedBoxBeans;
  private List<BlindBoxLikeBean> likeBeans = new ArrayList<>();
  private BlindBoxLikeAdapter likeAdapter;

  private BlindBoxGoodsDialog blindBoxGoodsDialog;
  /**
   * Both beans are set from the presenter callbacks, and the bottom button does nothing while
   * either is still null.
   */
  private BlindBoxDetailsBean blindBoxDetailsBean;
  private SecondsKillDetailsBean secondsKillDetailsBean;
  private Disposable countdownDisposable;
  private String activityId;
  private String boxId;
  /**
   * True while counting down a running sale and false before the start. It picks the button text
   * prefix and is reused by onResume when the countdown is rebuilt.
   */
  private boolean isMs;

  /**
   * Both extras are read back in initView; a missing extra leaves activityId or boxId null for the
   * requests.
   */
  public static void start(Context context, String activityId, String boxId) {
    Intent intent = new Intent(context, BoxSecondsKillDetailsActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("activityId", activityId);
    intent.putExtra("boxId", boxId);
    context.startActivity(intent);
  }

  @Override
  protected void initView() {
    // Pads the top bar by the status bar height so its content is not drawn under the status bar.
    llTop.setPadding(0, getStatusBarHeight(), 0, 0);
    activityId = getIntent().getStringExtra("activityId");
    boxId = getIntent().getStringExtra("boxId");
    initBox();
    Glide.with(ivBg).load(R.mipmap.box_details_bg).into(ivBg);
    rvLike.setLayoutManager(new LinearLayoutManager(this));
    likeAdapter = new BlindBoxLikeAdapter(likeBeans);
    rvLike.setAdapter(likeAdapter);
    likeAdapter.setItemListener(new ItemListener<BlindBoxLikeBean>() {
      @Override
      public void onItemClick(View view, BlindBoxLikeBean blindBoxLikeBean, int position) {
        // Opens the ordinary detail screen for the tapped item and closes this one, so the back
        // button does not return here.
        BlindBoxDetailsActivity.start(BoxSecondsKillDetailsActivity.this, blindBoxLikeBean.getId(), false,false);
        finish();
      }

      @Override
      public boolean onItemLongClick(View view, BlindBoxLikeBean blindBoxLikeBean, int position) {
        return false;
      }
    });

    AliLog.setMsDetailsShowNum();
  }

  /**
   * Gives the paint a vertical gradient that runs from the top of the text down by one text size,
   * so with the two colours white at the top and gold at the bottom. CLAMP keeps the last colour
   * past that span, and invalidate is needed because changing the shader alone does not redraw the
   * view.
   */
  private void setGradientColor(int[] colors) {
    float[] position = new float[]{0f, 1f};
    LinearGradient linearGradient = new LinearGradient(0, 0, 0,
        tvMsDes.getTextSize(), colors, position, Shader.TileMode.CLAMP);
    tvMsDes.getPaint().setShader(linearGradient);
    tvMsDes.invalidate();

    LinearGradient linearGradient2 = new LinearGradient(0, 0, 0,
        tvCountdown.getTextSize(), colors, position, Shader.TileMode.CLAMP);
    tvCountdown.getPaint().setShader(linearGradient2);
    tvCountdown.invalidate();
  }

  private void initBox() {
    // Box size is derived from screen width. For a 1080 px screen, height = 1080 / 0.738189 ≈ 1463
    // and boxHeight = 1463 × 0.5577428 ≈ 815, with width 864.
    int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
    int height = (int) (screenWidth / 0.738189f);
    int boxHeight = (int) (height * 0.5577428f);
    boxView.getLayoutParams().height = boxHeight;
    boxView.getLayoutParams().width = (int) (0.80f * screenWidth);

    //背景
    RelativeLayout.LayoutParams reLayoutParams = (RelativeLayout.LayoutParams) reContent.getLayoutParams();
    reLayoutParams.width = screenWidth;
    // The banner keeps a 1125:295 ratio, so on 1080 px it is 1080 / 1125 × 295 ≈ 283 px tall.
    reLayoutParams.height = (int) (screenWidth / 1125f * 295);
    reContent.setLayoutParams(reLayoutParams);

    //时间
    RelativeLayout.LayoutParams countdownLayoutParams = (RelativeLayout.LayoutParams) llCountdown.getLayoutParams();
    // The countdown block is 380/1125 of the banner width, for example ≈ 364 px on a 1080 px
    // screen.
    countdownLayoutParams.width = (int) (reLayoutParams.width / 1125f * 380);
    countdownLayoutParams.topMargin = 10;
    countdownLayoutParams.bottomMargin = 10;
    llCountdown.setLayoutParams(countdownLayoutParams);
    //原盒价
    RelativeLayout.LayoutParams orgLayoutParams = (RelativeLayout.LayoutParams) llOrgDes.getLayoutParams();
    // Scaled from the banner height. With a 283 px banner this gives a height of ≈ 67 and a top
    // margin of ≈ 38, and the left margin is ≈ 134 from the width.
    orgLayoutParams.height = (int) (reLayoutParams.height / 295f * 70);
    orgLayoutParams.topMargin = (int) (reLayoutParams.height / 295f * 40);
    orgLayoutParams.leftMargin = (int) (reLayoutParams.width / 1125f * 140);
    orgLayoutParams.rightMargin = 30;
    llOrgDes.setLayoutParams(orgLayoutParams);
    //金额
    RelativeLayout.LayoutParams amountLayoutParams = (RelativeLayout.LayoutParams) llAmount.getLayoutParams();
    // Same scaling: with a 283 px banner the amount row is ≈ 112 px tall with a ≈ 9 px top margin.
    amountLayoutParams.height = (int) (reLayoutParams.height / 295f * 117);
    amountLayoutParams.topMargin = (int) (reLayoutParams.height / 295f * 10);
    amountLayoutParams.leftMargin = (int) (reLayoutParams.width / 1125f * 90);
    amountLayoutParams.rightMargin = 30;
    llAmount.setLayoutParams(amountLayoutParams);
  }

  @Override
  protected void initData() {
    super.initData();
    request();
  }

  private void request() {
    // Login info is reread on every request. A logged-out user is sent as an empty id rather than
    // null.
    loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
    blindBoxPresenter.getBoxDetails(boxId, loginInfoBean == null ? "" : loginInfoBean.getId());
    winningRatePresenter.getWinningRateInfo(boxId);

    blindBoxPresenter.getRecommendedBoxList(boxId, 1, 3, Build.BRAND);
    blindBoxLikePresenter.getBlindBoxLikeList("");
    secondsKillPresenter.getSecondsKillDetails(activityId);
  }

  @Override
  protected MultiplePresenter createPresenter() {
    // Each sub-presenter is registered with the container, which is created with this activity as
    // its view.
    MultiplePresenter mPresenter = new MultiplePresenter(this);
    blindBoxPresenter = new BlindBoxDetailsPresenter();
    winningRatePresenter = new WinningRatePresenter();
    blindBoxLikePresenter = new BlindBoxLikePresenter();
    secondsKillPresenter = new SecondsKillPresenter();
    mPresenter.addPresenter(blindBoxPresenter);
    mPresenter.addPresenter(winningRatePresenter);
    mPresenter.addPresenter(blindBoxLikePresenter);
    mPresenter.addPresenter(secondsKillPresenter);
    return mPresenter;
  }

  /**
   * Click handlers for the bound ids. Opening the warehouse, the web page or placing an order each
   * sends a logged-out user to login first.
   */
  @OnClick({R.id.ivBack, R.id.llWarehouse, R.id.tvSelectAllGoods, R.id.tvUse, R.id.llBottom})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivBack:
        finish();
        AliLog.setMsDetailsBackClick();
        break;
      case R.id.llWarehouse:
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
          WarehouseManagerActivity.start(this, 0);
        } else {
          LoginActivity.start(this);
        }
        break;
      case R.id.tvSelectAllGoods:
        if (blindBoxGoodsDialog != null)
          blindBoxGoodsDialog.show();
        break;
      case R.id.tvUse:
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean != null) {
          // The logged-in user's id is passed to the web page as the userId query parameter.
          ActionWebViewActivity.start(this, "https://h5.example/h5/#pages/sale/vip1?userId=" + loginInfoBean.getId(),1);
        } else {
          LoginActivity.start(this);
        }
        break;
      case R.id.llBottom:
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfoBean == null) {
          LoginActivity.startLogin(this);
          return;
        }
        // Both the box and sale beans must have loaded before an order can be placed; until then
        // the tap is ignored and not logged.
        if(secondsKillDetailsBean == null || blindBoxDetailsBean == null){
          return;
        }
        // Only status "started" opens order submission. Any other status still falls through to
        // the click log below.
        if (secondsKillDetailsBean.getStatus().equals("started")) {
          //秒杀
          BoxSubmitOrderActivity.start(this, boxId, 1, false,true, 2,secondsKillDetailsBean.getSnapUpBoxId());
        }
        AliLog.setMsDetailsBtnClick();
        break;
    }
  }

  @Override
  public void selectBoxMoney(BlindBoxDetailsBean.InfoDTO infoDTO, boolean b, boolean b1) {

  }

  @Override
  public void getBoxDetails(BlindBoxDetailsBean blindBoxDetailsBean) {
    // The bean is stored even when null, which keeps the bottom button inactive.
    this.blindBoxDetailsBean = blindBoxDetailsBean;
    if (blindBoxDetailsBean != null) {
      boxView.setData(blindBoxDetailsBean.getList(), blindBoxDetailsBean.getInfo().getImg());
      btAmount.setText(blindBoxDetailsBean.getInfo().getMoney());
      tvOrgDes.setText("原盲盒价 " + getString(R.string.bi) + blindBoxDetailsBean.getInfo().getOriginalPrice());
    }
  }

  @Override
  public void getRecommendedBoxList(List<RecommendedBoxBean> recommendedBoxBeans) {
    // An empty or null list leaves the row untouched. Each item is a third of the width less 40
    // dp; for example, on 1080 px at 3× density, (1080 − 120) / 3 = 320 px.
    if (recommendedBoxBeans != null && recommendedBoxBeans.size() > 0) {
      this.recommendedBoxBeans = recommendedBoxBeans;
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
      rvGoods.setLayoutManager(linearLayoutManager);
      int width = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(40)) / 3;
      BlindBoxRecommendedAdapter adapter = new BlindBoxRecommendedAdapter(recommendedBoxBeans, width);
      rvGoods.setAdapter(adapter);
    }
  }

  @Override
  public void onFail(int errorCode, String msg) {
    hideProgressDialog();
    ToastUtils.showToast(msg);
  }

  @Override
  public void getWinningRateInfo(WinningRateBean winningRateBean) {
    if (winningRateBean != null && winningRateBean.getLevelVos() != null && winningRateBean.getLevelVos().size() > 0) {
      List<LevelVosBean> levelVosBeans = winningRateBean.getLevelVos();
      int width = getResources().getDisplayMetrics().widthPixels;
      int mWidth = width - DensityUtils.dip2px(24);
      int bigWidth;
      // Fewer than five levels share the row evenly, and five or more are sized four per width and
      // scroll. For example, a 1008 px row gives 336 px per item with 3 levels and 252 px with 6.
      if (levelVosBeans.size() < 5) {
        bigWidth = (mWidth / levelVosBeans.size());
      } else {
        bigWidth = mWidth / 4;
      }
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
      rvLevel.setLayoutManager(linearLayoutManager);
      LevelVosAdapter adapter = new LevelVosAdapter(levelVosBeans, bigWidth);
      rvLevel.setAdapter(adapter);
    }

    // The dialog is built even when the bean is null or has no levels, so "select all goods" works
    // as soon as this callback has run once.
    blindBoxGoodsDialog = new BlindBoxGoodsDialog(this, boxId, winningRateBean);
  }

  @Override
  public void getBlindBoxLikeList(List<BlindBoxLikeBean> beans) {
    // The adapter was built on this same list, so it is cleared and refilled in place rather than
    // replaced. An empty result shows an empty list.
    likeBeans.clear();
    if (beans != null && beans.size() > 0) {
      beans = splitLabels(beans);
      likeBeans.addAll(beans);
    }
    likeAdapter.notifyData(likeBeans.size());
  }

  /**
   * Changes the beans in place by splitting labels on single spaces. One part sets label1, two
   * parts set label1 and label2, and three or more set neither. For example, "new hot" gives
   * label1 "new" and label2 "hot".
   */
  private List<BlindBoxLikeBean> splitLabels(List<BlindBoxLikeBean> beans) {
    for (int i = 0; i < beans.size(); i++) {
      BlindBoxLikeBean likeBean = beans.get(i);
      if (!TextUtils.isEmpty(likeBean.getLabels())) {
        String labels = likeBean.getLabels();
        String[] labelsArray = labels.split(" ");
        if (labelsArray.length == 1) {
          likeBean.setLabel1(labelsArray[0]);
        } else if (labelsArray.length == 2) {
          likeBean.setLabel1(labelsArray[0]);
          likeBean.setLabel2(labelsArray[1]);
        }
      }
    }
    return beans;
  }

  @Override
  public void getSecondsKillDetails(SecondsKillDetailsBean bean) {
    //已结束 over 未开始 has_not_started 已抢完 sold_out 其余为进行中
    secondsKillDetailsBean = bean;
    // Any status other than the three named ones is treated as a running sale. "over" and
    // "sold_out" show a fixed 00:00:00 and start no countdown.
    if (bean.getStatus().equals("over")) {
      //结束秒杀
      reContent.setBackgroundResource(R.mipmap.ms_details_yjs_bg);
      tvMsDes.setText("秒杀结束");
      tvMsDes.setTextColor(ContextCompat.getColor(this,R.color.color_ffffff));
      tvCountdown.setTextColor(ContextCompat.getColor(this,R.color.color_ffffff));
      tvCountdown.setText("00:00:00");
      llBottom.setBackgroundResource(R.mipmap.ms_details_btn_yjs);
      tvSure.setText("秒杀结束 " + "00:00:00");
    } else if (bean.getStatus().equals("has_not_started")) {
      tvMsDes.setText("即将开始");
      reContent.setBackgroundResource(R.mipmap.ms_details_wks_bg);
      llBottom.setBackgroundResource(R.mipmap.ms_details_btn_wks);
      setGradientColor(new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2C67D")});
      tvCountdown.setText("00:00:00");
      tvSure.setText("即将开始 " + "00:00:00");
      isMs = false;
      // Counts down to the sale's timestamp. When it ends, the details are fetched again and this
      // method runs for the new status.
      countdown(bean.getTimestamp(), isMs);
    } else if (bean.getStatus().equals("sold_out")) {
      reContent.setBackgroundResource(R.mipmap.ms_details_yjs_bg);
      tvMsDes.setText("已抢完");
      tvMsDes.setTextColor(ContextCompat.getColor(this,R.color.color_ffffff));
      tvCountdown.setTextColor(ContextCompat.getColor(this,R.color.color_ffffff));
      tvCountdown.setText("00:00:00");
      llBottom.setBackgroundResource(R.mipmap.ms_details_btn_yjs);
      tvSure.setText("已抢完 " + "00:00:00");
    } else {
      //秒杀中
      tvMsDes.setText("限时秒杀");
      reContent.setBackgroundResource(R.mipmap.ms_details_yjks_bg);
      llBottom.setBackgroundResource(R.mipmap.ms_details_btn_yjks);
      setGradientColor(new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#F2C67D")});
      isMs = true;
      countdown(bean.getTimestamp(), isMs);
    }
  }

  @Override
  public void getSecondsKillList(List<SecondsKillBean> list, String key) {

  }

  @Override
  public void getSecondsKillTimeList(List<SecondsKillTimeBean> list) {
  }

  /**
   * Any earlier countdown is disposed first so two tickers never update the same text. The
   * remaining time is truncated to whole seconds, and nothing starts when it is zero or negative.
   * intervalRange emits 0 … countTime−1, one per second starting at once, so the text shows
   * countTime down to 1. For example, 90.5 s left gives countTime 90, showing 00:01:30 through
   * 00:00:01. It completes right after the last tick, which triggers a fresh details request.
   */
  private void countdown(long time, boolean isMs) {
    if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
      countdownDisposable.dispose();
    }
    long mTime = 1000;
    long countTime = (time - System.currentTimeMillis()) / mTime;
    if (countTime <= 0)
      return;
    Disposable disposable = Flowable.intervalRange(0, countTime, 0, mTime, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(aLong -> {
          setCountdownText((countTime - aLong), isMs);
        })
        .doOnComplete(() -> {
          secondsKillPresenter.getSecondsKillDetails(activityId);
        })
        .subscribe();
    countdownDisposable = disposable;
  }

  /**
   * Splits seconds into zero-padded fields. Hours are not capped at 24, so 90061 s shows as
   * 25:01:01.
   */
  private void setCountdownText(long time, boolean isMs) {
    int hour = (int) (time / 3600);
    int minute = (int) (time % 3600 / 60);
    int second = (int) (time % 60);
    String mHour = (hour < 10 ? "0" + hour : hour + "");
    String mMinute = (minute < 10 ? "0" + minute : minute + "");
    String mSecond = (second < 10 ? "0" + second : second + "");
    String timeStr = mHour + ":" + mMinute + ":" + mSecond;
    tvCountdown.setText(timeStr);
    if (isMs) {
      tvSure.setText("立即秒杀 " + timeStr);
    } else {
      tvSure.setText("即将开始 " + timeStr);
    }
  }

  @Override
  protected void onDestroy() {
    // Stops the ticker so it no longer touches views or triggers a details request after
    // destruction.
    if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
      countdownDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    // Pausing stops the ticks. onResume recomputes the remaining time from the timestamp, so the
    // display catches up rather than resuming where it stopped.
    if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
      countdownDisposable.dispose();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The countdown is rebuilt only for statuses that use one. It relies on the isMs value stored
    // when the details last arrived.
    if (secondsKillDetailsBean != null && !secondsKillDetailsBean.getStatus().equals("over")
        && !secondsKillDetailsBean.getStatus().equals("sold_out"))
      countdown(secondsKillDetailsBean.getTimestamp(), isMs);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_box_seconds_kill_details;
  }
}
