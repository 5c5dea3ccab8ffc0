/*
 * Stands in for com.ybao.pullrefreshview.layout.BaseHeaderView (the pull-to-refresh library is not served by any
 * registry): the header of a PullRefreshLayout, a direct child of it. Its state is 1 while pulled, 2 once pulled
 * past getSpanHeight (release to refresh), 3 while refreshing (the listener is called), 4 after stopRefresh,
 * and 0 again once the layout has closed it.
 */
package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BaseHeaderView extends RelativeLayout {

    public interface OnRefreshListener {
        void onRefresh(BaseHeaderView baseHeaderView);
    }

    private OnRefreshListener onRefreshListener;
    private int state;

    public BaseHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /** Ends a running refresh: shows state 4 for a moment, then closes the header. */
    public void stopRefresh() {
        if (state != 3) {
            return;
        }
        setState(4);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ((PullRefreshLayout) getParent()).reset();
            }
        }, 500);
    }

    protected abstract void onStateChange(int state);

    public abstract int getSpanHeight();

    int getState() {
        return state;
    }

    void setState(int state) {
        if (this.state != state) {
            this.state = state;
            onStateChange(state);
        }
    }

    void startRefresh() {
        setState(3);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }
}
