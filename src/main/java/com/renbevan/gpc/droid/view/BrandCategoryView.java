/*
 * Extends BaseView with brand-category callbacks. Each data callback, and the error callback,
 * takes its payload as a raw String rather than a parsed bean.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.view.base.BaseView;

public interface BrandCategoryView extends BaseView {
    void showBrandCategory(String message);
//下拉刷新
    void showRefreshBrandCategory(String message);
//  上啦加载更多
    void showloadBrandCategory(String message);

    void requestError(String message);

    void showOtherBrandCategory(String jsonObject);
}
