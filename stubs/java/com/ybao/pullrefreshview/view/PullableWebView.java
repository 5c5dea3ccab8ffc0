/*
 * Stands in for com.ybao.pullrefreshview.view.PullableWebView (the pull-to-refresh library is not served by any
 * registry): a WebView to put in a PullRefreshLayout, which reads its scroll position.
 */
package com.ybao.pullrefreshview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullableWebView extends WebView {

    public PullableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
