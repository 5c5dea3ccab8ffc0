package com.renbevan.gpc.droid.util.network;

import org.json.JSONObject;

/**
 * 响应结果监听
 */
public interface RespListener {

    /**
     * 响应错误
     * @param ret
     * @param code
     */
    void onRespError(String ret, String code);

    /**
     * 响应成功
     * @param ret
     * @param code
     * @param resp
     */
    void onRespSucc(JSONObject ret, String code, String resp);
}
