/*
 * Runs a screen that pages through images passed in as a list of ShowTypeBean. The base class
 * reads the extras before it calls initViewsAndEvents, so piclist is already final when the pager
 * adapter first asks for its size. Each page is a plain ImageView that is built only when the
 * pager asks for it and removed when the pager drops it, so only the pages the pager keeps are
 * held in memory.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.bean.ShowTypeBean;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images of the "piclist" extra (ShowTypeBean img), one per page, whole; a tap closes.
 */
public class ShowBigPicture extends BaseFragmentActivity {

    /**
     * Starts empty, so getCount returns 0 and the pager shows nothing when the intent has no
     * extras at all (getBundleExtras is then never called) or no "piclist" key.
     */
    private List<ShowTypeBean> piclist = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getParcelableArrayList returns null for a missing key; this check keeps the empty
        // default instead of storing null.
        if (extras.getParcelableArrayList("piclist") != null) {
            piclist = extras.getParcelableArrayList("piclist");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_show_big_picture;
    }

    @Override
    protected void initViewsAndEvents() {
        ViewPager pager = (ViewPager) findViewById(R.id.show_big_picture_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return piclist.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key that instantiateItem returns is the ImageView itself, so a page matches
                // its key only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // FIT_CENTER scales the whole image to fit the page, with no cropping.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide.with(activity) ties the load to this activity's lifecycle.
                Glide.with(ShowBigPicture.this).load(piclist.get(position).getImg()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The pager expects instantiateItem to add the page to the container itself; the
                // returned image then serves as the key for isViewFromObject and destroyItem.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // object is the ImageView returned by instantiateItem, so the cast holds.
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // With a null target, LoadingViewHelper shows no loading, empty or error state on this
        // screen.
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // Never read, because toggleOverridePendingTransition returns false.
        return null;
    }
}
