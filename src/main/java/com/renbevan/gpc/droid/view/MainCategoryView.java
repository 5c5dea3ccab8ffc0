/*
 * Declares one callback that receives a list of support-library Fragments, plus parameterless
 * switches to search, goods category, brand category and shop bags.
 */
package com.renbevan.gpc.droid.view;

import android.support.v4.app.Fragment;

import java.util.List;

public interface MainCategoryView {
    void showAllFragment(List<Fragment> fragmentList);

    void showSearch();

    void showGoodsCategory();
    void showBrandCategory();

    void showShopBags();
}
