/*
 * Requests one order's detail from the fixed order-detail URL, with the Activity passed at
 * construction as context. A successful answer is turned into an OrderDetailInfo with Gson before
 * it goes to the listener under the caller's id. cancelOrder sends no request and never reaches
 * the listener.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.OrderDetailInfo;
import com.renbevan.gpc.droid.interactor.OrderDetailInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Loads one order's detail into an OrderDetailInfo; a refused request reaches onError with the
 * server's message.
 */
public class OrderDetailInteractorImpl implements OrderDetailInteractor {

    protected BaseMultiLoadedListener<Object> multiLoadedListener;
    protected Activity mActivity;

    public OrderDetailInteractorImpl(Activity mActivity, BaseMultiLoadedListener<Object> listener) {
        this.mActivity = mActivity;
        this.multiLoadedListener = listener;
    }

    @Override
    public void getGoodsList(String routeKey, final int id, HashMap<String, String> paramLoginCommon) {
        OkHttpRequest.okHttpGet(mActivity, Url.ORDERDETAIL, paramLoginCommon, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if ("1".equals(code)) {
                    multiLoadedListener.onSuccess(id, new Gson().fromJson(data.toString(), OrderDetailInfo.class));
                } else {
                    multiLoadedListener.onError(id, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                multiLoadedListener.onError(id, msg);
            }
        });
    }

    @Override
    public void cancelOrder(String routeKey, int id, HashMap<String, String> paramLoginCommon) {
        // Url.java has no cancel endpoint.
    }
}
