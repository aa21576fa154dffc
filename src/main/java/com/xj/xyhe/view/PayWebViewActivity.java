/*
 * Opens the "url" extra in a WebView built in code and placed in llContent, with JavaScript and
 * DOM storage on. http and https links load in place. Any other scheme is handed to the system to
 * open in an installed app. onDestroy detaches and destroys the WebView.
 */
package com.xj.xyhe.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.cjj.commonlibrary.BaseApp;
import com.cjj.commonlibrary.view.BaseActivity;
import com.xj.xyhe.R;

import butterknife.BindView;

/**
 * Shows an H5 payment page.
 */
public class PayWebViewActivity extends BaseActivity {

    @BindView(R.id.llContent)
    LinearLayout llContent;

    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_web_view;
    }

    @Override
    protected void initView() {
        // The view is built with the application context and added by hand, so it lives until the
        // explicit remove and destroy in onDestroy.
        webView = new WebView(BaseApp.getContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        llContent.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web pages itself, and a null url takes the
                // same path. Anything else, for example a tel: link, goes to an ACTION_VIEW
                // intent.
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // no installed app handles this link
                }
                // Returns true even when no app handled the link, so the WebView never tries to
                // load a non-web scheme itself.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Detaches the view from the layout before destroy releases it.
        llContent.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
