/*
 * Binds the views of the order-list screen to the matching fields of a MyOrderActivity, and clears
 * them again. bind looks up each id in the given source through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same nineteen
 * fields back to null. The two methods must stay in step with the activity's @Bind fields, so
 * every field set in bind is also cleared in unbind.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class MyOrderActivity$$ViewBinder<T extends com.renbevan.gpc.droid.activity.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted field description when the id
   * is absent from source, so a layout that lacks any of these ids stops binding at that point.
   * The single local view is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_order_listview, "field 'myOrderLv'");
    target.myOrderLv = finder.castView(view, R.id.my_order_listview, "field 'myOrderLv'");
    view = finder.findRequiredView(source, R.id.my_order_layout, "field 'myOrderLayout'");
    target.myOrderLayout = finder.castView(view, R.id.my_order_layout, "field 'myOrderLayout'");
    view = finder.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg'");
    target.titleLeftImg = finder.castView(view, R.id.title_left_img, "field 'titleLeftImg'");
    view = finder.findRequiredView(source, R.id.title_left_layout, "field 'titleLeftLayout'");
    target.titleLeftLayout = finder.castView(view, R.id.title_left_layout, "field 'titleLeftLayout'");
    view = finder.findRequiredView(source, R.id.title_content, "field 'titleContent'");
    target.titleContent = finder.castView(view, R.id.title_content, "field 'titleContent'");
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv'");
    target.titleRightTv = finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'");
    view = finder.findRequiredView(source, R.id.title_right_layout, "field 'titleRightLayout'");
    target.titleRightLayout = finder.castView(view, R.id.title_right_layout, "field 'titleRightLayout'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.my_order_category_all, "field 'myOrderCategoryAll'");
    target.myOrderCategoryAll = finder.castView(view, R.id.my_order_category_all, "field 'myOrderCategoryAll'");
    // The underline views are stored as plain View, so they need no cast. The other fields go
    // through castView, which fails with the same description if the found view's class does not
    // fit the field.
    view = finder.findRequiredView(source, R.id.my_order_category_all_line, "field 'mCategoryAllLine'");
    target.mCategoryAllLine = view;
    view = finder.findRequiredView(source, R.id.my_order_category_all_layout, "field 'mCategoryAllLayout'");
    target.mCategoryAllLayout = finder.castView(view, R.id.my_order_category_all_layout, "field 'mCategoryAllLayout'");
    view = finder.findRequiredView(source, R.id.my_order_category_pay_line, "field 'mCategoryPayLine'");
    target.mCategoryPayLine = view;
    view = finder.findRequiredView(source, R.id.my_order_category_pay_layout, "field 'mCategoryPayLayout'");
    target.mCategoryPayLayout = finder.castView(view, R.id.my_order_category_pay_layout, "field 'mCategoryPayLayout'");
    view = finder.findRequiredView(source, R.id.my_order_category_reserver, "field 'myOrderCategoryReserver'");
    target.myOrderCategoryReserver = finder.castView(view, R.id.my_order_category_reserver, "field 'myOrderCategoryReserver'");
    view = finder.findRequiredView(source, R.id.my_order_category_reserver_line, "field 'mCategoryReserverLine'");
    target.mCategoryReserverLine = view;
    view = finder.findRequiredView(source, R.id.my_order_category_reserver_layout, "field 'mCategoryReserverLayout'");
    target.mCategoryReserverLayout = finder.castView(view, R.id.my_order_category_reserver_layout, "field 'mCategoryReserverLayout'");
    view = finder.findRequiredView(source, R.id.my_order_category_comment, "field 'myOrderCategoryComment'");
    target.myOrderCategoryComment = finder.castView(view, R.id.my_order_category_comment, "field 'myOrderCategoryComment'");
    view = finder.findRequiredView(source, R.id.my_order_category_comment_line, "field 'mCategoryCommentLine'");
    target.mCategoryCommentLine = view;
    view = finder.findRequiredView(source, R.id.my_order_category_comment_layout, "field 'mCategoryCommentLayout'");
    target.mCategoryCommentLayout = finder.castView(view, R.id.my_order_category_comment_layout, "field 'mCategoryCommentLayout'");
  }

  /**
   * Releases each view reference so the activity no longer holds the view tree after unbinding.
   * After this call, any use of these fields sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.myOrderLv = null;
    target.myOrderLayout = null;
    target.titleLeftImg = null;
    target.titleLeftLayout = null;
    target.titleContent = null;
    target.titleRightTv = null;
    target.titleRightLayout = null;
    target.titleLayout = null;
    target.myOrderCategoryAll = null;
    target.mCategoryAllLine = null;
    target.mCategoryAllLayout = null;
    target.mCategoryPayLine = null;
    target.mCategoryPayLayout = null;
    target.myOrderCategoryReserver = null;
    target.mCategoryReserverLine = null;
    target.mCategoryReserverLayout = null;
    target.myOrderCategoryComment = null;
    target.mCategoryCommentLine = null;
    target.mCategoryCommentLayout = null;
  }
}
