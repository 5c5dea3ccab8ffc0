/*
 * Login contract. Password login, third-party login, binding and fetching an auto password each
 * take a URL, a request id, a context and a parameter map. startTime instead runs a countdown and
 * reports to a TimeCountListener.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import com.renbevan.gpc.droid.listener.TimeCountListener;

import java.util.HashMap;

public interface LoginInteractor {
    void login(String url, int id, Context context, HashMap<String, String> hashMap);
    /**
     * Takes the interval first and the total duration second, which is the reverse of Android's
     * CountDownTimer constructor order.
     */
    void startTime(long countDownInterval,long millisInFuture,TimeCountListener listener);
    void thirdlogin(String url, int id, Context context, HashMap<String, String> hashMap);
    void bound(String url, int id, Context context, HashMap<String, String> hashMap);
    void getAutoPassword(String url, int id, Context context, HashMap<String, String> hashMap);
}
