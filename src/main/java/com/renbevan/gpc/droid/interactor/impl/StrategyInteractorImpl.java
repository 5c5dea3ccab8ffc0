/*
 * Fetches a strategy list from the fixed strategy-list URL using the Activity from the
 * constructor. When the code is "1", the whole answer is parsed with Gson into a Strategy for the
 * listener under event_tag; otherwise the server message goes to onError.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.Strategy;
import com.renbevan.gpc.droid.interactor.StrategyInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Loads the strategy list of a shop or a region and hands the whole Strategy to the listener.
 */
public class StrategyInteractorImpl implements StrategyInteractor {

    private Activity mActivity;
    private BaseMultiLoadedListener<Strategy> multiLoadedListener;

    public StrategyInteractorImpl(Activity activity, BaseMultiLoadedListener<Strategy> listener) {
        this.mActivity = activity;
        this.multiLoadedListener = listener;
    }

    @Override
    public void getStrategyMainPageData(final int event_tag, Context context, HashMap<String, String> params) {
        OkHttpRequest.okHttpGet(mActivity, Url.REQ_URL_STRATEGYLIST, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if ("1".equals(code)) {
                    multiLoadedListener.onSuccess(event_tag, new Gson().fromJson(data.toString(), Strategy.class));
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
