/*
 * Sends the sign-in family of requests and runs a count-down timer for the security code. The four
 * request methods (login, thirdlogin, bound, getAutoPassword) all pass through the private request
 * helper unchanged, so they differ only in the URL the caller supplies. The caller's id travels
 * with each request so the shared listener can tell which call answered. startTime is independent
 * of the requests and reports to its own TimeCountListener, not to the shared listener.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.content.Context;
import android.os.CountDownTimer;

import com.renbevan.gpc.droid.interactor.LoginInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.listener.TimeCountListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Sign-in requests (the caller names the URL) and the security code's count-down. An answer with
 * code "1" goes to onSuccess whole, any other to onError with its message.
 */
public class LoginInteractorImpl implements LoginInteractor {

    /**
     * Single receiver for every request outcome; it is set once in the constructor and never
     * replaced.
     */
    private BaseMultiLoadedListener<JSONObject> listener;

    public LoginInteractorImpl(BaseMultiLoadedListener<JSONObject> listener) {
        this.listener = listener;
    }

    @Override
    public void login(String url, int id, Context context, HashMap<String, String> hashMap) {
        request(url, id, context, hashMap);
    }

    @Override
    public void startTime(long countDownInterval, long millisInFuture, final TimeCountListener timeListener) {
        // Android's CountDownTimer takes the total duration first and the tick interval second,
        // the reverse of this method's parameters. For example startTime(1000, 60000, l) ticks
        // about once a second with the milliseconds left, then calls onFinish after a minute. No
        // reference to the timer is kept, so nothing here can cancel it.
        new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timeListener.onFinish();
            }
        }.start();
    }

    @Override
    public void thirdlogin(String url, int id, Context context, HashMap<String, String> hashMap) {
        request(url, id, context, hashMap);
    }

    @Override
    public void bound(String url, int id, Context context, HashMap<String, String> hashMap) {
        request(url, id, context, hashMap);
    }

    @Override
    public void getAutoPassword(String url, int id, Context context, HashMap<String, String> hashMap) {
        request(url, id, context, hashMap);
    }

    /**
     * id is final because the anonymous callback captures it; it comes back unchanged so a
     * listener handling several calls can match the reply. A transport failure and a code other
     * than "1" both end in onError with only the message, so the listener cannot tell them apart.
     */
    private void request(String url, final int id, Context context, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(context, url, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if ("1".equals(code)) {
                    listener.onSuccess(id, data);
                } else {
                    listener.onError(id, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                listener.onError(id, msg);
            }
        });
    }
}
