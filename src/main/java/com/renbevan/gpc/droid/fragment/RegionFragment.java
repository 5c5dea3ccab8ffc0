/*
 * Shows one region's page: a banner of images, an exchange-rate line that alternates between two
 * rates, a row of strategy cards and a list of shops. initViewsAndEvents reads the region id
 * argument, prepares text spans, sizes, listeners and the shop adapter, then asks the presenter to
 * load. showRegionMainData moves the result onto the UI thread, refills the three backing lists in
 * place and rebuilds the dependent views. A region-change event with code 5, pull-to-refresh and
 * the network-error retry all reload using mCurrentRegionId. One ValueAnimator slides the rate
 * text out, and its end callback swaps to the other rate and restarts it unless mRateStopped,
 * which the visibility callbacks toggle, is set.
 */
package com.renbevan.gpc.droid.fragment;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.renbevan.gpc.droid.activity.RegionListActivity;
import com.renbevan.gpc.droid.activity.ShopActivity;
import com.renbevan.gpc.droid.activity.StrategyActivity;
import com.renbevan.gpc.droid.activity.StrategyDetailActivity;
import com.renbevan.gpc.droid.activity.TitleSearchActivity;
import com.renbevan.gpc.droid.activity.WebViewActivity;
import com.renbevan.gpc.droid.base.BaseFragment;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.RegionMain;
import com.renbevan.gpc.droid.bean.ShowTypeBean;
import com.renbevan.gpc.droid.presenter.RegionMainPresenter;
import com.renbevan.gpc.droid.presenter.impl.RegionMainPresenterImpl;
import com.renbevan.gpc.droid.util.CustomTypefaceSpan;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.view.RegionMainView;
import com.renbevan.gpc.droid.widgets.ListViewForScrollView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.view.PullableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区模块：包含详情、攻略、店铺列表
 */
