/*
 * Covers the shopping bag's requests: loading the bag, plus three change calls (delete, the
 * REQ_URL_CHANGEBUY request and modify) that share the change helper. Loading parses only the
 * answer's shopList array into a list of ShopInfo. The change calls pass the raw code to onSuccess
 * whatever it is, leaving the decision to the listener. getTopGoods and getExrateList send
 * nothing.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.ShopInfo;
import com.renbevan.gpc.droid.interactor.ShopBagsInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The bag's requests. The bag reaches the listener as List&lt;ShopInfo&gt;; every change reaches it as
 * the answer's code ("1" = done), which the bag's callbacks compare.
 */
public class ShopBagsInteractorImpl implements ShopBagsInteractor {

    private BaseMultiLoadedListener<Object> listener;

    public ShopBagsInteractorImpl(BaseMultiLoadedListener<Object> listener) {
        this.listener = listener;
    }

    @Override
    public void getShopBagData(String routeKey, final int ID, Context context, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(context, Url.REQ_URL_SHOPBAGDETAIL, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if (!"1".equals(code)) {
                    listener.onError(ID, msg);
                    return;
                }
                // Only the shopList array is read; other keys in data are ignored. A TypeToken is
                // needed because a generic List type is erased at runtime, and Gson could not
                // otherwise know the element type.
                List<ShopInfo> shops = new Gson().fromJson(data.optJSONArray("shopList").toString(),
                        new TypeToken<List<ShopInfo>>() {
                        }.getType());
                listener.onSuccess(ID, shops);
            }

            @Override
            public void onRespError(String code, String msg) {
                listener.onError(ID, msg);
            }
        });
    }

    @Override
    public void getDeleteShopBagData(String routeKey, int ID, Context context, HashMap<String, String> hashMap) {
        change(Url.REQ_URL_DELSHOPBAG, ID, context, hashMap);
    }

    @Override
    public void addCollect(String routeKey, int ID, Context context, HashMap<String, String> hashMap) {
        // Sends to Url.REQ_URL_CHANGEBUY and, like the other changes, reports only the answer's
        // code.
        change(Url.REQ_URL_CHANGEBUY, ID, context, hashMap);
    }

    @Override
    public void changeShopbag(String routeKey, int ID, Context context, HashMap<String, String> hashMap) {
        change(Url.REQ_URL_MODIFYSHOPBAG, ID, context, hashMap);
    }

    private void change(String url, final int ID, Context context, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(context, url, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                // Every answer, refused or not, reaches onSuccess; a refusal with code "0" arrives
                // as onSuccess(ID, "0"), so the listener must compare the code to "1". The message
                // is dropped here, and onError is reached only through onRespError.
                listener.onSuccess(ID, code);
            }

            @Override
            public void onRespError(String code, String msg) {
                listener.onError(ID, msg);
            }
        });
    }

    /**
     * No caller: the bag shows no top goods (ShopBagView.showTopGoods is empty).
     */
    @Override
    public void getTopGoods(String routeKey, int ID, Context context, HashMap<String, String> hashMap) {
    }

    /**
     * No caller: PopWindowUtil.showCurrencyPop loads the currencies itself.
     */
    @Override
    public void getExrateList(Context context) {
    }
}
