/*
 * Connects each view field of a ProductDetailActivity to the layout view with the matching
 * resource id, and releases those fields again. bind looks up each id in source through the
 * Finder, casts the view to the field's declared type and stores it on the target. unbind sets the
 * same fields back to null. The two methods have to list the same fields, because a field that is
 * bound but never cleared keeps its view after unbind. bind must run before the activity reads any
 * of these fields, since they start out null.
 */
package com.renbevan.gpc.droid.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.adapter.MyExpandableListView;
import com.ybao.pullrefreshview.view.PullableScrollView;

/**
 * The type parameter accepts ProductDetailActivity or a subclass, so the same binder fills the
 * package-visible fields that those classes inherit.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view, which fails naming
    // the quoted field if the id is absent from source, then casts it. A layout view of another
    // widget type therefore fails at the cast, and the message names the field it was meant for.
    View view;
    view = finder.findRequiredView(source, R.id.pro_dl_message, "field 'pro_dl_message'");
    target.pro_dl_message = (LinearLayout) finder.castView(view, R.id.pro_dl_message, "field 'pro_dl_message'");
    // product_detail_top_fl is the view the activity returns from getLoadingTargetView, so loading
    // and error states depend on this lookup succeeding.
    view = finder.findRequiredView(source, R.id.product_detail_top_fl, "field 'product_detail_top_fl'");
    target.product_detail_top_fl = (FrameLayout) finder.castView(view, R.id.product_detail_top_fl, "field 'product_detail_top_fl'");
    // The field name differs from its id here, and the activity's onClick switches on
    // R.id.product_title_right_layout to recognise taps on product_into_shopBag.
    view = finder.findRequiredView(source, R.id.product_title_right_layout, "field 'product_into_shopBag'");
    target.product_into_shopBag = (RelativeLayout) finder.castView(view, R.id.product_title_right_layout, "field 'product_into_shopBag'");
    view = finder.findRequiredView(source, R.id.gooddetail_shopbag_num, "field 'shopBagCount'");
    target.shopBagCount = (TextView) finder.castView(view, R.id.gooddetail_shopbag_num, "field 'shopBagCount'");
    view = finder.findRequiredView(source, R.id.gooddetail_title_bg_layout, "field 'goodTitleBgLayout'");
    target.goodTitleBgLayout = (FrameLayout) finder.castView(view, R.id.gooddetail_title_bg_layout, "field 'goodTitleBgLayout'");
    // titleLeftBack is bound to title_left_arraw, the id the activity's onClick uses for its back
    // action.
    view = finder.findRequiredView(source, R.id.title_left_arraw, "field 'titleLeftBack'");
    target.titleLeftBack = (ImageView) finder.castView(view, R.id.title_left_arraw, "field 'titleLeftBack'");
    view = finder.findRequiredView(source, R.id.gooddetail_good_share, "field 'share'");
    target.share = (TextView) finder.castView(view, R.id.gooddetail_good_share, "field 'share'");
    view = finder.findRequiredView(source, R.id.gooddetail_good_collect, "field 'collect'");
    target.collect = (ImageView) finder.castView(view, R.id.gooddetail_good_collect, "field 'collect'");
    view = finder.findRequiredView(source, R.id.gooddetail_good_buy, "field 'buy'");
    target.buy = (TextView) finder.castView(view, R.id.gooddetail_good_buy, "field 'buy'");
    view = finder.findRequiredView(source, R.id.gooddetail_scrollgoods_layout, "field 'scrollgoodsLayout'");
    target.scrollgoodsLayout = (FrameLayout) finder.castView(view, R.id.gooddetail_scrollgoods_layout, "field 'scrollgoodsLayout'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = (TextView) finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_des, "field 'productDes'");
    target.productDes = (TextView) finder.castView(view, R.id.product_des, "field 'productDes'");
    view = finder.findRequiredView(source, R.id.loser_price_tv, "field 'loser_price_tv'");
    target.loser_price_tv = (TextView) finder.castView(view, R.id.loser_price_tv, "field 'loser_price_tv'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = (TextView) finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.product_shop_name, "field 'shopName'");
    target.shopName = (TextView) finder.castView(view, R.id.product_shop_name, "field 'shopName'");
    // This PullableScrollView must exist for the activity to register its scroll listener, which
    // drives the title fade.
    view = finder.findRequiredView(source, R.id.gooddetail_pull_scrollview, "field 'gooddetail_pull_scrollview'");
    target.gooddetail_pull_scrollview = (PullableScrollView) finder.castView(view, R.id.gooddetail_pull_scrollview, "field 'gooddetail_pull_scrollview'");
    view = finder.findRequiredView(source, R.id.gpc_show, "field 'gpc_show'");
    target.gpc_show = (LinearLayout) finder.castView(view, R.id.gpc_show, "field 'gpc_show'");
    // gpcLv must be the custom MyExpandableListView in the layout, not a plain ExpandableListView,
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.gpc_lv, "field 'gpcLv'");
    target.gpcLv = (MyExpandableListView) finder.castView(view, R.id.gpc_lv, "field 'gpcLv'");
    view = finder.findRequiredView(source, R.id.product_detail_djzk, "field 'product_detail_djzk'");
    target.product_detail_djzk = (LinearLayout) finder.castView(view, R.id.product_detail_djzk, "field 'product_detail_djzk'");
    view = finder.findRequiredView(source, R.id.ck_isPreOrder, "field 'ck_isPreOrder'");
    target.ck_isPreOrder = (CheckBox) finder.castView(view, R.id.ck_isPreOrder, "field 'ck_isPreOrder'");
    view = finder.findRequiredView(source, R.id.product_detail_guige_ll, "field 'product_detail_guige_ll'");
    target.product_detail_guige_ll = (LinearLayout) finder.castView(view, R.id.product_detail_guige_ll, "field 'product_detail_guige_ll'");
    view = finder.findRequiredView(source, R.id.is_hot_tv, "field 'is_hot_tv'");
    target.is_hot_tv = (TextView) finder.castView(view, R.id.is_hot_tv, "field 'is_hot_tv'");
    view = finder.findRequiredView(source, R.id.is_loser_price_tv, "field 'is_loser_price_tv'");
    target.is_loser_price_tv = (TextView) finder.castView(view, R.id.is_loser_price_tv, "field 'is_loser_price_tv'");
    view = finder.findRequiredView(source, R.id.is_pre_order_tv, "field 'is_pre_order_tv'");
    target.is_pre_order_tv = (TextView) finder.castView(view, R.id.is_pre_order_tv, "field 'is_pre_order_tv'");
    view = finder.findRequiredView(source, R.id.arraw_more_down, "field 'arraw_more_down'");
    target.arraw_more_down = (ImageView) finder.castView(view, R.id.arraw_more_down, "field 'arraw_more_down'");
    view = finder.findRequiredView(source, R.id.arraw_more_up, "field 'arraw_more_up'");
    target.arraw_more_up = (ImageView) finder.castView(view, R.id.arraw_more_up, "field 'arraw_more_up'");
    view = finder.findRequiredView(source, R.id.filter_desc_layout, "field 'filter_desc_layout'");
    target.filter_desc_layout = (LinearLayout) finder.castView(view, R.id.filter_desc_layout, "field 'filter_desc_layout'");
    view = finder.findRequiredView(source, R.id.filter_property_layout, "field 'filter_property_layout'");
    target.filter_property_layout = (LinearLayout) finder.castView(view, R.id.filter_property_layout, "field 'filter_property_layout'");
    // filterViewpager comes from filter_viewpager_product; the activity selects its pages 0 and 1
    // from the two tab layouts bound just above.
    view = finder.findRequiredView(source, R.id.filter_viewpager_product, "field 'filterViewpager'");
    target.filterViewpager = (ViewPager) finder.castView(view, R.id.filter_viewpager_product, "field 'filterViewpager'");
    view = finder.findRequiredView(source, R.id.filter_product_des, "field 'filter_product_des'");
    target.filter_product_des = (TextView) finder.castView(view, R.id.filter_product_des, "field 'filter_product_des'");
    view = finder.findRequiredView(source, R.id.filter_product_property, "field 'filter_product_property'");
    target.filter_product_property = (TextView) finder.castView(view, R.id.filter_product_property, "field 'filter_product_property'");
    view = finder.findRequiredView(source, R.id.filter_describ_line, "field 'filter_describ_line'");
    target.filter_describ_line = (ImageView) finder.castView(view, R.id.filter_describ_line, "field 'filter_describ_line'");
    view = finder.findRequiredView(source, R.id.filter_property_line, "field 'filter_property_line'");
    target.filter_property_line = (ImageView) finder.castView(view, R.id.filter_property_line, "field 'filter_property_line'");
  }

  /**
   * Clears each field that bind set, in the same order, so the activity keeps no references to
   * views after unbinding; any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.pro_dl_message = null;
    target.product_detail_top_fl = null;
    target.product_into_shopBag = null;
    target.shopBagCount = null;
    target.goodTitleBgLayout = null;
    target.titleLeftBack = null;
    target.share = null;
    target.collect = null;
    target.buy = null;
    target.scrollgoodsLayout = null;
    target.productName = null;
    target.productDes = null;
    target.loser_price_tv = null;
    target.productPrice = null;
    target.shopName = null;
    target.gooddetail_pull_scrollview = null;
    target.gpc_show = null;
    target.gpcLv = null;
    target.product_detail_djzk = null;
    target.ck_isPreOrder = null;
    target.product_detail_guige_ll = null;
    target.is_hot_tv = null;
    target.is_loser_price_tv = null;
    target.is_pre_order_tv = null;
    target.arraw_more_down = null;
    target.arraw_more_up = null;
    target.filter_desc_layout = null;
    target.filter_property_layout = null;
    target.filterViewpager = null;
    target.filter_product_des = null;
    target.filter_product_property = null;
    target.filter_describ_line = null;
    target.filter_property_line = null;
  }
}
