/*
 * Fetches the coupon list and a single coupon's detail. Each uses one OkHttp GET, and Gson maps
 * the body onto Coupon or CouponDetail before onSuccess. Both requests run against the stored
 * Activity; the Context argument is not passed along. Neither method looks at the response code.
 * Any non-null body is parsed and delivered as success, and only a null body or a failed request
 * reaches onError with the message.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.Coupon;
import com.renbevan.gpc.droid.bean.CouponDetail;
import com.renbevan.gpc.droid.interactor.CouponInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

public class CouponInteractorImpl implements CouponInteractor {

    protected BaseMultiLoadedListener<Object> multiLoadedListener;
    protected Activity mActivity;

    /**
     * The argument order is listener then activity, the reverse of BrandDetailInteractorImpl's
     * constructor.
     */
    public CouponInteractorImpl(BaseMultiLoadedListener<Object> multiLoadedListener, Activity mActivity) {

        this.multiLoadedListener = multiLoadedListener;
        this.mActivity = mActivity;
    }

    @Override
    public void getCouponListData(final int event_tag, Context context, HashMap<String, String> params) {

        OkHttpRequest.okHttpGet(mActivity, Url.REQ_URL_COUPONLIST, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                // For example, a body that comes with a code other than "1" still becomes a Coupon
                // and goes to onSuccess. Any refusal must therefore be read from the bean by the
                // caller.
                if (data != null) {
                    Gson gson = new Gson();
                    Coupon coupon = gson.fromJson(data.toString(), Coupon.class);
                    multiLoadedListener.onSuccess(event_tag, coupon);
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


    @Override
    public void getCouponDetail(final int event_tag, Context context, HashMap<String, String> params) {

        OkHttpRequest.okHttpGet(mActivity, Url.REQ_URL_COUPONDETAIL, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                // Same rule as the list call: there is no code check, and a null body means
                // onError with the server message.
                if (data != null) {
                    Gson gson = new Gson();
                    CouponDetail couponDetail = gson.fromJson(data.toString(), CouponDetail.class);
                    multiLoadedListener.onSuccess(event_tag, couponDetail);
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
