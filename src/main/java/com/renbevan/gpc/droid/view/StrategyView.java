/*
 * Extends BaseView with one callback that receives a Strategy result.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.Strategy;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface StrategyView extends BaseView {

    void showStrategyMainData(Strategy strategy);
}
