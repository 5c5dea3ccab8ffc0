/*
 * Connects the three view fields of MyCouponActivity to their views: bind finds each id in the
 * source, stops with an error naming the field if it is absent, casts the view to the field's type
 * and stores it, and unbind sets the same three fields back to null so the activity no longer
 * holds them.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mycoupon_ll, "field 'myCouponLl'");
    target.myCouponLl = finder.castView(view, R.id.mycoupon_ll, "field 'myCouponLl'");
    view = finder.findRequiredView(source, R.id.my_coupon_indicator, "field 'my_coupon_indicator'");
    target.my_coupon_indicator = finder.castView(view, R.id.my_coupon_indicator, "field 'my_coupon_indicator'");
    view = finder.findRequiredView(source, R.id.my_coupon_viewpager, "field 'my_coupon_viewpager'");
    target.my_coupon_viewpager = finder.castView(view, R.id.my_coupon_viewpager, "field 'my_coupon_viewpager'");
  }

  @Override public void unbind(T target) {
    target.myCouponLl = null;
    target.my_coupon_indicator = null;
    target.my_coupon_viewpager = null;
  }
}
