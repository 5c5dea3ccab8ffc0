/*
 * Declares region list callbacks: a refresh that takes a list of RegionInfo.DataInfoBean, a
 * separate parameterless completion signal, and an error with a message.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.RegionInfo;

import java.util.List;

public interface RegionListView {
    /**
     * 刷新城市列表
     */
    void refreshRegionList(List<RegionInfo.DataInfoBean> list);

    /**
     * 刷新完毕
     */
    void refreshed();

    /**
     * 加载失败
     */
    void showError(String msg);
}
