/*
 * Binds the strategy screen's views to the fields of a StrategyActivity: bind finds each view by
 * resource id in the given source, casts it to the field's type and stores it, and unbind sets the
 * same nine fields back to null. bind needs the activity's layout to already be in place, because
 * findRequiredView fails for any id it cannot find. The string passed with each lookup names the
 * field, so that a failure reports which field it belongs to.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

/**
 * T is bounded by StrategyActivity so that its fields can be written directly, which requires
 * those fields to be reachable from this package.
 */
public class StrategyActivity$$ViewBinder<T extends com.renbevan.gpc.droid.activity.StrategyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The views of both display modes are required here, so the layout has to contain the shop
    // region and the zoom region together, even though only one of them is shown at a time.
    view = finder.findRequiredView(source, R.id.activity_strategy_lv_shopstrategy, "field 'activityStrategyLvShopStrategy'");
    target.activityStrategyLvShopStrategy = finder.castView(view, R.id.activity_strategy_lv_shopstrategy, "field 'activityStrategyLvShopStrategy'");
    // The shop and zoom regions each have their own title and back button, and each pair is bound
    // to separate fields.
    view = finder.findRequiredView(source, R.id.activity_shop_strategy_tv_title, "field 'activity_shop_strategy_tv_title'");
    target.activity_shop_strategy_tv_title = finder.castView(view, R.id.activity_shop_strategy_tv_title, "field 'activity_shop_strategy_tv_title'");
    view = finder.findRequiredView(source, R.id.activity_shop_strategy_iv_back, "field 'activity_shop_strategy_iv_back'");
    target.activity_shop_strategy_iv_back = finder.castView(view, R.id.activity_shop_strategy_iv_back, "field 'activity_shop_strategy_iv_back'");
    view = finder.findRequiredView(source, R.id.activity_strategy_iv_back, "field 'activity_strategy_iv_back'");
    target.activity_strategy_iv_back = finder.castView(view, R.id.activity_strategy_iv_back, "field 'activity_strategy_iv_back'");
    view = finder.findRequiredView(source, R.id.activity_strategy_tv_title, "field 'activity_strategy_tv_title'");
    target.activity_strategy_tv_title = finder.castView(view, R.id.activity_strategy_tv_title, "field 'activity_strategy_tv_title'");
    view = finder.findRequiredView(source, R.id.activity_strategy_toploading_fl, "field 'activity_strategy_toploading_fl'");
    target.activity_strategy_toploading_fl = finder.castView(view, R.id.activity_strategy_toploading_fl, "field 'activity_strategy_toploading_fl'");
    // The pull-to-zoom scroll view is bound here, but the list and header images inside it are
    // not; the activity inflates those itself.
    view = finder.findRequiredView(source, R.id.activity_strategy_scroll_view, "field 'strategyScrollView'");
    target.strategyScrollView = finder.castView(view, R.id.activity_strategy_scroll_view, "field 'strategyScrollView'");
    view = finder.findRequiredView(source, R.id.region_shop_strategy_ll_layout, "field 'region_shop_strategy_ll_layout'");
    target.region_shop_strategy_ll_layout = finder.castView(view, R.id.region_shop_strategy_ll_layout, "field 'region_shop_strategy_ll_layout'");
    view = finder.findRequiredView(source, R.id.region_strategy_fl_layout, "field 'region_strategy_fl_layout'");
    target.region_strategy_fl_layout = finder.castView(view, R.id.region_strategy_fl_layout, "field 'region_strategy_fl_layout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity must not use any of these fields, because every one of them is now
    // null.
    target.activityStrategyLvShopStrategy = null;
    target.activity_shop_strategy_tv_title = null;
    target.activity_shop_strategy_iv_back = null;
    target.activity_strategy_iv_back = null;
    target.activity_strategy_tv_title = null;
    target.activity_strategy_toploading_fl = null;
    target.strategyScrollView = null;
    target.region_shop_strategy_ll_layout = null;
    target.region_strategy_fl_layout = null;
  }
}
