/*
 * Binds the strategy detail screen's five views (web view, back button, share button, loading
 * frame and title) to the fields of a StrategyDetailActivity, and unbind clears them to null. Each
 * lookup is required, so the detail layout must contain every one of these ids before bind runs.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

/**
 * T is bounded by StrategyDetailActivity so that its package-visible fields can be written
 * directly.
 */
public class StrategyDetailActivity$$ViewBinder<T extends com.renbevan.gpc.droid.activity.StrategyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name passed with each lookup and cast is what appears in the failure message if
    // that view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.activity_strategy_detail_wv, "field 'activityStrategyDetailWv'");
    target.activityStrategyDetailWv = finder.castView(view, R.id.activity_strategy_detail_wv, "field 'activityStrategyDetailWv'");
    view = finder.findRequiredView(source, R.id.activity_strategy_detail_iv_back, "field 'activityStrategyDetailIvBack'");
    target.activityStrategyDetailIvBack = finder.castView(view, R.id.activity_strategy_detail_iv_back, "field 'activityStrategyDetailIvBack'");
    view = finder.findRequiredView(source, R.id.activity_strategy_detail_iv_share, "field 'activity_strategy_detail_iv_share'");
    target.activity_strategy_detail_iv_share = finder.castView(view, R.id.activity_strategy_detail_iv_share, "field 'activity_strategy_detail_iv_share'");
    view = finder.findRequiredView(source, R.id.activity_strategy_detail_toploading_fl, "field 'activity_strategy_detail_toploading_fl'");
    target.activity_strategy_detail_toploading_fl = finder.castView(view, R.id.activity_strategy_detail_toploading_fl, "field 'activity_strategy_detail_toploading_fl'");
    view = finder.findRequiredView(source, R.id.activity_strategy_detail_title_tv, "field 'activity_strategy_detail_title_tv'");
    target.activity_strategy_detail_title_tv = finder.castView(view, R.id.activity_strategy_detail_title_tv, "field 'activity_strategy_detail_title_tv'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, clicks or callbacks that reach these fields would find null.
    target.activityStrategyDetailWv = null;
    target.activityStrategyDetailIvBack = null;
    target.activity_strategy_detail_iv_share = null;
    target.activity_strategy_detail_toploading_fl = null;
    target.activity_strategy_detail_title_tv = null;
  }
}
