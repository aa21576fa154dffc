/*
 * Confirms an exchange order for one goods item and pays for it. start packs ids and display
 * values into an Intent, and initView reads them back to show the image, name, sku and price. A
 * tvSure click sends goodsReplacement with the user id and the stored ids; its reply reaches
 * goodsReplacement. With payType 1 that opens a browser payment and then polls its status,
 * otherwise it runs an in-app payment whose result comes back through handler. Both success paths
 * end in paySuccess, which posts events, closes two earlier screens and finishes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.model.event.BoxEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.AppManager;
import com.cjj.commonlibrary.utils.LogUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.box.GoodsReplacementContract;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.entity.H5PayStatusBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.PayResult;
import com.xj.xyhe.model.pay.PayContract;
import com.xj.xyhe.presenter.box.GoodsReplacementPresenter;
import com.xj.xyhe.presenter.pay.PayPresenter;
import com.xj.xyhe.utils.PayHelper;
import com.xj.xyhe.view.activity.mall.GoodsDetailsActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BootPriceActivity extends BaseMVPActivity<MultiplePresenter> implements GoodsReplacementContract.IGoodsReplacementView
        , PayContract.IPayView {
    /**
     * Both presenters are created and registered with the MultiplePresenter in createPresenter,
     * and stay null until then.
     */
    private GoodsReplacementPresenter goodsReplacementPresenter;
    private PayPresenter payPresenter;

    @BindView(R.id.ivImg)
    public ImageView ivImg;
    @BindView(R.id.btName)
    TextView btName;
    @BindView(R.id.btSku)
    TextView btSku;
    @BindView(R.id.btAmount)
    TextView btAmount;

    /**
     * Filled from the Intent extras in initView; any extra the caller did not put in reads as
     * null.
     */
    private String shopId, boxId, colorId, sizeId;
    private String price, img, name, sku;
    /**
     * orderNo and isH5Pay are set only on the browser payment path (payType 1) and cleared by
     * isShouXinyiPay on success. onResume and the poll depend on both.
     */
    private String orderNo;
    private boolean isH5Pay = false;
    /**
     * One status check for the browser payment, posted on App.getHandler by isShouXinyiPay. It
     * sends nothing once the activity is finishing, which ends the polling chain.
     */
    private final Runnable h5PayPoll = () -> {
        if (!isFinishing()) {
            payPresenter.isShouXinyiPay(orderNo);
        }
    };

    public static void start(Context context, String shopId, String boxId, String colorId, String sizeId,
                             String name, String sku, String price, String img) {
        Intent intent = new Intent(context, BootPriceActivity.class);
        // SINGLE_TOP reuses an instance already on top of the task instead of stacking a second
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("shopId", shopId);
        intent.putExtra("boxId", boxId);
        intent.putExtra("colorId", colorId);
        intent.putExtra("sizeId", sizeId);
        intent.putExtra("name", name);
        intent.putExtra("sku", sku);
        intent.putExtra("price", price);
        intent.putExtra("img", img);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "确认订单");
        ActionBar.setBackIcon(this, v -> finish());

        shopId = getIntent().getStringExtra("shopId");
        boxId = getIntent().getStringExtra("boxId");
        colorId = getIntent().getStringExtra("colorId");
        sizeId = getIntent().getStringExtra("sizeId");
        name = getIntent().getStringExtra("name");
        sku = getIntent().getStringExtra("sku");
        price = getIntent().getStringExtra("price");
        img = getIntent().getStringExtra("img");

        // CenterCrop runs before RoundedCorners(12), so the 12 px corner radius is cut from the
        // cropped bitmap. DiskCacheStrategy.ALL caches both the source and the transformed result.
        Glide.with(ivImg)
                .load(img)
                .transform(new CenterCrop(), new RoundedCorners(12))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivImg);

        btName.setText(name);
        btSku.setText(sku);
        // The price text is appended after the R.string.bi prefix, so price "59" shows that prefix
        // followed by 59. A missing extra shows the text null.
        btAmount.setText(getString(R.string.bi)+price);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boot_price;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        payPresenter = new PayPresenter();
        multiplePresenter.addPresenter(payPresenter);
        goodsReplacementPresenter = new GoodsReplacementPresenter();
        multiplePresenter.addPresenter(goodsReplacementPresenter);
        return multiplePresenter;
    }

    /**
     * Hides the dialog that onClick opened, whichever presenter failed.
     */
    @Override
    public void onFail(int Code, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getGoodsList(List<GoodsInfoBean> list) {
    }

    @Override
    public void updatePostageInfo(String msg) {
    }

    @Override
    public void payPostage(String str, int payType) {
    }

    @Override
    public void boxPay(String str, int payType) {
    }

    /**
     * For payType 1, result is a URL. searchOrderNo is taken from its query, so
     * "...?searchOrderNo=A1" gives orderNo "A1", and the polling path is marked active before the
     * page opens. For other types, result is passed to the in-app payment, which reports back
     * through handler.
     */
    @Override
    public void goodsReplacement(String result, int payType) {
        hideProgressDialog();
        if (payType==1) {
            Uri uri = Uri.parse(result);
            // 可以像普通URL一样使用uri的各种方法解析内容
            orderNo = uri.getQueryParameter("searchOrderNo");
            isH5Pay = true;
            PayHelper.aliPayH5(this,result);
        }else{
            PayHelper.aliPay(this, result, handler);
        }
    }

    @Override
    public void payGoods(String result, int payType) {
    }

    @OnClick(R.id.tvSure)
    public void onClick(View v) {
        if (v.getId() == R.id.tvSure) {
            showProgressDialog();
            // The user id comes from the stored login info, and the payment way is always the same
            // fixed string.
            LoginInfoBean loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
            String way = "支付宝支付";
            goodsReplacementPresenter.goodsReplacement(loginInfoBean.getId(), shopId, boxId, colorId, sizeId, way);
        }
    }

    /**
     * Bound to the looper of the thread that builds the activity. Only messages with what 1,
     * carrying the payment result map, are handled.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(result);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                LogUtils.e("xkff", "alipay_status: " + resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccess();
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    ToastUtils.showToast("支付取消");
                    finish();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // On returning from the browser payment, any pending poll is removed and one check runs at
        // once. That way only one chain of checks is alive.
        if (isH5Pay) {
            if (!TextUtils.isEmpty(orderNo)) {
                App.getHandler().removeCallbacks(h5PayPoll);
                payPresenter.isShouXinyiPay(orderNo);
            }
        }
    }

    /**
     * Posts two BoxEvents for listeners to react to, then closes GoodsDetailsActivity and
     * GoodsReplacementActivity through AppManager before finishing itself.
     */
    private void paySuccess() {
        EventBus.getDefault().post(new BoxEvent(2,-1));
        EventBus.getDefault().post(new BoxEvent(2,0));
        AppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
        AppManager.getAppManager().finishActivity(GoodsReplacementActivity.class);
        finish();
    }

    @Override
    public void isShouXinyiPay(H5PayStatusBean result) {
        // Results that arrive when no browser payment is pending, for example after success
        // already cleared it, are ignored.
        if (!isH5Pay) {
            return;
        }
        // Clearing isH5Pay and orderNo first makes any later status reply or onResume do nothing.
        if (result.isSuccess()) {
            isH5Pay = false;
            orderNo = null;
            paySuccess();
        } else {
            // Not yet paid, so one check is scheduled in 1000 ms. Removing first keeps at most one
            // poll pending, and the loop runs until success or until the activity is finishing.
            App.getHandler().removeCallbacks(h5PayPoll);
            App.getHandler().postDelayed(h5PayPoll, 1000);
        }
    }
}
