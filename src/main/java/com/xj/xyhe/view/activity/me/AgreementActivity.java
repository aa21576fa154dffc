/*
 * Shows one of several agreement or information pages in a WebView, chosen by the "type" extra.
 * initView sets the title for that type, builds the WebView in code and adds it to llContent.
 * initData then asks AgreementPresenter for the agreement texts. getAgreementInfo loads the
 * matching HTML string, or a bundled asset page for the pay-service and member types. A
 * WebChromeClient drives the progress bar, and onDestroy tears the WebView down.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cjj.commonlibrary.BaseApp;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.AgreementInfoBean;
import com.xj.xyhe.model.me.AgreementContract;
import com.xj.xyhe.presenter.me.AgreementPresenter;

public class AgreementActivity extends BaseMVPActivity<MultiplePresenter> implements AgreementContract.IAgreementView {
    /**
     * Codes 1 to 6 select both the title in initTitle and the content in getAgreementInfo; any
     * other value gets neither a title nor content.
     */
    public static final int PRIVACY_AGREEMENT = 0x01;//隐私政策
    public static final int USER_AGREEMENT = 0x02;//用户协议
    public static final int ABOUT_US = 0x03;//关于我们
    public static final int PAY_SERVICE_AGREEMENT = 0x04;//支付服务协议
    public static final int OPEN_BOX_RULE = 0x05;    //盲盒开启规则
    public static final int OPEN_VIP_RULE = 0x06;    //开通会员
    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private WebView webView;
    private String url;
    private int type;
    private AgreementPresenter agreementPresenter;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(agreementPresenter = new AgreementPresenter());

        return multiplePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setBackIcon(this, R.mipmap.icon_back, v -> finish());

        // A missing extra falls back to the privacy policy.
        type = getIntent().getIntExtra("type", PRIVACY_AGREEMENT);

        initTitle();

        // The WebView is built with the application context from BaseApp and added to llContent in
        // code, not declared in the layout.
        webView = new WebView(BaseApp.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);

        llContent.addView(webView);

        // webview 配置
        WebSettings settings = webView.getSettings();
        // Turns on JavaScript and DOM storage; LOAD_NO_CACHE makes loads ignore the HTTP cache.
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows the bar again if it was hidden
                // and sets its progress: for example, 40 shows the bar at 40, and a later 100
                // hides it.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {
        super.initData();
        // The progress dialog is hidden again in getAgreementInfo or onFail.
        showProgressDialog();
        agreementPresenter.getAgreementInfo();
    }

    @Override
    public void getAgreementInfo(AgreementInfoBean agreementInfoBean) {
        hideProgressDialog();
        // A null result only closes the progress dialog; the WebView keeps whatever it showed.
        if (agreementInfoBean == null) {
            return;
        }
        if (type == PRIVACY_AGREEMENT) {    //隐私政策
            // Server HTML is loaded as data with UTF-8 as its encoding. The pay service
            // and member texts come from bundled asset files instead and ignore the server result.
            webView.loadDataWithBaseURL(null, agreementInfoBean.getPrivacy(), "text/html", "UTF-8", null);
        } else if (type == USER_AGREEMENT) {
            webView.loadDataWithBaseURL(null, agreementInfoBean.getAgreent(), "text/html", "UTF-8", null);
        } else if (type == ABOUT_US) {
            webView.loadDataWithBaseURL(null, agreementInfoBean.getAboutUs(), "text/html", "UTF-8", null);
        } else if (type == PAY_SERVICE_AGREEMENT) {
            webView.loadUrl("file:///android_asset/pay_xy.html");
        } else if (type == OPEN_BOX_RULE) {
            webView.loadDataWithBaseURL(null, agreementInfoBean.getOpenBoxRule(), "text/html", "UTF-8", null);
        } else if (type == OPEN_VIP_RULE) {
            webView.loadUrl("file:///android_asset/member_xy.html");
        }
    }

    @Override
    public void onFail(int requestCode, String message) {
        hideProgressDialog();
        ToastUtils.showToast(message);
    }

    /**
     * Each type constant has its own title; for any other value the title is left unset.
     */
    private void initTitle() {
        if (type == PRIVACY_AGREEMENT) {    //隐私政策
            ActionBar.setTitle(this, "隐私政策");
        } else if (type == USER_AGREEMENT) {
            ActionBar.setTitle(this, "用户协议");
        } else if (type == ABOUT_US) {
            ActionBar.setTitle(this, "关于我们");
        } else if (type == PAY_SERVICE_AGREEMENT) {
            ActionBar.setTitle(this, "支付服务协议");
        } else if (type == OPEN_BOX_RULE) {
            ActionBar.setTitle(this, "盲盒开启规则");
        } else if (type == OPEN_VIP_RULE) {
            ActionBar.setTitle(this, "心愿盒子会员服务协议");
        }
    }

    @Override
    protected void onDestroy() {
        //释放内存
        if (webView != null) {
            try {
                // Blank content and a cleared history come first; then the view is detached from
                // its parent before destroy(). Any exception is printed, and super.onDestroy still
                // runs.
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
}
