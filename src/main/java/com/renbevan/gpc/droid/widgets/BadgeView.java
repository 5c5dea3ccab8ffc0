/*
 * A small rounded label that shows a count over another view. The constructor sets FrameLayout
 * params with top-right gravity. setBadgeGravity and setBadgeMargin cast those params, so they
 * rely on the badge keeping FrameLayout params. setTargetView places the badge inside a
 * FrameLayout, and setBadgeCount decides whether it is visible.
 */
package com.renbevan.gpc.droid.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renbevan.gpc.droid.util.UiUtil;

/**
 * A red count badge laid over a target view. It stays hidden until it is given a count above 0.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setPadding(dip(5), 0, dip(5), 0);
        setMinWidth(dip(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A corner radius of half the 16dp height rounds a single digit into a circle and longer
        // counts into a pill. The 16dp minimum width keeps a single digit from being narrower than
        // it is tall.
        background.setCornerRadius(dip(8));
        setBackgroundDrawable(background);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip(16),
                Gravity.RIGHT | Gravity.TOP));
        setVisibility(GONE);
    }

    /**
     * Lays the badge over target: in target's parent when that is a FrameLayout, else in a FrameLayout that
     * takes target's place and layout params.
     */
    public void setTargetView(View target) {
        // Leaving any earlier parent first lets the badge move to a new target, since a view can
        // have only one parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        // The wrapper takes target's index and layout params, so the parent lays it out where
        // target was. target then fills the wrapper.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        parent.addView(frame, index, params);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /** Margins in dp. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip(left), dip(top), dip(right), dip(bottom));
        setLayoutParams(params);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // A count of zero or less hides the badge, though its text is still updated.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    private int dip(int dp) {
        return UiUtil.dip2px(getContext(), dp);
    }
}
