/*
 * Builds its view in code rather than from a layout: one padded TextView whose text is the
 * argument's HTML turned into styled text.
 */
package com.renbevan.gpc.droid.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevan.gpc.droid.util.UiUtil;

/**
 * The product page's description tab: shows the HTML of the "content" argument as text.
 */
public class ProductDescFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments and a missing key both give null, which is replaced by an empty string
        // below so Html.fromHtml always gets a String.
        String content = getArguments() == null ? null : getArguments().getString("content");
        TextView text = new TextView(getActivity());
        int padding = UiUtil.dip2px(getActivity(), 10);
        text.setPadding(padding, padding, padding, padding);
        text.setText(Html.fromHtml(content == null ? "" : content));
        return text;
    }
}
