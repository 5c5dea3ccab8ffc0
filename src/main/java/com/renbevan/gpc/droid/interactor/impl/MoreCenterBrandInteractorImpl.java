/*
 * Requests the list of further resident brands with an OkHttp GET to Url.REQ_URL_MOREBRANDS. The
 * Gson-parsed MoreBrands bean goes to the listener. The response code is not consulted, so any
 * body that yields a bean is reported as success. Failed requests go to onError with the message.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.MoreBrands;
import com.renbevan.gpc.droid.interactor.MoreCenterBrandInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

public class MoreCenterBrandInteractorImpl implements MoreCenterBrandInteractor {

    /**
     * The constructor assigns this unchecked from a raw listener.
     */
    private BaseMultiLoadedListener<Object> multiLoadedListener;


    public MoreCenterBrandInteractorImpl(BaseMultiLoadedListener listener) {
        multiLoadedListener = listener;
    }

    @Override
    public void getBrandList(String log_tag, final int event_tag, Context context, HashMap<String, String> params) {

        OkHttpRequest.okHttpGet(context, Url.REQ_URL_MOREBRANDS, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                LogUtil.v("JSON", "更多入驻品牌 = " + data.toString());
                Gson gson = new Gson();
                MoreBrands been = gson.fromJson(data.toString(), MoreBrands.class);
                // The else branch runs only when been is null, so onEmpty always receives null as
                // its payload.
                if(been != null){
                    multiLoadedListener.onSuccess(event_tag,been);
                }else {
                    multiLoadedListener.onEmpty(event_tag,been);
                }
            }
            @Override
            public void onRespError(String code, String msg) {
                multiLoadedListener.onError(event_tag,msg);
            }
        });
    }
}
