/*
 * Sends a keyword search to a fixed URL and classifies the answer for the listener under the
 * caller's REQUEST_ID. A code other than "1" is reported before any parsing. Otherwise the body
 * becomes a SearchInfo, and the isEmpty helper decides whether its four result lists hold
 * anything.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.SearchInfo;
import com.renbevan.gpc.droid.interactor.SearchGoodsInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Keyword search over goods, shops, brands and categories. A result with nothing in it goes to
 * onEmpty, a refused or failed request to onError.
 */
public class SearchGoodsInteractorImpl implements SearchGoodsInteractor {

    private BaseMultiLoadedListener<Object> listener;

    public SearchGoodsInteractorImpl(BaseMultiLoadedListener<Object> listener) {
        this.listener = listener;
    }

    @Override
    public void getGoodsList(final int REQUEST_ID, Context context, HashMap<String, String> hashMap) {
        OkHttpRequest.okHttpGet(context, Url.SEARCHBYKEYWORD, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if (!"1".equals(code)) {
                    listener.onError(REQUEST_ID, msg);
                    return;
                }
                SearchInfo info = new Gson().fromJson(data.toString(), SearchInfo.class);
                SearchInfo.DataInfoBean d = info.getDataInfo();
                // Empty means no dataInfo, or all four lists null or empty; a single non-empty
                // list is enough for success. For example, a search that finds only a brand has
                // empty product, shop and category lists and still reaches onSuccess. The whole
                // info object goes to both callbacks.
                if (d == null || (isEmpty(d.getProductInfo()) && isEmpty(d.getShopInfo())
                        && isEmpty(d.getBrandInfo()) && isEmpty(d.getCategoryInfo()))) {
                    listener.onEmpty(REQUEST_ID, info);
                } else {
                    listener.onSuccess(REQUEST_ID, info);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                listener.onError(REQUEST_ID, msg);
            }
        });
    }

    /**
     * Treats null and an empty list alike, so a list missing from the answer counts the same as an
     * empty one.
     */
    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
