/*
 * Binds nineteen views from a layout to the matching fields of an order confirmation screen, then
 * clears those fields again. In bind, each field gets one lookup by resource id in the source,
 * followed by a cast to the field's declared type. Both calls take a text label that names the
 * field, for use in their error messages. Bind must run before any of these fields is read. Unbind
 * is the counterpart and should run once the views are no longer needed.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

/**
 * The bound on T lets this binder serve the activity and any subclass. It writes the fields
 * directly, so every field named here must stay visible from this package.
 */
public class OrderConfrimActivity$$ViewBinder<T extends OrderConfrimActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each cast must immediately follow its own
    // lookup.
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from source. A
    // layout that lacks any one of these ids stops the whole bind at that point.
    view = finder.findRequiredView(source, R.id.order_confrim_agreement_check, "field 'orderAgreementCb'");
    // castView converts the found view to the field's declared type. If the layout element is of
    // the wrong kind, it fails with an error that uses the same label.
    target.orderAgreementCb = finder.castView(view, R.id.order_confrim_agreement_check, "field 'orderAgreementCb'");
    view = finder.findRequiredView(source, R.id.order_confrim_agreement_tv, "field 'orderAgreementTv'");
    target.orderAgreementTv = finder.castView(view, R.id.order_confrim_agreement_tv, "field 'orderAgreementTv'");
    view = finder.findRequiredView(source, R.id.order_confrim_edit_name, "field 'orderNameEd'");
    target.orderNameEd = finder.castView(view, R.id.order_confrim_edit_name, "field 'orderNameEd'");
    view = finder.findRequiredView(source, R.id.order_confrim_edit_phone, "field 'orderPhoneEd'");
    target.orderPhoneEd = finder.castView(view, R.id.order_confrim_edit_phone, "field 'orderPhoneEd'");
    view = finder.findRequiredView(source, R.id.order_confrim_check_airport, "field 'orderCheckAirportTv'");
    target.orderCheckAirportTv = finder.castView(view, R.id.order_confrim_check_airport, "field 'orderCheckAirportTv'");
    view = finder.findRequiredView(source, R.id.order_confrim_choise_airport, "field 'orderChoiseAirportTv'");
    target.orderChoiseAirportTv = finder.castView(view, R.id.order_confrim_choise_airport, "field 'orderChoiseAirportTv'");
    // This label repeats the field name exactly as written, since the label only appears in error
    // text and should match the real field.
    view = finder.findRequiredView(source, R.id.activity_order_confrim_title_airline, "field 'activity_order_confrim_title_airline'");
    target.activity_order_confrim_title_airline = finder.castView(view, R.id.activity_order_confrim_title_airline, "field 'activity_order_confrim_title_airline'");
    view = finder.findRequiredView(source, R.id.order_confrim_edit_airport, "field 'orderAirportEd'");
    target.orderAirportEd = finder.castView(view, R.id.order_confrim_edit_airport, "field 'orderAirportEd'");
    view = finder.findRequiredView(source, R.id.order_confrim_edit_date, "field 'orderDateEd'");
    target.orderDateEd = finder.castView(view, R.id.order_confrim_edit_date, "field 'orderDateEd'");
    view = finder.findRequiredView(source, R.id.order_confrim_check_airport_result_tv, "field 'orderCheckAirportResultTv'");
    target.orderCheckAirportResultTv = finder.castView(view, R.id.order_confrim_check_airport_result_tv, "field 'orderCheckAirportResultTv'");
    view = finder.findRequiredView(source, R.id.order_confrim_check_airport_result_layout, "field 'orderCheckAirportResultLayout'");
    target.orderCheckAirportResultLayout = finder.castView(view, R.id.order_confrim_check_airport_result_layout, "field 'orderCheckAirportResultLayout'");
    view = finder.findRequiredView(source, R.id.order_confrim_goods_listview, "field 'orderConfrimGoodsListview'");
    target.orderConfrimGoodsListview = finder.castView(view, R.id.order_confrim_goods_listview, "field 'orderConfrimGoodsListview'");
    view = finder.findRequiredView(source, R.id.order_confrim_use_coupons, "field 'orderUseCoupons'");
    target.orderUseCoupons = finder.castView(view, R.id.order_confrim_use_coupons, "field 'orderUseCoupons'");
    view = finder.findRequiredView(source, R.id.choice_coupon_layout, "field 'choiceCouponLayout'");
    target.choiceCouponLayout = finder.castView(view, R.id.choice_coupon_layout, "field 'choiceCouponLayout'");
    view = finder.findRequiredView(source, R.id.order_confrim_total_price_tv, "field 'orderTotalPriceTv'");
    target.orderTotalPriceTv = finder.castView(view, R.id.order_confrim_total_price_tv, "field 'orderTotalPriceTv'");
    view = finder.findRequiredView(source, R.id.order_confrim_is_coupon, "field 'orderIsCoupon'");
    target.orderIsCoupon = finder.castView(view, R.id.order_confrim_is_coupon, "field 'orderIsCoupon'");
    view = finder.findRequiredView(source, R.id.order_confrim_scrllview_layout, "field 'orderScrllviewLayout'");
    target.orderScrllviewLayout = finder.castView(view, R.id.order_confrim_scrllview_layout, "field 'orderScrllviewLayout'");
    // Only references are assigned. No click or change listeners are attached anywhere in this
    // binder.
    view = finder.findRequiredView(source, R.id.order_confrim_commit, "field 'orderCommit'");
    target.orderCommit = finder.castView(view, R.id.order_confrim_commit, "field 'orderCommit'");
    // The last pair follows the same lookup-then-cast order as all the others. A new field needs
    // both calls here plus a matching null in unbind.
    view = finder.findRequiredView(source, R.id.order_confrim_pull_layout, "field 'orderPullLayout'");
    target.orderPullLayout = finder.castView(view, R.id.order_confrim_pull_layout, "field 'orderPullLayout'");
  }

  /**
   * Clearing each reference stops the target from holding the views after they are gone. This list
   * must match the fields set in bind one for one, or a stale view reference is left behind.
   */
  @Override public void unbind(T target) {
    target.orderAgreementCb = null;
    target.orderAgreementTv = null;
    target.orderNameEd = null;
    target.orderPhoneEd = null;
    target.orderCheckAirportTv = null;
    target.orderChoiseAirportTv = null;
    target.activity_order_confrim_title_airline = null;
    target.orderAirportEd = null;
    target.orderDateEd = null;
    target.orderCheckAirportResultTv = null;
    target.orderCheckAirportResultLayout = null;
    target.orderConfrimGoodsListview = null;
    target.orderUseCoupons = null;
    target.choiceCouponLayout = null;
    target.orderTotalPriceTv = null;
    target.orderIsCoupon = null;
    target.orderScrllviewLayout = null;
    target.orderCommit = null;
    // After this line every bound field is null, so code that reads one after unbind must handle
    // null.
    target.orderPullLayout = null;
  }
}
