package com.renbevan.gpc.droid.presenter;

/**
 * “我的”界面
 */
public interface MePresenter {

    /**
     * 加载数据
     * @param version
     * @param userId
     */
    void getUserData(String version, String userId);
}
