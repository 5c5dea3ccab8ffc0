package com.renbevan.gpc.droid.presenter;

/**
 * 商品详情
 */
public interface ProductDetailPresenter {

    /**
     * 获取商品详情
     * @param goodsId    商品ID
     */
    void getProductDetail(String goodsId, String userId, String token, String activityId, String cacheKey);

    /**
     * 加入购物车
     * @param goodsId 商品ID
     */
    void addShopBag(String token,String groupId, String goodsId);

    /**
     * 添加收藏
     * @param goodsId    商品ID
     */
    void addFavorite(String version, String goodsId, String productId);

    /**
     * 取消收藏
     * @param goodsId    商品ID
     */
    void removeFavorite(String version, String goodsId, String productId);
}
