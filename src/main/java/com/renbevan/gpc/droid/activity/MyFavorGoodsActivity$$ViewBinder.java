/*
 * Wires the two view fields of MyFavorGoodsActivity to views found by id. bind looks up each
 * required view in the source and casts it into its target field, passing the quoted field name
 * along with it. unbind sets both fields back to null.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;
import com.ybao.pullrefreshview.view.PullableListView;

public class MyFavorGoodsActivity$$ViewBinder<T extends com.renbevan.gpc.droid.activity.MyFavorGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myfavorgoods_pull_layout, "field 'myFavorgoodsPullLayout'");
    target.myFavorgoodsPullLayout = finder.castView(view, R.id.myfavorgoods_pull_layout, "field 'myFavorgoodsPullLayout'");
    view = finder.findRequiredView(source, R.id.myfavor_goods_lv, "field 'my_favor_goods_lv'");
    target.my_favor_goods_lv = finder.castView(view, R.id.myfavor_goods_lv, "field 'my_favor_goods_lv'");
  }

  /**
   * After this runs, both fields are null. Code that reads them after unbinding gets null rather
   * than stale views.
   */
  @Override public void unbind(T target) {
    target.myFavorgoodsPullLayout = null;
    target.my_favor_goods_lv = null;
  }
}
