/*
 * Handles the product page's requests: loading a product, adding or removing it from favourites,
 * and adding it to the bag. getProductDetail parses the whole answer with Gson and passes on only
 * the inner product detail. The three change calls share sendForMessage and pass on just the
 * server's message. All four report to one listener under the caller's id, so the listener
 * receives differing types and must branch on id.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.ProductDetail;
import com.renbevan.gpc.droid.interactor.ProductDetailInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Product detail, favourites and the shopping bag. The detail goes to the listener as a
 * ProductDetailBean; the other calls hand over the server's message.
 */
public class ProductDetailInteractorImpl implements ProductDetailInteractor {

    protected BaseMultiLoadedListener<Object> multiLoadedListener;
    protected Activity mActivity;

    /**
     * The listener parameter is a raw type stored as BaseMultiLoadedListener<Object>, so any
     * listener type is accepted without a compile-time check.
     */
    public ProductDetailInteractorImpl(Activity activity, BaseMultiLoadedListener listener) {
        this.mActivity = activity;
        this.multiLoadedListener = listener;
    }

    @Override
    public void getProductDetail(final int id, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(mActivity, Url.PRODUCTDETAIL, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                // Unlike the other calls, the body is parsed before the code is checked, so a
                // refused answer is also given to Gson.
                ProductDetail bean = new Gson().fromJson(data.toString(), ProductDetail.class);
                // Success needs three things: code "1", a parsed bean, and a non-null product
                // detail inside it. For example, a "1" answer whose body lacks the detail still
                // goes to onError with msg.
                if ("1".equals(code) && bean != null && bean.getProductDetail() != null) {
                    multiLoadedListener.onSuccess(id, bean.getProductDetail());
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
    public void addCollect(String routeKey, int id, HashMap<String, String> hashMap) {
        // routeKey is ignored by all three change calls; only the URL differs between them.
        sendForMessage(Url.ADDATTENTION, id, hashMap);
    }

    @Override
    public void deleteCollect(String routeKey, int id, HashMap<String, String> hashMap) {
        sendForMessage(Url.REMOVEATTENTION, id, hashMap);
    }

    @Override
    public void addShopBag(String routeKey, int id, HashMap<String, String> hashMap) {
        sendForMessage(Url.REQ_URL_SHOPADDCART, id, hashMap);
    }

    /** Code "1" → onSuccess(id, message); anything else → onError(id, message). */
    private void sendForMessage(String url, final int id, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(mActivity, url, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if ("1".equals(code)) {
                    multiLoadedListener.onSuccess(id, msg);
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
}