public class RegionFragment extends BaseFragment implements RegionMainView, BaseHeaderView.OnRefreshListener, PullableScrollView.OnMyScrollListener, View.OnClickListener,
        ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener ,AbsListView.OnScrollListener
{
    @Bind(R.id.regionfm_loading_layout)
    FrameLayout regionfm_loading_layout;
    @Bind(R.id.regionfm_banner_fl)
    FrameLayout regionfm_banner_fl;
    @Bind(R.id.regionfm_header)
    BaseHeaderView regionfm_header;
    @Bind(R.id.regionfm_search)
    ImageView regionfm_search;
    @Bind(R.id.regionfm_title_regionname)
    TextView regionfm_title_regionname;
    @Bind(R.id.regionfm_title_layout)
    RelativeLayout regionfm_title_layout;
    @Bind(R.id.regionfm_scroll_view)
    PullableScrollView regionfm_scroll_view;
    @Bind(R.id.fm_region_tv_rateinfo)
    TextView fm_region_tv_rateinfo;
    @Bind(R.id.fm_region_ll_ratetools)
    LinearLayout fm_region_ll_ratetools;
    @Bind(R.id.fm_region_ll_rateinfo)
    LinearLayout fm_region_ll_rateinfo;
    @Bind(R.id.fm_region_ll_strategy)
    LinearLayout fm_region_ll_strategy;
    @Bind(R.id.fm_region_localstrategy_title_more)
    TextView fm_region_localstrategy_title_more;
    @Bind(R.id.fm_region_storelist_lv)
    ListViewForScrollView fm_region_storelist_lv;
    @Bind(R.id.fm_region_ll_strategy_title)
    LinearLayout fm_region_ll_strategy_title;
    @Bind(R.id.fm_region_tv_update_tv)
    TextView fm_region_tv_update_tv;



    /**
     * Set from the loaded data's Chinese name and passed as the title to StrategyActivity. It
     * stays null until the first successful load.
     */
    private String regionName;
    //==数据
    private  String mCurrentRegionId = "0";//当前选择的地区
    /**
     * 200dp converted to px. onMyScrollChange divides the scroll offset by this value to get the
     * title bar's alpha.
     */
    private float titleHeight;
    private ViewPagerFragment viewPagerFragment;
    /**
     * Backed by mShopListBean. That list is cleared and refilled rather than replaced, so the
     * adapter keeps seeing the same instance and notifyDataSetChanged is enough.
     */
    private JavaBeanBaseAdapter<RegionMain.DataInfoBean.ShopListBean> mShopListAdapter;
    private List<RegionMain.DataInfoBean.ShopListBean> mShopListBean = new ArrayList<>();
    private List<RegionMain.DataInfoBean.ExchratelistBean> mExchratelist = new ArrayList<>();
    private List<RegionMain.DataInfoBean.StrategyBean> mStrategylist = new ArrayList<>();
    /**
     * Loaded exchange-tool address that onClick passes to WebViewActivity when the rate-tools row
     * is tapped.
     */
    private String mUrl_Exchratetools = "";

    //==自定义文字效果
    private ForegroundColorSpan fcs_from,fcs_to;
    private AbsoluteSizeSpan ass_from,ass_to;
    private Spannable sTextSpannable;
    private  Typeface typeface;
    private TypefaceSpan typefaceSpan_from,typefaceSpan_to;
    /**
     * Created at the end of initViewsAndEvents; every reload path calls loadingRegionMainData on
     * it.
     */
    private RegionMainPresenter presenter;
    /**
     * 汇率转换Tip自定义动画
     */
    private ValueAnimator mValueAnimator;
    private FloatEvaluator mEvaluator;
    /**
     * Either 0 or 1: which of the two mExchratelist entries is currently shown. It is flipped in
     * onAnimationEnd.
     */
    private int mCurrentRateIndex;
    /**
     * True while the page is hidden: the rate animation then ends without starting its next cycle.
     */
    private boolean mRateStopped;
    private float mRateInfoLayoutHeightPx;//设置汇率转换动画属性内容高度；60dp

    /**
     * 40dp in px. It scales how far onScroll shifts a row's background image.
     */
    private float mOffset;//listitem图片偏移比例




    /**
     * The flag is cleared before start, so the onAnimationEnd that follows will chain the next
     * cycle again. The animator keeps its 5 s start delay, so the first flip comes about six
     * seconds after the page appears.
     */
    @Override  //显示当前Fragment回调
    protected void onUserVisible()
    {
        if (mValueAnimator != null)
        {
            mRateStopped = false;
            mValueAnimator.start();
        }
    }
    /**
     * The flag is set before cancel because cancelling a ValueAnimator also delivers
     * onAnimationEnd. That callback still flips and redraws the rate, but sees mRateStopped and
     * does not restart.
     */
    @Override   //隐藏当前Fragment的回调
    protected void onUserInvisible()
    {
        if (mValueAnimator != null)
        {
            mRateStopped = true;
            mValueAnimator.cancel();
        }
    }

    /** 自定义Loading 动画*/
    @Override
    protected View getLoadingTargetView() {
        // Sizes the loading overlay to the full screen width and the screen height less 65dp. For
        // example, a 1920px-tall screen at 3x density gives 1920 - 195 = 1725px.
        ViewGroup.LayoutParams params = regionfm_loading_layout.getLayoutParams();
        params.width = mScreenWidth;
        params.height = mScreenHeight - UiUtil.dip2px(getActivity(), 65);
        regionfm_loading_layout.setLayoutParams(params);
        return regionfm_loading_layout;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {

        // The regionId argument replaces the default "0" only when it is present and non-empty.
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            String strTmp = bundle.getString("regionId");
            if(strTmp != null && !strTmp.isEmpty())
            {
                mCurrentRegionId = strTmp;
            }
        }
        //==自定义文字效果
        this.typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/digital_regular.ttf");
        // Both number spans share one TextPaint carrying the digital font asset. They style the
        // leading "1" and the rate value in setRateInfoByFormat.
        typefaceSpan_from = new CustomTypefaceSpan("serif",this.typeface);
        TextPaint textPaint = new TextPaint();
        textPaint.setTypeface(this.typeface);
        typefaceSpan_from.updateDrawState(textPaint);
        typefaceSpan_to = new CustomTypefaceSpan("serif",this.typeface);
        typefaceSpan_to.updateDrawState(textPaint);
        fcs_from = new ForegroundColorSpan(Color.BLACK);
        fcs_to = new ForegroundColorSpan(Color.BLACK);
        // 21sp in px, applied to the same two ranges as the typeface spans.
        ass_from = new AbsoluteSizeSpan(UiUtil.sp2px(mContext, 21));
        ass_to= new AbsoluteSizeSpan(UiUtil.sp2px(mContext, 21));

        titleHeight = UiUtil.dip2px(getActivity(), 200);
        //==初始化：设置汇率转换属性高度动画
        mRateInfoLayoutHeightPx = UiUtil.dip2px(mContext,60);
        mCurrentRateIndex = 0;//设置为开始位置

        //==初始化设置item动画图片偏移比例
        mOffset = UiUtil.dip2px(mContext,40);


        regionfm_title_layout.setAlpha(0);
        regionfm_header.setOnRefreshListener(this);
        regionfm_scroll_view.setMyScrollListener(this);
        regionfm_search.setOnClickListener(this);
        regionfm_title_regionname.setOnClickListener(this);

        //==初始化设置 轮播图大小
        ViewGroup.LayoutParams scrollViewParams = regionfm_banner_fl.getLayoutParams();
        scrollViewParams.width = mScreenWidth;
        // The integer division runs first, which truncates. For example, 1080 / 64 = 16, and 16 *
        // 40 = 640px, against 675px for an exact 40:64 ratio.
        scrollViewParams.height = mScreenWidth / 64 * 40;
        regionfm_banner_fl.setLayoutParams(scrollViewParams);

        //==商铺ListView适配器
        mShopListAdapter = new JavaBeanBaseAdapter<RegionMain.DataInfoBean.ShopListBean>(mContext, R.layout.item_region_fm_shop, mShopListBean){
            // Called for each visible row. It loads the shop image with Glide and fills both
            // names. A tap on the image frame opens ShopActivity with that row's shop id.
            @Override
            protected void bindView(int position, ViewHolder holder, final RegionMain.DataInfoBean.ShopListBean info) {
                ImageView listImg = holder.getView(R.id.item_region_fm_shop_iv);
                TextView item_region_fm_shopname_tv = holder.getView(R.id.item_region_fm_shopname_tv);
                TextView item_region_fm_issaled_tv = holder.getView(R.id.item_region_fm_issaled_tv);
                TextView item_region_fm_shopsubname_tv = holder.getView(R.id.item_region_fm_shopsubname_tv);
                //加载图片
                Glide.with(mContext).load(info.getListImg()).placeholder(R.mipmap.holder_640_320).override(640, 360)
                        .dontAnimate().centerCrop().into(listImg);

                FrameLayout item_shop_fl = holder.getView(R.id.item_region_fm_shop_fl);
                // Forces the image to 150dp tall whatever the size of the placeholder or loaded
                // image.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dip2px(mContext, 150));//设置图片显示高度为150dp
                listImg.setLayoutParams(lp);
                item_region_fm_shopname_tv.setText(info.getZhName());
                // Just below, the presale label is shown only when isPreorder is exactly "1" and
                // is hidden for any other value.
                item_region_fm_shopsubname_tv.setText(info.getEnName());

                //==是否显示预售
                if(info.getIsPreorder().equals("1"))
                    item_region_fm_issaled_tv.setVisibility(View.VISIBLE);
                else
                    item_region_fm_issaled_tv.setVisibility(View.GONE);
                //==加载图片侦听事件
                item_shop_fl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", info.getId());
                        readyGo(ShopActivity.class, bundle);
                    }
                });
            }
        };
        // The footer is added before setAdapter, which older Android versions require for footer
        // views.
        fm_region_storelist_lv.addFooterView(View.inflate(mContext, R.layout.view_regionlist_footer, null));//添加底部间隔
        fm_region_storelist_lv.setAdapter(mShopListAdapter);
        // This fragment receives the list's scroll callbacks; see onScrollStateChanged and
        // onScroll.
        fm_region_storelist_lv.setOnScrollListener(this);
        // Keeps the nested list from taking focus, which would otherwise pull the enclosing scroll
        // view to it.
        fm_region_storelist_lv.setFocusable(false);//设置ListView没有焦点

        //==(攻略更多)
        fm_region_localstrategy_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("strategyType","2");//攻略类型：地区
                bundle.putString("srcId", mCurrentRegionId);
                bundle.putString("titleName",regionName);
                readyGo(StrategyActivity.class,bundle);
            }
        });

        //======================================================================================
        presenter = new RegionMainPresenterImpl(getActivity(),this);
        // First load. Its result arrives later through showRegionMainData or showNetworkError.
        presenter.loadingRegionMainData(mCurrentRegionId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fm_region;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if(eventCenter != null)
        {
            // Only code 5 is handled. Its payload is the new region id as a String, and it
            // replaces mCurrentRegionId before reloading; any other code is ignored.
            switch (eventCenter.getEventCode())
            {
                case 5://地区更改
                    String strRegionId = (String)eventCenter.getData();
                    mCurrentRegionId = strRegionId;
                    presenter.loadingRegionMainData(mCurrentRegionId);
                    break;
            }
        }

    }

    @Override
    protected void onEventBackgroundComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void showRegionMainData(final RegionMain.DataInfoBean data) {

        // The presenter may call back off the UI thread, so all view work is posted there.
        // runOnUiThread runs the block right away when already on that thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With null data nothing is changed, but the refresh header is still stopped at
                // the end.
                if(data != null) {

                    //===商铺列表数据处理
                    mShopListBean.clear();

                    // Each list is cleared even when the new data has no entries, so a region
                    // without shops, rates or strategies shows an empty section rather than old
                    // entries.
                    if (data.getShopList() != null)
                        mShopListBean.addAll(data.getShopList());
                    //===汇率对象数据处理
                    mExchratelist.clear();
                    if (data.getExchratelist() != null)
                        mExchratelist.addAll(data.getExchratelist());

                    //===攻略对象数据处理
                    mStrategylist.clear();
                    if (data.getStrategy() != null)
                        mStrategylist.addAll(data.getStrategy());
                    if (mStrategylist.size() > 0)
                        fm_region_ll_strategy_title.setVisibility(View.VISIBLE);
                    else
                        fm_region_ll_strategy_title.setVisibility(View.GONE);
                    //===基本属性数据处理
                    mCurrentRegionId = data.getRegionId();
                    // mCurrentRegionId has just been replaced by the id the server returned, so
                    // later reloads and navigation use the server's id.
                    mUrl_Exchratetools = data.getExToolsUrl();//汇率工具地址保存

                    // A new banner fragment is built only when there are images. Otherwise the
                    // banner from the previous load stays in place.
                    if (data.getImgs() != null && data.getImgs().size() > 0) {
                        List<ShowTypeBean> typeList = new ArrayList<>();
                        for (int i = 0; i < data.getImgs().size(); i++) {
                            RegionMain.DataInfoBean.ImgsBean ib = data.getImgs().get(i);
                            ShowTypeBean stb = new ShowTypeBean();
                            stb.setImg(ib.getUrl());
                            typeList.add(stb);
                        }
                        viewPagerFragment = new ViewPagerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("handpickList", (ArrayList<? extends Parcelable>) typeList);
                        viewPagerFragment.setArguments(bundle);
                        // replace removes any earlier ViewPagerFragment from the banner container
                        // before adding the new one.
                        getChildFragmentManager().beginTransaction().replace(R.id.regionfm_banner_fl, viewPagerFragment).commit();
                    }

                    //=====================基本配置处理====================
                    regionfm_title_regionname.setText(data.getZhName());
                    regionName = data.getZhName();
                    List<RegionMain.DataInfoBean.ExchratelistBean> exchrateList = data.getExchratelist();
                    // The rate section is animated only when there are exactly two rates. The
                    // animator is created once and reused by later loads, which only redraw the
                    // current index.
                    if (exchrateList != null && exchrateList.size() == 2) {
                        //===格式化数据
                        setRateInfoByFormat(mCurrentRateIndex, fm_region_tv_rateinfo, fm_region_ll_rateinfo);
                        //动画初始化
                        if (mValueAnimator == null) {
                            if (mEvaluator == null) {
                                mEvaluator = new FloatEvaluator();
                            }
                            // The values 1 to 200 are never read. onAnimationUpdate uses only the
                            // animated fraction across the 1000 ms run, which starts after a 5000
                            // ms delay.
                            mValueAnimator = ValueAnimator.ofInt(1, 200);
                            mValueAnimator.addUpdateListener(RegionFragment.this);
                            mValueAnimator.addListener(RegionFragment.this);
                            mValueAnimator.setStartDelay(5000);
                            mValueAnimator.setDuration(1000).start();
                        }
                    }
                    // The row is clickable only while it is shown; clearing the listener otherwise
                    // keeps onClick's rate-tools branch from firing.
                    if (data.getHasExTools() != null && data.getHasExTools().equals("1")) {
                        fm_region_ll_ratetools.setVisibility(View.VISIBLE);
                        fm_region_ll_ratetools.setOnClickListener(RegionFragment.this);
                    } else {
                        fm_region_ll_ratetools.setVisibility(View.GONE);
                        fm_region_ll_ratetools.setOnClickListener(null);
                    }

                    //===初始化地区攻略精选
                    // The strategy row is rebuilt from scratch on every load so entries from a
                    // previous region do not remain.
                    fm_region_ll_strategy.removeAllViews();
                    // The loop uses data.getStrategy(), which holds the same entries just copied
                    // into mStrategylist.
                    if (mStrategylist != null && mStrategylist.size() > 0) {
                        for (int j = 0; j < data.getStrategy().size(); j++) {
                            View view = getLayoutInflater(null).inflate(R.layout.item_region_strategy, fm_region_ll_strategy, false);

                            ImageView strategyImg = (ImageView) view.findViewById(R.id.item_region_strategy_iv);
                            TextView strategyTv = (TextView) view.findViewById(R.id.item_region_strategy_tv);
                            Glide.with(mContext).load(data.getStrategy().get(j).getListImg()).dontAnimate().centerCrop().into(strategyImg);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Reads the bean stored by setTag below. Falling back to ""
                                    // keeps a tap on an untagged view from failing.
                                    RegionMain.DataInfoBean.StrategyBean sbTmp = (RegionMain.DataInfoBean.StrategyBean)v.getTag(R.id.tag_strategyId);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("strategyId", sbTmp == null ? "" : sbTmp.getId());
                                    bundle.putString("strategyTitle", sbTmp == null ? "" : sbTmp.getName());
                                    readyGo(StrategyDetailActivity.class, bundle);
                                }
                            });
                            strategyTv.setText(data.getStrategy().get(j).getName());
                            view.setTag(R.id.tag_strategyId, data.getStrategy().get(j));//存入数据对象
                            // Only the last card gets a 10dp margin on both sides; the others keep
                            // the margins from their layout. The params are LinearLayout ones
                            // because the card is inflated against fm_region_ll_strategy.
                            if (j == data.getStrategy().size() - 1) {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                                if (lp != null) {
                                    int margin = UiUtil.dip2px(mContext, 10);
                                    lp.setMargins(margin, 0, margin, 0);
                                    view.setLayoutParams(lp);
                                }
                            }
                            fm_region_ll_strategy.addView(view);
                        }
                    }

                    //===初始化商店列表
                    mShopListAdapter.notifyDataSetChanged();

                    //=====显示内容效果
                    toggleShowLoading(false, "加载完毕！");
                }
                // Runs for both null and non-null data, so a pull-to-refresh always ends.
                regionfm_header.stopRefresh();
            }
        });
    }

    /**
     * Builds "1 FROM = RATE TO" and styles the "1" and the rate. For example, "USD", "6.8" and
     * "CNY" give "1 USD = 6.8 CNY". The rate starts at 3 + 5 = 8, so characters 8 to 10 ("6.8")
     * are styled. Only the text view and the update line are written; parentLayout is used just in
     * the null check.
     */
    private void setRateInfoByFormat(int currentRateIndex,TextView tv,ViewGroup parentLayout)
    {
        if(tv == null || parentLayout == null)
            return;

        if (mExchratelist != null && mExchratelist.size() == 2) {
            RegionMain.DataInfoBean.ExchratelistBean exchrate = mExchratelist.get(currentRateIndex);
            String strRateInfo = "1 "+exchrate.getFrom()+" = "+exchrate.getExchRate()+" "+exchrate.getTo();
            sTextSpannable = new SpannableString(strRateInfo);
            // The span objects are reused on every call. Setting them on a new SpannableString
            // moves them off the previous text.
            sTextSpannable.setSpan(typefaceSpan_from, 0, 1, 0);
            sTextSpannable.setSpan(fcs_from, 0, 1, 0);//===颜色
            sTextSpannable.setSpan(ass_from,0,1,0);
            int secentDigiS = exchrate.getFrom().length() + 5;
            sTextSpannable.setSpan(typefaceSpan_to, secentDigiS, secentDigiS+exchrate.getExchRate().length(), 0);
            sTextSpannable.setSpan(fcs_to, secentDigiS, secentDigiS+exchrate.getExchRate().length(), 0);//===颜色
            sTextSpannable.setSpan(ass_to,secentDigiS,secentDigiS+exchrate.getExchRate().length(),0);
            tv.setText(sTextSpannable);
            // Undoes the slide-out from onAnimationUpdate: the text returns to translation 0 and
            // fades in over 2 s.
            tv.setAlpha(1.0f);
            ObjectAnimator.ofFloat(tv,"alpha",0.0f,1.0f).setDuration(2000).start();//设置透明度动画
            tv.setTranslationY(0);//回到原点
            fm_region_tv_update_tv.setText("交易时以银行柜台成交价为准，更新时间："+exchrate.getUpdateOn());
        }
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        // Pull-to-refresh reloads the current region. The header is stopped in showRegionMainData
        // or showNetworkError.
        presenter.loadingRegionMainData(mCurrentRegionId);

    }

    @Override
    public void onMyScrollChange(int l, int t, int oldl, int oldt) {
        Log.d("JSON", "t:::" + t + " titleHeight::: result:::" + t / titleHeight);
        // The title bar's alpha follows scroll but is capped at 0.5. With titleHeight 600px (200dp
        // at 3x), t = 150 gives 0.25, and any t of 300 or more gives 0.5.
        float alpha = t / titleHeight;
        if (alpha > 0.5) {
            regionfm_title_layout.setAlpha(0.5f);
        } else
            regionfm_title_layout.setAlpha(t / titleHeight);
    }

    @Override
    public void onClick(View v) {
        // A single bundle is shared. Only the search and rate-tools branches put extras in it; the
        // region-name branch opens RegionListActivity without one.
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.regionfm_search) {
            bundle.putString("regionId", mCurrentRegionId);//说明通过标题栏进入
            bundle.putString("sceneType","1");
            readyGo(TitleSearchActivity.class, bundle);
        } else if (v.getId() == R.id.regionfm_title_regionname) {
            readyGo(RegionListActivity.class);
        } else if (v.getId() == R.id.fm_region_ll_ratetools) {
            bundle.putString("url", mUrl_Exchratetools);
            readyGo(WebViewActivity.class, bundle);
        }

    }



    //===汇率更新动画=====================================================================================================
    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * Flips between the two rate entries, redraws the text, and restarts the same animator with
     * the 5 s delay, so the rates alternate while the page is shown.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Fires both on natural completion and after cancel. Either way the index flips and the
        // text is redrawn, and the restart below is skipped only while the page is hidden.
        if(animation != null)
        {
            if(mCurrentRateIndex == 1)
                mCurrentRateIndex = 0;
            else
                mCurrentRateIndex = 1;
            setRateInfoByFormat(mCurrentRateIndex, fm_region_tv_rateinfo, fm_region_ll_rateinfo);
            if (!mRateStopped) {
                // The same animator instance is restarted, so the cycle is 5 s of waiting plus 1 s
                // of slide-out, repeated.
                animation.setStartDelay(5000);
                animation.setDuration(1000).start();
            }
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if(animation == null || fm_region_tv_update_tv == null)
            return;
        // Maps the fraction to alpha falling from 1 to 0 and translationY falling from 0 to minus
        // 60dp. At fraction 0.5 and 3x density, that is alpha 0.5 and -90px.
        float fraction = animation.getAnimatedFraction();
        float alpheValue = mEvaluator.evaluate(fraction,1,0);
        fm_region_tv_rateinfo.setAlpha(alpheValue);
        float transY = mEvaluator.evaluate(fraction,0,-mRateInfoLayoutHeightPx);
        fm_region_tv_rateinfo.setTranslationY(transY);
        fm_region_tv_rateinfo.requestLayout();
    }

    //======释放资源
    @Override
    public void onDestroy() {

        // The animator holds this fragment as a listener, so it is ended here before the base
        // class tears down.
        if(mValueAnimator != null)
            mValueAnimator.end();
        super.onDestroy();
    }

    @Override
    public void showNetworkError() {
        // Stops the refresh spinner before showing the error view; the retry reloads the current
        // region id.
        regionfm_header.stopRefresh();
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadingRegionMainData(mCurrentRegionId);
            }
        });
    }

    /**滚动改变*/
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Snaps partly visible header views once scrolling stops. When the list has headers and
        // the first visible position is still inside them, the last header decides where the list
        // lands.
        ListView list = (ListView) view;
        int headerCount = list.getHeaderViewsCount();
        int first = list.getFirstVisiblePosition();
        if (headerCount != 0 && list.getCount() > headerCount) {
            if (first < headerCount && scrollState == SCROLL_STATE_IDLE) {
                View head = list.getChildAt(headerCount - 1);
                int height = head.getHeight();
                int top = head.getTop();
                // The shift binds before the comparison, so the test is top > (-height) >> 1. For
                // example, height 300 gives -150: a header scrolled up by less than half returns
                // to the top, and otherwise the list jumps to the first real item.
                if (top > -height >> 1) {
                    list.setSelectionFromTop(0, 0);
                } else {
                    list.setSelection(headerCount);
                }
            }
        }
    }
    /**滚动中*/
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListView list = (ListView) view;
        int headerCount = list.getHeaderViewsCount();
        if (totalItemCount > headerCount) {
            // With list height H, upbaseline is H/2, and the shift is ((H/4 - top) / H) * mOffset.
            // For H = 1000 and mOffset = 120, a row at top 0 scrolls its image by 30px, and one at
            // top 250 by 0.
            int upbaseline = list.getHeight() >> 1;
            for (int i = 0; i < visibleItemCount; i++) {
                int index = firstVisibleItem + i;
                if (index >= headerCount) {
                    ViewGroup child = (ViewGroup) list.getChildAt(i);
                    // The loop stops at the first missing child, so rows after it are not adjusted
                    // in this pass.
                    if (child == null) {
                        return;
                    }
                    // Only rows whose layout contains item_region_bgimg are shifted; other rows
                    // are left unchanged.
                    View image = child.findViewById(R.id.item_region_bgimg);
                    if (image != null) {
                        int top = child.getTop();
                        float diffY = (upbaseline>> 1) - top;
                        int scrollY =(int) ((diffY / (upbaseline << 1)) * mOffset);
                        image.scrollTo(0, scrollY);
                    }
                }
            }
        }
    }
}
