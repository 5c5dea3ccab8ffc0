package com.renbevan.gpc.droid.util.network;

import org.json.JSONObject;

/**
 * 响应结果监听
 */
public interface RespListener {

    /**
     * 响应错误
     * @param code
     * @param msg
     */
    void onRespError(String code, String msg);

    /**
     * 响应成功
     * @param data
     * @param code
     * @param msg
     */
    void onRespSucc(JSONObject data, String code, String msg);
}
