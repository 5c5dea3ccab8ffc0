/*
 * Loads the SKU group list with an OkHttp GET to Url.PRODUCTSKUGROUPLISTL. The body is parsed by
 * Gson and the resulting CategoryGroup goes to a listener typed for that bean. A server refusal
 * forwards the server message. A failed request replaces the message with a fixed text.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.CategoryGroup;
import com.renbevan.gpc.droid.interactor.CategoryGroupInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

public class CategoryGroupInteractorImpl implements CategoryGroupInteractor {

    /**
     * Typed to CategoryGroup, but the constructor takes a raw listener and assigns it here
     * unchecked.
     */
    protected BaseMultiLoadedListener<CategoryGroup> multiLoadedListener;

    public CategoryGroupInteractorImpl(BaseMultiLoadedListener listener) {
        this.multiLoadedListener = listener;
    }

    @Override
    public void getCategoryGroup(final int event_tag, Context context, HashMap<String, String> params) {

        OkHttpRequest.okHttpGet(context, Url.PRODUCTSKUGROUPLISTL, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {

                // Only code "1" is parsed; a refused request (e.g. an unknown group) is an error.
                if (!"1".equals(code)) {
                    multiLoadedListener.onError(event_tag, msg);
                } else if (data != null) {
                    // Reached only with code "1" and a non-null body. If code is "1" but the body
                    // is null, neither branch runs and the listener gets no callback.
                    LogUtil.v("JSON", "分组列表 = " + data.toString());
                    Gson gson = new Gson();
                    CategoryGroup been = gson.fromJson(data.toString(), CategoryGroup.class);
                    if (been == null) {
                        multiLoadedListener.onError(event_tag, "暂无数据！");
                    } else {
                        multiLoadedListener.onSuccess(event_tag, been);
                    }
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                // The server msg is dropped here in favour of a fixed text, unlike the refusal
                // branch above, which forwards msg.
                multiLoadedListener.onError(event_tag, "网络开小差！");
            }
        });
    }
}
