/*
 * Callback contract for paged loads: success, empty and error each report the page number, but an
 * exception carries only a message.
 */
package com.renbevan.gpc.droid.listener;

public interface BaseMultiLoadedListener<T> {

    /**
     * 页面数据成功加载
     */
    void onSuccess(int pager, T data);

    /**
     * 页面数据加载为空
     */
    void onEmpty(int pager, T data);

    /**
     * 页面数据加载错误
     */
    void onError(int pager, String message);

    /**
     * 页面数据加载异常
     */
    void onException(String message);
}
