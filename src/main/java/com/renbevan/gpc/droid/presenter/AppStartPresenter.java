package com.renbevan.gpc.droid.presenter;

/**
 * App进入界面
 */
public interface AppStartPresenter extends Presenter{
    /**
     * 是否第一次进入app
     * @return
     */
    boolean isFirstIn();

    /**
     * 无须引导页(拿到URL信息)
     */
    void noFirstIn();

    /**
     * 首次启动，执行跳转至引导页面
     */
    void firstIn();

    /**
     * 获取请求
     * @param url
     */
    void getRequest(String url);
}
