/*
 * Stands in for com.ecloud.pulltozoomview.PullToZoomScrollViewEx (the pull-to-zoom library is not served by any
 * registry): a scroll view whose top is a header of the given size (the zoom view with the header view over it)
 * above the content view. Pulling down at the top stretches the header; it goes back to its size on release.
 */
package com.ecloud.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullToZoomScrollViewEx extends ScrollView {
    private final LinearLayout root;
    private final FrameLayout headerContainer;
    private int headerHeight;
    private float downY = -1;

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        root.addView(headerContainer);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHideHeader(boolean hideHeader) {
        headerContainer.setVisibility(hideHeader ? GONE : VISIBLE);
    }

    public void setZoomView(View zoomView) {
        headerContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        headerContainer.addView(headerView);
    }

    public void setScrollContentView(View contentView) {
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderViewSize(int width, int height) {
        headerHeight = height;
        headerContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() == 0 && headerHeight > 0) {
                    if (downY < 0) {
                        downY = ev.getY();
                    }
                    int stretch = (int) ((ev.getY() - downY) / 2);
                    if (stretch > 0) {
                        setHeaderHeight(headerHeight + stretch);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (headerHeight > 0) {
                    setHeaderHeight(headerHeight);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
    }
}
