/*
 * Extends BaseView with a single callback that takes a MoreBrands result.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.MoreBrands;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface MoreCenterBrandView extends BaseView {

    void showBrandDate(MoreBrands moreBrands);
}
