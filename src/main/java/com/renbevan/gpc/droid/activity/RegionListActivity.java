/*
 * Shows a pull-to-refresh list of regions of type mFromType, loaded through RegionListPresenter,
 * with a title taken from the launching extras. The presenter reports back through
 * refreshRegionList, refreshed and showError, and those callbacks update the shared data list, the
 * pull header and the loading or error overlay. Each row shows a background and a foreground image
 * sized to the screen width. Tapping a row posts an EventCenter with code 5 and the region id on
 * the default EventBus, then closes the screen. While scrolling, each row's background image is
 * shifted vertically to give a parallax effect.
 */
package com.renbevan.gpc.droid.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.RegionInfo;
import com.renbevan.gpc.droid.presenter.RegionListPresenter;
import com.renbevan.gpc.droid.presenter.impl.RegionListPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.RegionListView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RegionListActivity extends BaseFragmentActivity implements RegionListView, AbsListView.OnScrollListener,
        BaseHeaderView.OnRefreshListener {
    /**
     * Built in initViewsAndEvents over data, so it renders whatever refreshRegionList has put into
     * that list.
     */
    private JavaBeanBaseAdapter<RegionInfo.DataInfoBean> adapter;

    @Bind(R.id.activity_region_list_title_tv)
    TextView activity_region_list_title_tv;

    public static final String BUNDLE_TYPE = "fromType";
    public static final String BUNDLE_TITLENAME = "titleName";
    public static final String BUNDLE_TARGET = "target";

    /**
     * Backing rows for the adapter; refreshRegionList changes its contents in place rather than
     * assigning a new list.
     */
    private List<RegionInfo.DataInfoBean> data = new ArrayList<>();
    /**
     * Request type passed to every presenter refresh; stays "0" unless the extras carry a
     * non-empty BUNDLE_TYPE.
     */
    private String mFromType = "0";
    private String mTitleName = "更多地区";
    @Bind(R.id.region_list_header_layout)
    BaseHeaderView region_list_header_layout;
    @Bind(R.id.region_list_cancel)
    TextView region_list_cancel;
    @Bind(R.id.region_list_gv)
    ListView region_list_gv;
    @Bind(R.id.region_list_title)
    RelativeLayout region_list_title;
    @Bind(R.id.activity_region_list_rootview_ll)
    LinearLayout activity_region_list_rootview_ll;
    /**
     * Maximum parallax shift in pixels, set to 40dp in initViewsAndEvents.
     */
    private int mOffset;
    private Random mRandomizer = new Random();
    /**
     * Height of both row images, derived from the screen width through UiUtil.heightRateWidth with
     * 28 and 64.
     */
    private int mImageHeight;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A null bundle, or a missing or empty value, leaves the default type and title in place.
        if(extras!=null){
            if(extras.getString(BUNDLE_TYPE)!=null&&!extras.getString(BUNDLE_TYPE).isEmpty()){
                mFromType = extras.getString(BUNDLE_TYPE);
            }
            if(extras.getString(BUNDLE_TITLENAME)!=null&&!extras.getString(BUNDLE_TITLENAME).isEmpty()){
                mTitleName = extras.getString(BUNDLE_TITLENAME);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_region_list;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return activity_region_list_rootview_ll;
    }

    @Override
    protected void initViewsAndEvents() {
        activity_region_list_title_tv.setText(mTitleName);
        mOffset = UiUtil.dip2px(mContext, 40);
        mImageHeight = UiUtil.heightRateWidth(mContext, mScreenWidth, 28, 64);
        //下拉与上拉事件监听
        region_list_header_layout.setOnRefreshListener(this);
        adapter = new JavaBeanBaseAdapter<RegionInfo.DataInfoBean>(mContext, R.layout.item_region, data) {
            @Override
            protected void bindView(final int position, ViewHolder holder, final RegionInfo.DataInfoBean info) {
                // The FrameLayout is the click target, and the two ImageViews are stacked inside
                // it, background below foreground.
                final ImageView fgImg = holder.getView(R.id.item_region_fgimg);
                final ImageView bgImg = holder.getView(R.id.item_region_bgimg);
                final FrameLayout item_region_fl = holder.getView(R.id.item_region_fl);

                //随机颜色
                int color = Color.argb(255, mRandomizer.nextInt(256), mRandomizer.nextInt(256),
                        mRandomizer.nextInt(256));
                //统一图片高宽
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mScreenWidth, mImageHeight);
                bgImg.setLayoutParams(lp);
                fgImg.setLayoutParams(lp);

                // The background is decoded at 640x360 whatever the view size, which keeps the
                // source bitmap small; the image is then scrolled inside its view by onScroll.
                Glide.with(RegionListActivity.this).load(info.getBgImg()).override(640, 360).into(bgImg);
                Glide.with(RegionListActivity.this).load(info.getFgImg()).into(fgImg);
                //点击事件
                item_region_fl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断position
                        if (position >= 0 && position <= data.size()) {
                            // Event code 5 with the region id is how the chosen region leaves this
                            // screen, and finish runs only after the post.
                            EventCenter ec = new EventCenter<>(5, info.getRegionId());
                            EventBus.getDefault().post(ec);
                            finish();
                        }
                    }
                });

            }
        };

        // The footer is added before setAdapter because older ListView versions reject
        // addFooterView after an adapter is set.
        region_list_gv.addFooterView(View.inflate(mContext, R.layout.view_regionlist_footer, null));
        region_list_gv.setAdapter(adapter);
        region_list_gv.setOnScrollListener(this);
        // The presenter has to exist before the first refresh below and before any retry or
        // pull-to-refresh listener can fire.
        presenter = new RegionListPresenterImpl(this, this);

        region_list_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With a connection, the loading overlay is shown and the list is requested; otherwise the
        // network-error view's click requests it again, without showing the loading overlay first.
        if (NetUtils.isNetworkConnected(mContext)) {
            toggleShowLoading(true, "加载中...");
            presenter.refreshRegionList(mFromType);
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.refreshRegionList(mFromType);
                }
            });
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void refreshRegionList(final List<RegionInfo.DataInfoBean> regionInfo) {
        // Runs on the UI thread so the list and notifyDataSetChanged happen together on the thread
        // that draws the ListView.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty result leaves the rows already shown untouched.
                if (regionInfo != null && regionInfo.size() > 0) {
                    data.clear();
                    data.addAll(regionInfo);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void refreshed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ends both the pull-header animation and the loading overlay, whichever of them
                // started the request.
                region_list_header_layout.stopRefresh();

                toggleShowLoading(false, "加载完成！");
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Stops the pull header and shows an error view whose click shows the loader and repeats
        // the same request.
        region_list_header_layout.stopRefresh();
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleShowLoading(true, "加载中...");
                presenter.refreshRegionList(mFromType);
            }
        });
    }

    /**
     * When scrolling stops with a header view partly visible, snaps the list so the header is
     * either fully shown or fully hidden.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        ListView list = (ListView) view;
        int headerCount = list.getHeaderViewsCount();
        int first = list.getFirstVisiblePosition();

        // 当前滚动状态为SCROLL_STATE_IDLE,并且有headerView,并且第一个可见位置小于headerView数量
        if (headerCount != 0 && list.getCount() > headerCount && first < headerCount
                && scrollState == SCROLL_STATE_IDLE) {

            View head = list.getChildAt(headerCount - 1);
            int height = head.getHeight();
            int top = head.getTop();// 部分滑动后会出现小于0的值，所以需要处理一下

            // Parsed as top > ((-height) >> 1): with height 200, a top of -80 is above -100 and
            // scrolls back to the very top, while a top of -150 jumps to the first row after the
            // headers.
            if (top > -height >> 1) {
                list.setSelectionFromTop(0, 0);
            } else {
                list.setSelection(headerCount);
            }
        }
    }

    /**
     * State for the scroll-speed estimate: the last first-visible position, when it last changed,
     * and the resulting rate, which is only logged.
     */
    private int previousFirstVisibleItem = 0;
    private long previousEventTime = 0;
    private double speed = 0;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListView list = (ListView) view;
        int headerCount = list.getHeaderViewsCount();

        if (totalItemCount > headerCount) {
            // Half the list height, in pixels.
            int upbaseline = list.getHeight() >> 1;

            if (previousFirstVisibleItem != firstVisibleItem) {
                long currTime = System.currentTimeMillis();
                // Rows per second from the gap between changes of the first visible item; a 250 ms
                // gap gives 1/250*1000 = 4.
                speed = ((double) 1 / (currTime - previousEventTime)) * 1000;

                previousFirstVisibleItem = firstVisibleItem;
                previousEventTime = currTime;
                Log.d("MZ", "Speed: " + speed + " elements/second");
            }

            // i indexes the on-screen children, while index is the adapter position, which is used
            // to skip header rows.
            for (int i = 0; i < visibleItemCount; i++) {
                int index = firstVisibleItem + i;
                if (index < headerCount) {
                    continue;
                }
                ViewGroup child = (ViewGroup) list.getChildAt(i);
                // A missing child ends the pass for this scroll event, so the rows after it are
                // not shifted.
                if (child == null)
                    return;
                View image = child.findViewById(R.id.item_region_bgimg);
                if (image != null) {
                    int top = child.getTop();
                    // The offset is measured from a quarter of the list height and scaled over the
                    // full height. With a 1000px list, a row whose top is at 250 scrolls by 0, at
                    // -250 it scrolls by mOffset/2, and at 750 by -mOffset/2.
                    float diffY = (upbaseline >> 1) - top;
                    int scrollY = (int) (diffY / (upbaseline << 1) * mOffset);
                    image.scrollTo(0, scrollY);
                }
            }

        }
    }

    /**
     * A pull on the header repeats the current request; refreshed or showError then stops the
     * header.
     */
    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        presenter.refreshRegionList(mFromType);
    }

    RegionListPresenter presenter;

    /**
     * Geometry for a bounce shape: setPercent and the handler resize mTopRectF around the top edge
     * of mBottomRectF, and mStartAngle records which way it faces.
     */
    int mBounceY;
    int mHeightTopRect;
    RectF mTopRectF;
    RectF mBottomRectF;

    private void drawOval(Canvas canvas) {
        int startAngle = 0;
        int sweepAngle = 180;
        RectF rect = new RectF(0, 0, 400, 100);
        Path path = new Path();
        path.addArc(rect, startAngle, sweepAngle);
    }


    private double getBounceY(long time) {
        if (time == 0) {
            return 0;
        } else {
            double rate = Math.exp(-0.06 * time);
            if (rate < 0.0001) {
                isInBounceMode = false;
            }
            return Math.cos(0.3 * time) * rate;
        }

    }

    boolean isInBounceMode = false;

    /**
     * Marks bounce mode and sends message 100 to the handler after 5 ms.
     */
    private void startBackAnimation() {
        isInBounceMode = true;
        handler.sendEmptyMessageDelayed(100, 5);
    }

    int mStartAngle = 0;
    /**
     * Every dispatched message resizes mTopRectF to a total height of |mBounceY| (each half
     * truncated) centred on mBottomRectF.top, and sets mStartAngle from the sign of mBounceY.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            float top = mBottomRectF.top - (int) Math.abs(mBounceY) / 2;
            float bottom = mBottomRectF.top + (int) Math.abs(mBounceY) / 2;
            mTopRectF.set(mTopRectF.left, top, mTopRectF.right, bottom);

            if (mBounceY > 0) {
                mStartAngle = 180;
            } else {
                mStartAngle = 0;
            }
        }
    };

    /**
     * The half-height around mBottomRectF.top is mHeightTopRect*(0.5-percent) up to 0.5, and
     * mHeightTopRect*(percent-0.5) above it. For example, 0.25 and 0.75 both give
     * mHeightTopRect*0.25, with angles 0 and 180.
     */
    public void setPercent(float percent) {
        if (percent <= 0.5f) {
            mStartAngle = 0;
            float top = mBottomRectF.top - mHeightTopRect * (0.5f - percent);
            float bottom = mBottomRectF.top + mHeightTopRect * (0.5f - percent);
            mTopRectF.set(mTopRectF.left, top, mTopRectF.right, bottom);

        } else {
            mStartAngle = 180;
            float top = mBottomRectF.top - mHeightTopRect * (percent * 2 - 1) / 2;
            float bottom = mBottomRectF.top + mHeightTopRect * (percent * 2 - 1) / 2;
            mTopRectF.set(mTopRectF.left, top, mTopRectF.right, bottom);

            // The back animation starts only when percent equals exactly 1f; values above 1 do not
            // trigger it.
            if (percent == 1f) {//达到最大时开始回弹
                startBackAnimation();
            }
        }
    }

    private AnimationSet getAnimationSet() {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(1600);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0) {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
            }
        };


        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

}
