package com.renbevan.gpc.droid.view.base;

/**
 * Callbacks a screen implements so loading, error and empty states can be shown to the user.
 */
public interface BaseView {

    /**
     * 显示网络错误提示
     */
    void showNetError();

    /**
     * 显示异常（含HTTP等异常）
     * @param msg 异常消息
     */
    void showException(String msg);

    /**
     * 显示正在加载
     * @param msg 提示消息
     */
    void showLoading(String msg);
    /**
     * 隐藏加载
     */
    void hideLoading();
    /**
     * 空数据页面
     * @param msg 消息
     */
    void showEmpty(String msg,int type);

}
