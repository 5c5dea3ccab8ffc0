package com.renbevan.gpc.droid.presenter;

public interface MoreCenterBrandPresenter {
    /**
     * Brands are loaded by shopId, with no paging.
     */
    void getBrandList(String logTag, String shopId);
}
