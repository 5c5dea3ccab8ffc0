package com.renbevan.gpc.droid.util;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * Short view animations of the pull-to-refresh header.
 */
public class AnimUtil {

    private static final int DURATION = 300;

    /**
     * Turns the view to the given angle in degrees.
     */
    public static void startRotation(View view, int degrees) {
        ViewPropertyAnimator.animate(view).rotation(degrees).setDuration(DURATION).setStartDelay(0);
    }

    /**
     * Makes the view visible and grows it from the given scale to full size.
     */
    public static void startShow(View view, float fromScale, int duration, int delay) {
        view.setVisibility(View.VISIBLE);
        ViewHelper.setScaleX(view, fromScale);
        ViewHelper.setScaleY(view, fromScale);
        ViewPropertyAnimator.animate(view).scaleX(1).scaleY(1).setDuration(duration).setStartDelay(delay);
    }

    /**
     * Fades the view out.
     */
    public static void startHide(View view) {
        ViewPropertyAnimator.animate(view).alpha(0).setDuration(DURATION).setStartDelay(0);
    }

    /**
     * Makes the view visible and slides it from the given Y offset to its place.
     */
    public static void startFromY(View view, int fromY) {
        view.setVisibility(View.VISIBLE);
        ViewHelper.setTranslationY(view, fromY);
        ViewPropertyAnimator.animate(view).translationY(0).setDuration(DURATION).setStartDelay(0);
    }

    /**
     * Shows the view sliding from its place to the given Y offset.
     */
    public static void startToY(View view, int toY) {
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator.animate(view).translationY(toY).setDuration(DURATION).setStartDelay(0);
    }
}
