/*
 * Extends BaseView for a product detail screen. A parsed detail bean carries the display data,
 * while the results of adding a favorite, removing one and adding to the shop bag arrive as raw
 * Strings.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.ProductDetail;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface ProductDetailView extends BaseView {

    void showProductDetaiData(ProductDetail.ProductDetailBean productDetailBean);

    void showSingleImg();

    void showComentsView();

    void addFavoriteSuccess(String jsonObject);

    void removeFavoriteSuccess(String jsonObject);

    void addShopBagSuccess(String jsonObject);
    /**
     * Only the message String is passed on error.
     */
    void requestError(String message);
}
