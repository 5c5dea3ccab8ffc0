package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.renbevan.gpc.droid.interactor.BrandRecommentInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.AssetsUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads recommended brands from the bundled asset "GDFBrandList.json" instead of the network.
 */
public class BrandRecommentInteractorImpl extends ProductDetailInteractorImpl implements BrandRecommentInteractor {
    private BaseMultiLoadedListener<Object> multiLoadedListener;

    public BrandRecommentInteractorImpl(Activity activity, BaseMultiLoadedListener<Object> multiLoadedListener) {
        super(activity, multiLoadedListener);
        this.multiLoadedListener = multiLoadedListener;
    }

    @Override
    public void getBrandRecommentData(String log_tag, int event_tag, Context context, HashMap<String, String> params) {
        // 获取的assets中JSON数据
        String json = AssetsUtil.getFromAssets(context, "GDFBrandList.json");
        JSONObject jsonObject = null;
        try {
            // The asset must be a JSON object holding a "JSON" object. Malformed text or a missing
            // "JSON" key throws JSONException, which goes to onException. optJSONArray returns null
            // when "recommendList" is absent.
            jsonObject = new JSONObject(json);
            JSONObject object = jsonObject.getJSONObject("JSON");
            JSONArray recommendList = object.optJSONArray("recommendList");
        } catch (JSONException e) {
            e.printStackTrace();
            multiLoadedListener.onException(e.getMessage());
        }

    }
}
