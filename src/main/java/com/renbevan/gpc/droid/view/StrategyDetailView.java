/*
 * Extends BaseView with one callback that takes a StrategyDetail result.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.StrategyDetail;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface StrategyDetailView extends BaseView {
    void showDetailData(StrategyDetail detail);
}
