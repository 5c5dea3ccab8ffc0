/*
 * Connects the view fields of ShopActivity to the views of its layout through ButterKnife, and
 * clears them again. bind looks up each resource id in source through the finder, casts the view
 * it finds to the type of the matching field and stores it on target. unbind sets the same thirty
 * fields back to null. The fields are null before bind runs and again after unbind, so any
 * activity code that touches them belongs between the two calls.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

/**
 * T may be ShopActivity or a subclass. The binder writes the fields directly, which works because
 * they are package-private and this class is in the same package.
 */
public class ShopActivity$$ViewBinder<T extends com.renbevan.gpc.droid.activity.ShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for each id, and target is the object whose fields
   * receive the results; both can be the same activity. Each step is a lookup followed by a cast,
   * and the steps run in field order. When one step fails, the fields before it are already
   * assigned and the rest stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the Java field rather than the id, so a missing view is reported
    // against the field. None of these fields is optional, so a layout that lacks any one of these
    // ids stops binding with an error.
    view = finder.findRequiredView(source, R.id.search_shop, "field 'search_shop'");
    // castView takes its target type from the field being assigned. A view of an unrelated class
    // under this id, such as a TextView where the field is a GridView, ends in a cast error that
    // carries the same field description.
    target.search_shop = finder.castView(view, R.id.search_shop, "field 'search_shop'");
    view = finder.findRequiredView(source, R.id.regionfm_scroll_view, "field 'regionfm_scroll_view'");
    target.regionfm_scroll_view = finder.castView(view, R.id.regionfm_scroll_view, "field 'regionfm_scroll_view'");
    view = finder.findRequiredView(source, R.id.search_frameLayout, "field 'search_frameLayout'");
    target.search_frameLayout = finder.castView(view, R.id.search_frameLayout, "field 'search_frameLayout'");
    view = finder.findRequiredView(source, R.id.go_back, "field 'goBack'");
    target.goBack = finder.castView(view, R.id.go_back, "field 'goBack'");
    view = finder.findRequiredView(source, R.id.shop_share, "field 'shopShare'");
    target.shopShare = finder.castView(view, R.id.shop_share, "field 'shopShare'");
    // Field and id names differ here: activity_shop_toploading_fl fills shopPullLayout, which the
    // activity returns from getLoadingTargetView.
    view = finder.findRequiredView(source, R.id.activity_shop_toploading_fl, "field 'shopPullLayout'");
    target.shopPullLayout = finder.castView(view, R.id.activity_shop_toploading_fl, "field 'shopPullLayout'");
    view = finder.findRequiredView(source, R.id.shop_header, "field 'shopHeader'");
    target.shopHeader = finder.castView(view, R.id.shop_header, "field 'shopHeader'");
    view = finder.findRequiredView(source, R.id.shoptop_img, "field 'shopTopImg'");
    target.shopTopImg = finder.castView(view, R.id.shoptop_img, "field 'shopTopImg'");
    view = finder.findRequiredView(source, R.id.shop_title, "field 'shopTitle'");
    target.shopTitle = finder.castView(view, R.id.shop_title, "field 'shopTitle'");
    view = finder.findRequiredView(source, R.id.fm_shop_story_down, "field 'fm_shop_story_down'");
    target.fm_shop_story_down = finder.castView(view, R.id.fm_shop_story_down, "field 'fm_shop_story_down'");
    view = finder.findRequiredView(source, R.id.ll_shop_story_up, "field 'll_shop_story_up'");
    target.ll_shop_story_up = finder.castView(view, R.id.ll_shop_story_up, "field 'll_shop_story_up'");
    view = finder.findRequiredView(source, R.id.shop_arraw_down, "field 'shopArrawDown'");
    target.shopArrawDown = finder.castView(view, R.id.shop_arraw_down, "field 'shopArrawDown'");
    view = finder.findRequiredView(source, R.id.shop_arraw_up, "field 'shopArrawUp'");
    target.shopArrawUp = finder.castView(view, R.id.shop_arraw_up, "field 'shopArrawUp'");
    view = finder.findRequiredView(source, R.id.shop_attention, "field 'shopAttentionLL'");
    target.shopAttentionLL = finder.castView(view, R.id.shop_attention, "field 'shopAttentionLL'");
    view = finder.findRequiredView(source, R.id.brandQty, "field 'brandQty'");
    target.brandQty = finder.castView(view, R.id.brandQty, "field 'brandQty'");
    view = finder.findRequiredView(source, R.id.productqty, "field 'productqty'");
    target.productqty = finder.castView(view, R.id.productqty, "field 'productqty'");
    view = finder.findRequiredView(source, R.id.fansqty, "field 'fansqty'");
    target.fansqty = finder.castView(view, R.id.fansqty, "field 'fansqty'");
    // attention_shop fills the follow text field attention, while the similarly named
    // shop_attention, bound just above, fills the layout shopAttentionLL. Swapping the two ids
    // would attach the follow button to the wrong view.
    view = finder.findRequiredView(source, R.id.attention_shop, "field 'attention'");
    target.attention = finder.castView(view, R.id.attention_shop, "field 'attention'");
    view = finder.findRequiredView(source, R.id.shop_attention_story, "field 'shopStory'");
    target.shopStory = finder.castView(view, R.id.shop_attention_story, "field 'shopStory'");
    view = finder.findRequiredView(source, R.id.shop_brand_gallery, "field 'shopBrandGallery'");
    target.shopBrandGallery = finder.castView(view, R.id.shop_brand_gallery, "field 'shopBrandGallery'");
    view = finder.findRequiredView(source, R.id.shop_brand_title, "field 'shopBrandTitle'");
    target.shopBrandTitle = finder.castView(view, R.id.shop_brand_title, "field 'shopBrandTitle'");
    view = finder.findRequiredView(source, R.id.shop_categery_gv, "field 'shopCategeryGV'");
    target.shopCategeryGV = finder.castView(view, R.id.shop_categery_gv, "field 'shopCategeryGV'");
    view = finder.findRequiredView(source, R.id.shop_hotsale_gl, "field 'shopHotSaleGV'");
    target.shopHotSaleGV = finder.castView(view, R.id.shop_hotsale_gl, "field 'shopHotSaleGV'");
    view = finder.findRequiredView(source, R.id.shop_title_en, "field 'shop_title_en'");
    target.shop_title_en = finder.castView(view, R.id.shop_title_en, "field 'shop_title_en'");
    view = finder.findRequiredView(source, R.id.activity_shop_brand_ll, "field 'activity_shop_brand_ll'");
    target.activity_shop_brand_ll = finder.castView(view, R.id.activity_shop_brand_ll, "field 'activity_shop_brand_ll'");
    view = finder.findRequiredView(source, R.id.activity_shop_hot_ll, "field 'activity_shop_hot_ll'");
    target.activity_shop_hot_ll = finder.castView(view, R.id.activity_shop_hot_ll, "field 'activity_shop_hot_ll'");
    view = finder.findRequiredView(source, R.id.activity_shop_category_ll, "field 'activity_shop_category_ll'");
    target.activity_shop_category_ll = finder.castView(view, R.id.activity_shop_category_ll, "field 'activity_shop_category_ll'");
    view = finder.findRequiredView(source, R.id.activity_shop_strategy_bg_rl, "field 'activity_shop_strategy_bg_rl'");
    target.activity_shop_strategy_bg_rl = finder.castView(view, R.id.activity_shop_strategy_bg_rl, "field 'activity_shop_strategy_bg_rl'");
    view = finder.findRequiredView(source, R.id.activity_shop_couponqty_bg_rl, "field 'activity_shop_couponqty_bg_rl'");
    target.activity_shop_couponqty_bg_rl = finder.castView(view, R.id.activity_shop_couponqty_bg_rl, "field 'activity_shop_couponqty_bg_rl'");
    view = finder.findRequiredView(source, R.id.activity_shop_couponqty_tv, "field 'activity_shop_couponqty_tv'");
    target.activity_shop_couponqty_tv = finder.castView(view, R.id.activity_shop_couponqty_tv, "field 'activity_shop_couponqty_tv'");
  }

  /**
   * Only the references held by target are cleared; the views themselves are not touched. After
   * this call all thirty fields are null, so a callback that arrives later and reads one of them
   * meets null.
   */
  @Override public void unbind(T target) {
    target.search_shop = null;
    target.regionfm_scroll_view = null;
    target.search_frameLayout = null;
    target.goBack = null;
    target.shopShare = null;
    target.shopPullLayout = null;
    target.shopHeader = null;
    target.shopTopImg = null;
    target.shopTitle = null;
    target.fm_shop_story_down = null;
    target.ll_shop_story_up = null;
    target.shopArrawDown = null;
    target.shopArrawUp = null;
    target.shopAttentionLL = null;
    target.brandQty = null;
    target.productqty = null;
    target.fansqty = null;
    target.attention = null;
    target.shopStory = null;
    target.shopBrandGallery = null;
    target.shopBrandTitle = null;
    target.shopCategeryGV = null;
    target.shopHotSaleGV = null;
    target.shop_title_en = null;
    target.activity_shop_brand_ll = null;
    target.activity_shop_hot_ll = null;
    target.activity_shop_category_ll = null;
    target.activity_shop_strategy_bg_rl = null;
    target.activity_shop_couponqty_bg_rl = null;
    target.activity_shop_couponqty_tv = null;
  }
}
