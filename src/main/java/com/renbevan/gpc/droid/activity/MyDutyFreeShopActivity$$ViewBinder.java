/*
 * Connects MyDutyFreeShopActivity's pull layout and list view fields to their views: bind looks up
 * each id in the source, raises an error naming the field if it is missing, and casts and stores
 * it; unbind clears both fields to null.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class MyDutyFreeShopActivity$$ViewBinder<T extends MyDutyFreeShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mydutyfree_pull_layout, "field 'myDutyFreePullLayout'");
    target.myDutyFreePullLayout = finder.castView(view, R.id.mydutyfree_pull_layout, "field 'myDutyFreePullLayout'");
    view = finder.findRequiredView(source, R.id.lv_my_dutyfree_shop, "field 'lv_my_dutyfree_shop'");
    target.lv_my_dutyfree_shop = finder.castView(view, R.id.lv_my_dutyfree_shop, "field 'lv_my_dutyfree_shop'");
  }

  @Override public void unbind(T target) {
    target.myDutyFreePullLayout = null;
    target.lv_my_dutyfree_shop = null;
  }
}
