/*
 * Start-up contract that extends the shopping-bag calls from ShopBagsInteractor. It adds a
 * function-URL lookup by key, the image animation, and the two navigation targets used after
 * start-up.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;
import android.view.animation.Animation;

import java.util.HashMap;

public interface AppStartInteractor extends ShopBagsInteractor{
    void getSomeFunctionUrl(String someFunctionUrlKey, Context context, HashMap<String, String> hashMap);
    public Animation getImgAnimation(Context context);
    public void go2MainActivity(Context context);
    public void go2ViewPagerActivity(Context context);

}
