/*
 * Fetches the brand list for the brand-category screen and reports the result to a
 * BaseMultiLoadedListener, tagged with event_tag. When the device is online, it sends a GET to
 * Url.REQ_PARAMS_BRANDLIST. On code "1" it stores the raw JSON text in shared preferences under
 * "JSON_brands" and then passes that text on. When offline, it replays the stored text instead.
 * Success always delivers a JSON String rather than a parsed bean, so callers parse it themselves.
 * The activity and listener go to the ProductDetailInteractorImpl superclass, and this class also
 * keeps its own references for the brand request.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.interactor.BrandCategoryInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.SharePreUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

public class BrandCategoryInteractorImpl extends ProductDetailInteractorImpl implements BrandCategoryInteractor {
    /**
     * getBrandList reads these references; the same objects are also handed to the superclass
     * constructor.
     */
    private BaseMultiLoadedListener<Object> multiLoadedListener;
    private Activity mActivity;


    public BrandCategoryInteractorImpl(Activity activity, BaseMultiLoadedListener<Object> listener) {
        super(activity, listener);
        this.multiLoadedListener = listener;
        this.mActivity = activity;
    }

    @Override
    public void getBrandList(String log_tag, final int event_tag, Context context, HashMap<String, String> params) {

        // Connectivity is checked against mActivity, and so is the cache write. The request and
        // the offline cache read use the context argument instead.
        if (NetUtils.isNetworkConnected(mActivity)) {
            OkHttpRequest.okHttpGet(context, Url.REQ_PARAMS_BRANDLIST, params, new RespListener() {
                @Override
                public void onRespSucc(JSONObject data, String code, String msg) {

                    LogUtil.v("JSON", "品牌分类 = " + data.toString());
                    // Only code "1" is cached and reported as success. Any other code goes to
                    // onError with the server msg and leaves the earlier cached copy in place.
                    if ("1".equals(code)) {
                        if (data != null) {
                            //save json data to share
                            SharePreUtil.saveStringData(mActivity, "JSON_brands",
                                data.toString());

                            multiLoadedListener.onSuccess(event_tag, data.toString());
                        } else {
                            multiLoadedListener.onEmpty(event_tag, data.toString());
                        }
                    } else {
                        multiLoadedListener.onError(event_tag, msg);
                    }

                }

                @Override
                public void onRespError(String code, String msg) {
                    multiLoadedListener.onError(event_tag, msg);
                }

            });
        } else {
            // On the offline path, the empty default means nothing has been cached yet. For
            // example, a first launch without network gets onError(event_tag, "").
            String cachedJson = SharePreUtil.getStringData(context, "JSON_brands", "");

            if (cachedJson == null || cachedJson.isEmpty()) {
                multiLoadedListener.onError(event_tag, "");
            } else {
                multiLoadedListener.onSuccess(event_tag, cachedJson);
            }
        }
    }
}
