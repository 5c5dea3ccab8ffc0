/*
 * Extends BaseView for the shop bag screen. The bag arrives as a ShopInfo list, and edit button
 * visibility and goods checking are switched by separate calls. Each add, reduce, remove, delete
 * and collect action reports back through its own String callback.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.ProductInfo;
import com.renbevan.gpc.droid.bean.ShopInfo;
import com.renbevan.gpc.droid.view.base.BaseView;

import java.util.List;

public interface ShopBagView extends BaseView {


    void showShopBagData(List<ShopInfo> shopInfoList);

    void requestError(String message);

    void showEditBtn();

    void hideEditBtn();

    /**
     * Checking takes a ProductInfo while unchecking takes only an int position, so the two
     * callbacks identify an item in different ways.
     */
    void checkGoods(ProductInfo productInfo);

    void noCheckGoods(int position);

    void confirmShopBag();

    void addGoodsSucc(String jsonObject);

    void reduceGoodsSucc(String jsonObject);

    void removeGoodsSucc(String str);

    void requestDataError(String message);

    void deleteShopBagSucc(String jsonObject);


   void showTopGoods(List<ShopInfo> shopInfoList);

    void addCollectSucc(String jsonObject);
}
