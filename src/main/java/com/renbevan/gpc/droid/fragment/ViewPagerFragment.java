/*
 * Builds a ViewPager in code whose adapter makes one ImageView per bean on demand and removes it
 * when the pager drops that page. Images load through Glide with a placeholder. setOnClickListener
 * should be called before taps arrive; without a listener, a tap on a bean with clicks disabled
 * does nothing.
 */
package com.renbevan.gpc.droid.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.bean.ShowTypeBean;
import com.renbevan.gpc.droid.util.ActivityJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages over the images of the "handpickList" argument. A tap on a bean whose click is
 * enabled jumps to its target; on any other, it goes to the listener.
 */
public class ViewPagerFragment extends Fragment {

    public interface OnBannerVPOnClickListener {
        void OnBannerVPOnClick();
    }

    private OnBannerVPOnClickListener listener;

    public void setOnClickListener(OnBannerVPOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<ShowTypeBean> list = getArguments() == null ? null
                : getArguments().<ShowTypeBean>getParcelableArrayList("handpickList");
        // Missing arguments or a missing list become an empty list, so getCount returns 0 and the
        // pager shows no pages instead of failing.
        final List<ShowTypeBean> beans = list == null ? new ArrayList<ShowTypeBean>() : list;
        ViewPager pager = new ViewPager(getActivity());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return beans.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // bean is final for each page, so the click listener reads that page's bean and
                // not whichever position was built last.
                final ShowTypeBean bean = beans.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getActivity()).load(bean.getImg()).placeholder(R.mipmap.holder_640_320).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isEnableClick()) {
                            ActivityJumpUtil.activityJump(getActivity(), bean);
                        } else if (listener != null) {
                            listener.OnBannerVPOnClick();
                        }
                    }
                });
                // Under the PagerAdapter contract the adapter adds the view to the container
                // itself.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView above; the object is the ImageView returned by
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        return pager;
    }
}
