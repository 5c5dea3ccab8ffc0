/*
 * Shows a list of strategies in one of two layouts, chosen by the "strategyType" extra. Type "1"
 * uses the shop region with a plain list, and type "2" uses a pull-to-zoom scroll view with header
 * images and a list inflated at runtime. getBundleExtras stores the title, the type and the source
 * id, and initViewsAndEvents uses them to pick a region. It then builds one adapter over mData,
 * sends item taps to StrategyDetailActivity and asks the presenter to load data. The presenter
 * answers through showStrategyMainData, which refills mData and, for type "2", loads the header
 * images.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.Strategy;
import com.renbevan.gpc.droid.presenter.StrategyPresenter;
import com.renbevan.gpc.droid.presenter.impl.StrategyPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.StrategyView;
import com.renbevan.gpc.droid.widgets.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * @packageName： com.renbevan.gpc.droid.activity
 * @desc:攻略页面
 */
public class StrategyActivity extends BaseFragmentActivity implements StrategyView{

    @Bind(R.id.activity_strategy_lv_shopstrategy)
    ListViewForScrollView activityStrategyLvShopStrategy;

    @Bind(R.id.activity_shop_strategy_tv_title)
    TextView activity_shop_strategy_tv_title;

    @Bind(R.id.activity_shop_strategy_iv_back)
    ImageView activity_shop_strategy_iv_back;

    @Bind(R.id.activity_strategy_iv_back)
    ImageView activity_strategy_iv_back;

    @Bind(R.id.activity_strategy_tv_title)
    TextView activity_strategy_tv_title;

    @Bind(R.id.activity_strategy_toploading_fl)
    FrameLayout activity_strategy_toploading_fl;

    @Bind(R.id.activity_strategy_scroll_view)
    PullToZoomScrollViewEx strategyScrollView;

    /**
     * Background header image; loadingView sets it only for type "2", and it stays null for other
     * types.
     */
    private ImageView activitySrategyIvHheader;

    /**
     * Foreground header image, drawn over the background one; like it, this is set only by
     * loadingView.
     */
    private ImageView activitySrategyIvHheaderOn;

    /**
     * List inside the zoom content view; it exists only after loadingView has run.
     */
    private ListViewForScrollView activityStrategyLvStrategy;

    private StrategyPresenter presenter;

    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; item clicks also read it by position.
     */
    private List<Strategy.DataInfoBean.StrategyListBean> mData = new ArrayList<Strategy.DataInfoBean.StrategyListBean>();

    private JavaBeanBaseAdapter adapter;

    //攻略类型  "1" 商城攻略 "2" 项目攻略
    private String mStrategyType;

    private String mTitleName;//title

    /**
     * Passed unchanged to the presenter; it stays null when the extra is absent or empty.
     */
    private String mSrcId;

    @Bind(R.id.region_shop_strategy_ll_layout)
    LinearLayout region_shop_strategy_ll_layout;

    @Bind(R.id.region_strategy_fl_layout)
    FrameLayout region_strategy_fl_layout;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The type is set to "0" before reading extras, so mStrategyType is never null once this
        // has run; initViewsAndEvents and getLoadingTargetView call equals on it.
        mStrategyType = "0";
        // Each extra replaces its field only when present and non-empty; for example, an empty
        // "strategyType" keeps "0".
        if (extras != null) {
            String titleName = extras.getString("titleName");
            if (titleName != null && !titleName.isEmpty()) {
                mTitleName = titleName;
            }
            String strType = extras.getString("strategyType");
            if (strType != null && !strType.isEmpty()) {
                mStrategyType = strType;
            }

            String strSrcId = extras.getString("srcId");
            if (strSrcId != null && !strSrcId.isEmpty()) {
                mSrcId = strSrcId;
            }

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_strategy;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Type "2" returns the scroll view, type "1" returns the shop region, and any other type
        // returns null.
        return mStrategyType.equals("2") ? strategyScrollView : mStrategyType.equals("1") ? region_shop_strategy_ll_layout : null;
    }

