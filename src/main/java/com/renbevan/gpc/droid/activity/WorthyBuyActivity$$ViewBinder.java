/*
 * Butter Knife binder for WorthyBuyActivity: bind finds the list view and the cancel text view in
 * the source and assigns them to the activity's package-private fields; findRequiredView fails
 * with the given field description if an id is absent. unbind clears both fields.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

public class WorthyBuyActivity$$ViewBinder<T extends WorthyBuyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.worthy_buy_lw, "field 'lstView'");
        target.lstView = finder.castView(view, R.id.worthy_buy_lw, "field 'lstView'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    }

    @Override
    public void unbind(T target) {
        target.lstView = null;
        target.cancel = null;
    }
}
