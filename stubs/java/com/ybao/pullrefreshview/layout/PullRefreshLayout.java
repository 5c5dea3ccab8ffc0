/*
 * Stands in for com.ybao.pullrefreshview.layout.PullRefreshLayout (the pull-to-refresh library is not served by
 * any registry). It holds a header (BaseHeaderView), the content and a footer (BaseFooterView) as direct
 * children, laid one above the other with only the content in view. Dragging down while the content is at its
 * top pulls the header in, and a release past the header's span starts its refresh; dragging up while the
 * content is at its bottom does the same with the footer's load.
 */
package com.ybao.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {
    private BaseHeaderView header;
    private BaseFooterView footer;
    private View content;
    private final int touchSlop;
    private float downY;
    // 1 while the header is pulled down, -1 while the footer is pulled up
    private int dragging;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int ch = child.getMeasuredHeight();
            if (child instanceof BaseHeaderView) {
                header = (BaseHeaderView) child;
                child.layout(0, -ch, w, 0);
            } else if (child instanceof BaseFooterView) {
                footer = (BaseFooterView) child;
                child.layout(0, h, w, h + ch);
            } else {
                content = child;
                child.layout(0, 0, w, h);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            startDrag(ev.getY() - downY);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragging == 0 && !startDrag(dy)) {
                    break;
                }
                int offset = (int) (dy / 2);
                if (dragging > 0) {
                    offset = Math.max(offset, 0);
                    header.setState(offset >= header.getSpanHeight() ? 2 : 1);
                } else {
                    offset = Math.min(offset, 0);
                    footer.setState(-offset >= footer.getSpanHeight() ? 2 : 1);
                }
                scrollTo(0, -offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging > 0 && header.getState() == 2) {
                    scrollTo(0, -header.getSpanHeight());
                    header.startRefresh();
                } else if (dragging < 0 && footer.getState() == 2) {
                    scrollTo(0, footer.getSpanHeight());
                    footer.startLoad();
                } else if (dragging != 0) {
                    reset();
                }
                dragging = 0;
                break;
        }
        return true;
    }

    /** Starts a pull when the move goes past the slop towards a header or footer the content lets through. */
    private boolean startDrag(float dy) {
        if (getScrollY() != 0 || content == null) {
            // a refresh or load is still open
            return false;
        }
        if (dy > touchSlop && header != null && !content.canScrollVertically(-1)) {
            dragging = 1;
        } else if (dy < -touchSlop && footer != null && !content.canScrollVertically(1)) {
            dragging = -1;
        }
        return dragging != 0;
    }

    /** Closes header and footer. */
    void reset() {
        scrollTo(0, 0);
        if (header != null) {
            header.setState(0);
        }
        if (footer != null) {
            footer.setState(0);
        }
    }
}
