/*
 * Loads the goods category tree into a GlobalPrice bean. It prefers the network and falls back to
 * a JSON copy stored in shared preferences under "JSON_category". Online, each non-null body is
 * cached as raw text before Gson parses it. This means every non-null response replaces the stored
 * copy, even one with no categories. Offline, the cached text is parsed the same way and delivered
 * as success, without the non-empty check the online path applies. The activity and listener go to
 * the ProductDetailInteractorImpl superclass, and this class also keeps its own references.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.GlobalPrice;
import com.renbevan.gpc.droid.interactor.GoodsCategoryInteractor;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.SharePreUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

public class GoodsCategoryInteractorImpl extends ProductDetailInteractorImpl implements GoodsCategoryInteractor {
    private BaseMultiLoadedListener<Object> multiLoadedListener;
    private Activity mActivity;

    public GoodsCategoryInteractorImpl(Activity activity, BaseMultiLoadedListener<Object> multiLoadedListener) {
        super(activity, multiLoadedListener);
        this.multiLoadedListener = multiLoadedListener;
        mActivity = activity;
    }

    @Override
    public void getGoodsCategoryData(String log_tag, final int event_tag, Context context, HashMap<String, String> params) {

        //判断网络，再决定是否从缓存取
        if (NetUtils.isNetworkConnected(mActivity)) {
            OkHttpRequest.okHttpGet(context, Url.REQ_URL_CATEGORYLIST, params, new RespListener() {
                @Override
                public void onRespSucc(JSONObject data, String code, String msg) {
                    LogUtil.v("JSON", "商品分类 = " + data.toString());
                    // The response code is not checked, so any non-null body is cached and parsed.
                    if (data != null) {
                        //save json data to share
                        SharePreUtil.saveStringData(mActivity, "JSON_category",
                            data.toString());

                        Gson gson = new Gson();
                        GlobalPrice gp = gson.fromJson(data.toString(), GlobalPrice.class);
                        // Success needs a bean with a non-empty category list. A body whose
                        // category list parses as empty or missing goes to onEmpty with a null
                        // payload.
                        if (gp != null && gp.getCategoryList() != null && gp.getCategoryList().size() > 0) {
                            multiLoadedListener.onSuccess(event_tag, gp);
                        } else {
                            multiLoadedListener.onEmpty(event_tag, null);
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

            String cachedJson = SharePreUtil.getStringData(context, "JSON_category", "");

            // If nothing is cached yet, the result is onError with an empty message. Otherwise the
            // cached text is parsed, and onSuccess fires even if the stored response had an empty
            // category list.
            if (cachedJson == null || cachedJson.isEmpty()) {
                multiLoadedListener.onError(event_tag, "");
            } else {
                Gson gson = new Gson();
                GlobalPrice gp = gson.fromJson(cachedJson, GlobalPrice.class);
                multiLoadedListener.onSuccess(event_tag, gp);
            }
        }
    }
}
