/*
 * Extends BaseView with three callbacks that all take the same list of recommend beans nested in
 * GoodsBrandAll, one each for first show, refresh and load.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.GoodsBrandAll;
import com.renbevan.gpc.droid.view.base.BaseView;

import java.util.List;

public interface BrandRecommentView extends BaseView {

    void showBrandRecommend(List<GoodsBrandAll.JSONBean.RecommendListBean> otherBrandCategoryList);

    void showRefreshBrandRecommend(List<GoodsBrandAll.JSONBean.RecommendListBean> otherBrandCategoryList);
    /**
     * It has the same element type as the two callbacks above, so one list type serves all three.
     */
    void showloadBrandRecommend(List<GoodsBrandAll.JSONBean.RecommendListBean> otherBrandCategoryList);
}
