/*
 * Shows one product's detail screen. It reads the product, source, SKU and shop ids from the
 * launch extras, asks the presenter for the detail, and fills the views when the presenter calls
 * showProductDetaiData. The detail fills an image pager fragment, the headline text and badges, an
 * expandable list of regions with their shops, and a two-page pager holding the description and
 * the properties. Clicks on the header, collect, buy and cart views go to the presenter or start
 * other activities, and the presenter's success callbacks update the cart badge and the favourite
 * icon. The region list switches between all shops and pre-order shops only, so the adapter,
 * isPreOrder, gpcList and gpcPreOrderList are shared state that must agree whenever the list
 * redraws.
 */
package com.renbevan.gpc.droid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.adapter.MyExpandableListView;
import com.renbevan.gpc.droid.adapter.MyFragmentPagerAdapter;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.bean.ProductDetail;
import com.renbevan.gpc.droid.bean.ShowTypeBean;
import com.renbevan.gpc.droid.fragment.ProductDescFragment;
import com.renbevan.gpc.droid.fragment.ProductPropertyFragment;
import com.renbevan.gpc.droid.fragment.ViewPagerFragment;
import com.renbevan.gpc.droid.presenter.ProductDetailPresenter;
import com.renbevan.gpc.droid.presenter.impl.ProductDetailPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.PopWindowUtil;
import com.renbevan.gpc.droid.util.SharePreUtil;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.ProductDetailView;
import com.ybao.pullrefreshview.view.PullableScrollView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseFragmentActivity implements ProductDetailView, PullableScrollView.OnMyScrollListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Extra keys read by getBundleExtras; a shop row click in MyExpAdapter writes these same
     * literal keys to open another detail screen.
     */
    public static final String BUNDLE_GOODSID = "productId";
    public static final String BUNDLE_SRCTYPE = "srcType";
    public static final String BUNDLE_SKUID = "skuId";
    public static final String BUNDLE_SHOPID = "shopId";

    @Bind(R.id.pro_dl_message)
    LinearLayout pro_dl_message;
    @Bind(R.id.product_detail_top_fl)
    FrameLayout product_detail_top_fl;
    @Bind(R.id.product_title_right_layout)
    RelativeLayout product_into_shopBag;
    @Bind(R.id.gooddetail_shopbag_num)
    TextView shopBagCount;
    @Bind(R.id.gooddetail_title_bg_layout)
    FrameLayout goodTitleBgLayout;
    @Bind(R.id.title_left_arraw)
    ImageView titleLeftBack;
    @Bind(R.id.gooddetail_good_share)
    TextView share;
    @Bind(R.id.gooddetail_good_collect)
    ImageView collect;
    @Bind(R.id.gooddetail_good_buy)
    TextView buy;
    @Bind(R.id.gooddetail_scrollgoods_layout)
    FrameLayout scrollgoodsLayout;

    @Bind(R.id.product_name)
    TextView productName;
    @Bind(R.id.product_des)
    TextView productDes;
    @Bind(R.id.loser_price_tv)
    TextView loser_price_tv;
    @Bind(R.id.product_price)
    TextView productPrice;
    @Bind(R.id.product_shop_name)
    TextView shopName;

    @Bind(R.id.gooddetail_pull_scrollview)
    PullableScrollView gooddetail_pull_scrollview;

    @Bind(R.id.gpc_show)
    LinearLayout gpc_show;
    @Bind(R.id.gpc_lv)
    MyExpandableListView gpcLv;
    @Bind(R.id.product_detail_djzk)
    LinearLayout product_detail_djzk;
    @Bind(R.id.ck_isPreOrder)
    CheckBox ck_isPreOrder;

    @Bind(R.id.product_detail_guige_ll)
    LinearLayout product_detail_guige_ll;
    @Bind(R.id.is_hot_tv)
    TextView is_hot_tv;
    @Bind(R.id.is_loser_price_tv)
    TextView is_loser_price_tv;
    @Bind(R.id.is_pre_order_tv)
    TextView is_pre_order_tv;

    @Bind(R.id.arraw_more_down)
    ImageView arraw_more_down;
    @Bind(R.id.arraw_more_up)
    ImageView arraw_more_up;
    @Bind(R.id.filter_desc_layout)
    LinearLayout filter_desc_layout;
    @Bind(R.id.filter_property_layout)
    LinearLayout filter_property_layout;
    @Bind(R.id.filter_viewpager_product)
    ViewPager filterViewpager;
    @Bind(R.id.filter_product_des)
    TextView filter_product_des;
    @Bind(R.id.filter_product_property)
    TextView filter_product_property;
    @Bind(R.id.filter_describ_line)
    ImageView filter_describ_line;
    @Bind(R.id.filter_property_line)
    ImageView filter_property_line;

    /**
     * Scroll distance in pixels, set from 200 dp in initViewsAndEvents, over which the title
     * background goes from transparent to opaque.
     */
    private float titleHeight;
    /**
     * Mirrors whether the item is a favourite and decides whether a tap on collect removes or adds
     * it.
     */
    private boolean isFavo = false;
    /**
     * Taken from the stored cart count; the code only tests it against zero to decide whether the
     * badge shows.
     */
    private int addShopbagCount = 0;
    /**
     * Each id keeps "0" unless the launch extras carry a non-empty value for it.
     */
    private String productId = "0";
    private String srcType = "0";
    private String skuId = "0";
    private String shopId = "0";
    private MyExpAdapter adapter;
    /**
     * Every region with its shops as received from the detail; gpcPreOrderList below holds derived
     * groups with only the pre-order shops.
     */
    private List<ProductDetail.ProductDetailBean.GpcListBean> gpcList = new ArrayList<>();
    private List<ProductDetail.ProductDetailBean.GpcListBean> gpcPreOrderList = new ArrayList<>();
    private List<ProductDetail.ProductDetailBean.ProductImgsBean> pisBeanList = new ArrayList<>();
    /**
     * True while the down arrow is shown; decides whether the next tap on the expand-all row
     * expands or collapses the groups.
     */
    private boolean allCollapsed = true;
    /**
     * True while the list shows gpcPreOrderList; getChildView also reads it to choose which list a
     * child comes from.
     */
    private boolean isPreOrder = false;
    /**
     * A single Bundle shared by the description fragment's arguments, the cart jump and the region
     * and shop row clicks; every put adds to the keys already stored in it.
     */
    private Bundle bundle = new Bundle();
    private ProductDetail.ProductDetailBean productDetail;

    private ViewPagerFragment viewPagerFragment;
    private ProductDescFragment descFragment;
    private List<ShowTypeBean> handpickList;
    private List<ProductDetail.ProductDetailBean.PropertyListBean> propertyList = new ArrayList<>();
    private ProductPropertyFragment propertyFragment;
    /**
     * Pages of filterViewpager in the order they are added: the description first when present,
     * then the properties.
     */
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter vpAdapter;

    private Animation animation;// 动画
    private ScaleAnimation animation1;//放大缩小动画

    private ProductDetailPresenter presenter;

    /**
     * Each id replaces its default only when the extra is present and non-empty. The cart count is
     * read only when extras is non-null, and the stored value must parse as an int.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if (null != extras) {
            if (null != extras.getString(BUNDLE_GOODSID) && !extras.getString(BUNDLE_GOODSID).isEmpty()) {
                productId = extras.getString(BUNDLE_GOODSID);
            }
            if (null != extras.getString(BUNDLE_SRCTYPE) && !extras.getString(BUNDLE_SRCTYPE).isEmpty()) {
                srcType = extras.getString(BUNDLE_SRCTYPE);
            }
            if (null != extras.getString(BUNDLE_SKUID) && !extras.getString(BUNDLE_SKUID).isEmpty()) {
                skuId = extras.getString(BUNDLE_SKUID);
            }
            if (null != extras.getString(BUNDLE_SHOPID) && !extras.getString(BUNDLE_SHOPID).isEmpty()) {
                shopId = extras.getString(BUNDLE_SHOPID);
            }
            addShopbagCount = Integer.parseInt(SharePreUtil.getStringData(mContext, "shopCarNum", "0"));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goodsdetail;
    }

    /**
     * Wires listeners and sizes, then starts the first fetch; it uses the bound view fields, so
     * they must already be bound.
     */
    @Override
    protected void initViewsAndEvents() {
        loser_price_tv.getPaint().setFakeBoldText(true);
        productName.getPaint().setFakeBoldText(true);
        productPrice.getPaint().setFakeBoldText(true);

        // The badge shows only for a nonzero stored count, and its text is left empty, so no
        // number is displayed.
        if (addShopbagCount == 0) {
            shopBagCount.setVisibility(View.GONE);
        } else {
            shopBagCount.setText("");
            shopBagCount.setVisibility(View.VISIBLE);
        }

        titleLeftBack.setOnClickListener(this);
        share.setOnClickListener(this);
        collect.setOnClickListener(this);
        buy.setOnClickListener(this);
        product_detail_djzk.setOnClickListener(this);
        ck_isPreOrder.setOnClickListener(this);
        scrollgoodsLayout.setOnClickListener(this);
        product_into_shopBag.setOnClickListener(this);
        gpcLv.setFocusable(false);
        filter_desc_layout.setOnClickListener(this);
        filter_property_layout.setOnClickListener(this);
        // The list is created only once, so pages added by later detail callbacks are kept.
        if (null == fragments) {
            fragments = new ArrayList<>();
        }
        filterViewpager.setOnPageChangeListener(this);
        // Makes the image area square at the screen width; for example, a 1080 px wide screen
        // gives a 1080 x 1080 area.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(mScreenWidth, mScreenWidth);
        scrollgoodsLayout.setLayoutParams(scrollParams);

        titleHeight = UiUtil.dip2px(mContext, 200);
        gooddetail_pull_scrollview.setMyScrollListener(this);
        presenter = new ProductDetailPresenterImpl(this, this);
        // Online, the detail is fetched immediately. Offline, a network error view is shown whose
        // retry hides it, shows loading and fetches again.
        if (NetUtils.isNetworkConnected(this)) {
            presenter.getProductDetail(TAG_LOG, productId,srcType,skuId,shopId);
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry swaps in onErrorEmptyClickListener, so later error taps simply
                    // fetch again.
                    toggleNetworkError(false, onErrorEmptyClickListener);
                    showLoading("玩命加载中...");
                    presenter.getProductDetail(TAG_LOG, productId, srcType, skuId, shopId);
                }
            });
        }
    }

    @Override
    public void showSingleImg() {

    }

    /**
     * Stores the detail before posting so the share action can use it. The UI work is posted with
     * runOnUiThread, so the presenter can call this from any thread.
     */
    @Override
    public void showProductDetaiData(final ProductDetail.ProductDetailBean data) {
        productDetail = data;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleShowLoading(false, null);
                // Images are appended, so the list grows with each call.
                if (null != data.getProductImgs()) {
                    pisBeanList.addAll(data.getProductImgs());
                }
                // The image pager is built only when at least one image exists; each image becomes
                // a ShowTypeBean that is not clickable on its own.
                if (null != data.getProductImgs() && data.getProductImgs().size() > 0) {
                    if (null == handpickList) {
                        handpickList = new ArrayList<>();
                    } else {
                        handpickList.clear();
                    }
                    for (int i = 0; i < data.getProductImgs().size(); i++) {//set data to ad img
                        ProductDetail.ProductDetailBean.ProductImgsBean ib = data.getProductImgs().get(i);
                        ShowTypeBean stb = new ShowTypeBean();
                        stb.setImg(ib.getImgPath());
                        stb.setEnableClick(false);
                        handpickList.add(stb);
                    }

                    viewPagerFragment = new ViewPagerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("handpickList", (ArrayList<? extends Parcelable>) handpickList);
                    viewPagerFragment.setArguments(bundle);
                    // Tapping the banner opens ShowBigPicture with the same image list.
                    viewPagerFragment.setOnClickListener(new ViewPagerFragment.OnBannerVPOnClickListener() {
                        @Override
                        public void OnBannerVPOnClick() {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("piclist",  (ArrayList<? extends Parcelable>) handpickList);
                            readyGo(ShowBigPicture.class,bundle);
                        }
                    });
                    // executePendingTransactions makes the replace take effect now instead of on a
                    // later pass.
                    getSupportFragmentManager().beginTransaction().replace(R.id.gooddetail_imgs_layout, viewPagerFragment).commit();
                    getSupportFragmentManager().executePendingTransactions();
                }
                // This visibility is set again below by the gpcList null check, which therefore
                // decides the final state.
                if ("1".equals(data.getIsShop())) {
                    gpc_show.setVisibility(View.GONE);
                } else {
                    gpc_show.setVisibility(View.VISIBLE);
                }
                if (null != data) {
                    productName.setText(TextUtils.isEmpty(data.getProductName()) ? "" : data.getProductName());
                    productDes.setText(data.getTitle());
                    // Prices are shown as "¥" followed by the value as received, for example
                    // "¥99".
                    productPrice.setText("¥" + data.getLowestPrice());
                    shopName.setText(data.getRegionName() + " " + data.getShopName());
                    // Only the value "1" shows a badge; any other value, including null, hides it.
                    if ("1".equals(data.getIsHot())) {
                        is_hot_tv.setVisibility(View.VISIBLE);
                    } else {
                        is_hot_tv.setVisibility(View.GONE);
                    }
                    // The lowest-price flag controls two views together, the badge and
                    // loser_price_tv.
                    if ("1".equals(data.getIsLowest())) {
                        is_loser_price_tv.setVisibility(View.VISIBLE);
                        loser_price_tv.setVisibility(View.VISIBLE);
                    } else {
                        is_loser_price_tv.setVisibility(View.GONE);
                        loser_price_tv.setVisibility(View.GONE);
                    }
                    if ("1".equals(data.getIsPreorder())) {
                        is_pre_order_tv.setVisibility(View.VISIBLE);
                    } else {
                        is_pre_order_tv.setVisibility(View.GONE);
                    }
                    if (null != data.getGpcList()) {
                        gpcList.addAll(data.getGpcList());
                        gpc_show.setVisibility(View.VISIBLE);
                    } else {
                        gpc_show.setVisibility(View.GONE);
                    }
                    //collect the pre-order shops of gpcList into gpcPreOrderList
                    gpcPreOrderList.clear();
                    // Each region with at least one shop flagged "1" gives one derived group
                    // holding only those shops, in their original order; regions with none are
                    // left out. For example, regions A{s1 pre-order, s2} and B{s3} give one group
                    // whose shop list is [s1]. Derived groups carry no region fields, so
                    // getGroupView looks the region up by shop.
                    for (ProductDetail.ProductDetailBean.GpcListBean glb : gpcList) {
                        ProductDetail.ProductDetailBean.GpcListBean tmp = null;
                        // Each region's shop list must be non-null here; null shop entries are
                        // skipped.
                        for (ProductDetail.ProductDetailBean.GpcListBean.ShopListBean slb : glb.getShopList()) {
                            if (null != slb && null != slb.getIsPreorder() && slb.getIsPreorder().equals("1")) {
                                if (null == tmp) {
                                    tmp = new ProductDetail.ProductDetailBean.GpcListBean();
                                    tmp.setShopList(new ArrayList<ProductDetail.ProductDetailBean.GpcListBean.ShopListBean>());
                                }
                                tmp.getShopList().add(slb);
                            }
                        }
                        if (null != tmp) {
                            gpcPreOrderList.add(tmp);
                        }
                    }
                    // A new adapter is made on each call and always starts on the full region
                    // list.
                    adapter = new MyExpAdapter();
                    adapter.setDataSource(gpcList);
                    // A null indicator removes the default group arrow; group rows draw their own
                    // show_arraw instead.
                    gpcLv.setGroupIndicator(null);
                    gpcLv.setAdapter(adapter);
                    // Only "0" means not a favourite; any other value, including null, counts as a
                    // favourite.
                    if ("0".equals(data.getIsFavorite())) {
                        isFavo = false;
                        collect.setImageResource(R.mipmap.good_detail_collect_normal);
                    } else {
                        isFavo = true;
                        collect.setImageResource(R.mipmap.good_detail_collect_pressed);
                    }

                    // The description page is added once, with the content put into the shared
                    // bundle. Without a description its tab is hidden.
                    if (null != data.getProductDes()) {
                        if (null == descFragment) {
                            descFragment = new ProductDescFragment();
                            bundle.putString("content", data.getProductDes());
                            descFragment.setArguments(bundle);
                            fragments.add(descFragment);
                        }
                    } else {
                        filter_desc_layout.setVisibility(View.GONE);
                    }

                    // getPropertyList must be non-null here. The property page is added after the
                    // description page, so it becomes page 1 when both exist.
                    if (data.getPropertyList().size() > 0) {
                        propertyList.addAll(data.getPropertyList());
                        if (null == propertyFragment) {
                            propertyFragment = new ProductPropertyFragment();
                            propertyFragment.setResource(propertyList);
                            fragments.add(propertyFragment);
                        }
                    } else {
                        filter_property_layout.setVisibility(View.GONE);
                    }
                    // The pager adapter is created once over the fragments list, and the tabs
                    // select pages by index 0 and 1.
                    if (null == vpAdapter) {
                        vpAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mContext, fragments);
                        filterViewpager.setAdapter(vpAdapter);
                    }
                }
            }
        });
    }

    /**
     * Counts the addition and shows the badge with no text, then shows the presenter's message.
     */
    @Override
    public void addShopBagSuccess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addShopbagCount++;
                shopBagCount.setText("");
                shopBagCount.setVisibility(View.VISIBLE);
                ToastUtil.showShortToast(mContext, msg);
            }
        });

    }

    /**
     * The icon changes only here and in removeFavoriteSuccess, after the presenter confirms, not
     * when collect is tapped.
     */
    @Override
    public void addFavoriteSuccess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isFavo = true;
                collect.setImageResource(R.mipmap.good_detail_collect_pressed);
                ToastUtil.showShortToast(mContext, msg);
            }
        });
    }

    @Override
    public void removeFavoriteSuccess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isFavo = false;
                collect.setImageResource(R.mipmap.good_detail_collect_normal);
                ToastUtil.showShortToast(mContext, msg);
            }
        });
    }

    @Override
    public void showComentsView() {

    }

    /**
     * Hides loading so a failed fetch does not leave the spinner up, then shows the message.
     */
    @Override
    public void requestError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleShowLoading(false, null);
                ToastUtil.showShortToast(mContext, msg);
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * The base class's loading and error states are tied to this top frame layout.
     */
    @Override
    protected View getLoadingTargetView() {
        return product_detail_top_fl;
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
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
    public void showEmpty(String msg, int img) {
        toggleShowEmpty(true, msg, img, onErrorEmptyClickListener);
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
     * Fetches again with the same four ids; it is the click action for the empty, error and
     * network views.
     */
    private View.OnClickListener onErrorEmptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.getProductDetail(TAG_LOG, productId,srcType,skuId,shopId);
        }
    };

    //透明渐变
    @Override
    public void onMyScrollChange(int l, int t, int oldl, int oldt) {
        // Alpha grows with the scroll offset: if titleHeight is 600 px (200 dp at 3x), t = 300
        // gives 0.5 and t = 600 gives 1.
        goodTitleBgLayout.setAlpha(t / titleHeight);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Taps that need the server go to the presenter, and the icon and
        // badge change later in its callbacks.
        switch (v.getId()) {
            case R.id.ck_isPreOrder://预售
                // Before the detail has loaded there is no list to switch: the box stays off.
                if (adapter == null) {
                    ck_isPreOrder.setChecked(false);
                    break;
                }
                // Flips the mode and hands the matching list to the adapter, which copies it.
                // notifyDataSetChanged then redraws the groups and children.
                if (isPreOrder) {
                    isPreOrder = false;
                    adapter.setDataSource(gpcList);
                    adapter.notifyDataSetChanged();
                } else {
                    isPreOrder = true;
                    adapter.setDataSource(gpcPreOrderList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.product_detail_djzk://展开或收起全部分组
                if (isPreOrder) {
                    // While allCollapsed (down arrow shown), this tap expands the groups. The loop
                    // count follows the list of the active mode.
                    if (allCollapsed) {
                        for (int i = 0; i < gpcPreOrderList.size(); i++) {
                            gpcLv.expandGroup(i);
                        }
                        allCollapsed = false;
                        arraw_more_up.setVisibility(View.VISIBLE);
                        arraw_more_down.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < gpcPreOrderList.size(); i++) {
                            gpcLv.collapseGroup(i);
                        }
                        allCollapsed = true;
                        arraw_more_up.setVisibility(View.GONE);
                        arraw_more_down.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Same as the pre-order branch, but the loop count follows the full region
                    // list.
                    if (allCollapsed) {
                        for (int i = 0; i < gpcList.size(); i++) {
                            gpcLv.expandGroup(i);
                        }
                        allCollapsed = false;
                        arraw_more_up.setVisibility(View.VISIBLE);
                        arraw_more_down.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < gpcList.size(); i++) {
                            gpcLv.collapseGroup(i);
                        }
                        allCollapsed = true;
                        arraw_more_up.setVisibility(View.GONE);
                        arraw_more_down.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // Tab taps select pages by index; the pager's onPageSelected then updates the tab
            // highlight.
            case R.id.filter_desc_layout://商品介绍
                filterViewpager.setCurrentItem(0);
                break;
            case R.id.filter_property_layout://规格参数
                filterViewpager.setCurrentItem(1);
                break;


            //返回
            case R.id.title_left_arraw:
                finish();
                break;

            case R.id.product_title_right_layout://进入购物车
                // Without a user id the login screen opens for a result with request code 336.
                // Otherwise MainActivity opens with jumpType 3 in the shared bundle.
                if (TextUtils.isEmpty(UserUtil.getUserId(mContext))) {
                    readyGoForResult(LoginSelectActivity.class, 336);
                } else {
                    bundle.putInt("jumpType", 3);
                    readyGo(MainActivity.class, bundle);
                }
                break;

            case R.id.gooddetail_good_share:
                // Nothing to share until the detail has loaded.
                if (productDetail != null) {
                    weiXinShare();
                }
                break;

            case R.id.gooddetail_good_collect://商品是否已收藏 0，未收藏 1，已收藏
                // The icon is not changed here; addFavoriteSuccess or removeFavoriteSuccess swaps
                // it once the presenter reports success.
                if (isFavo) {
                    presenter.removeFavorite(TAG_LOG, "1", skuId);
                } else {
                    presenter.addFavorite(TAG_LOG, "1", skuId);
                }
                break;

            case R.id.gooddetail_good_buy://加入购物车
                // Uses the same login check as the cart icon, then asks the presenter to add this
                // product and SKU.
                if (TextUtils.isEmpty(UserUtil.getUserId(mContext))) {
                    readyGoForResult(LoginSelectActivity.class, 336);
                } else {
                    presenter.addShopBag(TAG_LOG, productId, skuId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs productDetail to be set. It builds the share link from shareHtml plus a query; for
     * example, ids 12, empty user, 5 and 7 give "...?skuId=12&memberId=&productId=5&shopId=7".
     */
    public void weiXinShare() {
        String strShareParams = String.format("skuId=%s&memberId=%s&productId=%s&shopId=%s",
                productDetail.getSkuId(), UserUtil.getUserId(mContext), productDetail.getProductId(), productDetail.getShopId());
        String strShareUrl = productDetail.getShareHtml() + "?" + strShareParams;

        PopWindowUtil.showSharePop(ProductDetailActivity.this, productDetail.getShareTitle(), productDetail.getShareImage(), strShareUrl, productDetail.getShareDes(), mShareListener);
    }

    /**
     * Highlights the description tab: its text turns black and its underline shows, while the
     * property tab turns gray and its line stays invisible but keeps its space.
     */
    public void showGoodsDesc() {
        filter_product_des.setTextColor(getResources().getColor(R.color.black));
        filter_describ_line.setVisibility(View.VISIBLE);
        filter_product_property.setTextColor(getResources().getColor(R.color.gray_text));
        filter_property_line.setVisibility(View.INVISIBLE);

    }

    /**
     * The mirror of showGoodsDesc, with the property tab highlighted.
     */
    public void showGoodsPropoty() {
        filter_product_property.setTextColor(getResources().getColor(R.color.black));
        filter_property_line.setVisibility(View.VISIBLE);
        filter_product_des.setTextColor(getResources().getColor(R.color.gray_text));
        filter_describ_line.setVisibility(View.INVISIBLE);
    }

    /**
     * Groups come from its own copy of a region list, and children come from each group's shop
     * list.
     */
    public class MyExpAdapter extends BaseExpandableListAdapter {
        private List<ProductDetail.ProductDetailBean.GpcListBean> dataSource = new ArrayList<>();

        /**
         * Replaces the contents with a copy of the list; a null argument leaves the previous
         * contents in place.
         */
        public void setDataSource(List<ProductDetail.ProductDetailBean.GpcListBean> pdList) {
            if (null != pdList) {
                dataSource.clear();
                dataSource.addAll(pdList);
            }
        }

        @Override
        public int getGroupCount() {
            return dataSource.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each group's shop list must be non-null, since its size is the child count.
            return dataSource.get(groupPosition).getShopList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return dataSource.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataSource.get(groupPosition).getShopList().get(childPosition);
        }

        /**
         * Ids are plain positions, which is why hasStableIds returns false.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A row is inflated only when there is no recycled one; its views are cached in a
            // holder stored as the row's tag.
            ViewHolderG viewHolder = null;
            if (null == convertView) {
                viewHolder = new ViewHolderG();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_gpc_nation, null);
                viewHolder.region_gray_line = convertView.findViewById(R.id.region_gray_line);
                viewHolder.region_shadow_line = convertView.findViewById(R.id.region_shadow_line);
                viewHolder.region_item_jump = (LinearLayout) convertView.findViewById(R.id.region_item_jump);
                viewHolder.imgFlag = (ImageView) convertView.findViewById(R.id.imgFlag);
                viewHolder.regionName = (TextView) convertView.findViewById(R.id.regionName);
                viewHolder.lowestPrice = (TextView) convertView.findViewById(R.id.lowestPrice);
                viewHolder.lowestPriceCNY = (TextView) convertView.findViewById(R.id.lowestPriceCNY);
                viewHolder.show_arraw = (ImageView) convertView.findViewById(R.id.show_arraw);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderG) convertView.getTag();
            }
            ProductDetail.ProductDetailBean.GpcListBean group = dataSource.get(groupPosition);
            // A pre-order group holds only shops: its region is the one whose list has its shops.
            for (ProductDetail.ProductDetailBean.GpcListBean region : gpcList) {
                if (region.getShopList().contains(group.getShopList().get(0))) {
                    group = region;
                }
            }
            final ProductDetail.ProductDetailBean.GpcListBean gpcListBean = group;
            Glide.with(mContext)
                    .load(gpcListBean.getImgFlag())
                    .into(viewHolder.imgFlag);
            viewHolder.regionName.setText(gpcListBean.getRegionName());
            viewHolder.lowestPrice.setText(gpcListBean.getCurrencyName() + gpcListBean.getLowestPrice());
            viewHolder.lowestPriceCNY.setText("¥" + gpcListBean.getLowestPriceCNY());

            // The expanded state picks the arrow image and which of the two separator lines is
            // visible.
            if (isExpanded) {
                viewHolder.show_arraw.setImageResource(R.mipmap.arraw_up_more_black);
                viewHolder.region_shadow_line.setVisibility(View.VISIBLE);
                viewHolder.region_gray_line.setVisibility(View.GONE);
            } else {
                viewHolder.show_arraw.setImageResource(R.mipmap.arraw_down_more_black);
                viewHolder.region_shadow_line.setVisibility(View.GONE);
                viewHolder.region_gray_line.setVisibility(View.VISIBLE);
            }
            // The listener is set again on every bind, so a recycled row opens the region it now
            // shows; regionId goes into the shared bundle.
            viewHolder.region_item_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.putString("regionId", gpcListBean.getRegionId());
                    readyGo(RegionActivity.class, bundle);
                }
            });


            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolderC viewHolderC = null;
            if (null == convertView) {
                viewHolderC = new ViewHolderC();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_gpc_shop, null);
                viewHolderC.shop_item_jump = (LinearLayout) convertView.findViewById(R.id.shop_item_jump);
                viewHolderC.shopIcon = (ImageView) convertView.findViewById(R.id.shop_icon);
                viewHolderC.shopName = (TextView) convertView.findViewById(R.id.shopName);
                viewHolderC.shopPrice = (TextView) convertView.findViewById(R.id.shopPrice);
                viewHolderC.shopPriceCNY = (TextView) convertView.findViewById(R.id.shopPriceCNY);
                convertView.setTag(viewHolderC);
            } else {
                viewHolderC = (ViewHolderC) convertView.getTag();
            }
            // The pre-order label is looked up on every bind instead of being cached when the row
            // is created.
            viewHolderC.preOrderIcon = (TextView) convertView.findViewById(R.id.pre_order_icon);
            final ProductDetail.ProductDetailBean.GpcListBean.ShopListBean shopListBean;
            // The shop comes from gpcPreOrderList or gpcList according to isPreOrder, which match
            // the list onClick last handed to setDataSource.
            if (isPreOrder) {
                shopListBean = gpcPreOrderList.get(groupPosition).getShopList().get(childPosition);
            } else {
                shopListBean = gpcList.get(groupPosition).getShopList().get(childPosition);
            }

            viewHolderC.shopName.setText(shopListBean.getShopName());
            viewHolderC.shopPrice.setText(shopListBean.getCurrencyName() + shopListBean.getShopPrice());
            viewHolderC.shopPriceCNY.setText("¥" + shopListBean.getShopPriceCNY());
            // Type "1" and type "2" each set an icon; any other type leaves whatever icon the
            // recycled row already had.
            if ("1".equals(shopListBean.getShopType())) {
                viewHolderC.shopIcon.setImageResource(R.mipmap.fly_icon);
            }
            if ("2".equals(shopListBean.getShopType())) {
                viewHolderC.shopIcon.setImageResource(R.mipmap.shop_icon);
            }
            if ("1".equals(shopListBean.getIsPreorder())) {
                viewHolderC.preOrderIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolderC.preOrderIcon.setVisibility(View.GONE);
            }

            // Opens another detail screen for this shop's SKU. The empty productId and srcType
            // make getBundleExtras keep their "0" defaults there.
            viewHolderC.shop_item_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.putString("productId", "");
                    bundle.putString("skuId", shopListBean.getSkuId());
                    bundle.putString("srcType", "");
                    bundle.putString("shopId", shopListBean.getShopId());
                    readyGo(ProductDetailActivity.class, bundle);
                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


        class ViewHolderC {
            private ImageView shopIcon;
            private TextView shopName;
            private TextView shopPrice;
            private TextView shopPriceCNY;
            private TextView preOrderIcon;
            private LinearLayout shop_item_jump;
        }

        class ViewHolderG {
            View region_gray_line;
            View region_shadow_line;
            ImageView imgFlag;
            TextView regionName;
            LinearLayout region_item_jump;
            TextView lowestPrice;
            TextView lowestPriceCNY;
            ImageView show_arraw;
        }
    }

    //ViewPager 监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With properties, page 1 highlights the property tab. Without them, both positions
        // highlight the description tab, since the description is then the only page.
        if (propertyList.size() > 0) {
            if (position == 0) {
                showGoodsDesc();
            }
            if (1 == position) {
                showGoodsPropoty();
            }
        } else {
            if (position == 0) {
                showGoodsDesc();
            }
            if (1 == position) {
                showGoodsDesc();
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
