/*
 * Connects eleven views of the coupon detail layout to the matching fields of
 * CouponDetailActivity. bind goes through the ids one at a time: it finds each view with
 * findRequiredView and then casts it with castView to its field's type. The quoted description
 * string is what ButterKnife puts in its error message when a view is missing or of the wrong
 * type. unbind sets the same eleven fields back to null, so the activity no longer holds its views
 * once they are gone.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

/**
 * T may be CouponDetailActivity or a subclass. Fields are written straight onto the target, which
 * needs them to be package-visible in this same package.
 */
public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every pair: each findRequiredView writes it and the castView right
    // after reads it. A pair must therefore stay together if the lines are reordered.
    View view;
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_iv_topcontent, "field 'activityCouponDetailIvTopcontent'");
    target.activityCouponDetailIvTopcontent = finder.castView(view, R.id.activity_coupon_detail_iv_topcontent, "field 'activityCouponDetailIvTopcontent'");
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_tv_condition, "field 'activityCouponDetailTvCondition'");
    target.activityCouponDetailTvCondition = finder.castView(view, R.id.activity_coupon_detail_tv_condition, "field 'activityCouponDetailTvCondition'");
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_tv_get, "field 'activityCouponDetailTvGet'");
    target.activityCouponDetailTvGet = finder.castView(view, R.id.activity_coupon_detail_tv_get, "field 'activityCouponDetailTvGet'");
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_tv_applyto, "field 'activityCouponDetailTvApplyto'");
    target.activityCouponDetailTvApplyto = finder.castView(view, R.id.activity_coupon_detail_tv_applyto, "field 'activityCouponDetailTvApplyto'");
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_tv_period, "field 'activityCouponDetailTvPeriod'");
    target.activityCouponDetailTvPeriod = finder.castView(view, R.id.activity_coupon_detail_tv_period, "field 'activityCouponDetailTvPeriod'");
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_tv_stage, "field 'activityCouponDetailTvStage'");
    target.activityCouponDetailTvStage = finder.castView(view, R.id.activity_coupon_detail_tv_stage, "field 'activityCouponDetailTvStage'");
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_tv_method, "field 'activityCouponDetailTvMethod'");
    target.activityCouponDetailTvMethod = finder.castView(view, R.id.activity_coupon_detail_tv_method, "field 'activityCouponDetailTvMethod'");
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_iv_back, "field 'activityCouponDetailIvBack'");
    target.activityCouponDetailIvBack = finder.castView(view, R.id.activity_coupon_detail_iv_back, "field 'activityCouponDetailIvBack'");
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_iv_share, "field 'activityCouponDetailIvShare'");
    target.activityCouponDetailIvShare = finder.castView(view, R.id.activity_coupon_detail_iv_share, "field 'activityCouponDetailIvShare'");
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_tv_title, "field 'activityCouponDetailTvTitle'");
    target.activityCouponDetailTvTitle = finder.castView(view, R.id.activity_coupon_detail_tv_title, "field 'activityCouponDetailTvTitle'");
    // This is the frame CouponDetailActivity returns from getLoadingTargetView, where its loading,
    // empty and error states are shown.
    view = finder.findRequiredView(source, R.id.activity_coupon_detail_toploading_fl, "field 'activity_coupon_detail_toploading_fl'");
    target.activity_coupon_detail_toploading_fl = finder.castView(view, R.id.activity_coupon_detail_toploading_fl, "field 'activity_coupon_detail_toploading_fl'");
  }

  @Override
  public void unbind(T target) {
    // This list must match the fields bind sets; a field left out here keeps its view after
    // unbind.
    target.activityCouponDetailIvTopcontent = null;
    target.activityCouponDetailTvCondition = null;
    target.activityCouponDetailTvGet = null;
    target.activityCouponDetailTvApplyto = null;
    target.activityCouponDetailTvPeriod = null;
    target.activityCouponDetailTvStage = null;
    target.activityCouponDetailTvMethod = null;
    target.activityCouponDetailIvBack = null;
    target.activityCouponDetailIvShare = null;
    target.activityCouponDetailTvTitle = null;
    target.activity_coupon_detail_toploading_fl = null;
  }
}
