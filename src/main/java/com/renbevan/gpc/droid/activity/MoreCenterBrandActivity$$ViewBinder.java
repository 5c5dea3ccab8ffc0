/*
 * Looks up the brand list view, the back text view and the FancyIndexer in the given source by
 * their ids, and stores them in the activity's bound fields. Each lookup is a required one, so a
 * missing id fails inside bind instead of leaving a null field.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.widgets.FancyIndexer;

public class MoreCenterBrandActivity$$ViewBinder<T extends MoreCenterBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_center_brand_lv, "field 'moreBrandLV'");
    target.moreBrandLV = finder.castView(view, R.id.more_center_brand_lv, "field 'moreBrandLV'");
    view = finder.findRequiredView(source, R.id.go_back, "field 'goBack'");
    target.goBack = finder.castView(view, R.id.go_back, "field 'goBack'");
    view = finder.findRequiredView(source, R.id.bar, "field 'mFancyIndexer'");
    target.mFancyIndexer = finder.castView(view, R.id.bar, "field 'mFancyIndexer'");
  }

  /**
   * Clears each field that bind set, so the activity keeps no references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.moreBrandLV = null;
    target.goBack = null;
    target.mFancyIndexer = null;
  }
}
