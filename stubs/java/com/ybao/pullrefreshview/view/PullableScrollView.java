/*
 * Stands in for com.ybao.pullrefreshview.view.PullableScrollView (the pull-to-refresh library is not served by
 * any registry): a ScrollView to put in a PullRefreshLayout, which also reports each scroll change.
 */
package com.ybao.pullrefreshview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullableScrollView extends ScrollView {

    public interface OnMyScrollListener {
        void onMyScrollChange(int l, int t, int oldl, int oldt);
    }

    private OnMyScrollListener myScrollListener;

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyScrollListener(OnMyScrollListener myScrollListener) {
        this.myScrollListener = myScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (myScrollListener != null) {
            myScrollListener.onMyScrollChange(l, t, oldl, oldt);
        }
    }
}
