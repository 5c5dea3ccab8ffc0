/*
 * Shows one shop's page: a header image, the Chinese and English names, counts, a follow button,
 * coupon and guide tiles, and optional blocks of brands, categories and hot-selling products, all
 * filled from a ShopDetail.DataInfoBean. The shop id arrives in the launching bundle.
 * initViewsAndEvents sizes the views, wires the listeners, builds three adapters over lists this
 * activity owns and asks ShopPresenter for the first load. Results come back through the ShopView
 * methods, where showShopData refills the shared lists on the UI thread and notifies the adapters.
 * Follow and unfollow, pull-to-refresh, retry and a shop-switch event all call the presenter again
 * with mShopId, and onClick sends taps to other screens through readyGo bundles.
 */
package com.renbevan.gpc.droid.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.ShopDetail;
import com.renbevan.gpc.droid.presenter.ShopPresenter;
import com.renbevan.gpc.droid.presenter.impl.ShopPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.PopWindowUtil;
import com.renbevan.gpc.droid.util.StringUtils;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.ShopView;
import com.renbevan.gpc.droid.widgets.CoogoHeaderView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.view.PullableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺界面
 */
public class ShopActivity extends BaseFragmentActivity implements PullableScrollView.OnMyScrollListener, BaseHeaderView.OnRefreshListener, ShopView, View.OnClickListener {
    /**
     * Key for the shop id, both when this screen reads its launching bundle and when the
     * more-brands link passes the id on.
     */
    public static final String BUNDLE_SHOPID = "shopId";//店铺Id
    public static final String BUNDLE_SRCTYPE = "srcType";//来源类型

    @Bind(R.id.search_shop)
    TextView search_shop;//搜索
    @Bind(R.id.regionfm_scroll_view)
    PullableScrollView regionfm_scroll_view;//滚动视图
    @Bind(R.id.search_frameLayout)
    FrameLayout search_frameLayout;//搜索帧布局
    @Bind(R.id.go_back)
    ImageView goBack;
    @Bind(R.id.shop_share)
    ImageView shopShare;
    @Bind(R.id.activity_shop_toploading_fl)
    FrameLayout shopPullLayout;
    @Bind(R.id.shop_header)
    CoogoHeaderView shopHeader;
    @Bind(R.id.shoptop_img)
    ImageView shopTopImg;
    @Bind(R.id.shop_title)
    TextView shopTitle;
    @Bind(R.id.fm_shop_story_down)
    FrameLayout fm_shop_story_down;//店铺故事收起
    @Bind(R.id.ll_shop_story_up)
    LinearLayout ll_shop_story_up;//店铺故事展开
    @Bind(R.id.shop_arraw_down)
    ImageView shopArrawDown;
    @Bind(R.id.shop_arraw_up)
    ImageView shopArrawUp;
    @Bind(R.id.shop_attention)
    LinearLayout shopAttentionLL;
    @Bind(R.id.brandQty)
    TextView brandQty;//品牌数量
    @Bind(R.id.productqty)
    TextView productqty;//商品数量
    @Bind(R.id.fansqty)
    TextView fansqty;//粉丝数量
    @Bind(R.id.attention_shop)
    TextView attention;//关注
    @Bind(R.id.shop_attention_story)
    TextView shopStory;//店铺故事
    @Bind(R.id.shop_brand_gallery)
    Gallery shopBrandGallery;//店铺品牌展示gallery
    @Bind(R.id.shop_brand_title)
    TextView shopBrandTitle;
    @Bind(R.id.shop_categery_gv)
    GridView shopCategeryGV;//分类
    @Bind(R.id.shop_hotsale_gl)
    GridView shopHotSaleGV;//热销
    @Bind(R.id.shop_title_en)
    TextView shop_title_en;//店名英文
    @Bind(R.id.activity_shop_brand_ll)
    LinearLayout activity_shop_brand_ll;//入驻大牌整体
    @Bind(R.id.activity_shop_hot_ll)
    LinearLayout activity_shop_hot_ll;//本店热销
    @Bind(R.id.activity_shop_category_ll)
    LinearLayout activity_shop_category_ll;//本店分类

