/*
 * Loads carousel image data from a map of String parameters, and has a separate call that jumps to
 * the main screen.
 */
package com.renbevan.gpc.droid.presenter;

import java.util.HashMap;

public interface PagerImgPresenter {

    /**
     * loading轮播图数据
     * @param params
     */
    void loadPagerImgData(HashMap<String, String> params);

    /**
     * 跳转进入主界面
     */
    void go2MainActivity();
}
