package com.renbevan.gpc.droid.presenter;

/**
 * 购物攻略
 */
public interface StrategyPresenter {

    /**
     * Main strategy data is keyed by token and groupId, unlike the detail call.
     */
    void loadingStrategyMainData(String token, String groupId);

}
