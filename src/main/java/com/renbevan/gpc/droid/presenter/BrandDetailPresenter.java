package com.renbevan.gpc.droid.presenter;

/**
 * 品牌详情界面
 */
public interface BrandDetailPresenter {

    /**
     * loading品牌详情数据
     */
    void loadingBrandDetailData(String brandId, String shopId);

    /**
     * 关注品牌
     * @param logTag
     * @param srcType
     * @param srcId
     */
    void addAttion(String logTag, String srcType, String srcId);

    /**
     * 取消关注
     * @param logTag
     * @param srcType
     * @param srcId
     */
    void removeAttion(String logTag, String srcType, String srcId);
}
