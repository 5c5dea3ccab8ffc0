/*
 * Connects five view fields of CategoryGroupActivity to views from a layout source and clears them
 * again. bind finds each id with findRequiredView, which fails with the quoted field description
 * if the view is missing, and then casts it explicitly to the field's type. unbind sets the same
 * five fields back to null. groupFooter has no binding here, because the activity looks it up
 * itself with findViewById.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.layout.RGPullRefreshLayout;

public class CategoryGroupActivity$$ViewBinder<T extends CategoryGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The goback_home id fills the field goback, and the description names the field.
    view = finder.findRequiredView(source, R.id.goback_home, "field 'goback'");
    target.goback = (RelativeLayout) finder.castView(view, R.id.goback_home, "field 'goback'");
    view = finder.findRequiredView(source, R.id.category_name, "field 'categoryNametv'");
    target.categoryNametv = (TextView) finder.castView(view, R.id.category_name, "field 'categoryNametv'");
    view = finder.findRequiredView(source, R.id.group_loading_layout, "field 'groupPullRefresh'");
    // The explicit casts must agree with the declared field types on the activity, and the root
    // refresh layout and its header are bound as two separate fields.
    target.groupPullRefresh = (RGPullRefreshLayout) finder.castView(view, R.id.group_loading_layout, "field 'groupPullRefresh'");
    view = finder.findRequiredView(source, R.id.group_header, "field 'groupHeader'");
    target.groupHeader = (BaseHeaderView) finder.castView(view, R.id.group_header, "field 'groupHeader'");
    view = finder.findRequiredView(source, R.id.category_group_gv, "field 'categoryGroup_gv'");
    target.categoryGroup_gv = (GridView) finder.castView(view, R.id.category_group_gv, "field 'categoryGroup_gv'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned.
    target.goback = null;
    target.categoryNametv = null;
    target.groupPullRefresh = null;
    target.groupHeader = null;
    target.categoryGroup_gv = null;
  }
}
