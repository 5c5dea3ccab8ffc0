/*
 * Sends the order screen's four requests: committing the order, listing usable coupons, listing
 * airlines and searching a flight. Each goes to its own fixed URL through the shared get helper.
 * Every call uses the Activity from the constructor as the request context and reports to one
 * listener under the caller's ID. The ID is therefore the only way the listener knows which of the
 * four answered.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.interactor.OrderConfrimInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The order screen's requests. An answer with code "1" reaches the listener whole (a JSONObject);
 * any other answer or a failed call reaches onError with its message.
 */
public class OrderConfrimInteractorImpl implements OrderConfrimInteractor {

    private Activity activity;
    private BaseMultiLoadedListener<Object> listener;

    public OrderConfrimInteractorImpl(Activity activity, BaseMultiLoadedListener<Object> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void commitOrder(String routeKey, int ID, HashMap<String, String> hashMap) {
        get(Url.SAVEORDER, ID, hashMap);
    }

    @Override
    public void getCouponsList(String routeKey, int ID, HashMap<String, String> hashMap) {
        get(Url.CANUSECOUPON, ID, hashMap);
    }

    @Override
    public void getAirportList(String routeKey, int ID, HashMap<String, String> hashMap) {
        get(Url.AIRLINELIST, ID, hashMap);
    }

    @Override
    public void checkAirport(String routeKey, int ID, HashMap<String, String> hashMap) {
        get(Url.SEARCHFLIGHT, ID, hashMap);
    }

    /**
     * ID is final so the anonymous RespListener can capture it and hand it back unchanged with the
     * result.
     */
    private void get(String url, final int ID, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(activity, url, hashMap, new RespListener() {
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
