/*
 * Binds the eight views that TitleSearchActivity uses from its layout by id, and releases them
 * again. The activity's package-private fields are therefore filled before its own setup code
 * reads them.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.widgets.WithInputLinearLayout;

public class TitleSearchActivity$$ViewBinder<T extends TitleSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which throws when the id is not in the source.
   * It is then cast to the field's type. The quoted "field ..." text names the field in those
   * error messages. No step depends on another, so the order only mirrors the field declarations.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.title_search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.title_search_cancel, "field 'searchCancel'");
    target.searchCancel = finder.castView(view, R.id.title_search_cancel, "field 'searchCancel'");
    view = finder.findRequiredView(source, R.id.title_search_shop_lv, "field 'searchShopLv'");
    target.searchShopLv = finder.castView(view, R.id.title_search_shop_lv, "field 'searchShopLv'");
    view = finder.findRequiredView(source, R.id.title_search_goods_lv, "field 'searchGoodsLv'");
    target.searchGoodsLv = finder.castView(view, R.id.title_search_goods_lv, "field 'searchGoodsLv'");
    view = finder.findRequiredView(source, R.id.title_search_category_lv, "field 'searchCategoryLv'");
    target.searchCategoryLv = finder.castView(view, R.id.title_search_category_lv, "field 'searchCategoryLv'");
    view = finder.findRequiredView(source, R.id.title_search_brand_lv, "field 'searchBrandLv'");
    target.searchBrandLv = finder.castView(view, R.id.title_search_brand_lv, "field 'searchBrandLv'");
    view = finder.findRequiredView(source, R.id.title_search_body_layout, "field 'searchBodyLayout'");
    target.searchBodyLayout = finder.castView(view, R.id.title_search_body_layout, "field 'searchBodyLayout'");
    view = finder.findRequiredView(source, R.id.title_search_empty, "field 'title_search_empty'");
    target.title_search_empty = finder.castView(view, R.id.title_search_empty, "field 'title_search_empty'");
  }

  /**
   * Sets every field assigned in bind back to null, so the target no longer holds its views; any
   * field read after unbinding is null.
   */
  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.searchCancel = null;
    target.searchShopLv = null;
    target.searchGoodsLv = null;
    target.searchCategoryLv = null;
    target.searchBrandLv = null;
    target.searchBodyLayout = null;
    target.title_search_empty = null;
  }
}
