/*
 * Looks up the pull-to-refresh layout and the brand grid in the given source by id, each as a
 * required view that must exist. unbind nulls both fields so the activity keeps no references to
 * its views.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class MyBrandsActivity$$ViewBinder<T extends MyBrandsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mybrands_pull_layout, "field 'mybrandsPullLayout'");
    target.mybrandsPullLayout = finder.castView(view, R.id.mybrands_pull_layout, "field 'mybrandsPullLayout'");
    view = finder.findRequiredView(source, R.id.my_brands_gv, "field 'my_brands_gv'");
    target.my_brands_gv = finder.castView(view, R.id.my_brands_gv, "field 'my_brands_gv'");
  }

  @Override public void unbind(T target) {
    target.mybrandsPullLayout = null;
    target.my_brands_gv = null;
  }
}
