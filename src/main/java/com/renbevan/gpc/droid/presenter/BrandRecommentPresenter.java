package com.renbevan.gpc.droid.presenter;

import android.app.Activity;

import com.renbevan.gpc.droid.bean.GoodsBrandAll;

/**
 * 品牌推荐
 */
public interface BrandRecommentPresenter {
    /**
     * 获取基础数据
     */
    void getData(String userId, Activity activity, int index, int num);

    /**
     * 刷新
     * @param userId
     * @param activity
     * @param index
     * @param num
     */
    void getRefreshData(String userId, Activity activity, int index, int num);

    /**
     * 加载更多
     * @param userId
     * @param activity
     * @param index
     * @param num
     */
    void getLoadData(String userId, Activity activity, int index, int num);

    /**
     * 点击品牌推荐列表
     */
    void clickBrandRecomment(GoodsBrandAll.JSONBean.RecommendListBean bean);

}
