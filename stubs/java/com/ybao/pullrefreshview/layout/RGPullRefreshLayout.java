/*
 * Stands in for com.ybao.pullrefreshview.layout.RGPullRefreshLayout (the pull-to-refresh library is not served by
 * any registry): the same pull layout as PullRefreshLayout.
 */
package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;

public class RGPullRefreshLayout extends PullRefreshLayout {

    public RGPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
