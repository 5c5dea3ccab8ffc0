/*
 * Stands in for com.ybao.pullrefreshview.layout.BaseFooterView (the pull-to-refresh library is not served by any
 * registry): the footer of a PullRefreshLayout, a direct child of it, showing its state as text. Its state is 1
 * while pulled, 2 once pulled past its height (release to load), 3 while loading (the listener is called), 4 after
 * stopLoad, and 0 again once the layout has closed it.
 */
package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseFooterView extends RelativeLayout {

    public interface OnLoadListener {
        void onLoad(BaseFooterView baseFooterView);
    }

    private static final String[] TEXTS = {"上拉加载更多", "上拉加载更多", "松开加载更多", "正在加载", "加载完成"};
    private final TextView textView;
    private OnLoadListener onLoadListener;
    private int state;

    public BaseFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        textView.setText(TEXTS[0]);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /** Ends a running load: shows state 4 for a moment, then closes the footer. */
    public void stopLoad() {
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

    protected void onStateChange(int state) {
        textView.setText(TEXTS[state]);
    }

    public int getSpanHeight() {
        return getHeight();
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        if (this.state != state) {
            this.state = state;
            onStateChange(state);
        }
    }

    void startLoad() {
        setState(3);
        if (onLoadListener != null) {
            onLoadListener.onLoad(this);
        }
    }
}
