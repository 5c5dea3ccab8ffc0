/*
 * Connects three views of the coupon list layout to CouponActivity's fields. bind finds each view
 * by id in the source with findRequiredView, so a missing view fails at bind time, then casts it
 * to its field's type. unbind clears the same three fields so the activity stops holding the
 * views.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.ybao.pullrefreshview.view.PullableListView;

/**
 * T may be CouponActivity or a subclass. The fields are set directly on the target, which works
 * because they are package-visible in the same package.
 */
public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_coupon_lv, "field 'activityCouponLv'");
    target.activityCouponLv = finder.castView(view, R.id.activity_coupon_lv, "field 'activityCouponLv'");
    view = finder.findRequiredView(source, R.id.activity_coupon_iv_back, "field 'activityCouponIvBack'");
    target.activityCouponIvBack = finder.castView(view, R.id.activity_coupon_iv_back, "field 'activityCouponIvBack'");
    view = finder.findRequiredView(source, R.id.activity_coupon_toploading_fl, "field 'activity_coupon_toploading_fl'");
    target.activity_coupon_toploading_fl = finder.castView(view, R.id.activity_coupon_toploading_fl, "field 'activity_coupon_toploading_fl'");
  }

  @Override
  public void unbind(T target) {
    // These must be the same fields that bind fills; a field left out here keeps its view after
    // unbind.
    target.activityCouponLv = null;
    target.activityCouponIvBack = null;
    target.activity_coupon_toploading_fl = null;
  }
}
