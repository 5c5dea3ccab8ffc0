/*
 * Declares the start-screen callbacks: navigation, two fetch hooks, and an image animation with a
 * separate end signal.
 */
package com.renbevan.gpc.droid.view;

import android.view.animation.Animation;

public interface AppStartView {

    void go2ViewPagerActivity();
    void getShopBagsNum();
    void getSomeFunctionUrl();
    void imageAnimation(Animation animation);
    void animationEnd();
}
