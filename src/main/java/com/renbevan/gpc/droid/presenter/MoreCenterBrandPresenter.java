package com.renbevan.gpc.droid.presenter;

public interface MoreCenterBrandPresenter {
    /**
     * Brands are loaded by token and groupId, with no paging.
     */
    void getBrandList(String token, String groupId);
}
