/*
 * Finds the required view with id listView in the source, casts it and stores it in the fragment's
 * listView field. unbind sets that field back to null, so the fragment keeps no reference to the
 * old view.
 */
package com.renbevan.gpc.droid.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class ProductPropertyFragment$$ViewBinder<T extends ProductPropertyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
