/*
 * Generic list adapter: subclasses only implement bindView and get a ViewHolder that caches view
 * lookups for each row. getView inflates a row only when no recycled view comes in, and tags it
 * with its holder, so a recycled row carries its cached views back. Rows and ids follow list
 * positions.
 */
package com.renbevan.gpc.droid.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over beans: each row inflates the given layout once and bindView fills it. The
 * adapter keeps the list it is given, so refilling that list and calling notifyDataSetChanged
 * shows the new rows.
 */
public abstract class JavaBeanBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    /**
     * Kept by reference, not copied.
     */
    private final List<T> list;

    public JavaBeanBaseAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the layout root's size parameters
            // without adding the row to the list.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows come from this method, so the tag is always a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for every row shown, new or recycled, so bindView must set every view it touches,
        // or a recycled row keeps the values of its earlier position.
        bindView(position, holder, getItem(position));
        return convertView;
    }

    public Context getContext() {
        return context;
    }

    protected abstract void bindView(int position, ViewHolder holder, T object);

    /**
     * A row's views, each looked up once.
     */
    public static class ViewHolder {

        private final View convertView;
        /**
         * Keyed by view id.
         */
        private final SparseArray<View> views = new SparseArray<View>();

        ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // An id missing from the row is stored as null, so it is looked up again on each call.
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked: asking for the wrong view type throws ClassCastException at the caller.
            return (V) view;
        }
    }
}