    @Bind(R.id.activity_shop_strategy_bg_rl)
    RelativeLayout activity_shop_strategy_bg_rl;//攻略bg
    @Bind(R.id.activity_shop_couponqty_bg_rl)
    RelativeLayout activity_shop_couponqty_bg_rl;//优惠券bg
    @Bind(R.id.activity_shop_couponqty_tv)
    TextView activity_shop_couponqty_tv;//优惠券文本

    /**
     * Starts from the bundle and is null if the bundle has no id. Each loaded shop replaces it
     * with its shopId, and so does the id in a shop-switch event. Every request and link reads it
     * at the moment it runs.
     */
    private String mShopId;//店铺Id
    private ShopPresenter presenter;
    /**
     * These lists are handed by reference to the adapters built in initViewsAndEvents.
     * showShopData only clears and refills them, so the adapters keep reading the same objects;
     * assigning a new list here would leave an adapter showing the old one.
     */
    private List<ShopDetail.DataInfoBean.CategoriesBean> shopCategery = new ArrayList<ShopDetail.DataInfoBean.CategoriesBean>();
    private List<ShopDetail.DataInfoBean.HotSaleBean> shopHotSale = new ArrayList<ShopDetail.DataInfoBean.HotSaleBean>();
    private List<ShopDetail.DataInfoBean.BrandsBean> brandsList = new ArrayList<ShopDetail.DataInfoBean.BrandsBean>();
    private JavaBeanBaseAdapter<ShopDetail.DataInfoBean.CategoriesBean> cadapter;
    private JavaBeanBaseAdapter<ShopDetail.DataInfoBean.HotSaleBean> hadapter;
    private ShopGalleryAdapter brandAdapter;
    /**
     * Whether the member follows this shop: set from the server's isAttention and by a follow or
     * unfollow that succeeded; a tap on the follow button picks removeAttion or addAttion by it.
     */
    private boolean isAttion = false;
    /**
     * Each tap on fm_shop_story_down flips it. A flip to false hides the down arrow and shows
     * shopAttentionLL, and a flip to true does the reverse. A tap on ll_shop_story_up always
     * restores the true state.
     */
    private boolean isShowStory = true;
    /**
     * Null until showShopData runs. It is assigned before that method's null check, so a load that
     * brings null clears it again, and the share button then does nothing.
     */
    private ShopDetail.DataInfoBean shopBeen;//店铺信息详情
    private String mShopNameCn;//店铺名称显示-中文
    private String mShopNameEn;//店铺名称显示-英文
    /**
     * Parsed from the loaded couponQty and 0 before any load; onClick opens the coupon screen only
     * when it is above zero.
     */
    private int mCouponQty;//优惠券数量
    /**
     * Set once in initViewsAndEvents to half of the screen width minus 40dp, and applied to every
     * category cell. If 40dp is 120 px on a 1080 px screen, each cell is (1080 − 120) / 2 = 480 px
     * wide, and the height is derived from that width.
     */
    private int mCategoryPicWidth;//搜索分类图片宽度
    private int mCategoryPicHeight;//搜索分类图片高度
    private int titleHeight;//顶部店铺图片高度


