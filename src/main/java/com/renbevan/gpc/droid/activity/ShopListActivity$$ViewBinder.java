/*
 * Connects ShopListActivity's annotated view fields to the views of its layout: bind looks up each
 * id in the source through the finder, casts the view to the field's type and stores it on the
 * target, and unbind clears the same seven fields. bind can only succeed once the layout holding
 * these ids exists, and the fields should not be used after unbind.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class ShopListActivity$$ViewBinder<T extends com.renbevan.gpc.droid.activity.ShopListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each of
    // these seven views has to be present in the layout.
    view = finder.findRequiredView(source, R.id.shop_list_header_layout, "field 'shop_list_header_layout'");
    // castView converts the found view to the declared type of the target field, so a layout
    // element of another type fails here rather than later.
    target.shop_list_header_layout = finder.castView(view, R.id.shop_list_header_layout, "field 'shop_list_header_layout'");
    view = finder.findRequiredView(source, R.id.shop_list_cancel, "field 'shop_list_cancel'");
    target.shop_list_cancel = finder.castView(view, R.id.shop_list_cancel, "field 'shop_list_cancel'");
    view = finder.findRequiredView(source, R.id.shop_list_gv, "field 'shop_list_gv'");
    target.shop_list_gv = finder.castView(view, R.id.shop_list_gv, "field 'shop_list_gv'");
    view = finder.findRequiredView(source, R.id.shop_list_title, "field 'shop_list_title'");
    target.shop_list_title = finder.castView(view, R.id.shop_list_title, "field 'shop_list_title'");
    view = finder.findRequiredView(source, R.id.activity_shop_list_rootview_ll, "field 'activity_shop_list_rootview_ll'");
    target.activity_shop_list_rootview_ll = finder.castView(view, R.id.activity_shop_list_rootview_ll, "field 'activity_shop_list_rootview_ll'");
    view = finder.findRequiredView(source, R.id.activity_shop_list_title_tv, "field 'activity_shop_list_title_tv'");
    target.activity_shop_list_title_tv = finder.castView(view, R.id.activity_shop_list_title_tv, "field 'activity_shop_list_title_tv'");
    view = finder.findRequiredView(source, R.id.shop_list_pull_layout, "field 'shop_list_pull_layout'");
    target.shop_list_pull_layout = finder.castView(view, R.id.shop_list_pull_layout, "field 'shop_list_pull_layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views once unbound.
    target.shop_list_header_layout = null;
    target.shop_list_cancel = null;
    target.shop_list_gv = null;
    target.shop_list_title = null;
    target.activity_shop_list_rootview_ll = null;
    target.activity_shop_list_title_tv = null;
    target.shop_list_pull_layout = null;
  }
}
