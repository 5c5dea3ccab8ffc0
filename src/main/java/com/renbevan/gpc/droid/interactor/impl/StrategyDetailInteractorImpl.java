/*
 * Fetches one strategy from the fixed strategy-detail URL using the Activity given at
 * construction. The answer is parsed with Gson into a StrategyDetail, and the whole object, not
 * just its strategy info, goes to the listener under event_tag.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.StrategyDetail;
import com.renbevan.gpc.droid.interactor.StrategyDetailInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Loads one strategy and hands the whole StrategyDetail to the listener.
 */
public class StrategyDetailInteractorImpl implements StrategyDetailInteractor {

    private BaseMultiLoadedListener<StrategyDetail> multiLoadedListener;
    private Activity mActivity;

    public StrategyDetailInteractorImpl(BaseMultiLoadedListener<StrategyDetail> listener, Activity activity) {
        this.multiLoadedListener = listener;
        this.mActivity = activity;
    }

    @Override
    public void loadingStrategyDetailData(final int event_tag, Context context, HashMap<String, String> params) {
        OkHttpRequest.okHttpGet(mActivity, Url.REQ_URL_STRATEGYDETAIL, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                StrategyDetail been = new Gson().fromJson(data.toString(), StrategyDetail.class);
                // The code is never compared. The answer counts as success only when strategyInfo
                // parsed, and is otherwise reported with the server message.
                if (been == null || been.getStrategyInfo() == null) {
                    multiLoadedListener.onError(event_tag, msg);
                } else {
                    multiLoadedListener.onSuccess(event_tag, been);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                multiLoadedListener.onError(event_tag, msg);
            }
        });
    }
}
