/*
 * Connects a LoginSelectActivity's three FrameLayout fields to views in its layout, then releases
 * them. bind looks up each view by ID with findRequiredView, casts it and stores it in the
 * matching field. unbind sets the same three fields back to null, so the activity no longer holds
 * the views.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class LoginSelectActivity$$ViewBinder<T extends LoginSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field-description string is used by ButterKnife's error message when a required view
    // with this ID is missing from the source.
    view = finder.findRequiredView(source, R.id.activity_login_select_phone_fl, "field 'activity_login_select_phone_fl'");
    target.activity_login_select_phone_fl = finder.castView(view, R.id.activity_login_select_phone_fl, "field 'activity_login_select_phone_fl'");
    view = finder.findRequiredView(source, R.id.activity_login_select_wx_fl, "field 'activity_login_select_wx_fl'");
    target.activity_login_select_wx_fl = finder.castView(view, R.id.activity_login_select_wx_fl, "field 'activity_login_select_wx_fl'");
    view = finder.findRequiredView(source, R.id.activity_login_select_toploading_fl, "field 'activity_login_select_toploading_fl'");
    target.activity_login_select_toploading_fl = finder.castView(view, R.id.activity_login_select_toploading_fl, "field 'activity_login_select_toploading_fl'");
  }

  /**
   * Clears exactly the fields bind set, so the target no longer keeps the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.activity_login_select_phone_fl = null;
    target.activity_login_select_wx_fl = null;
    target.activity_login_select_toploading_fl = null;
  }
}