    /**
     * The id is kept only when the key is present and non-empty. Otherwise mShopId keeps its
     * value, which is null on a fresh screen, and that value is what the first load request sends.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        //获取上一界面传递过来的bundle
        //店铺Id不为空
        if (extras != null && extras.getString(BUNDLE_SHOPID) != null && !extras.getString(BUNDLE_SHOPID).isEmpty()) {
            mShopId = extras.getString(BUNDLE_SHOPID);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop;
    }

    /**
     * Everything here is set up once: view sizes from mScreenWidth, click targets, the three block
     * titles and the three adapters. Later loads in showShopData change only texts, list contents
     * and visibility.
     */
    @Override
    protected void initViewsAndEvents() {


        //滚动视图
        regionfm_scroll_view.setMyScrollListener(this);
        shopHeader.setOnRefreshListener(this);
        //设置监听
        goBack.setOnClickListener(this);
        // Each of these taps arrives at onClick, which chooses its action by the id of the tapped
        // view.
        shopShare.setOnClickListener(this);
        fm_shop_story_down.setOnClickListener(this);
        ll_shop_story_up.setOnClickListener(this);
        shopAttentionLL.setOnClickListener(this);
        attention.setOnClickListener(this);
        search_shop.setOnClickListener(this);
        //搜索分类图片宽度
        mCategoryPicWidth = (mScreenWidth - UiUtil.dip2px(mContext, 40f)) / 2;
        //搜索分类图片高度
        mCategoryPicHeight = UiUtil.heightRateWidth(mContext, mCategoryPicWidth, 30, 42);
        //顶部店铺图片高度
        titleHeight = UiUtil.dip2px(this, 200);
        //入驻大牌
        setBlockTitle(activity_shop_brand_ll, "入驻大牌", "Brand", true);
        //本店热销
        setBlockTitle(activity_shop_hot_ll, "本店热销", "Hot Sale", false);
        //本店分类
        setBlockTitle(activity_shop_category_ll, "本店分类", "Classification", false);
        //店铺图片
        ViewGroup.LayoutParams topImgLp = shopTopImg.getLayoutParams();
        topImgLp.width = mScreenWidth;
        // The header spans the full screen width, and heightRateWidth derives the height from that
        // width.
        topImgLp.height = UiUtil.heightRateWidth(mContext, mScreenWidth, 32, 64);
        shopTopImg.setLayoutParams(topImgLp);

        //攻略
        int topToolbarWidth = (mScreenWidth - UiUtil.dip2px(mContext, 30f)) / 2;//2=攻略+优惠券
        // The guide and coupon tiles share one row, hence the halving after subtracting 30dp. If
        // 30dp is 90 px on a 1080 px screen, each tile is (1080 − 90) / 2 = 495 px wide.
        int topToolbarHeight = UiUtil.heightRateWidth(mContext, topToolbarWidth, 14, 29);
        ViewGroup.LayoutParams toolbarLp = activity_shop_strategy_bg_rl.getLayoutParams();
        toolbarLp.height = topToolbarHeight;
        toolbarLp.width = topToolbarWidth;
        activity_shop_strategy_bg_rl.setLayoutParams(toolbarLp);
        // The same LayoutParams object goes to both tiles, so they get identical sizes, and a
        // later change to that object would resize both. The coupon tile's click listener is set
        // in showShopData, not here.
        activity_shop_couponqty_bg_rl.setLayoutParams(toolbarLp);
        //设置攻略点击监听
        activity_shop_strategy_bg_rl.setOnClickListener(this);
        /**
         * 当前入住品牌gallery初始化
         */
        brandAdapter = new ShopGalleryAdapter(this, brandsList);
        // brandsList is still empty, so the adapter reports no items and the gallery stays blank
        // until showShopData fills the list.
        shopBrandGallery.setAdapter(brandAdapter);
        shopBrandGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Bundle bundle = new Bundle();
                // The gallery position runs far past the list because the adapter count is
                // Integer.MAX_VALUE, and the modulo maps it back. For example, with 3 brands,
                // position 7 opens brand 7 % 3 = 1.
                bundle.putString("brandId", brandsList.get(position % brandsList.size()).getBrandIid());//点击品牌跳转ID
                bundle.putString("shopId", mShopId);
                readyGo(BrandDetailActivity.class, bundle);
            }
        });
        shopBrandGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // The caption under the gallery follows the selected brand, using the same modulo
                // mapping.
                shopBrandTitle.setText(brandsList.get(position % brandsList.size()).getBrandDes());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        /**
         * 本店分类初始化
         */
        cadapter = new JavaBeanBaseAdapter<ShopDetail.DataInfoBean.CategoriesBean>(mContext,
                R.layout.item_shop_categery, shopCategery) {
            @Override
            protected void bindView(int position, ViewHolder holder, final ShopDetail.DataInfoBean.CategoriesBean object) {
                // Called for each visible cell, possibly on a recycled view. Each call sets the
                // image size, loads the image and replaces the click listener, so the cell's size,
                // picture and click target all follow the current item.
                ImageView shopImg = (ImageView) holder.getView(R.id.item_shop_categery_iv);
                //初始店铺系列图片控件
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mCategoryPicWidth, mCategoryPicHeight);
                shopImg.setLayoutParams(params);
                Glide.with(mContext)
                        .load(object.getImgList())
                        .placeholder(R.mipmap.holder_640_320)//占位图
                        .dontAnimate()
                        .centerCrop()
                        .into(shopImg);

                shopImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 传递分类Id和名称
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryId", object.getCategoryId());
                        bundle.putString("categoryName", object.getCategoryName());
                        //传递店铺Id
                        bundle.putString("shopId", mShopId);
                        readyGo(CategoryBrandQueryActivity.class, bundle);
                    }
                });
            }

        };
        shopCategeryGV.setAdapter(cadapter);
        //设置网格间的距离
        shopCategeryGV.setVerticalSpacing(UiUtil.dip2px(mContext, 12));

        /**
         * 本店热销初始化
         */
        hadapter = new JavaBeanBaseAdapter<ShopDetail.DataInfoBean.HotSaleBean>(mContext,
                R.layout.item_shop_hotsale, shopHotSale) {
            @Override
            protected void bindView(int position, ViewHolder holder, final ShopDetail.DataInfoBean.HotSaleBean object) {
                ImageView hotsaleIv = (ImageView) holder.getView(R.id.shop_hotsale_iv);
                TextView shop_product_name = (TextView) holder.getView(R.id.shop_product_name);//商品名
                TextView shop_product_price = (TextView) holder.getView(R.id.shop_product_price);//人民币价格
                TextView shop_address = (TextView) holder.getView(R.id.shop_address);//店铺地址
                TextView isLowestPrice = (TextView) holder.getView(R.id.title_loser);//是否最低价
                // Hot-sale cells are square and are computed on each bind from the window width.
                // If 30dp is 90 px on a 1080 px window, each side is (1080 − 90) / 2 = 495 px.
                int mwidth = UiUtil.getWindowWidth(mContext)
                        - UiUtil.dip2px(mContext, 30);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        mwidth / 2, mwidth / 2);
                hotsaleIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                hotsaleIv.setLayoutParams(params);
                Glide.with(mContext)
                        .load(object.getProductImg())
                        .placeholder(R.mipmap.holder_290)
                        .into(hotsaleIv);

                hotsaleIv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", object.getProductId());
                        // The shop id for the product screen comes from the item itself, not from
                        // mShopId.
                        bundle.putString("shopId", object.getShopId());
                        bundle.putString("skuId", object.getSkuId());
                        readyGo(ProductDetailActivity.class, bundle);

                    }
                });

                //商品名称
                shop_product_name.setText(object.getProductName());
                //人民币价格
                shop_product_price.setText("¥" + object.getSkuPriceCNY());
                //是否最低价
                if (object != null && object.getIsLowest() != null && object.getIsLowest().equals("1")) {
                    // Only the exact string "1" shows the lowest-price tag; null or any other
                    // value hides it. Because both branches set the visibility, a recycled cell
                    // never keeps the tag of its previous item.
                    if (isLowestPrice != null) {
                        isLowestPrice.setVisibility(View.VISIBLE);
                    }
                } else if (isLowestPrice != null) {
                    isLowestPrice.setVisibility(View.GONE);
                }
                //店铺+地区
                shop_address.setText(object.getRegionName() + " " + object.getShopName());
            }
        };
        shopHotSaleGV.setAdapter(hadapter);
        // The presenter is created after all three adapters exist, because showShopData calls
        // notifyDataSetChanged on them. The first load and the retry listener pass false, while
        // pull-to-refresh and the follow callbacks pass true.
        presenter = new ShopPresenterImpl(this, this);
        presenter.loadingShopData(mShopId, false);


    }

    /**
     * 设置标题分类栏信息
     *
     * @param viewGroup   标题控件
     * @param strTitle    主标题
     * @param strTitleEn  副标题
     * @param isShowMore  是否显示查看更多
     */
    private void setBlockTitle(ViewGroup viewGroup, String strTitle, String strTitleEn, boolean isShowMore) {
        //标题
        TextView typeTitle = (TextView) viewGroup.findViewById(R.id.type_title);
        // Every block layout passed in must contain type_title, type_subtitle and type_more, which
        // are used without null checks; type_title_spac_line is used only when isShowMore is
        // false.
        typeTitle.setText(strTitle);

        //副标题
        TextView typeSubTitle = (TextView) viewGroup.findViewById(R.id.type_subtitle);
        typeSubTitle.setText(strTitleEn);

        //标题图片
        View typeTitleImg = viewGroup.findViewById(R.id.type_title_spac_line);

        //查看更多
        TextView typeMore = (TextView) viewGroup.findViewById(R.id.type_more);
        // Of the three calls in initViewsAndEvents, only the brand block passes true, so only that
        // block keeps type_title_spac_line and the more link.
        if (!isShowMore) {

            typeTitleImg.setVisibility(View.GONE);
            typeMore.setVisibility(View.GONE);
        }else {
            //设置点击监听
            typeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到更多品牌页
                    Bundle bundle = new Bundle();
                    // mShopId is read when the link is tapped, so the id is the one from the
                    // latest load or shop switch.
                    bundle.putString(BUNDLE_SHOPID,mShopId);
                    readyGo(MoreCenterBrandActivity.class,bundle);
                }
            });
        }
    }

    /**
     * Receives the loaded shop. Everything that touches views runs inside the posted runnable. The
     * lists are refilled there too, so the adapters never see a list change off the UI thread.
     */
    @Override
    public void showShopData(ShopDetail.DataInfoBean data) {
        //显示数据
        shopBeen = data;
        // runOnUiThread runs the block at once when called on the UI thread, and otherwise queues
        // it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The pull header is stopped first, so a refresh ends even when the load brought
                // no data.
                if (shopHeader != null) {
                    shopHeader.stopRefresh();
                }
                // Without shop data there are no lists to fill either.
                if (data == null) {
                    return;
                }
                if (data != null) {

                    // The server's shopId replaces the requested one, so later reloads, links and
                    // follow requests use it.
                    mShopId = data.getShopId();
                    mShopNameEn = data.getNameEn();
                    mShopNameCn = data.getNameZh();
                    //设置店铺关注状态
                    isAttion = "1".equals(data.getIsAttention());
                    // Only "1" means followed; null, "0" or any other value gives isAttion false
                    // and the text 关注.
                    if ("1".equals(data.getIsAttention())) {
                        attention.setText("已关注");
                    } else {
                        attention.setText("关注");
                    }

                    shopTitle.setText(mShopNameCn);
                    //店铺英文名称
                    shop_title_en.setText(mShopNameEn);
                    brandQty.setText(data.getBrandQty());
                    fansqty.setText(data.getFansQty());
                    productqty.setText(data.getProductQty());
                    shopStory.setText(data.getDescription());
                    if ("1".equals(data.getIsAttention())) {
                        attention.setText("已关注");
                    }

                    if ("0".equals(data.getIsAttention())) {
                        attention.setText("关注");
                    }
                    //优惠券信息
                    mCouponQty = StringUtils.parseInt(data.getCouponQty());
                    // Fewer than one coupon shows the no-coupon text. Otherwise the raw couponQty
                    // string is inserted, so "3" gives 有3张优惠券可用.
                    if (mCouponQty < 1) {
                        activity_shop_couponqty_tv.setText("暂无优惠券");
                        activity_shop_couponqty_bg_rl.setOnClickListener(null);
                    } else {
                        activity_shop_couponqty_tv.setText("有" + data.getCouponQty() + "张优惠券可用");
                    }
                    // After every non-null load, taps on the coupon tile reach onClick, which
                    // checks mCouponQty itself before opening the coupon screen.
                    activity_shop_couponqty_bg_rl.setOnClickListener(ShopActivity.this);


                }
                // Each list is cleared and refilled in place. An empty result hides its whole
                // block, and a non-empty one shows the block and notifies the adapter.
                shopCategery.clear();
                shopCategery.addAll(data.getCategories());
                if (shopCategery.size() < 1) {
                    activity_shop_category_ll.setVisibility(View.GONE);
                } else {
                    activity_shop_category_ll.setVisibility(View.VISIBLE);
                    cadapter.notifyDataSetChanged();
                }

                shopHotSale.clear();
                shopHotSale.addAll(data.getHotSale());
                if (shopHotSale.size() < 1) {
                    activity_shop_hot_ll.setVisibility(View.GONE);
                } else {
                    activity_shop_hot_ll.setVisibility(View.VISIBLE);
                    hadapter.notifyDataSetChanged();
                }

                // The header image is requested at 640 × 360 px, with a placeholder until it
                // arrives.
                Glide.with(mContext)
                        .load(data.getShopImg())
                        .dontAnimate()
                        .override(640, 360)
                        .placeholder(R.mipmap.holder_640_320)
                        .into(shopTopImg);//店铺顶部背景图片
                //显示大牌入驻
                brandsList.clear();
                // The gallery must be notified of new brands because its adapter's count switches
                // between 0 and Integer.MAX_VALUE depending on whether the list is empty.
                brandsList.addAll(data.getBrands());
                if (brandsList.size() < 1) {
                    activity_shop_brand_ll.setVisibility(View.GONE);
                } else {
                    activity_shop_brand_ll.setVisibility(View.VISIBLE);
                    brandAdapter.notifyDataSetChanged();
                    // With two or more brands, the gallery moves to position 1, the second brand,
                    // instead of the first.
                    if (brandsList.size() > 1) {
                        shopBrandGallery.setSelection(1);
                    }
                }

            }
        });
    }

    /**
     * The button text, isAttion and a toast change here; the reload brings the new fans count.
     */
    @Override
    public void addAttentionSuccess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isAttion flips right away, so another tap before the reload sends the opposite
                // request. The reload then sets it again from the server's isAttention.
                isAttion = true;
                presenter.loadingShopData(mShopId, true);
                attention.setText("已关注");
                ToastUtil.showShortToast(mContext, msg);
            }
        });

    }

    @Override
    public void removeAttentionSuccess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Mirror of the follow case: the flag and text switch to unfollowed, and the
                // reload sets the flag again from the server.
                isAttion = false;
                presenter.loadingShopData(mShopId, true);
                attention.setText("关注");
                ToastUtil.showShortToast(mContext, msg);
            }
        });
    }


    /**
     * Endless brand carousel over a shared list; empty (and asked for no view) until brands arrive.
     */
    public class ShopGalleryAdapter extends BaseAdapter {

        private Context mContext;
        private List<ShopDetail.DataInfoBean.BrandsBean> typeList;
        /**
         * Cell size, fixed in the constructor: half the window width by 100dp.
         */
        private int imgWidth = 0;
        private int imgHeight = 0;

        public ShopGalleryAdapter(Context c, List<ShopDetail.DataInfoBean.BrandsBean> types) {
            this.mContext = c;
            // The list is kept by reference: it is the same brandsList the activity clears and
            // refills, so a new load needs only notifyDataSetChanged.
            this.typeList = types;

            int screenWidth = UiUtil.getWindowWidth(c);

            imgWidth = screenWidth / 2;
            imgHeight = UiUtil.dip2px(mContext, 100);
        }

        // 循环展示，数量无限
        @Override
        public int getCount() {
            // An empty list gives 0 so that no item is requested, because getItem and getView
            // divide by the list size.
            return typeList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public Object getItem(int position) {
            return typeList.get(position % typeList.size());
        }

        @Override
        public long getItemId(int position) {
            // The id is the raw position, so two positions that show the same brand have different
            // ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // The first inflate stores a ViewHolder in the view's tag, and a recycled view reuses
            // it instead of searching for brand_logo again.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_brand, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Same modulo mapping as in getItem: with 4 brands, position 9 shows brand 1.
            final ShopDetail.DataInfoBean.BrandsBean bean = typeList.get(position % typeList.size());
            LinearLayout.LayoutParams heightParams = new LinearLayout.LayoutParams(imgWidth, imgHeight);
            holder.goodImg.setLayoutParams(heightParams);
            //品牌logo
            Glide.with(mContext)
                    .load(bean.getListImg())
                    .placeholder(R.mipmap.holder_640_320)
                    .dontAnimate()
                    .into(holder.goodImg);

            return convertView;
        }

        class ViewHolder {
            ImageView goodImg;

            public ViewHolder(View v) {
                goodImg = (ImageView) v.findViewById(R.id.brand_logo);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One bundle is created per tap and filled only by the cases that open another screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            //返回键
            case R.id.go_back:
                finish();
                break;
            //店铺故事收起
            case R.id.fm_shop_story_down:
                if (isShowStory) {
                    isShowStory = false;
                    shopArrawDown.setVisibility(View.GONE);
                    shopAttentionLL.setVisibility(View.VISIBLE);
                } else {
                    isShowStory = true;
                    shopArrawDown.setVisibility(View.VISIBLE);
                    shopAttentionLL.setVisibility(View.GONE);
                }

                break;
            //店铺关注
            case R.id.attention_shop:
                // A request goes out on every tap. The success callbacks set the follow text and
                // reload the shop.
                if (isAttion) {
                    presenter.removeAttion(TAG_LOG, "2", mShopId);
                } else {
                    presenter.addAttion(TAG_LOG, "2", mShopId);
                }
                break;
            // Unlike the toggle case, this always returns to the state where isShowStory is true.
            case R.id.ll_shop_story_up:
                isShowStory = true;
                shopAttentionLL.setVisibility(View.GONE);
                shopArrawDown.setVisibility(View.VISIBLE);
                break;
            //跳转到优惠券界面
            case R.id.activity_shop_couponqty_bg_rl:
                // With no coupons the tap does nothing, even though the tile has this listener.
                if (mCouponQty > 0) {
                    bundle.putString("shopId", mShopId);
                    bundle.putString("shopNameEn", mShopNameEn);
                    bundle.putString("shopNameCn", mShopNameCn);
                    readyGo(CouponActivity.class, bundle);
                }
                break;
            //进入攻略
            case R.id.activity_shop_strategy_bg_rl: {
                // The guide screen gets the shop id as srcId and the Chinese shop name as its
                // title.
                bundle.putString("srcId", mShopId);//店铺Id
                bundle.putString("strategyType", "1");//攻略类型
                bundle.putString("titleName", mShopNameCn);//标题名称
                readyGo(StrategyActivity.class, bundle);
            }
            break;
            //店铺分享
            case R.id.shop_share: {

                // shopBeen is assigned in showShopData: until a load has arrived there is nothing
                // to share. With shareUrl "S", shop "12" and user "7", the link is
                // "S?shopId=12&memberId=7".
                if (shopBeen == null) {
                    break;
                }
                String strShareParams = String.format("shopId=%s&memberId=%s", shopBeen.getShopId(), UserUtil.getUserId(mContext));
                String strShareUrl = shopBeen.getShareUrl() + "?" + strShareParams;
                PopWindowUtil.showSharePop(this, shopBeen.getShareTitle(), shopBeen.getShareImg(), strShareUrl, shopBeen.getShareDes(), mShareListener);
            }
            break;
            //进入搜索界面
            case R.id.search_shop:
                bundle.putString("shopId", mShopId);//店铺Id
                bundle.putString("sceneType", "2");//场景类型
                readyGo(TitleSearchActivity.class, bundle);
                break;
        }

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        //事件Id，切换店铺
        if (eventCenter != null && eventCenter.getEventCode() == 4) {
            // When the event code is 4, the payload is cast to String and taken as the new shop
            // id. That id is then loaded the way the first load is, with false.
            String strId = (String) eventCenter.getData();
            mShopId = strId;
            presenter.loadingShopData(mShopId, false);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The pull layout is the view handed to the base class for its loading, empty and error
        // states.
        return shopPullLayout;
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
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    /**
     * Shared by the empty, error and network-error states: a tap there repeats the load for the
     * current mShopId with false.
     */
    private View.OnClickListener onErrorEmptyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //点击刷新数据
            presenter.loadingShopData(mShopId, false);
        }
    };

    /**
     * Pull-to-refresh reloads with true; showShopData stops the header once a result is shown
     * there.
     */
    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        //刷新数据
        presenter.loadingShopData(mShopId, true);
    }

    @Override
    public void onMyScrollChange(int l, int t, int oldl, int oldt) {
    }

    /**
     * This and the state methods below forward to the base class toggles. The empty and error ones
     * pass the retry listener, so their view can start a new load.
     */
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
        toggleShowEmpty(true, msg, imgId, onErrorEmptyClickListener);
    }

    @Override
    public void showException(String msg) {
        toggleShowError(true, msg, onErrorEmptyClickListener);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, onErrorEmptyClickListener);
    }
}
