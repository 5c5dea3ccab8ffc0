/*
 * Talks to the order endpoints for the order-list screen; each call sends the caller's parameters
 * and reports under the caller's ID. The list answer is parsed with Gson into an OrderListInfo
 * before it is classified, while a delete answer carries only the message. cancelOrder sends
 * nothing and never calls the listener.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.OrderListInfo;
import com.renbevan.gpc.droid.interactor.MyOrderInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Order list and order delete. Results reach the listener under the caller's ID: the list as an
 * OrderListInfo (onEmpty when it holds no orders), a delete as the server's message.
 */
public class MyOrderInteractorImpl implements MyOrderInteractor {

    /**
     * Typed as Object because the same listener receives both an OrderListInfo and a plain message
     * String; callers tell them apart by ID.
     */
    protected BaseMultiLoadedListener<Object> multiLoadedListener;

    public MyOrderInteractorImpl(BaseMultiLoadedListener<Object> listener) {
        this.multiLoadedListener = listener;
    }

    @Override
    public void getOrderList(String routeKey, final int ID, Context context, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(context, Url.ORDERLIST, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                // Checked before parsing, so a refused answer, whose body may not match
                // OrderListInfo, is never handed to Gson.
                if (!"1".equals(code)) {
                    multiLoadedListener.onError(ID, msg);
                    return;
                }
                OrderListInfo info = new Gson().fromJson(data.toString(), OrderListInfo.class);
                // A null list and an empty list are both treated as empty. The parsed info is
                // still passed to onEmpty so the screen can use any other fields it holds.
                if (info.getOrderList() == null || info.getOrderList().isEmpty()) {
                    multiLoadedListener.onEmpty(ID, info);
                } else {
                    multiLoadedListener.onSuccess(ID, info);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                multiLoadedListener.onError(ID, msg);
            }
        });
    }

    @Override
    public void deleteOrder(String routeKey, final int ID, Context context, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(context, Url.DELORDER, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if ("1".equals(code)) {
                    // A successful delete passes msg rather than data, so the listener gets a
                    // String here under the same ID scheme as the list.
                    multiLoadedListener.onSuccess(ID, msg);
                } else {
                    multiLoadedListener.onError(ID, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                multiLoadedListener.onError(ID, msg);
            }
        });
    }

    @Override
    public void cancelOrder(String routeKey, int ID, Context context, HashMap<String, String> hashMap) {
        // Url.java has no cancel endpoint.
    }
}
