/*
 * Click handlers for search, category, brand and shop bag, plus one call that sets up all
 * fragments.
 */
package com.renbevan.gpc.droid.presenter;

public interface MainCategoryPresenter {
    void clickSearch();
    void clickCategory();
    void clickBrand();
    void clickShopBag();
    void initAllFragments();
}
