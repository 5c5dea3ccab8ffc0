package com.renbevan.gpc.droid.widgets.menulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One menu button: a view of the given width with a background, an icon above an optional title.
 */
public class SwipeMenuItem {
    private final TextView view;
    private int width;

    public SwipeMenuItem(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
    }

    public void setBackground(Drawable background) {
        view.setBackgroundDrawable(background);
    }

    /** Width in px. */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setIcon(int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setTitle(String title) {
        view.setText(title);
    }

    public void setTitleColor(int color) {
        view.setTextColor(color);
    }

    /** Size in sp. */
    public void setTitleSize(int size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    TextView getView() {
        return view;
    }

    int getWidth() {
        return width;
    }
}
