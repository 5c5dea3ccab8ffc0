/*
 * Lays out tag labels in wrapping rows. setTags replaces all children with styled TextViews, each
 * remembering its list position for clicks. onMeasure and onLayout share place, which walks the
 * measured children in order. onMeasure uses only the height it returns, while onLayout positions
 * the children with the final width, so line breaks match when the two widths agree.
 */
package com.renbevan.gpc.droid.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevan.gpc.droid.util.UiUtil;

import java.util.List;

/**
 * Tags as framed labels that flow left to right and wrap onto new lines. A click on a tag reports its position.
 */
public class TagCloudView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    private OnTagClickListener onTagClickListener;
    /**
     * Gap in pixels between tags on a line and between lines.
     */
    private final int space;

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dip(8);
    }

    /** Each tag's text goes into its own label, so the caller may reuse the list afterwards. */
    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(Color.DKGRAY);
            tag.setPadding(dip(10), dip(4), dip(10), dip(4));
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(1, Color.LTGRAY);
            frame.setCornerRadius(dip(3));
            tag.setBackgroundDrawable(frame);
            // Each tag keeps its own copy of i, since the listener must capture a final value.
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(position);
                    }
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each tag may be at most as wide as the view and as tall as it needs.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Walks the tags into lines of the given width, laying them out if asked; returns the height used. */
    private int place(int width, boolean layout) {
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A tag that would pass the right edge starts a new line, but never at x 0, so a tag
            // wider than the line still gets placed, alone on its line.
            if (x > 0 && x + w > width) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            // x moves past the tag plus the gap. With width 300, 120-pixel tags and a 16-pixel
            // gap, tags sit at 0 and 136, and the third would end at 392, so it wraps.
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
        // The height is the last line's top plus its tallest tag, and 0 when there are no tags.
        return y + lineHeight;
    }

    private int dip(int dp) {
        return UiUtil.dip2px(getContext(), dp);
    }
}
