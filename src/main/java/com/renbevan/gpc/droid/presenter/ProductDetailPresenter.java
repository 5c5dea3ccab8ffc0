package com.renbevan.gpc.droid.presenter;

/**
 * 商品详情
 */
public interface ProductDetailPresenter {

    /**
     * 获取商品详情
     * @param productId    商品ID
     */
    void getProductDetail(String logTag, String productId, String srcType, String skuId, String shopId);

    /**
     * 加入购物车
     * @param productId 商品ID
     */
    void addShopBag(String logTag, String productId, String skuId);

    /**
     * 添加收藏
     * @param srcId    商品ID
     */
    void addFavorite(String logTag, String srcType, String srcId);

    /**
     * 取消收藏
     * @param srcId    商品ID
     */
    void removeFavorite(String logTag, String srcType, String srcId);
}
