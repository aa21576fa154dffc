/*
 * Loads the "url" extra in a WebView built in code and placed in llContent, with JavaScript, DOM
 * storage and UTF-8 as the default text encoding. A WebChromeClient passes the page title to the
 * ActionBar and drives mProgressBar. Back walks the page history before leaving, and onDestroy
 * detaches and destroys the WebView.
 */
package com.xj.xyhe.view.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cjj.commonlibrary.BaseApp;
import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;

import butterknife.BindView;

/**
 * A plain web page: the page's title in the title bar and its loading progress under it.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setBackIcon(this, v -> finish());
        // Built with the application context and added by hand, so onDestroy must remove and
        // destroy it explicitly.
        webView = new WebView(BaseApp.getContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        llContent.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                ActionBar.setTitle(WebViewActivity.this, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows for any value below 100 and hides at 100; for example, 40 shows it
                // at 40 and 100 hides it.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                mProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history, for example from a second page to the first.
        // It leaves the screen only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the view first, then destroys it, then lets the base class finish.
        llContent.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
