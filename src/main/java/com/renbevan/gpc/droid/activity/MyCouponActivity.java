/*
 * Shows the member's coupons as swipeable pages, one per region, with a tab indicator above them.
 * initViewsAndEvents wires the pager, its adapter and the indicator, then getData requests the
 * coupon list by member id and, on success, puts every region bean in list and each non-null
 * region's name in countryList. addCountryList then inflates one page view per name into viewList,
 * which the pager adapter shares, and initAdapter fills the shown page's list view with that
 * region's coupons. Page i is paired with list entry i, and selecting a page rebuilds its coupon
 * adapter.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.MyCoupon;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;
import com.viewpagerindicator.TabPageIndicator;
import com.ybao.pullrefreshview.view.PullableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyCouponActivity extends BaseFragmentActivity {

    @Bind(R.id.mycoupon_ll)
    LinearLayout myCouponLl;
    @Bind(R.id.my_coupon_indicator)
    TabPageIndicator my_coupon_indicator;
    @Bind(R.id.my_coupon_viewpager)
    ViewPager my_coupon_viewpager;

    /**
     * Region names from the reply, read by the pager adapter as tab titles, so it must hold at
     * least as many entries as viewList.
     */
    private List<String> countryList = new ArrayList<>();
    /**
     * Page views, one per region; indicatorAdapter holds this same list object, so what is
     * appended here is what the pager shows.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Region beans from the last reply; entry i supplies the coupons shown on page i.
     */
    private List<MyCoupon.CouponListBean> list = new ArrayList<>();
    private MyCoupon myCoupon;
    private HashMap<String, String> params = new HashMap<>();
    private String UserId;
    JavaBeanBaseAdapter<MyCoupon.CouponListBean.CouponsBean> adapter;// 列表适配器
    /**
     * Size given to every coupon image, computed once in initViewsAndEvents and applied in each
     * row's bind.
     */
    int mImageBgWidth;
    int mImageBgHeight;
    TabPageIndicatorAdapter indicatorAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mycoupon;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return myCouponLl;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的优惠券");
        // Image width is the screen width less 20 dp; its height keeps the coupon ratio, as in
        // CouponActivity.
        mImageBgWidth = mScreenWidth - UiUtil.dip2px(mContext, 20);
        mImageBgHeight = UiUtil.heightRateWidth(mContext, mImageBgWidth, 18, 60);
        // The adapter gets viewList itself, still empty here, so the pager has no pages until
        // addCountryList fills the list.
        indicatorAdapter = new TabPageIndicatorAdapter(viewList);
        my_coupon_viewpager.setAdapter(indicatorAdapter);
        my_coupon_indicator.setViewPager(my_coupon_viewpager);
        UserId = UserUtil.getUserId(mContext);
        // list starts empty, so on a fresh screen this clear and the check below change nothing,
        // and the first page is bound only when the reply arrives.
        if (TextUtils.isEmpty(UserId)) {
            list.clear();
        }
        if (list != null && list.size() > 0) {
            initAdapter(viewList.get(my_coupon_viewpager.getCurrentItem()), list.get(my_coupon_viewpager.getCurrentItem()));
        }
        my_coupon_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab in step with swipes and rebuilds the coupon list for the new page;
                // the page view and the bean come from the same index.
                my_coupon_indicator.setCurrentItem(position);
                initAdapter(viewList.get(my_coupon_viewpager.getCurrentItem()), list.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (NetUtils.isNetworkConnected(this)) {
            getData();
        } else {
            //如果网络异常，则展示网络异常的View，并且为网络异常的View设置重新加载的监听器
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //第一步，隐藏网络异常View
                    toggleNetworkError(false, null);
                    //第二步，展示加载中的View
                    toggleShowLoading(true, null);
                    //第三步，获取网络数据
                    getData();
                }
            });
        }
    }

    /**
     * Sends the coupon request and routes the reply: success fills the region lists and builds
     * pages, an empty reply shows the empty view, and any failure shows the error view with a tap
     * that reloads.
     */
    private void getData() {
        final Gson gson = new Gson();
        // A member with no stored id is sent as "0"; the params map is reused, so each call
        // overwrites this key.
        params.put("memberId", TextUtils.isEmpty(UserId) ? "0" : UserId);
        OkHttpRequest.okHttpGet(mContext, Url.MYCOUPON, params, new RespListener() {

            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                LogUtil.v("JSON", "我的优惠券 = " + data.toString());
                // Only code "1" fills the pages; other codes and onRespError show the error view,
                // whose tap loads again.
                if ("1".equals(code)) {
                    MyCoupon myCoupon = gson.fromJson(data.toString(), MyCoupon.class);
                    // A null bean, a null coupon list or one of size zero all lead to the empty
                    // view.
                    if (myCoupon != null && myCoupon.getCouponList() != null && myCoupon.getCouponList().size() > 0) {
                        list.clear();
                        list.addAll(myCoupon.getCouponList());
                        if (list.size() > 0) {
                            for (MyCoupon.CouponListBean couponListBean : list) {
                                if (couponListBean != null) {
                                    countryList.add(couponListBean.getRegionName());
                                }
                            }
                            addCountryList();
                        }
                    } else {
                        // View changes go through runOnUiThread, as in addCountryList, so they run
                        // on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toggleShowEmpty(true, null, R.mipmap.shopbag_no_data, null);
                            }
                        });
                    }
                } else {
                    onRespError(code, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                // Tapping the error view shows the loading view and repeats the whole request with
                // the same params.
                toggleShowError(true, msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleShowLoading(true, null);
                        getData();
                    }
                });
            }

        });
    }

    /**
     * Builds the pages on the main thread once countryList is filled: hides loading, inflates one
     * fm_mycoupon layout per region name, notifies the adapter and indicator, then binds the page
     * at the pager's current index. For example three region names give three pages and tabs, and
     * page 0 shows the coupons of list.get(0).
     */
    private void addCountryList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleShowLoading(false, null);
                if (countryList.size() > 0) {
                    for (int i = 0; i < countryList.size(); i++) {
                        View addView = View.inflate(mContext, R.layout.fm_mycoupon, null);
                        viewList.add(addView);
                    }
                    // viewList already is the adapter's list, so addData mainly triggers its
                    // refresh; the indicator is notified separately so it redraws its tabs.
                    indicatorAdapter.addData(viewList);
                    my_coupon_indicator.notifyDataSetChanged();
                    initAdapter(viewList.get(my_coupon_viewpager.getCurrentItem()), list.get(my_coupon_viewpager.getCurrentItem()));
                }
            }
        });
    }

    /**
     * Pager adapter over prebuilt page views; a page's key is its own view, and its title is the
     * region name at the same index in the activity's countryList.
     */
    class TabPageIndicatorAdapter extends PagerAdapter {

        private List<View> viewList = new ArrayList<View>();

        public TabPageIndicatorAdapter(List<View> viewList) {
            // Keeps the reference rather than copying, so later changes to the caller's list are
            // seen here.
            this.viewList = viewList;
        }

        public void addData(List<View> lv) {
            this.viewList = lv;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = viewList.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the view lets the same view be added again when the page is shown once
            // more.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return countryList.get(position);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Fills one page: finds its lv_my_coupon list view and sets a new adapter over the region's
     * coupons. Each row sizes its image to mImageBgWidth by mImageBgHeight, loads getImgList into
     * it center-cropped, and a tap on the row's frame opens CouponDetailActivity with the coupon
     * id and member id. Runs on every page change, so the page's adapter is replaced each time.
     */
    private void initAdapter(View view, MyCoupon.CouponListBean countryData) {

        PullableListView listview = (PullableListView) view.findViewById(R.id.lv_my_coupon);

        JavaBeanBaseAdapter<MyCoupon.CouponListBean.CouponsBean> adapter = new JavaBeanBaseAdapter<MyCoupon.CouponListBean.CouponsBean>(mContext,
                R.layout.item_coupon, countryData.getCoupons()
        ) {
            @Override
            protected void bindView(int position, ViewHolder holder, final MyCoupon.CouponListBean.CouponsBean couponData) {
                ImageView item_lv_iv = holder.getView(R.id.item_lv_iv);
                if (item_lv_iv != null) {
                    ViewGroup.LayoutParams ivBgLp = item_lv_iv.getLayoutParams();
                    ivBgLp.width = mImageBgWidth;
                    ivBgLp.height = mImageBgHeight;

                    item_lv_iv.setLayoutParams(ivBgLp);
                }
                Glide.with(mContext).
                        load(couponData.getImgList())
                        .centerCrop().into(item_lv_iv);

                FrameLayout item_coupon_fl = holder.getView(R.id.item_coupon_fl);

                item_coupon_fl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The user id is read at tap time instead of from the UserId field, so it
                        // is whoever is signed in at that moment.
                        String userId = UserUtil.getUserId(mContext);
                        Bundle bundle = new Bundle();
                        bundle.putString("couponId", couponData.getCouponId());
                        bundle.putString("memberId", userId);
                        readyGo(CouponDetailActivity.class, bundle);
                    }
                });

            }
        };

        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * These four hooks answer the base class's setup questions: no translucent status bar, no
     * event bus binding here, no pending transition override and so no transition mode.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
