/*
 * Draws 27 index letters in equal cells over the view's height and maps touches to them. touched
 * holds the current letter's index, or -1. onTouchEvent sets it and onDraw draws that letter black
 * and the others gray. The listener fires only when a touch moves into a different cell, and
 * lifting or cancelling clears the highlight.
 */
package com.renbevan.gpc.droid.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A side index of the letters A to Z and "#", one above the other over the view's height. Touching or sliding
 * over it reports each newly touched letter.
 */
public class FancyIndexer extends View {

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String letter);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangedListener onTouchLetterChangedListener;
    private int touched = -1;

    public FancyIndexer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        onTouchLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal share of the height. The baseline cell*i + (cell + textSize)/2
        // roughly centres the glyph: height 540 gives cells of 20, and with text size 24 the first
        // baseline is at 22.
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == touched ? Color.BLACK : Color.GRAY);
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f,
                    cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = -1;
        } else {
            // Y is scaled to a cell index: at height 540, y 100 gives 100 / 540 × 27 = 5, the
            // letter F. Indexes outside 0 to 26 are skipped.
            int i = (int) (event.getY() / getHeight() * LETTERS.length());
            if (i >= 0 && i < LETTERS.length() && i != touched) {
                touched = i;
                if (onTouchLetterChangedListener != null) {
                    onTouchLetterChangedListener.onTouchLetterChanged(LETTERS.substring(i, i + 1));
                }
            }
        }
        invalidate();
        return true;
    }
}
