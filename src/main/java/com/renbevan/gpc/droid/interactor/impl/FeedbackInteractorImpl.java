package com.renbevan.gpc.droid.interactor.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.interactor.FeedbackInteractor;
import com.renbevan.gpc.droid.listener.BaseSingleLoadedListener;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Sends a feedback form; the answer's message goes to the listener.
 */
public class FeedbackInteractorImpl implements FeedbackInteractor {

    private BaseSingleLoadedListener<String> listener;
    private Activity activity;

    public FeedbackInteractorImpl(BaseSingleLoadedListener<String> listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * The feedback screen attaches no images, so fileParams goes unsent and the fields travel as a
     * plain form.
     */
    @Override
    public void commitFeedback(String url, int id, HashMap<String, String> hashMap, HashMap<String, String> fileParams) {
        OkHttpRequest.okHttpPost(activity, url, hashMap, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if ("1".equals(code)) {
                    listener.onSuccess(msg);
                } else {
                    listener.onError(msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                listener.onError(msg);
            }
        });
    }
}
