/*
 * Extends BaseView with one callback that hands a GlobalPrice to the implementer.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.GlobalPrice;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface GoodsCategoryView extends BaseView {

    void showGoodsCategoryAndGroup(GlobalPrice goodsPrice);
}
