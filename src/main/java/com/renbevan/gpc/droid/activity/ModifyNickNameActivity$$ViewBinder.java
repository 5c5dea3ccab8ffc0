/*
 * Binds the nickname screen's three widget fields to their views and releases them: bind finds
 * each required view by layout id within source and casts it to the field's type, and unbind nulls
 * the same three fields.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class ModifyNickNameActivity$$ViewBinder<T extends ModifyNickNameActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.rename_et, "field 'modifyNicknameet'");
    target.modifyNicknameet = (EditText) finder.castView(view, R.id.rename_et, "field 'modifyNicknameet'");
    view = finder.findRequiredView(source, R.id.confirm_rename_tv, "field 'confirmRenametv'");
    target.confirmRenametv = (TextView) finder.castView(view, R.id.confirm_rename_tv, "field 'confirmRenametv'");
    view = finder.findRequiredView(source, R.id.rename_edit_clear_iv, "field 'renameEditClearIv'");
    target.renameEditClearIv = (ImageView) finder.castView(view, R.id.rename_edit_clear_iv, "field 'renameEditClearIv'");
  }

  @Override public void unbind(T target) {
    // Nulling drops the view references once unbound.
    target.modifyNicknameet = null;
    target.confirmRenametv = null;
    target.renameEditClearIv = null;
  }
}
