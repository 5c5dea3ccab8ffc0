/*
 * Sends one third-party sign-in request to the URL the caller gives and routes the answer to the
 * listener under the caller's id.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.content.Context;

import com.renbevan.gpc.droid.interactor.LoginwxInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Signs in with a third party's account; the member's keys go to the listener whole.
 */
public class LoginwxInteractorImpl implements LoginwxInteractor {

    private BaseMultiLoadedListener<JSONObject> listener;

    public LoginwxInteractorImpl(BaseMultiLoadedListener<JSONObject> listener) {
        this.listener = listener;
    }

    @Override
    public void thirdlogin(String url, final int id, Context context, HashMap<String, String> hashMap) {
        // Only the exact string "1" counts as success. A null code, "0" or any other value, like a
        // failed call, reaches onError with the server's message. On success, data is handed over
        // unparsed.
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
