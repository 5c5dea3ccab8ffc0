/*
 * Binds two views of BrandQueryFragment by id. bind looks each id up in source, fails with the
 * quoted field name if a view is absent, casts it to the field's type and assigns it; unbind sets
 * both fields back to null.
 */
package com.renbevan.gpc.droid.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.widgets.FancyIndexer;

public class BrandQueryFragment$$ViewBinder<T extends com.renbevan.gpc.droid.fragment.BrandQueryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fm_brand_query_lv, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.fm_brand_query_lv, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.bar, "field 'mFancyIndexer'");
    target.mFancyIndexer = (FancyIndexer) finder.castView(view, R.id.bar, "field 'mFancyIndexer'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.mFancyIndexer = null;
  }
}
