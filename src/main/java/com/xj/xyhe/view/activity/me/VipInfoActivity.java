/*
 * Runs the membership purchase screen. It shows the logged-in user's avatar, name and member
 * badge, plus a grid of three fixed plans; the selected plan drives the price summary. Confirming
 * sends a payment request. The reply either starts an in-app payment whose result comes back on
 * handler, or opens an H5 page, and then orderNo and isH5Pay drive order-status polling through
 * onResume and pollRunnable until it succeeds. On success a refresh event is posted, a fresh web
 * page is opened and this screen closes. While the user is not a member, leaving shows a
 * confirmation dialog instead of closing.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.AppManager;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.utils.LogUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.H5PayStatusBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.PayResult;
import com.xj.xyhe.model.entity.VipInfoBean;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.model.pay.PayContract;
import com.xj.xyhe.model.pay.PayModel;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.presenter.pay.PayPresenter;
import com.xj.xyhe.utils.DateUtils;
import com.xj.xyhe.utils.PayHelper;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.adapter.me.VipInfoAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VipInfoActivity extends BaseMVPActivity<MultiplePresenter> implements MemberContract.IMemberView, PayContract.IPayView {

  @BindView(R.id.ivHead)
  ImageView ivHead;
  @BindView(R.id.btUserName)
  TextView btUserName;
  @BindView(R.id.ivVipStatus)
  ImageView ivVipStatus;
  @BindView(R.id.tvTime)
  TextView tvTime;
  @BindView(R.id.rvVip)
  RecyclerView rvVip;
  @BindView(R.id.btOrgPrice)
  TextView btOrgPrice;
  @BindView(R.id.btCoupon)
  TextView btCoupon;
  @BindView(R.id.btRealPrice)
  TextView btRealPrice;
  @BindView(R.id.btPayAmount)
  TextView btPayAmount;

  private MemberPresenter memberPresenter;
  private PayPresenter payPresenter;

  /**
   * This list is handed to the adapter by reference, so edits appear only after
   * notifyDataSetChanged.
   */
  private List<VipInfoBean> data = new ArrayList<>();
  private VipInfoAdapter adapter;
  private LoginInfoBean loginInfoBean;
  /**
   * Holds the chosen plan. addVipInfo sets it to the first plan, item clicks replace it, and
   * setData and payMember read it.
   */
  private VipInfoBean vipInfoBean;

  /**
   * Holds the handle of the latest payMember request; onDestroy disposes it so a late reply is
   * dropped.
   */
  private Disposable disposable;

  /**
   * Taken from the H5 payment link. When it is non-empty and isH5Pay is true, a status poll is
   * pending.
   */
  private String orderNo;

  private boolean isH5Pay = false;

  /**
   * Set from the member query. While it is false, both the back arrow and the back key open the
   * confirmation dialog.
   */
  private boolean isMember = false;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_vip_info;
  }

  @Override
  protected void initView() {
    ActionBar.setPaddingTop(this, getStatusBarHeight());
    ActionBar.setTitle(VipInfoActivity.this, "开通会员", R.color.color_ffffff);
    ActionBar.setBarColor(VipInfoActivity.this, R.color.color_00000000);
    ActionBar.setBackIcon(VipInfoActivity.this, R.mipmap.icon_white_back, view -> {
      if (!isMember) {
        showVipWlDialog();
      } else {
        finish();
      }
    });
    ActionBar.setRightLabel(VipInfoActivity.this, "开通记录", R.color.color_ffffff, view -> {
      VipRecordActivity.start(VipInfoActivity.this);
    });
    initUserInfo();
    // Three columns, matching the three plans that addVipInfo adds.
    rvVip.setLayoutManager(new GridLayoutManager(this, 3));
    adapter = new VipInfoAdapter(data);
    rvVip.setAdapter(adapter);
    adapter.setItemListener(new ItemListener<VipInfoBean>() {
      @Override
      public void onItemClick(View view, VipInfoBean vipInfoBean, int position) {
        VipInfoActivity.this.vipInfoBean = vipInfoBean;
        VipInfoActivity.this.setData();
        // Only the clicked position ends up selected, so exactly one plan is highlighted after any
        // click.
        for (int i = 0; i < data.size(); i++) {
          data.get(i).setSelect(position == i);
        }
        adapter.notifyDataSetChanged();
      }

      @Override
      public boolean onItemLongClick(View view, VipInfoBean vipInfoBean, int position) {
        return false;
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Reads loginInfoBean, which initUserInfo assigns during initView.
    memberPresenter.isMember(loginInfoBean.getId());
    addVipInfo();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Coming back from the H5 page triggers an immediate status check. Any queued delayed poll is
    // removed first so it does not repeat the same request.
    if (isH5Pay && !TextUtils.isEmpty(orderNo)) {
      App.getHandler().removeCallbacks(pollRunnable);
      payPresenter.isShouXinyiPay(orderNo);
    }
  }

  /**
   * Re-checks the H5 order. The guards stop polling once the activity is finishing or a success
   * has cleared the H5 state.
   */
  private final Runnable pollRunnable = () -> {
    if (!isFinishing() && isH5Pay && !TextUtils.isEmpty(orderNo)) {
      payPresenter.isShouXinyiPay(orderNo);
    }
  };

  private void addVipInfo() {
    // The first plan is stored as vipInfoBean, which makes it the default whose prices setData
    // shows.
    vipInfoBean = new VipInfoBean("月卡", "19.9", "39.9", "20.0", "立省20元", 1, 1, true, R.mipmap.icon_vip_rx, 5, "");
    data.add(vipInfoBean);
    data.add(new VipInfoBean("季卡", "39.8", "59.8", "20.0", "买2送1", 2, 3, false, 0, 5, ""));
    data.add(new VipInfoBean("半年卡", "68.0", "119.4", "51.4", "56折", 3, 6, false, R.mipmap.icon_vip_tj, 5, ""));
    adapter.notifyDataSetChanged();
    setData();
  }

  private void setData() {
    // Before any plan is chosen, the summary is left unchanged.
    if (vipInfoBean == null) {
      return;
    }
    // Each amount gets the bi string resource as a prefix, and the coupon line also gets a leading
    // minus. For the first plan this gives orgAmount 39.9, coupon -20.0 and real and pay amount
    // 19.9.
    btOrgPrice.setText(getString(R.string.bi) + vipInfoBean.getOrgAmount());
    btCoupon.setText("-" + getString(R.string.bi) + vipInfoBean.getCoupon());
    btRealPrice.setText(getString(R.string.bi) + vipInfoBean.getAmount());
    // The time line shows the plan's expiry until isMember arrives; for members, isMember
    // overwrites it with the actual expiry date.
    tvTime.setText("购买后" + vipInfoBean.getExpireTime() + "到期");
    btPayAmount.setText(getString(R.string.bi) + vipInfoBean.getAmount());
  }

  private void initUserInfo() {
    loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
    // With no stored login, the header keeps its layout defaults.
    if (loginInfoBean != null) {
      Glide.with(ivHead)
              .load(loginInfoBean.getHeadImg())
              .circleCrop()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(ivHead);
      btUserName.setText(loginInfoBean.getNickname());
    }
  }

  @Override
  protected MultiplePresenter createPresenter() {
    MultiplePresenter multiplePresenter = new MultiplePresenter(this);
    // Both presenters are also kept in fields so the activity can call each one directly.
    multiplePresenter.addPresenter(memberPresenter = new MemberPresenter());
    multiplePresenter.addPresenter(payPresenter = new PayPresenter());
    return multiplePresenter;
  }

  @Override
  public void isMember(MemberInfoBean memberInfoBean) {
    if (memberInfoBean != null) {
      isMember = memberInfoBean.isIsMember();
      if (!memberInfoBean.isIsMember()) {
        ivVipStatus.setImageResource(R.mipmap.icon_vip_label_un);
      } else {
        // The member type picks the badge: quarter and ordinary each have their own icon, and any
        // other type gets icon_bn_card.
        if ("quarter".equals(memberInfoBean.getMemberType())) {
          ivVipStatus.setImageResource(R.mipmap.icon_ji_card);
        } else if ("ordinary".equals(memberInfoBean.getMemberType())) {
          ivVipStatus.setImageResource(R.mipmap.icon_month_card);
        } else {
          ivVipStatus.setImageResource(R.mipmap.icon_bn_card);
        }
      }
      if (memberInfoBean.isIsMember()) {
        // expireDate is parsed as a long and formatted as year-month-day; a non-numeric value
        // throws NumberFormatException.
        tvTime.setText(DateUtils.dateToString(Long.parseLong(memberInfoBean.getExpireDate()), "yyyy-MM-dd") + "到期");
      }
    }
  }

  /**
   * The contract requires this method, but this screen does nothing with it; the same holds for
   * the other empty pay callbacks.
   */
  @Override
  public void updatePostageInfo(String s) {

  }

  @Override
  public void payGoods(String payInfo, int payType) {

  }

  @Override
  public void payPostage(String s, int i) {

  }

  @Override
  public void isShouXinyiPay(H5PayStatusBean h5PayStatusBean) {
    // A status reply that arrives after a success has cleared the H5 state is ignored.
    if (!isH5Pay) {
      return;
    }
    // Removing the queued poll before deciding keeps at most one delayed poll in the queue.
    App.getHandler().removeCallbacks(pollRunnable);
    if (h5PayStatusBean.isSuccess()) {
      orderNo = null;
      isH5Pay = false;
      paySuccess();
    } else {
      // Not paid yet, so poll again in 1000 ms; onResume or a success reply cancels this.
      App.getHandler().postDelayed(pollRunnable, 1000);
    }
  }

  @Override
  public void boxPay(String s, int i) {

  }

  @Override
  public void onFail(int i, String s) {
    hideProgressDialog();
    ToastUtils.showToast(s);
  }

  //支付宝回调
  private Handler handler = new Handler(Looper.myLooper()) {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1: {
          // A message with what equal to 1 carries the result map; any other value is ignored.
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          LogUtils.e("xkff", "alipay_status: " + resultStatus);
          // Only this exact status string counts as success; every other status, failures
          // included, shows the cancelled toast.
          if (TextUtils.equals(resultStatus, "9000")) {
            paySuccess();
          } else {
            ToastUtils.showToast("支付取消");
          }
          break;
        }
        default:
          break;
      }
    }
  };

  private void payMember() {
    // The amount and member type come from the selected plan; the other arguments are passed
    // exactly as written.
    PayModel.newInstance().payMember(loginInfoBean.getId(),
            vipInfoBean.getAmount(),
            "支付宝支付",
            vipInfoBean.getMemberType(),
            "",
            4,
            new ResultCallback<HttpResult<String>>() {
              @Override
              public void onSuccess(HttpResult<String> result) {
                // If the activity is closing by the time the reply arrives, all UI work is
                // skipped.
                if (!isFinishing()) {
                  hideProgressDialog();
                  // The reply's msg text picks the flow. For the H5 marker, data is a URL whose
                  // searchOrderNo parameter names the order to poll. Anything else is treated as
                  // an in-app payment order and handed to PayHelper together with handler.
                  if (result.getMsg().equals("首信易H5支付")) {
                    Uri mUri = Uri.parse(result.getData());
                    orderNo = mUri.getQueryParameter("searchOrderNo");
                    isH5Pay = true;
                    PayHelper.aliPayH5(VipInfoActivity.this, result.getData());
                  } else {
                    PayHelper.aliPay(VipInfoActivity.this, result.getData(), handler);
                  }
                }
              }

              @Override
              public void onFail(int code, String message) {
                if (!isFinishing()) {
                  hideProgressDialog();
                  ToastUtils.showToast(message);
                }
              }

              @Override
              public void onDisposable(Disposable d) {
                disposable = d;
              }
            });
  }


  @Override
  protected void onDestroy() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    super.onDestroy();
  }

  @OnClick({R.id.btSure, R.id.tvVipXy})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btSure:
        // With no plan selected nothing is sent. The progress dialog is shown only when a request
        // goes out, and the request's callbacks hide it.
        if (vipInfoBean == null) {
          return;
        }
        showProgressDialog();
        payMember();
        break;
      case R.id.tvVipXy:
        AgreementActivity.start(VipInfoActivity.this, 6);
        break;
    }
  }

  private void paySuccess() {
    // Posts the refresh event, closes any open ActionWebViewActivity so a single copy remains,
    // opens the post-purchase page with the user id, and then finishes.
    EventBus.getDefault().post(new LoginRefreshEvent(1));
    AppManager.getAppManager().finishActivity(ActionWebViewActivity.class);
    ActionWebViewActivity.start(VipInfoActivity.this,
            "https://h5.shop.example/h5/#pages/sale/vip1?userId=" + loginInfoBean.getId(), 1);
    finish();
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, VipInfoActivity.class);
    // SINGLE_TOP reuses this activity when it is already on top instead of stacking a second copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  private void showVipWlDialog() {
    CustomDialog customDialog = new CustomDialog(this, 1.0f, 0f, Gravity.CENTER) {
      @Override
      protected int getLayoutId() {
        return R.layout.dailog_vip_sure_tip;
      }

      @Override
      protected void onBindView() {
        ImageView ivClose = (ImageView) getView(R.id.ivClose);
        ImageView ivNo = (ImageView) getView(R.id.ivNo);
        ImageView ivYes = (ImageView) getView(R.id.ivYes);
        ImageView ivBg = (ImageView) getView(R.id.ivBg);
        LinearLayout llContent = (LinearLayout) getView(R.id.llContent);
        // The background width is the screen width minus 60dp, and its height keeps a 628:700
        // ratio. For example, if a 1080px screen has dip2px(60) of 180, the width is 900 and the
        // height is 1003. The content area gets 240/700 of that height, which is 343.
        int width = VipInfoActivity.this.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(60);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * (700 / 628f));
        ivBg.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
        layoutParams1.height = (int) (layoutParams.height / 700f * 240);
        llContent.setLayoutParams(layoutParams1);
        ivClose.setOnClickListener(view -> {
          dismiss();
        });
        // Close and yes only dismiss, so the user stays here; no dismisses and also finishes the
        // activity.
        ivYes.setOnClickListener(view -> {
          dismiss();
        });
        ivNo.setOnClickListener(view -> {
          dismiss();
          VipInfoActivity.this.finish();
        });
      }
    };
    // The dialog is not cancelable, so back or a tap outside cannot dismiss it and one of its
    // buttons must be used.
    customDialog.setCancelable(false);
    customDialog.show();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (!isMember) {
        showVipWlDialog();
        // Returning true consumes the back key, so the activity stays open behind the dialog.
        return true;
      } else {
        return super.onKeyDown(keyCode, event);
      }
    }
    return super.onKeyDown(keyCode, event);
  }


}
