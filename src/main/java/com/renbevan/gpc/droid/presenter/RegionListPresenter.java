package com.renbevan.gpc.droid.presenter;

/**
 * 品牌热点列表
 */
public interface RegionListPresenter {
    /**
     * 更新列表数据
     * @param fromType
     */
    void refreshRegionList(String fromType);
}
