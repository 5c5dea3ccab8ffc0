/*
 * Connects the seven view fields of CategoryBrandQueryActivity to views from a layout source and
 * clears them again. bind looks up each id with findRequiredView, which reports the quoted field
 * description if the view is missing, and then castView assigns it with its type inferred from the
 * target field. unbind sets the same seven fields back to null so the activity no longer holds the
 * views. The ids and field names here must match the @Bind annotations on the activity.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class CategoryBrandQueryActivity$$ViewBinder<T extends CategoryBrandQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a castView on the same id, so a wrong id and a wrong view type
    // fail on the same field description.
    view = finder.findRequiredView(source, R.id.linearLayout_query_category, "field 'linearLayout_query_category'");
    target.linearLayout_query_category = finder.castView(view, R.id.linearLayout_query_category, "field 'linearLayout_query_category'");
    // The brand layout id is stored in the field spelled linearLayout_query_brrand, and the
    // description names that field rather than the id.
    view = finder.findRequiredView(source, R.id.linearLayout_query_brand, "field 'linearLayout_query_brrand'");
    target.linearLayout_query_brrand = finder.castView(view, R.id.linearLayout_query_brand, "field 'linearLayout_query_brrand'");
    view = finder.findRequiredView(source, R.id.linearLayout_query_price, "field 'linearLayout_query_price'");
    target.linearLayout_query_price = finder.castView(view, R.id.linearLayout_query_price, "field 'linearLayout_query_price'");
    view = finder.findRequiredView(source, R.id.category_name, "field 'category_name'");
    target.category_name = finder.castView(view, R.id.category_name, "field 'category_name'");
    view = finder.findRequiredView(source, R.id.category_list_backup, "field 'category_list_backup'");
    target.category_list_backup = finder.castView(view, R.id.category_list_backup, "field 'category_list_backup'");
    view = finder.findRequiredView(source, R.id.price_down, "field 'price_down'");
    target.price_down = finder.castView(view, R.id.price_down, "field 'price_down'");
    view = finder.findRequiredView(source, R.id.price_up, "field 'price_up'");
    target.price_up = finder.castView(view, R.id.price_up, "field 'price_up'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order.
    target.linearLayout_query_category = null;
    target.linearLayout_query_brrand = null;
    target.linearLayout_query_price = null;
    target.category_name = null;
    target.category_list_backup = null;
    target.price_down = null;
    target.price_up = null;
  }
}
