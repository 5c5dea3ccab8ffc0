/*
 * Fetches one region's page from the fixed region-main URL using the Activity given at
 * construction. The answer is parsed with Gson into a RegionMain, and only its dataInfo goes to
 * the listener under the caller's event_tag.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.RegionMain;
import com.renbevan.gpc.droid.interactor.RegionMainInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Loads a region's page and hands its dataInfo to the listener.
 */
public class RegionMainInteractorImpl implements RegionMainInteractor {

    private BaseMultiLoadedListener<RegionMain.DataInfoBean> multiLoadedListener;
    private Activity mActivity;

    public RegionMainInteractorImpl(BaseMultiLoadedListener<RegionMain.DataInfoBean> listener, Activity activity) {
        this.multiLoadedListener = listener;
        this.mActivity = activity;
    }

    @Override
    public void getRegionMainPageData(final int event_tag, Context context, HashMap<String, String> params) {
        OkHttpRequest.okHttpGet(mActivity, Url.REQ_URL_REGIONMAIN, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                // The code is not compared here; success depends only on whether dataInfo parsed,
                // so any answer carrying it reaches onSuccess.
                RegionMain been = new Gson().fromJson(data.toString(), RegionMain.class);
                // a refused request (code "0") carries no dataInfo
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
}
