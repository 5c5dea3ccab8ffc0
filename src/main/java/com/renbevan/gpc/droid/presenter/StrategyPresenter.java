package com.renbevan.gpc.droid.presenter;

/**
 * 购物攻略
 */
public interface StrategyPresenter {

    /**
     * Main strategy data is keyed by strategyType and srcId, unlike the detail call.
     */
    void loadingStrategyMainData(String strategyType, String srcId);

}
