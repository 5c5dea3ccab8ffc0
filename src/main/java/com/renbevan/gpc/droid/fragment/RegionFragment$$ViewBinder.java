/*
 * Connects the RegionFragment's view fields to the views of its inflated layout, and later drops
 * those links. For each of the fifteen fields, bind looks the view up by its resource id in source
 * and then casts it to the field's declared type. The quoted text, such as "field
 * 'regionfm_header'", is only the name the finder puts into its error message when a lookup or
 * cast fails. The fragment's setup code uses these fields without null checks, so bind has to run
 * before that setup. unbind sets the same fifteen fields back to null.
 */
package com.renbevan.gpc.droid.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.widgets.ListViewForScrollView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.view.PullableScrollView;

/**
 * Generic over the fragment type so that subclasses of RegionFragment can reuse the same binder.
 */
public class RegionFragment$$ViewBinder<T extends com.renbevan.gpc.droid.fragment.RegionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the views are searched in. The fields are assigned one after another, so a
   * lookup that fails leaves the earlier fields set and the later ones unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not in the layout. A layout
    // that drops one of these ids therefore breaks binding, not a later click or draw.
    view = finder.findRequiredView(source, R.id.regionfm_loading_layout, "field 'regionfm_loading_layout'");
    // castView checks the view against the field type. Changing a widget class in the layout, for
    // example FrameLayout to LinearLayout, has to be matched in the fragment's field declaration.
    target.regionfm_loading_layout = (FrameLayout) finder.castView(view, R.id.regionfm_loading_layout, "field 'regionfm_loading_layout'");
    view = finder.findRequiredView(source, R.id.regionfm_banner_fl, "field 'regionfm_banner_fl'");
    target.regionfm_banner_fl = (FrameLayout) finder.castView(view, R.id.regionfm_banner_fl, "field 'regionfm_banner_fl'");
    view = finder.findRequiredView(source, R.id.regionfm_header, "field 'regionfm_header'");
    target.regionfm_header = (BaseHeaderView) finder.castView(view, R.id.regionfm_header, "field 'regionfm_header'");
    view = finder.findRequiredView(source, R.id.regionfm_search, "field 'regionfm_search'");
    target.regionfm_search = (ImageView) finder.castView(view, R.id.regionfm_search, "field 'regionfm_search'");
    view = finder.findRequiredView(source, R.id.regionfm_title_regionname, "field 'regionfm_title_regionname'");
    target.regionfm_title_regionname = (TextView) finder.castView(view, R.id.regionfm_title_regionname, "field 'regionfm_title_regionname'");
    view = finder.findRequiredView(source, R.id.regionfm_title_layout, "field 'regionfm_title_layout'");
    target.regionfm_title_layout = (RelativeLayout) finder.castView(view, R.id.regionfm_title_layout, "field 'regionfm_title_layout'");
    view = finder.findRequiredView(source, R.id.regionfm_scroll_view, "field 'regionfm_scroll_view'");
    target.regionfm_scroll_view = (PullableScrollView) finder.castView(view, R.id.regionfm_scroll_view, "field 'regionfm_scroll_view'");
    view = finder.findRequiredView(source, R.id.fm_region_tv_rateinfo, "field 'fm_region_tv_rateinfo'");
    target.fm_region_tv_rateinfo = (TextView) finder.castView(view, R.id.fm_region_tv_rateinfo, "field 'fm_region_tv_rateinfo'");
    view = finder.findRequiredView(source, R.id.fm_region_ll_ratetools, "field 'fm_region_ll_ratetools'");
    target.fm_region_ll_ratetools = (LinearLayout) finder.castView(view, R.id.fm_region_ll_ratetools, "field 'fm_region_ll_ratetools'");
    view = finder.findRequiredView(source, R.id.fm_region_ll_rateinfo, "field 'fm_region_ll_rateinfo'");
    target.fm_region_ll_rateinfo = (LinearLayout) finder.castView(view, R.id.fm_region_ll_rateinfo, "field 'fm_region_ll_rateinfo'");
    view = finder.findRequiredView(source, R.id.fm_region_ll_strategy, "field 'fm_region_ll_strategy'");
    target.fm_region_ll_strategy = (LinearLayout) finder.castView(view, R.id.fm_region_ll_strategy, "field 'fm_region_ll_strategy'");
    view = finder.findRequiredView(source, R.id.fm_region_localstrategy_title_more, "field 'fm_region_localstrategy_title_more'");
    target.fm_region_localstrategy_title_more = (TextView) finder.castView(view, R.id.fm_region_localstrategy_title_more, "field 'fm_region_localstrategy_title_more'");
    view = finder.findRequiredView(source, R.id.fm_region_storelist_lv, "field 'fm_region_storelist_lv'");
    target.fm_region_storelist_lv = (ListViewForScrollView) finder.castView(view, R.id.fm_region_storelist_lv, "field 'fm_region_storelist_lv'");
    view = finder.findRequiredView(source, R.id.fm_region_ll_strategy_title, "field 'fm_region_ll_strategy_title'");
    target.fm_region_ll_strategy_title = (LinearLayout) finder.castView(view, R.id.fm_region_ll_strategy_title, "field 'fm_region_ll_strategy_title'");
    view = finder.findRequiredView(source, R.id.fm_region_tv_update_tv, "field 'fm_region_tv_update_tv'");
    target.fm_region_tv_update_tv = (TextView) finder.castView(view, R.id.fm_region_tv_update_tv, "field 'fm_region_tv_update_tv'");
  }

  /**
   * Only the references in the fragment are cleared; the views themselves are not touched. After
   * this, any fragment callback that reaches a bound field, such as a late animator or presenter
   * callback, would see null.
   */
  @Override
  public void unbind(T target) {
    target.regionfm_loading_layout = null;
    target.regionfm_banner_fl = null;
    target.regionfm_header = null;
    target.regionfm_search = null;
    target.regionfm_title_regionname = null;
    target.regionfm_title_layout = null;
    target.regionfm_scroll_view = null;
    target.fm_region_tv_rateinfo = null;
    target.fm_region_ll_ratetools = null;
    target.fm_region_ll_rateinfo = null;
    target.fm_region_ll_strategy = null;
    target.fm_region_localstrategy_title_more = null;
    target.fm_region_storelist_lv = null;
    target.fm_region_ll_strategy_title = null;
    target.fm_region_tv_update_tv = null;
  }
}
