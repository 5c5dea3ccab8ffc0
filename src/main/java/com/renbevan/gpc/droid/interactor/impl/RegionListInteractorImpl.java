/*
 * Fetches either the full region list or the recommended one, both through the load helper. The
 * helper parses the answer with Gson into a RegionInfo and passes on only its dataInfo list. The
 * outcome is sorted three ways under the caller's event_tag: no list is an error, an empty list
 * goes to onEmpty, and a filled one goes to onSuccess.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.RegionInfo;
import com.renbevan.gpc.droid.interactor.RegionListInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads all regions or the recommended ones and hands the dataInfo list to the listener.
 */
public class RegionListInteractorImpl implements RegionListInteractor {

    private BaseMultiLoadedListener<List<RegionInfo.DataInfoBean>> multiLoadedListener;
    private Activity mActivity;

    public RegionListInteractorImpl(BaseMultiLoadedListener<List<RegionInfo.DataInfoBean>> listener, Activity activity) {
        this.multiLoadedListener = listener;
        this.mActivity = activity;
    }

    @Override
    public void getRegionList(int event_tag, Context context, HashMap<String, String> params) {
        load(Url.REQ_URL_REGIONLIST, event_tag, params);
    }

    @Override
    public void getRecommandRegionList(int event_tag, Context context, HashMap<String, String> params) {
        load(Url.REQ_URL_RECOMMANDREGIONLIST, event_tag, params);
    }

    private void load(String url, final int event_tag, HashMap<String, String> params) {
        OkHttpRequest.okHttpGet(mActivity, url, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                // The code is never checked; the result depends only on what dataInfo parses to.
                // So a "0" answer that still carries a list counts as success.
                RegionInfo been = new Gson().fromJson(data.toString(), RegionInfo.class);
                // A missing dataInfo is the error case and is reported with the server message,
                // even when the code was "1".
                if (been == null || been.getDataInfo() == null) {
                    multiLoadedListener.onError(event_tag, msg);
                } else if (been.getDataInfo().isEmpty()) {
                    // The empty list itself is passed, so onEmpty receives a non-null list.
                    multiLoadedListener.onEmpty(event_tag, been.getDataInfo());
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