    @Override
    protected void initViewsAndEvents() {

        // Only one region is made visible, matching the type.
        if (mStrategyType.equals("1")) {
            region_shop_strategy_ll_layout.setVisibility(View.VISIBLE);
            region_strategy_fl_layout.setVisibility(View.GONE);
        } else if (mStrategyType.equals("2")) {
            region_shop_strategy_ll_layout.setVisibility(View.GONE);
            region_strategy_fl_layout.setVisibility(View.VISIBLE);
            //加载攻略头部视图
            loadingView();
        }

        // The activity is passed twice; it implements StrategyView, so the presenter's results
        // come back to the show and hide methods below.
        presenter = new StrategyPresenterImpl(this, this);
        // A single adapter serves whichever list is active, since only one mode is set up for each
        // activity.
        adapter = new JavaBeanBaseAdapter<Strategy.DataInfoBean.StrategyListBean>(mContext, R.layout.item_strategy_main, mData) {

            @Override
            protected void bindView(int position, ViewHolder holder, Strategy.DataInfoBean.StrategyListBean info) {

                TextView strategyNum = (TextView) holder.getView(R.id.item_strategy_tv_num);
                // Both item views are checked for null, so an item layout missing either id still
                // binds the other.
                if (strategyNum != null) {
                    // Numbering is one-based in two digits, e.g. position 0 shows "01." and
                    // position 11 shows "12.".
                    strategyNum.setText(String.format("%02d.", position + 1));
                }

                TextView strategyContent = (TextView) holder.getView(R.id.item_strategy_tv_content);
                if (strategyContent != null) {
                    strategyContent.setText(info.getName());
                }
            }

        };

        // Both branches give the adapter to their list and send a tapped item's id and title to
        // the detail screen.
        if (mStrategyType.equals("2")) {
            activityStrategyLvStrategy.setAdapter(adapter);
            // The list is made non-focusable, so it does not take focus inside its scrolling
            // parent.
            activityStrategyLvStrategy.setFocusable(false);
            activityStrategyLvStrategy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // These keys match the ones StrategyDetailActivity.getBundleExtras reads; the
                    // item is looked up in mData at the tapped position.
                    bundle.putString("strategyId", mData.get(position).getStrategyId());
                    bundle.putString(StrategyDetailActivity.STRATEGYDETAIL_TITLE, mData.get(position).getTitle());
                    readyGo(StrategyDetailActivity.class, bundle);
                }
            });

            activity_strategy_iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // The title is the passed name joined to the word for strategy; for example, a name of
            // "上海" shows "上海-攻略".
            activity_strategy_tv_title.setText(mTitleName + "-" + "攻略");
        } else if (mStrategyType.equals("1")) {
            activityStrategyLvShopStrategy.setAdapter(adapter);
            activityStrategyLvShopStrategy.setFocusable(false);
            activityStrategyLvShopStrategy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("strategyId", mData.get(position).getStrategyId());
                    bundle.putString(StrategyDetailActivity.STRATEGYDETAIL_TITLE, mData.get(position).getTitle());
                    readyGo(StrategyDetailActivity.class, bundle);
                }
            });

            activity_shop_strategy_iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            activity_shop_strategy_tv_title.setText(mTitleName + "-" + "攻略");
        }
        // Loading is requested for every type, including types that set up neither list.
        presenter.loadingStrategyMainData(mStrategyType, mSrcId);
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
    protected boolean isBindEventBusHere() {
        return false;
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
    public void showStrategyMainData(final Strategy data) {
        // The presenter may call back off the main thread; posting here keeps list changes and
        // notifyDataSetChanged on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the result, its data info or its list is null, the previous list is left as
                // it was.
                if (data != null && data.getDataInfo() != null && data.getDataInfo().getStrategyList() != null) {
                    // Clearing before adding replaces the old items instead of appending to them;
                    // the adapter is notified only once both steps are done.
                    mData.clear();
                    mData.addAll(data.getDataInfo().getStrategyList());
                    adapter.notifyDataSetChanged();

                    // Header images load only for type "2", because the header ImageViews exist
                    // only after loadingView.
                    if (mStrategyType.equals("2")) {
                        //攻略头部设置
                        Glide.with(mContext)
                                .load(data.getDataInfo().getFgImg())
                                .centerCrop()
                                .placeholder(R.mipmap.holder_290)
                                .into(activitySrategyIvHheaderOn);

                        Glide.with(mContext)
                                .load(data.getDataInfo().getBgImg())
                                .centerCrop()
                                .placeholder(R.mipmap.holder_290)
                                .into(activitySrategyIvHheader);
                    }
                }
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true, msg);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void showEmpty(String msg, int imgId) {
        // The imgId argument is ignored; the empty state always shows the same drawable.
        toggleShowEmpty(true, msg, R.mipmap.shopbag_no_data, onErrorEmptyClickListener);
    }

    @Override
    public void showException(String msg) {
        toggleShowError(true, msg, onErrorEmptyClickListener);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, onErrorEmptyClickListener);
    }

    /**
     * Tapping the error, empty or network-error state closes the screen instead of retrying.
     */
    private View.OnClickListener onErrorEmptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Inflates the zoom header and the content list, hands both to the scroll view and sizes the
     * header to the screen width.
     */
    public void loadingView() {

        // Both views are inflated with no parent; the scroll view takes ownership of them through
        // setZoomView and setScrollContentView.
        View zoomView = LayoutInflater.from(mContext).inflate(R.layout.activity_strategy_zoomview, null, false);
        activitySrategyIvHheader = (ImageView) zoomView.findViewById(R.id.activity_strategy_iv_header);
        activitySrategyIvHheaderOn = (ImageView) zoomView.findViewById(R.id.activity_strategy_iv_header_on);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_strategy_contentview, null, false);
        activityStrategyLvStrategy = (ListViewForScrollView) contentView.findViewById(R.id.activity_strategy_lv_strategy);

        strategyScrollView.setZoomView(zoomView);
        strategyScrollView.setScrollContentView(contentView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        // The header width is the full screen width in pixels, and its height is what
        // UiUtil.heightRateWidth derives from that width and the pair 40, 64.
        strategyScrollView.setHeaderViewSize(mScreenWidth, UiUtil.heightRateWidth(mContext, mScreenWidth, 40, 64));
    }
}
