/*
 * All three calls take a version string, and adding a favorite also needs the item id.
 */
package com.renbevan.gpc.droid.presenter;

public interface HandpickPresenter {
    // 获取到精品数据
    void getGoodsList(String version);

    // 获取到其他商品数据
    void getOtherGoodsList(String version);

    // 添加精品到收藏
    void addFavorite(String version, String id);
}
