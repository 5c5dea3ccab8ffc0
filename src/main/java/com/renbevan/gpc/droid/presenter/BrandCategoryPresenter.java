package com.renbevan.gpc.droid.presenter;

/**
 * 品牌分类
 */
public interface BrandCategoryPresenter {
    /**
     * loading品牌数据
     */
    void getBrandList(String categoryId);

    /**
     * 关注品牌
     * @param userId
     * @param brandId
     */
    void addFavorite(String userId, String brandId);
}
