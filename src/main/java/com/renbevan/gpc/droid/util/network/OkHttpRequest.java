package com.renbevan.gpc.droid.util.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls the API server. The answer body is a JSON object with "code" ("1" is success),
 * "message" and the payload keys; it reaches onRespSucc(body, code, message) whole. A failed call
 * or a body that is not JSON reaches onRespError(code, message). Both arrive on the main thread.
 */
public class OkHttpRequest {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * GET with the params (may be null) as the query string.
     */
    public static void okHttpGet(Context context, String url, HashMap<String, String> params, RespListener listener) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).build(), listener);
    }

    /**
     * POST with the params (may be null) as a form body.
     */
    public static void okHttpPost(Context context, String url, HashMap<String, String> params, RespListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.add(param.getKey(), param.getValue());
            }
        }
        send(new Request.Builder().url(url).post(body.build()).build(), listener);
    }

    private static void send(Request request, final RespListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(listener, "-1", "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(listener, String.valueOf(response.code()), "服务器繁忙，请稍后再试（" + response.code() + "）");
                        return;
                    }
                    final JSONObject data = new JSONObject(response.body().string());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRespSucc(data, data.optString("code"), data.optString("message"));
                        }
                    });
                } catch (IOException e) {
                    postError(listener, "-1", "网络连接失败，请检查网络");
                } catch (JSONException e) {
                    postError(listener, "-1", "数据解析失败");
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(final RespListener listener, final String code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRespError(code, msg);
            }
        });
    }
}
