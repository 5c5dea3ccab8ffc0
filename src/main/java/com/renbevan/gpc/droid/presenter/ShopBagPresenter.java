/*
 * Shopping-bag operations: selecting items, raising a quantity by list position or lowering it by
 * goods id, collecting, deleting a product list, confirming with a total count, and loading bag
 * data either by version or, before login, by user name.
 */
package com.renbevan.gpc.droid.presenter;

import com.renbevan.gpc.droid.bean.ProductInfo;

import java.util.List;

/**
 * 购物车操作接口
 */
public interface ShopBagPresenter {

    /**
     * 商品全选
     * @param goods
     */
    void checkGoods(ProductInfo goods);

    /**
     * 商品取消全选
     * @param position
     */
    void noCheckGoods(int position);

    /**
     * 购物车加
     */
    void clickAddGood(String token, int position, String version, int currentCount);

    /**
     * 购物车减
     */
    void clickRemoveGood(String version, String goodsId, int currentCount);

    /**
     * 商品加入收藏
     */
    void clickAddCollect(String token, String version);

    /**
     * 点击删除按钮
     */
    void clickDeleteShopBag(String version, List<ProductInfo> productList);

    /**
     * 点击确定
     */
    void clickConfirmShopBag(List<ProductInfo> productList, int totalCount);

    /**
     * 获取购物车数据
     * @param version
     */
    void getShopBagData(String version);

    /**
     * 获取登录前，购物车的数据
     * @param userName
     */
    void getTopGoods(String userName);
    /**
     * These two calls take no arguments and form a pair that shows or hides the edit button.
     */
    void showEditBtn();
    void hideEditBtn();

}
