/*
 * Wraps three brand-page requests: loading a brand's detail, adding an attention entry and
 * removing one. Each method sends an OkHttp GET and maps the response to a listener callback
 * tagged with event_tag. That callback is either onSuccess or onError carrying the server message.
 * The detail response is parsed with Gson into BrandDetail, and only its getBrandDetail() value is
 * delivered. The two attention calls deliver the server msg string instead. No caching or
 * connectivity check is involved.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.BrandDetail;
import com.renbevan.gpc.droid.interactor.BrandDetailInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

public class BrandDetailInteractorImpl implements BrandDetailInteractor {

    /**
     * The constructor takes a raw BaseMultiLoadedListener and stores it here unchecked as a
     * listener of Object. The fields are protected, so subclasses can read the same listener and
     * activity.
     */
    protected BaseMultiLoadedListener<Object> multiLoadedListener;
    protected Activity mActivity;

    public BrandDetailInteractorImpl(Activity mActivity, BaseMultiLoadedListener listener) {
        this.mActivity = mActivity;
        this.multiLoadedListener = listener;
    }

    /**
     * The request uses the context argument, not mActivity. Gson parses the body before the code
     * is checked, so a body that Gson cannot map fails while parsing, whatever the code.
     */
    @Override
    public void getBrandDetailData(final int event_tag, Context context, HashMap<String, String> params) {

        OkHttpRequest.okHttpGet(context, Url.BRANDDETAIL, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                LogUtil.v("JSON", "品牌详情 = " + data.toString());
                Gson gson = new Gson();
                // Gson maps the whole response body onto BrandDetail, and only getBrandDetail()
                // reaches the listener. A refused request or a null bean is reported as an error.
                BrandDetail been = gson.fromJson(data.toString(), BrandDetail.class);
                if (!"1".equals(code)) {
                    multiLoadedListener.onError(event_tag, msg);
                } else if (been == null) {
                    multiLoadedListener.onError(event_tag, "暂无数据！");
                } else {
                    // been is null only when Gson gets no JSON value. Any object body, even {},
                    // yields a bean, so onSuccess fires with whatever getBrandDetail() holds,
                    // which may itself be null.
                    multiLoadedListener.onSuccess(event_tag, been.getBrandDetail());
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                multiLoadedListener.onError(event_tag, msg);
            }
        });
    }

    /**
     * Code "1" passes the server msg, not the data, to onSuccess; any other code goes to onError
     * with the msg. The request runs against mActivity.
     */
    @Override
    public void addAttion(String log_tag, final int event_tag, HashMap<String, String> params) {
        OkHttpRequest.okHttpGet(mActivity, Url.ADDATTENTION, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                LogUtil.v("JSON", "添加收藏 = " + data.toString());
                if ("1".equals(code)) {
                    multiLoadedListener.onSuccess(event_tag, msg);
                } else {
                    multiLoadedListener.onError(event_tag, msg);
                }
            }

            // A failed request also forwards msg unchanged, so callers see the same onError shape
            // for server refusals and failed requests.
            @Override
            public void onRespError(String code, String msg) {
                multiLoadedListener.onError(event_tag, msg);
            }
        });
    }

    /**
     * Works like addAttion but against Url.REMOVEATTENTION, with the same code check and msg
     * forwarding.
     */
    @Override
    public void deleteAttion(String log_tag, final int event_tag, HashMap<String, String> params) {

        OkHttpRequest.okHttpGet(mActivity, Url.REMOVEATTENTION, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                LogUtil.v("JSON", "去除收藏 = " + data.toString());
                if ("1".equals(code)) {
                    multiLoadedListener.onSuccess(event_tag, msg);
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
