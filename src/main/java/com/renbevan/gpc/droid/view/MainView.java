/*
 * Takes a Fragment list in one callback, then offers parameterless switches to the handpick,
 * category, shop bag and me pages.
 */
package com.renbevan.gpc.droid.view;

import android.support.v4.app.Fragment;

import java.util.List;

public interface MainView {

    void showAllFragment(List<Fragment> fragmentList);

    void showHandpickPage();

    void showCategoryPage();

    void showShopBagsPage();

    void showMePage();
}
