/*
 * Connects CategoryQueryFragment's pull-refresh container, header and category list fields to
 * their layout views. bind looks up each id as a required view, casts it to the field's type and
 * assigns it. unbind sets the three fields back to null. The fragment's setup code reads these
 * fields, so bind must run first.
 */
package com.renbevan.gpc.droid.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.widgets.CoogoHeaderView;
import com.ybao.pullrefreshview.layout.RGPullRefreshLayout;

public class CategoryQueryFragment$$ViewBinder<T extends com.renbevan.gpc.droid.fragment.CategoryQueryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a wrong view type makes the lookup fail, naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_query_category_pullRefresh, "field 'fragment_query_category_pullRefresh'");
    target.fragment_query_category_pullRefresh = (RGPullRefreshLayout) finder.castView(view, R.id.fragment_query_category_pullRefresh, "field 'fragment_query_category_pullRefresh'");
    view = finder.findRequiredView(source, R.id.fragment_query_category_header, "field 'fragment_query_category_header'");
    target.fragment_query_category_header = (CoogoHeaderView) finder.castView(view, R.id.fragment_query_category_header, "field 'fragment_query_category_header'");
    view = finder.findRequiredView(source, R.id.category_query_lv, "field 'category_query_lv'");
    target.category_query_lv = (ListView) finder.castView(view, R.id.category_query_lv, "field 'category_query_lv'");
  }

  @Override public void unbind(T target) {
    target.fragment_query_category_pullRefresh = null;
    target.fragment_query_category_header = null;
    target.category_query_lv = null;
  }
}
