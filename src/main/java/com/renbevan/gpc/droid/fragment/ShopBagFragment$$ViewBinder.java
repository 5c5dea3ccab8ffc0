/*
 * Connects the fragment's annotated view fields to the views of an inflated layout, and later lets
 * go of them. bind looks up each id in source through the Finder, requires the view to be there,
 * casts it to the field's type and stores it on the target. unbind sets the same thirteen fields
 * back to null. The two methods are kept to the same set of fields, so a field added to one
 * belongs in the other.
 */
package com.renbevan.gpc.droid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class ShopBagFragment$$ViewBinder<T extends ShopBagFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is only held long enough to be cast and
    // stored.
    View view;
    // The description string names the field. It is what the Finder reports if the id is missing
    // or the view has the wrong type, so a layout change that drops an id shows up here.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_frame_left, "field 'titleFrameLeft'");
    target.titleFrameLeft = finder.castView(view, R.id.title_frame_left, "field 'titleFrameLeft'");
    view = finder.findRequiredView(source, R.id.title_content, "field 'titleContent'");
    target.titleContent = finder.castView(view, R.id.title_content, "field 'titleContent'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.shopbag_goods_lv, "field 'shopbagLv'");
    target.shopbagLv = finder.castView(view, R.id.shopbag_goods_lv, "field 'shopbagLv'");
    view = finder.findRequiredView(source, R.id.shopbag_pull_layout, "field 'shopbagPullLayout'");
    target.shopbagPullLayout = finder.castView(view, R.id.shopbag_pull_layout, "field 'shopbagPullLayout'");
    view = finder.findRequiredView(source, R.id.shopbag_total_price, "field 'shopbagTotalPrice'");
    target.shopbagTotalPrice = finder.castView(view, R.id.shopbag_total_price, "field 'shopbagTotalPrice'");
    view = finder.findRequiredView(source, R.id.shopbag_recommend_layout, "field 'recommendLayout'");
    target.recommendLayout = finder.castView(view, R.id.shopbag_recommend_layout, "field 'recommendLayout'");
    view = finder.findRequiredView(source, R.id.shopbag_select_all, "field 'checkAll'");
    target.checkAll = finder.castView(view, R.id.shopbag_select_all, "field 'checkAll'");
    view = finder.findRequiredView(source, R.id.shopbag_select_reserver, "field 'checkReserver'");
    target.checkReserver = finder.castView(view, R.id.shopbag_select_reserver, "field 'checkReserver'");
    view = finder.findRequiredView(source, R.id.shopbag_price_rate, "field 'shopbag_price_rate'");
    target.shopbag_price_rate = finder.castView(view, R.id.shopbag_price_rate, "field 'shopbag_price_rate'");
    view = finder.findRequiredView(source, R.id.fm_shopbag_transcny, "field 'fm_shopbag_transcny'");
    target.fm_shopbag_transcny = finder.castView(view, R.id.fm_shopbag_transcny, "field 'fm_shopbag_transcny'");
  }

  @Override
  public void unbind(T target) {
    target.titleLeft = null;
    target.titleFrameLeft = null;
    target.titleContent = null;
    target.titleRight = null;
    target.titleLayout = null;
    target.shopbagLv = null;
    target.shopbagPullLayout = null;
    target.shopbagTotalPrice = null;
    target.recommendLayout = null;
    target.checkAll = null;
    target.checkReserver = null;
    target.shopbag_price_rate = null;
    target.fm_shopbag_transcny = null;
  }
}
