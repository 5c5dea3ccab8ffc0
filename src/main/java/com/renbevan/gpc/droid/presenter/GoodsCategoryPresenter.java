package com.renbevan.gpc.droid.presenter;

import com.renbevan.gpc.droid.bean.GoodsCategory;

// 分类界面的左侧
public interface GoodsCategoryPresenter {

    /**
     * 点击了分类
     * @param arg
     */
    void clickCategory(GoodsCategory arg);

    /**
     * 获取数据
     * @param categoryId
     */
    void getData(String categoryId);

}
