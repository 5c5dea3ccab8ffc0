package com.renbevan.gpc.droid.presenter;

/**
 * Four int filters follow index and num, so keep their order.
 */
public interface SearchGoodsPresenter {

    /**
     * 获取数据
     * @param key
     * @param orderType
     */
    void getGoodsList(String key, String token, String version, int index, int num, int orderType, int filterID, int type, int activityId);
}
