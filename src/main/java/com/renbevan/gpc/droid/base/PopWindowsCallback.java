package com.renbevan.gpc.droid.base;

/**
 *  底部弹出窗口消息回调
 */
public interface PopWindowsCallback {
    /**
     *  消息回调
     * @param value 用户向外分发的值使用
     */
    void onPopWindowsDismiss(Object value);
}
