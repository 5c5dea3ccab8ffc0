package com.renbevan.gpc.droid.presenter;

/**
 * 商铺模块
 */
public interface ShopPresenter {

    /**
     * loading商铺数据
     */
    void loadingShopData(String shopId, boolean isRefresh);

    /**
     * 加入关注
     */
    void addAttion(String logTag, String srcType, String srcId);

    /**
     * 取消加入关注
     */
    void removeAttion(String logTag, String srcType, String srcId);

}
