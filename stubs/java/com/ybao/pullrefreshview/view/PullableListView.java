/*
 * Stands in for com.ybao.pullrefreshview.view.PullableListView (the pull-to-refresh library is not served by any
 * registry): a ListView to put in a PullRefreshLayout, which reads its scroll position.
 */
package com.ybao.pullrefreshview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullableListView extends ListView {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
