package com.renbevan.gpc.droid.presenter;

/**
 * 品牌热点的主界面
 */
public interface RegionMainPresenter {
    /**
     * 加载品牌热点主数据
     */
    void loadingRegionMainData(String regionId);
}
