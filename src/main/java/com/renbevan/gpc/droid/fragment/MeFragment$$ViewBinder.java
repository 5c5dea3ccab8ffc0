/*
 * Sets the four ButterKnife-bound view fields of a MeFragment from views found in the given
 * source, and clears them again. bind looks up each id as a required view and casts it to the
 * field's type. The description string, such as "field 'scrollView'", is used in the error
 * ButterKnife raises when a view is missing or cannot be cast. unbind nulls the same four fields.
 */
package com.renbevan.gpc.droid.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.renbevan.gpc.droid.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.fragment_me_scroll_view, "field 'scrollView'");
        target.scrollView = (PullToZoomScrollViewEx) finder.castView(view, R.id.fragment_me_scroll_view, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.title_left_layout, "field 'titleLeftLayout'");
        target.titleLeftLayout = (RelativeLayout) finder.castView(view, R.id.title_left_layout, "field 'titleLeftLayout'");
        view = (View) finder.findRequiredView(source, R.id.me_msg_num, "field 'meMsgNum'");
        target.meMsgNum = (TextView) finder.castView(view, R.id.me_msg_num, "field 'meMsgNum'");
        view = (View) finder.findRequiredView(source, R.id.title_right_layout, "field 'titleRightLayout'");
        target.titleRightLayout = (RelativeLayout) finder.castView(view, R.id.title_right_layout, "field 'titleRightLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these drops the fragment's references to the destroyed layout's views;
        // MeFragment triggers this through ButterKnife.unbind in onDestroyView.
        target.scrollView = null;
        target.titleLeftLayout = null;
        target.meMsgNum = null;
        target.titleRightLayout = null;
    }
}
