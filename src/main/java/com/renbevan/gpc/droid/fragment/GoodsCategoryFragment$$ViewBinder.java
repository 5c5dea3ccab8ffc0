/*
 * Connects three views from the inflated layout to a GoodsCategoryFragment's fields. bind looks up
 * each id in the source, casts the view to its field's type and assigns it; unbind sets the same
 * fields back to null, so the fragment must not use them after that.
 */
package com.renbevan.gpc.droid.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.ybao.pullrefreshview.view.PullableScrollView;

public class GoodsCategoryFragment$$ViewBinder<T extends GoodsCategoryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names appear only in the error raised when an id is absent or its view has
   * another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_category_gv, "field 'goodsCategoryGv'");
    target.goodsCategoryGv = finder.castView(view, R.id.goods_category_gv, "field 'goodsCategoryGv'");
    view = finder.findRequiredView(source, R.id.goods_category_pullScr, "field 'goods_category_pullScr'");
    target.goods_category_pullScr = finder.castView(view, R.id.goods_category_pullScr, "field 'goods_category_pullScr'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.goodsCategoryGv = null;
    target.goods_category_pullScr = null;
    target.listView = null;
  }
}
