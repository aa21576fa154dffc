/*
 * Runs a phone top-up screen. The user picks one of two preset amounts from a three-column grid,
 * enters an 11-digit number and confirms in a bottom dialog that shows the price, face value and
 * discount. pay asks TelephonePresenter for a payment order. Its callback either starts in-app
 * Alipay, whose result comes back through the handler, or opens an H5 payment page. For H5, the
 * order number is polled through PayPresenter on every onResume and then once a second until it
 * reports success. Either success path posts a TelephoneEvent and opens the payment-success
 * screen.
 */
package com.xj.xyhe.view.activity.telephone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.model.event.TelephoneEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.LogUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.H5PayStatusBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.PayResult;
import com.xj.xyhe.model.entity.TelephoneAmountBean;
import com.xj.xyhe.model.entity.TelephoneRecordBean;
import com.xj.xyhe.model.pay.PayContract;
import com.xj.xyhe.model.telephone.TelephoneContract;
import com.xj.xyhe.presenter.pay.PayPresenter;
import com.xj.xyhe.presenter.telephone.TelephonePresenter;
import com.xj.xyhe.utils.DecimalUtils;
import com.xj.xyhe.utils.PayHelper;
import com.xj.xyhe.view.activity.me.PaySuccessCallbackActivity;
import com.xj.xyhe.view.adapter.telephone.TelephoneAmountAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TelephoneRechargeActivity extends BaseMVPActivity<MultiplePresenter> implements TelephoneContract.ITelephoneView, PayContract.IPayView {
   @BindView(R.id.ivBg)
   ImageView ivBg;
   @BindView(R.id.tvXz)
   TextView tvXz;
   @BindView(R.id.rvAmount)
   RecyclerView rvAmount;
   @BindView(R.id.etPhone)
   EditText etPhone;
   @BindView(R.id.ivRecharge)
   ImageView ivRecharge;
   /**
    * Backing list of the amount grid; the item listener keeps exactly one entry marked as
    * selected.
    */
   private List<TelephoneAmountBean> data = new ArrayList<>();
   private TelephoneAmountAdapter telephoneAmountAdapter;
   private TelephonePresenter telephonePresenter;
   private LoginInfoBean loginInfoBean;
   private PayPresenter payPresenter;
   /**
    * Order number taken from the H5 payment URL; it is non-empty only while an H5 payment awaits
    * confirmation.
    */
   private String orderNo;
   /**
    * Set when an H5 payment page is opened; together with orderNo it lets onResume start a status
    * check.
    */
   private boolean isH5Pay = false;

   public static void start(Context context) {
      Intent intent = new Intent(context, TelephoneRechargeActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      context.startActivity(intent);
   }

   @Override
   protected void initView() {
      ActionBar.setPaddingTop(this, getStatusBarHeight());
      ActionBar.setTitle(this, "话费充值");
      ActionBar.setBackIcon(this, (view) -> {
         finish();
      });
      tvXz.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      tvXz.getPaint().setAntiAlias(true);
      // Read once here; pay uses its id when creating the order.
      loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
      rvAmount.setLayoutManager(new GridLayoutManager(this, 3));
      telephoneAmountAdapter = new TelephoneAmountAdapter(data);
      rvAmount.setAdapter(telephoneAmountAdapter);
      Glide.with(ivBg).load(R.mipmap.telephone_cz_bg).into(ivBg);

   }

   @Override
   protected void initData() {
      super.initData();
      // The first option also becomes the current selection, so the confirm dialog always has an
      // amount even if the user taps none. Its face value is "100" and its price "95".
      data.add(telephoneAmountBean = new TelephoneAmountBean("100", "95", true));
      data.add(new TelephoneAmountBean("200", "195", false));

      telephoneAmountAdapter.notifyDataSetChanged();

      telephoneAmountAdapter.setItemListener(new ItemListener<TelephoneAmountBean>() {
         @Override
         public void onItemClick(View view, TelephoneAmountBean telephoneAmountBean, int position) {
            TelephoneRechargeActivity.this.telephoneAmountBean = telephoneAmountBean;
            // Marks only the clicked position as selected and clears every other entry before the
            // grid is redrawn.
            for (int i = 0; i < data.size(); i++) {
               TelephoneAmountBean telephoneAmountBean1 = data.get(i);
               telephoneAmountBean1.setSelect(position == i);
            }
            telephoneAmountAdapter.notifyDataSetChanged();
         }

         @Override
         public boolean onItemLongClick(View view, TelephoneAmountBean telephoneAmountBean, int position) {
            return false;
         }
      });


   }

   /**
    * Currently chosen amount, read by the confirm dialog and by pay.
    */
   private TelephoneAmountBean telephoneAmountBean;

   @OnClick({R.id.ivRecord, R.id.ivRecharge, R.id.tvXz})
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.ivRecord://充值记录
            TelephoneRecordActivity.start(this);
            break;
         case R.id.ivRecharge://充值
            recharge();
            break;
         case R.id.tvXz://充值说明
            showRechargeDes();
            break;
      }
   }

   @Override
   protected MultiplePresenter createPresenter() {
      MultiplePresenter multiplePresenter = new MultiplePresenter(this);
      multiplePresenter.addPresenter(telephonePresenter = new TelephonePresenter());
      multiplePresenter.addPresenter(payPresenter = new PayPresenter());
      return multiplePresenter;
   }

   private void recharge() {
      String phone = etPhone.getText().toString();
      if (TextUtils.isEmpty(phone)) {
         ToastUtils.showToast("请输入手机号");
         return;
      }
      // Only the length is checked, so any 11-character entry goes on to the confirm dialog.
      if (phone.length() != 11) {
         ToastUtils.showToast("手机格式不正确");
         return;
      }
      showPaySureDialog();
   }

   /**
    * 充值说明
    */
   private void showRechargeDes() {
      CustomDialog customDialog = new CustomDialog(this, 0.9f, 0, Gravity.CENTER) {
         @Override
         protected void onBindView() {
            ImageView ivClose = getView(R.id.ivClose);
            ivClose.setOnClickListener(v -> {
               dismiss();
            });
         }

         @Override
         protected int getLayoutId() {
            return R.layout.dialog_charege_des;
         }
      };
      customDialog.show();
   }

   private void showPaySureDialog() {
      CustomDialog customDialog = new CustomDialog(this, 1, 0, Gravity.BOTTOM) {
         @Override
         protected void onBindView() {
            TextView tvAmount = getView(R.id.tvAmount);
            ImageView ivClose = getView(R.id.ivClose);
            TextView tvOrgAmount = getView(R.id.tvOrgAmount);
            TextView tvCouponAmount = getView(R.id.tvCouponAmount);
            TextView btSure = getView(R.id.btSure);
            // The large figure is orgAmount, the price actually paid, and the line below shows
            // amount as the face value.
            tvAmount.setText(getString(R.string.bi) + telephoneAmountBean.getOrgAmount());
            ivClose.setOnClickListener(v -> {
               dismiss();
            });

            tvOrgAmount.setText("(" + telephoneAmountBean.getAmount() + "元话费)");

            // The discount line passes the face value first and the price second, for example
            // "100" and "95" for the first option.
            tvCouponAmount.setText("-" + DecimalUtils.moneySub(telephoneAmountBean.getAmount(), telephoneAmountBean.getOrgAmount()) + "元");
            btSure.setOnClickListener(v -> {
               dismiss();
               // The dialog is dismissed before pay so it does not stay over the progress dialog.
               pay();
            });
         }

         @Override
         protected int getLayoutId() {
            return R.layout.dialog_recharge_sure;
         }
      };
      customDialog.show();
   }

   private void pay() {
      String phone = etPhone.getText().toString();
      showProgressDialog();
      // Becomes clickable again in onFail, in the app-pay result handler, or once the H5 page
      // has been opened.
      ivRecharge.setClickable(false);
      // The order is created for the face value (amount), not the discounted price.
      telephonePresenter.telephoneRecharge(loginInfoBean.getId(), telephoneAmountBean.getAmount(), phone, "支付宝支付");
   }


   @Override
   protected int getLayoutId() {
      return R.layout.activity_telephont_recharge;
   }

   @Override
   public void getTelephoneRecordList(List<TelephoneRecordBean> telephoneRecordBeans) {

   }

   @Override
   public void updatePostageInfo(String result) {

   }

   @Override
   public void telephoneRecharge(String result, int vType) {
      hideProgressDialog();
      // vType 2 means the result is an in-app payment string, and the outcome arrives later as
      // message 1 on handler. Any other value is treated as an H5 payment URL.
      if (vType == 2) {
         PayHelper.aliPay(this, result, handler);
      } else {
         Uri uri = Uri.parse(result);
         // For H5 payment the order number is taken from the URL's searchOrderNo query parameter
         // and used by every later status poll.
         orderNo = uri.getQueryParameter("searchOrderNo");
         isH5Pay = true;
         PayHelper.aliPayH5(this, result);
         ivRecharge.setClickable(true);
      }
   }

   @Override
   public void payGoods(String result, int vType) {

   }

   @Override
   public void boxPay(String result, int vType) {

   }

   @Override
   public void payPostage(String result, int vType) {

   }

   /**
    * Runs one status query unless the activity is finishing or orderNo has been cleared, for
    * example after a reported success.
    */
   private final Runnable pollRunnable = () -> {
      if (!isFinishing() && !TextUtils.isEmpty(orderNo)) {
         payPresenter.isShouXinyiPay(orderNo);
      }
   };

   @Override
   public void isShouXinyiPay(H5PayStatusBean bean) {
      // On success the H5 state is cleared first, so neither onResume nor a pending poll queries
      // again.
      if (bean.isSuccess()) {
         orderNo = null;
         isH5Pay = false;
         paySuccess();
      } else {
         // Any queued poll is removed before scheduling the next one 1000 ms later, so at most one
         // poll is pending at a time.
         handler.removeCallbacks(pollRunnable);
         handler.postDelayed(pollRunnable, 1000);
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      // When the user returns from the H5 page, the status is queried at once and any pending
      // delayed poll is dropped.
      if (isH5Pay && !TextUtils.isEmpty(orderNo)) {
         handler.removeCallbacks(pollRunnable);
         payPresenter.isShouXinyiPay(orderNo);
      }
   }

   /**
    * Shared by both presenters. A failed status query schedules no new poll, so polling picks up
    * again on the next onResume.
    */
   @Override
   public void onFail(int resultCode, String message) {
      hideProgressDialog();
      ToastUtils.showToast(message);
      ivRecharge.setClickable(true);
   }


   /**
    * Created with the looper of the constructing thread. Its what-1 messages carry the in-app
    * payment result as a map of strings.
    */
   private Handler handler = new Handler(Looper.myLooper()) {
      @Override
      public void handleMessage(Message msg) {
         switch (msg.what) {
            case 1:
               // A result that arrives after the activity started finishing is ignored, and the
               // button is not re-enabled.
               if (isFinishing()) {
                  return;
               }
               ivRecharge.setClickable(true);
               PayResult payResult = new PayResult((Map<String, String>) msg.obj);
               payResult.getResult();
               String resultStatus = payResult.getResultStatus();
               LogUtils.e("xkff", "alipay_status: " + resultStatus);
               // Only the status string "9000" counts as success; every other status shows a
               // cancellation toast.
               if (TextUtils.equals(resultStatus, "9000")) {
                  paySuccess();
               } else {
                  ToastUtils.showToast("支付取消");
               }
               break;
            default:
               break;
         }
      }
   };

   private void paySuccess() {
      // The event lets subscribers elsewhere react to the completed top-up before the result
      // screen opens with type 4.
      EventBus.getDefault().post(new TelephoneEvent());
      PaySuccessCallbackActivity.start(this, 4);
   }

   @Override
   protected void onDestroy() {
      // Drops queued status polls and payment messages so none of them runs after the activity is
      // destroyed.
      handler.removeCallbacksAndMessages(null);
      super.onDestroy();
   }
}
