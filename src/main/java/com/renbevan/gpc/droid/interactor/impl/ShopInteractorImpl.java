/*
 * Serves the shop page. getShopPageData fetches the page, parses it with Gson into a ShopDetail
 * and passes on its dataInfo. Follow and unfollow go through the attention helper and pass on only
 * the server's message. All results go to one listener under the caller's event_tag, so it
 * receives either a dataInfo object or a String depending on the call. Every request uses the
 * Activity from the constructor as context.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.ShopDetail;
import com.renbevan.gpc.droid.interactor.ShopInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Loads a shop's page (its dataInfo goes to the listener) and follows or unfollows the shop (the
 * server's message goes to the listener).
 */
public class ShopInteractorImpl implements ShopInteractor {

    private Activity mActivity;
    private BaseMultiLoadedListener<Object> multiLoadedListener;

    public ShopInteractorImpl(Activity activity, BaseMultiLoadedListener<Object> listener) {
        this.mActivity = activity;
        this.multiLoadedListener = listener;
    }

    @Override
    public void getShopPageData(final int event_tag, Context context, HashMap<String, String> params) {
        OkHttpRequest.okHttpGet(mActivity, Url.REQ_URL_SHOPDETAIL, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                // The code is not compared; success depends only on dataInfo having parsed, so an
                // answer carrying it counts as success whatever its code.
                ShopDetail been = new Gson().fromJson(data.toString(), ShopDetail.class);
                if (been == null || been.getDataInfo() == null) {
                    multiLoadedListener.onError(event_tag, msg);
                } else {
                    multiLoadedListener.onSuccess(event_tag, been.getDataInfo());
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                multiLoadedListener.onError(event_tag, msg);
            }
        });
    }

    @Override
    public void addAttion(String log_tag, int event_tag, HashMap<String, String> params) {
        attention(Url.ADDATTENTION, event_tag, params);
    }

    @Override
    public void deleteAttion(String log_tag, int event_tag, HashMap<String, String> params) {
        attention(Url.REMOVEATTENTION, event_tag, params);
    }

    /**
     * Only code "1" yields onSuccess with msg; any other code, or a failed call, gives onError
     * with msg. Both outcomes therefore deliver a String.
     */
    private void attention(String url, final int event_tag, HashMap<String, String> params) {
        OkHttpRequest.okHttpGet(mActivity, url, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if ("1".equals(code)) {
                    multiLoadedListener.onSuccess(event_tag, msg);
                } else {
                    multiLoadedListener.onError(event_tag, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                multiLoadedListener.onError(event_tag, msg);
            }
        });
    }
}
