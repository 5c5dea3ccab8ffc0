package com.renbevan.gpc.droid.presenter;

/**
 * 商铺模块
 */
public interface ShopPresenter {

    /**
     * loading商铺数据
     */
    void loadingShopData(String platformId, boolean useLocalData);

    /**
     * 加入关注
     */
    void addAttion(String userId, String goodsId, String version);

    /**
     * 取消加入关注
     */
    void removeAttion(String userId, String goodsId, String version);

}
