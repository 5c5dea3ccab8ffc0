/*
 * Shows a web page inside the app in a WebView with JavaScript enabled, and keeps the shared title
 * bar in step with that page. The title starts blank. It is replaced by the page's own title each
 * time a load finishes, so pages reached through links retitle the bar too.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;

/**
 * Shows the web page of the "url" extra; its title bar shows the page's title.
 */
public class WebViewActivity extends BaseFragmentActivity {

    /**
     * Stays null when the intent has no extras (getBundleExtras is not called) or has no "url"
     * key.
     */
    private String url;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViewsAndEvents() {
        // Called with a blank title before anything loads, so the back button works while the
        // first page is still loading.
        initTitle("");
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load. Each call also sets the back button's listener
                // again, which only replaces the old one.
                initTitle(view.getTitle());
            }
        });
        // Without a url the WebView stays blank and the title stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
