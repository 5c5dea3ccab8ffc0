/*
 * Supplies Gallery cells that show each ShowTypeBean's image through Glide. The list is kept by
 * reference, so the caller's changes appear after notifyDataSetChanged.
 */
package com.renbevan.gpc.droid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.bean.ShowTypeBean;

import java.util.List;

/**
 * Gallery cells showing each bean's image, as squares a third of the screen wide.
 */
public class MyGalleryAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShowTypeBean> list;

    public MyGalleryAdapter(Context context, List<ShowTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are ImageViews made below, so the cast holds; only a new cell needs its
        // size and scale type set.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // Integer division: a 1080 px wide screen gives 360 px squares, and 1081 px gives 360
            // as well.
            int size = context.getResources().getDisplayMetrics().widthPixels / 3;
            imageView = new ImageView(context);
            imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs for every call, so a recycled cell swaps to the image of its new position.
        // centerCrop fills the square and crops the overflow.
        Glide.with(context).load(list.get(position).getImg()).centerCrop().into(imageView);
        return imageView;
    }
}
