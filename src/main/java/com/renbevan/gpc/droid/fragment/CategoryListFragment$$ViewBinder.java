/*
 * Connects CategoryListFragment's four view fields to the views in its layout. bind looks up each
 * id through the finder as a required view, casts it to the field's type and assigns it. unbind
 * clears the same four fields. bind has to run before the fragment's setup code, because that code
 * uses these fields directly.
 */
package com.renbevan.gpc.droid.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.widgets.CoogoHeaderView;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.RGPullRefreshLayout;

public class CategoryListFragment$$ViewBinder<T extends com.renbevan.gpc.droid.fragment.CategoryListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on a missing id instead of returning null, and castView fails on a view
   * of the wrong type; the quoted field text names the field in either failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fm_category_list_pullRefresh, "field 'pullRefresh'");
    target.pullRefresh = (RGPullRefreshLayout) finder.castView(view, R.id.fm_category_list_pullRefresh, "field 'pullRefresh'");
    view = finder.findRequiredView(source, R.id.fm_category_list_header, "field 'header'");
    target.header = (CoogoHeaderView) finder.castView(view, R.id.fm_category_list_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.fm_categoryList_gv, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.fm_categoryList_gv, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.fm_category_list_footer, "field 'fm_category_list_footer'");
    target.fm_category_list_footer = (BaseFooterView) finder.castView(view, R.id.fm_category_list_footer, "field 'fm_category_list_footer'");
  }

  /**
   * Nulls each reference so the fragment keeps no views once they are torn down; any use of these
   * fields after this sees null.
   */
  @Override public void unbind(T target) {
    target.pullRefresh = null;
    target.header = null;
    target.gridView = null;
    target.fm_category_list_footer = null;
  }
}
