/*
 * Extends BaseView for the handpick section. The main goods arrive as a raw String and the other
 * goods as a HandpickType list, each with a show and a refresh variant.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.HandpickType;
import com.renbevan.gpc.droid.view.base.BaseView;

import java.util.List;

public interface HandpickView extends BaseView {

//　【精品推荐】区域，相关的各种UI方法

    void showGoodsList(String goodsList);

    void refreshGoodsList(String goodsList);

    void showOhterGoodsList(List<HandpickType> otherGoodsList);

    void refreshOhterGoodsList(List<HandpickType> otherGoodsList);

    void requestError(String message);

//    添加收藏成功
    void addFavoSuccess(String msg);
}
