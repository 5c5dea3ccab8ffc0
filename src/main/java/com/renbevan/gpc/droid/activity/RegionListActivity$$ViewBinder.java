/*
 * Binds the six views that RegionListActivity marks with @Bind. bind looks up each view by its
 * resource id in source, casts it to the field's type and stores it on the target; unbind sets the
 * same six fields back to null.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

public class RegionListActivity$$ViewBinder<T extends RegionListActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView/castView pair handles one field, and the quoted field name is the text
   * Butter Knife puts in its error when a required view is missing or of the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup, because each view is stored on the target as soon as
    // it is cast.
    View view;
    view = finder.findRequiredView(source, R.id.region_list_header_layout, "field 'region_list_header_layout'");
    target.region_list_header_layout = finder.castView(view, R.id.region_list_header_layout, "field 'region_list_header_layout'");
    view = finder.findRequiredView(source, R.id.region_list_cancel, "field 'region_list_cancel'");
    target.region_list_cancel = finder.castView(view, R.id.region_list_cancel, "field 'region_list_cancel'");
    view = finder.findRequiredView(source, R.id.region_list_gv, "field 'region_list_gv'");
    target.region_list_gv = finder.castView(view, R.id.region_list_gv, "field 'region_list_gv'");
    view = finder.findRequiredView(source, R.id.region_list_title, "field 'region_list_title'");
    target.region_list_title = finder.castView(view, R.id.region_list_title, "field 'region_list_title'");
    view = finder.findRequiredView(source, R.id.activity_region_list_rootview_ll, "field 'activity_region_list_rootview_ll'");
    target.activity_region_list_rootview_ll = finder.castView(view, R.id.activity_region_list_rootview_ll, "field 'activity_region_list_rootview_ll'");
    view = finder.findRequiredView(source, R.id.activity_region_list_title_tv, "field 'activity_region_list_title_tv'");
    target.activity_region_list_title_tv = finder.castView(view, R.id.activity_region_list_title_tv, "field 'activity_region_list_title_tv'");
  }

  /**
   * Clears exactly the fields set in bind, so the two lists must be changed together when a
   * binding is added or removed.
   */
  @Override
  public void unbind(T target) {
    target.region_list_header_layout = null;
    target.region_list_cancel = null;
    target.region_list_gv = null;
    target.region_list_title = null;
    target.activity_region_list_rootview_ll = null;
    target.activity_region_list_title_tv = null;
  }
}
