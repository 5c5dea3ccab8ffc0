/*
 * Fetches the member-centre data from a fixed URL, using the Activity given at construction as the
 * request context, and reports the answer or the server message to the listener under the caller's
 * ID.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.interactor.MeInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Loads the member centre; the answer body (the member's keys) goes to the listener whole.
 */
public class MeInteractorImpl implements MeInteractor {

    private BaseMultiLoadedListener<JSONObject> listener;
    private Activity activity;

    public MeInteractorImpl(BaseMultiLoadedListener<JSONObject> listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void getUserInfo(String routeKey, final int ID, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(activity, Url.REQ_URL_MEMBERCENTER, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if ("1".equals(code)) {
                    listener.onSuccess(ID, data);
                } else {
                    listener.onError(ID, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                listener.onError(ID, msg);
            }
        });
    }
}
