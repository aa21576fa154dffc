/*
 * Shows a web page inside the activity and lets scripts in the page open native screens through an
 * object exposed as "android". With a type other than MEMBER_VIP it loads the given url at once.
 * With MEMBER_VIP it loads nothing until the member presenter reports back through isMember, which
 * picks one of two membership pages and records whether the user is a member. That flag then
 * controls leaving: for a non-member in VIP mode, both the toolbar back icon and the back key open
 * a confirmation dialog instead of closing. onDestroy detaches and destroys the web view it
 * created.
 */
package com.xj.xyhe.view.activity.action;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cjj.commonlibrary.BaseApp;
import com.cjj.commonlibrary.model.event.MainEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.AppManager;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.presenter.me.MemberPresenter;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.mall.GoodsDetailsActivity;
import com.xj.xyhe.view.activity.me.BlueDiamondActivity;
import com.xj.xyhe.view.activity.me.CardGzctivity;
import com.xj.xyhe.view.activity.me.MeCardActivity;
import com.xj.xyhe.view.activity.me.MeCouponActivity;
import com.xj.xyhe.view.activity.me.VipInfoActivity;
import com.xj.xyhe.view.activity.me.VipRecordActivity;
import com.xj.xyhe.view.activity.telephone.TelephoneRechargeActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ActionWebViewActivity extends BaseMVPActivity<MultiplePresenter> implements MemberContract.IMemberView {

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Values for the "type" extra; a missing extra reads as MEMBER_DEFAULT, and any value other
     * than MEMBER_VIP loads the url directly.
     */
    public static final int MEMBER_VIP = 1;
    public static final int MEMBER_DEFAULT = 2;

    private WebView webView;

    private MemberPresenter memberPresenter;

    private String url;
    /**
     * Stays false until isMember reports a member, so in VIP mode a check that fails or never
     * returns means back always shows the dialog.
     */
    private boolean isMember = false;
    private int type;

    /**
     * With no type extra, initView reads the default 2 and the page loads as an ordinary page;
     * FLAG_ACTIVITY_SINGLE_TOP reuses the activity when it is already on top rather than stacking
     * a copy.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ActionWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, int type) {
        Intent intent = new Intent(context, ActionWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_web_view;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        // The lambda reads type and isMember when the icon is tapped, so it sees values set later
        // in initView and by isMember.
        ActionBar.setBackIcon(ActionWebViewActivity.this, view -> {
            if (type == MEMBER_VIP) {
                if (!isMember) {
                    showVipWlDialog();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        });
        // type must be read before initWebView, which uses it to decide whether to load url.
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 2);
        initWebView();
    }

    @Override
    protected void initData() {
        super.initData();
        request();
    }

    /**
     * Only the VIP type asks the presenter; with no stored login nothing is requested and the web
     * view stays empty.
     */
    private void request() {
        if (type == MEMBER_VIP) {
            LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
            if (loginInfo != null) {
                memberPresenter.isMember(loginInfo.getId());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initWebView() {
        // The web view is built in code with the application context, not inflated, and added to
        // llContent so that it fills it.
        webView = new WebView(BaseApp.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        llContent.addView(webView);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        //不显示webview缩放按钮
        webSetting.setDisplayZoomControls(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // Every load skips the cache, so the page is fetched fresh each time.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setBlockNetworkImage(false);
        // Mixed content mode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach JavascriptMethod as window.android; it holds this activity only
        // through a weak reference.
        webView.addJavascriptInterface(new JavascriptMethod(this), "android");
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title received becomes the toolbar title.
                ActionBar.setTitle(ActionWebViewActivity.this, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100 means done, so the bar hides; any lower value shows it again if it was
                // hidden and sets its progress, e.g. 40 sets it to 40.
                if (newProgress == 100) {
                    // 网页加载完成
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    // 加载中
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // In VIP mode url is never loaded; isMember loads one of the membership pages instead.
        if (type != MEMBER_VIP) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // memberPresenter is kept in a field because request() calls it directly, while the
        // returned wrapper goes to the base class.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        memberPresenter = new MemberPresenter();
        multiplePresenter.addPresenter(memberPresenter);
        return multiplePresenter;
    }

    @Override
    public void onFail(int code, String msg) {

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is blanked, its history cleared, removed from its parent and then
            // destroyed; any exception is printed and super.onDestroy still runs.
            try {
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void isMember(MemberInfoBean memberInfoBean) {
        if (memberInfoBean != null) {
            isMember = memberInfoBean.isIsMember();
            LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
            if (memberInfoBean.getNum() > 0) {
                webView.loadUrl("https://app-h5.example/h5/#pages/sale/vip1?userId=" + loginInfo.getId());
            } else {
                webView.loadUrl("https://app-h5.example/h5/#pages/sale/vip2?userId=" + loginInfo.getId());
            }
        }
    }

    private void showVipWlDialog() {
        CustomDialog dialog = new CustomDialog(this, 1.0f, 0.0f, Gravity.CENTER) {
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
                // The background image is as wide as the screen less 60 dp, with its height scaled
                // from that width, and the content box takes 240/700 of that height; for a width
                // of 1000 px the image is 1114 px tall and the box 381 px.
                int width = ActionWebViewActivity.this.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(60);
                RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                ll.width = width;
                ll.height = (int) (width * 1.1146497f);
                ivBg.setLayoutParams(ll);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
                params.height = (int) (ll.height / 700f * 240);
                llContent.setLayoutParams(params);

                // Close and yes only dismiss and leave the user on the page; no dismisses and also
                // finishes the activity.
                ivClose.setOnClickListener(view -> dismiss());

                ivYes.setOnClickListener(view -> dismiss());

                ivNo.setOnClickListener(view -> {
                    dismiss();
                    ActionWebViewActivity.this.finish();
                });
            }
        };
        // Not cancellable, so the back key cannot dismiss the dialog and one of its three buttons
        // must be used.
        dialog.setCancelable(false);
        dialog.show();
    }

    class JavascriptMethod {
        /**
         * Weak, so the exposed object does not by itself keep the activity reachable; each call
         * checks the reference before starting a screen.
         */
        private WeakReference<Context> weakReference;

        public JavascriptMethod(Context context) {
            weakReference = new WeakReference<Context>(context);
        }

        @JavascriptInterface
        public void jump(String page, String value) {
            if (weakReference.get() != null) {
                if (page.equals("1")) {
                    // 新人盲盒详情
                    NewUserBlindBoxDetailsActivity.start(weakReference.get(), value);
                } else if (page.equals("2")) {
                    // 优惠券
                    MeCouponActivity.start(weakReference.get());
                } else if (page.equals("3")) {
                    // 打折卡
                    MeCardActivity.start(weakReference.get());
                } else if (page.equals("4")) {
                    // 普通盲盒详情
                    BlindBoxDetailsActivity.start(weakReference.get(), value, false, false);
                }else if (page.equals("5")) {
                    // 藏品列表
                    CardGzctivity.start(weakReference.get());
                }else if (page.equals("6")) {
                    // 会员中心
                    VipInfoActivity.start(weakReference.get());
                }else if (page.equals("8")) {
                    // 商品详情
                    GoodsDetailsActivity.start(weakReference.get(), value, 3);
                }

            }
        }

        @JavascriptInterface
        public void jump(String page) {
            if (weakReference.get() != null) {
                if (page.equals("2")) {
                    // 优惠券
                    MeCouponActivity.start(weakReference.get());
                } else if (page.equals("3")) {
                    // 打折卡
                    MeCardActivity.start(weakReference.get());
                } else if (page.equals("5")) {
                    // 藏品列表
                    CardGzctivity.start(weakReference.get());
                } else if (page.equals("6")) {
                    // 会员中心
                    VipInfoActivity.start(weakReference.get());
                } else if (page.equals("7")) {
                    // 蓝钻
                    BlueDiamondActivity.start(weakReference.get());
                } else if (page.equals("8")) {
                    // 我的购卡记录
                    VipRecordActivity.start(weakReference.get());
                } else if (page.equals("9")) {
                    // 会员中心
                    VipInfoActivity.start(weakReference.get());
                } else if (page.equals("10")) {
                    // 手机充值
                    TelephoneRechargeActivity.start(weakReference.get());
                } else if (page.equals("11")) {
                    // 首页
                    AppManager.getAppManager().finishActivity(BlindBoxDetailsActivity.class);
                    // After the ordinary blind box screen, the new-user one is closed too; then
                    // MainEvent(1) is posted on the default bus, and finish() ends this activity
                    // because the inner class reaches the outer activity's method.
                    AppManager.getAppManager().finishActivity(NewUserBlindBoxDetailsActivity.class);
                    EventBus.getDefault().post(new MainEvent(1));
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In VIP mode a non-member's back key is consumed and opens the dialog; a member, any
        // other type and any other key fall through to the default handling.
        if (type==MEMBER_VIP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!isMember) {
                    showVipWlDialog();
                    return true;
                }else {
                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
