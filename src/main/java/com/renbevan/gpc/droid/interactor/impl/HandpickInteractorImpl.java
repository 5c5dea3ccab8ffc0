/*
 * Runs the home page's HTTP GETs through OkHttpRequest and reports each result through one
 * BaseMultiLoadedListener. Each call passes back the caller's request id, so the listener can tell
 * which request answered. The goods call takes its endpoint from the caller, while the favourite
 * call always uses Url.ADDATTENTION.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.content.Context;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.interactor.HandpickInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The home page's requests. A success hands on the whole answer (goods) or its message
 * (favourite); code other than "1" or a failed call is an error with the message.
 */
public class HandpickInteractorImpl implements HandpickInteractor {

    private BaseMultiLoadedListener<Object> listener;

    public HandpickInteractorImpl(BaseMultiLoadedListener<Object> listener) {
        this.listener = listener;
    }

    @Override
    public void getGoodsList(String pageViewApi, final int REQUEST_ID, Context context, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(context, pageViewApi, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if ("1".equals(code)) {
                    // The whole JSONObject goes on as a string, not as parsed beans; the view's
                    // showGoodsList also takes a String.
                    listener.onSuccess(REQUEST_ID, data.toString());
                } else {
                    listener.onError(REQUEST_ID, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                listener.onError(REQUEST_ID, msg);
            }
        });
    }

    // Nothing asks for other goods: the home data has none.
    @Override
    public void getOtherGoodsList(String routeKey, int ID, Context context, HashMap<String, String> hashMap) {
    }

    @Override
    public void addFavorite(final int ID, Context context, HashMap<String, String> hashMap) {
        // Nothing is added to hashMap here, so the caller must supply every parameter the call
        // needs.
        OkHttpRequest.okHttpGet(context, Url.ADDATTENTION, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if ("1".equals(code)) {
                    listener.onSuccess(ID, msg);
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
