package com.renbevan.gpc.droid.presenter;

/**
 * Products, shops and brands each take a page and a size, in that order.
 */
public interface SearchGoodsPresenter {

    /**
     * 获取数据
     * @param sceneType
     * @param searchKeyWords
     */
    void getGoodsList(String sceneType, String searchKeyWords, String pageType, int pageSub, int pageSubSize, int pageShop, int pageShopSize, int pageBrand, int pageBrandSize);
}
