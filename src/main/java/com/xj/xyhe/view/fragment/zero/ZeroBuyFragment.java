/*
 * Shows a web page inside the fragment and lets that page open native screens. initView pads the
 * action bar below the status bar, shows a loading state and calls initWebView. initWebView
 * creates a WebView in code, adds it to llContent, registers a JavaScript bridge and loads a URL
 * carrying the logged-in user's id. The chrome client copies each page title into the action bar
 * and replaces the loading state with content once progress reaches 100. onDestroyView blanks,
 * detaches and destroys the WebView.
 */
package com.xj.xyhe.view.fragment.zero;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cjj.commonlibrary.BaseApp;
import com.cjj.commonlibrary.view.BaseFragment;
import com.cjj.commonlibrary.view.loadsir.callback.LoadingCallback;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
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

public class ZeroBuyFragment extends BaseFragment {

    public static ZeroBuyFragment newInstance() {
        return new ZeroBuyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zero_buy;
    }

    @Override
    protected void initView(View contentView) {
        ActionBar.setPaddingTop(contentView, getStatusBarHeight());
        // mContext is cast to Activity, so the fragment must be hosted by an Activity context;
        // back finishes the whole host rather than popping just this fragment.
        ActionBar.setBackIcon(contentView, v -> {
            ((Activity) mContext).finish();
        });
        // Kept so the chrome client, whose callbacks fire later, can set the action bar title on
        // this view.
        this.contentView = contentView;
        loadService.showCallback(LoadingCallback.class);
        initWebView();
    }

    @BindView(R.id.llContent)
    LinearLayout llContent;

    private View contentView;
    private WebView webView;

    private void initWebView() {
        // Built from the application context instead of mContext, while the bridge below gets
        // mContext so it can start activities.
        webView = new WebView(BaseApp.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        webView.setLayoutParams(layoutParams);
        llContent.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes every load go to the network rather than reuse cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach the bridge object as window.android; for example, android.jump('7')
        // opens BlueDiamondActivity.
        webView.addJavascriptInterface(new JavascriptMethod(mContext), "android");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                ActionBar.setTitle(contentView, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reaches 100 at the end of each page load, so showSuccess may be called
                // more than once.
                if (newProgress == 100) {
                    loadService.showSuccess();
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        // getLoginInfo must return a record here, since getId is called on it without a check; the
        // id goes into the URL as the userId query parameter.
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        webView.loadUrl( "https://h5.shop.example/h5/#/pages/freeEvents/zero?userId="+loginInfo.getId());
    }

    /**
     * The WebView keeps this bridge, so the bridge holds the host context through a WeakReference
     * and does not keep it alive; each call returns without action once the context is gone.
     */
    class JavascriptMethod {
        private WeakReference<Context> weakReference;

        public JavascriptMethod(Context activity) {
            weakReference = new WeakReference<>(activity);
        }

        /**
         * JavaScript picks this overload when it passes two arguments. id is used only by codes 1,
         * 4 and 8, and codes not listed here, such as 7, are ignored.
         */
        @JavascriptInterface
        public void jump(String type, String id) {
            if (weakReference.get() == null) {
                return;
            }
            if (type.equals("1")) {
                //新手福利盲盒
                NewUserBlindBoxDetailsActivity.start(weakReference.get(), id);
            } else if (type.equals("2")) {
                //跳转我的优惠券
                MeCouponActivity.start(weakReference.get());
            } else if (type.equals("3")) {
                //跳转我的会员卡
                MeCardActivity.start(weakReference.get());
            } else if (type.equals("4")) {
                //盲盒详情
                BlindBoxDetailsActivity.start(weakReference.get(), id, false, false);
            } else if (type.equals("5")) {
                //跳转高级卡
                CardGzctivity.start(weakReference.get());
            } else if (type.equals("6")) {
                //跳转vip充值
                VipInfoActivity.start(weakReference.get());
            } else if (type.equals("8")) {
                //商品详情
                GoodsDetailsActivity.start(weakReference.get(), id, 3);
            }
        }

        /**
         * One-argument overload with its own code table: 8 here opens VipRecordActivity rather
         * than goods details, 6 and 9 both open VipInfoActivity, and 1 and 4 are not handled.
         */
        @JavascriptInterface
        public void jump(String type) {
            if (weakReference.get() == null) {
                return;
            }
            if (type.equals("2")) {
                //跳转我的优惠券
                MeCouponActivity.start(weakReference.get());
            } else if (type.equals("3")) {
                //跳转我的会员卡
                MeCardActivity.start(weakReference.get());
            } else if (type.equals("5")) {
                //跳转高级卡
                CardGzctivity.start(weakReference.get());
            } else if (type.equals("6")) {
                //跳转vip充值
                VipInfoActivity.start(weakReference.get());
            } else if (type.equals("7")) {
                //跳转蓝钻
                BlueDiamondActivity.start(weakReference.get());
            } else if (type.equals("8")) {
                //跳转记录
                VipRecordActivity.start(weakReference.get());
            } else if (type.equals("9")) {
                //跳转vip充值
                VipInfoActivity.start(weakReference.get());
            } else if (type.equals("10")) {
                //跳转话费充值
               TelephoneRechargeActivity.start(weakReference.get());
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            try {
                // Loading an empty document first stops the current page before history is cleared
                // and the view is torn down.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();

                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                // Any failure is only printed; the remaining teardown steps are skipped, but
                // super.onDestroyView still runs.
                e.printStackTrace();
            }
        }
        super.onDestroyView();
    }

}
