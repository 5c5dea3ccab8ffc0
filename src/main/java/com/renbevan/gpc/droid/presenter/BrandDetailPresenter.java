package com.renbevan.gpc.droid.presenter;

/**
 * 品牌详情界面
 */
public interface BrandDetailPresenter {

    /**
     * loading品牌详情数据
     */
    void loadingBrandDetailData(String token, String brandId);

    /**
     * 关注品牌
     * @param userId
     * @param brandId
     * @param version
     */
    void addAttion(String userId, String brandId, String version);

    /**
     * 取消关注
     * @param userId
     * @param brandId
     * @param version
     */
    void removeAttion(String userId, String brandId, String version);
}
