/*
 * Loads the detail data of one strategy, keyed only by its strategyId.
 */
package com.renbevan.gpc.droid.presenter;

/**
 * 攻略详情
 */
public interface StrategyDetailPresenter {
    void loadingStrateDetailData(String strategyId);
}
