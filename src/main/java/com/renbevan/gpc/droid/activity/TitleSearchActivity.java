/*
 * Shows live search suggestions for typed text, split into four lists: products, shops, brands and
 * categories. Each text change goes through afterTextChanged, which keeps at most one query in
 * flight to SearchGoodsPresenter, tagged with the scene type and scene id read from the launch
 * extras. The presenter answers through showGoodsList, showEmptyData or requestError; each one
 * reopens the isBack gate and updates the lists on the UI thread. Every adapter highlights the
 * first match of the last sent text in each name and opens a detail screen on tap, and all taps
 * share one Bundle. The cancel button and the back key hide the soft input when it is shown and
 * close the screen.
 */
package com.renbevan.gpc.droid.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.SearchInfo;
import com.renbevan.gpc.droid.presenter.SearchGoodsPresenter;
import com.renbevan.gpc.droid.presenter.impl.SearchGoodsPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.SearchGoodsView;
import com.renbevan.gpc.droid.widgets.WithInputLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面的模糊查询
 */
public class TitleSearchActivity extends BaseFragmentActivity implements SearchGoodsView, View.OnClickListener, TextWatcher {

    /**
     * Its text drives every query, and it is compared with result to detect typing that happened
     * while a request was pending.
     */
    @Bind(R.id.title_search_edit)
    EditText searchEdit;
    @Bind(R.id.title_search_cancel)
    TextView searchCancel;//取消按钮
    @Bind(R.id.title_search_shop_lv)
    ListView searchShopLv;//shop
    @Bind(R.id.title_search_goods_lv)
    ListView searchGoodsLv;//商品
    @Bind(R.id.title_search_category_lv)
    ListView searchCategoryLv;//类目
    @Bind(R.id.title_search_brand_lv)
    ListView searchBrandLv;//品牌
    /**
     * Reports its size changes; initViewsAndEvents uses them to track whether the soft input is
     * shown and to tint the background.
     */
    @Bind(R.id.title_search_body_layout)
    WithInputLinearLayout searchBodyLayout;

    /**
     * Shown when an answer carries no data or the request fails, and hidden again when a normal
     * answer arrives.
     */
    @Bind(R.id.title_search_empty)
    ImageView title_search_empty;

    /**
     * True after searchBodyLayout last kept or lost height, false after it grew. The cancel button
     * and the back key hide the soft input only while it is true.
     */
    private boolean isShow = false;

    /**
     * Created last in initViewsAndEvents, after the adapters and views that its callbacks touch.
     */
    private SearchGoodsPresenter presenter;

    /**
     * Each adapter is built over the matching list below. Those lists are therefore changed in
     * place and followed by notifyDataSetChanged, never replaced.
     */
    private JavaBeanBaseAdapter<SearchInfo.DataInfoBean.ProductInfoBean> goodsAdapter;
    private JavaBeanBaseAdapter<SearchInfo.DataInfoBean.ShopInfoBean> shopAdapter;
    private JavaBeanBaseAdapter<SearchInfo.DataInfoBean.BrandInfoBeen> brandAdapter;
    private JavaBeanBaseAdapter<SearchInfo.DataInfoBean.CategoryInfoBeen> categoryAdapter;

    private List<SearchInfo.DataInfoBean.ProductInfoBean> goodsInfos = new ArrayList<>();
    private List<SearchInfo.DataInfoBean.ShopInfoBean> shopInfos = new ArrayList<>();
    private List<SearchInfo.DataInfoBean.BrandInfoBeen> brandInfos = new ArrayList<>();
    private List<SearchInfo.DataInfoBean.CategoryInfoBeen> categoryInfos = new ArrayList<>();

    /**
     * Text of the last query sent. The adapters highlight it in names, and resentIfTypedOn
     * compares the edit box with it to spot stale answers.
     */
    private String result;
    /**
     * Paging arguments passed unchanged to the presenter. Nothing here changes them, so every
     * query asks for page 0 with 10 items per section; categories take no paging arguments.
     */
    private int productPage = 0;
    private int productSize = 10;
    private int shopPage = 0;
    private int shopSize = 10;
    private int brandPage = 0;
    private int brandSize = 10;

    /**
     * Gate that allows one request at a time. It is cleared when a query is sent and set again by
     * each presenter callback. Edits made while it is false go to the clearing branch of
     * afterTextChanged; the answer then asks again for the text typed since (resentIfTypedOn).
     */
    private boolean isBack = true;
    /**
     * One Bundle shared by all four tap handlers. Each tap overwrites only its own keys, so keys
     * put by an earlier tap stay in it.
     */
    private Bundle bundle = new Bundle();

    //是指此时的页面 是哪种业务场景
    private String sceneType = "0";

    /**
     * Takes the scene only when sceneType is present, and only if one of five other keys is
     * present too. The checks run in order and later ones overwrite earlier ones: with both shopId
     * and brandId set, id becomes the brandId. handPick and category clear id to an empty string.
     * With no matching key, sceneType stays "0" and id stays empty.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras!=null) {
            if (extras.getString("sceneType")!=null){
                if (extras.getString("handPick")!=null){
                    id = "";
                    sceneType = extras.getString("sceneType");
                }
                if (extras.getString("regionId")!=null){
                    id = extras.getString("regionId");
                    sceneType = extras.getString("sceneType");
                }
                if (extras.getString("shopId")!=null){
                    id = extras.getString("shopId");
                    sceneType = extras.getString("sceneType");
                }
                if (extras.getString("brandId")!=null){
                    id = extras.getString("brandId");
                    sceneType = extras.getString("sceneType");
                }
                if (extras.getString("category")!=null){
                    id = "";
                    sceneType = extras.getString("sceneType");
                }
            }
        }
    }

    private InputMethodManager inputManager;//输入法管理者
    /**
     * Scene id sent with each query. It is empty unless a regionId, shopId or brandId extra set
     * it.
     */
    private String id = "";//场景Id

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_title_search;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
        return null;
    }

    /**
     * Wires the cancel and text listeners, builds the four adapters and list headers, and only
     * then creates the presenter that feeds them.
     */
    @Override
    protected void initViewsAndEvents() {
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //取消按钮的点击事件
        searchCancel.setOnClickListener(this);
        //关键字搜索
        searchEdit.addTextChangedListener(this);
        //search_body_layout设置显示隐藏的监听变化
        searchBodyLayout.setOnSizeChangedListener(new WithInputLinearLayout.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                // A taller layout marks the input as hidden, but the dim background is removed
                // only when no product is listed. A shorter or unchanged height marks it shown and
                // dims the layout with translucent black.
                if (h > oldh) {
                    isShow = false;
                    if (goodsInfos.size() < 1) {
                        searchBodyLayout.setBackgroundColor(Color.TRANSPARENT);
                    }
                } else {
                    isShow = true;
                    searchBodyLayout.setBackgroundColor(Color.parseColor("#c0000000"));
                }
            }
        });

        //商品
        goodsAdapter = new JavaBeanBaseAdapter<SearchInfo.DataInfoBean.ProductInfoBean>(mContext, R.layout.item_airport_company, goodsInfos) {
            @Override
            protected void bindView(int position, ViewHolder holder, final SearchInfo.DataInfoBean.ProductInfoBean info) {
                TextView goodName = (TextView) holder.getView(R.id.airport_company_name);
                goodName.setTextColor(getResources().getColor(R.color.black_text));
                String name = info.getProductName();
                // Colors only the first occurrence of the last query. For the name "green tea" and
                // result "tea", start is 6 and end is 9, covering the three matched characters.
                // Names without the text are set plain.
                if (name.contains(result)) {
                    SpannableStringBuilder style = new SpannableStringBuilder(name);//字符加颜色。
                    int start = name.indexOf(result);
                    int end = start + result.length();
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a04")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    goodName.setText(style);
                } else {
                    goodName.setText(name);
                }
                // Opens the product page with srcType "0" and shopId "0", then finishes this
                // screen, so back does not return to the search.
                goodName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("srcType", "0");
                        bundle.putString("productId", info.getProductId());
                        bundle.putString("skuId", info.getSkuId());
                        bundle.putString("shopId", "0");
                        readyGo(ProductDetailActivity.class, bundle);
                        finish();
                    }
                });
            }
        };
        // Headers are added before setAdapter, which older ListView versions require.
        searchGoodsLv.addHeaderView(View.inflate(mContext, R.layout.search_product_listview_header, null));
        searchGoodsLv.setAdapter(goodsAdapter);//设置适配器
        //shop
        shopAdapter = new JavaBeanBaseAdapter<SearchInfo.DataInfoBean.ShopInfoBean>(mContext, R.layout.item_search_shop, shopInfos) {
            @Override
            protected void bindView(int position, ViewHolder holder, final SearchInfo.DataInfoBean.ShopInfoBean object) {
                TextView shopName = (TextView) holder.getView(R.id.airport_company_name);
                ImageView search_shop_icon = (ImageView) holder.getView(R.id.search_shop_icon);
                // Types "1" and "2" pick an icon; any other type sets no image here.
                if ("1".equals(object.getType())) {
                    search_shop_icon.setImageResource(R.mipmap.fly_icon);
                }
                if ("2".equals(object.getType())) {
                    search_shop_icon.setImageResource(R.mipmap.shop_icon);
                }
                String name = object.getNameZh();
                if (name.contains(result)) {
                    SpannableStringBuilder style = new SpannableStringBuilder(name);
                    int start = name.indexOf(result);
                    int end = start + result.length();
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a04")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    shopName.setText(style);
                } else {
                    shopName.setText(name);
                }
                //跳转ShopActivity
                shopName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishes the search after opening the shop, the same as the product tap.
                        bundle.putString("shopId", object.getShopId());
                        readyGo(ShopActivity.class, bundle);
                        finish();
                    }
                });
            }
        };
        searchShopLv.addHeaderView(View.inflate(mContext, R.layout.search_shop_listview_header, null));
        searchShopLv.setAdapter(shopAdapter);//设置适配器
        //品类
        categoryAdapter = new JavaBeanBaseAdapter<SearchInfo.DataInfoBean.CategoryInfoBeen>(mContext, R.layout.item_search_category, categoryInfos) {
            @Override
            protected void bindView(int position, ViewHolder holder, final SearchInfo.DataInfoBean.CategoryInfoBeen object) {
                LinearLayout search_jump_category = (LinearLayout) holder.getView(R.id.search_jump_category);
                TextView search_category_name = (TextView) holder.getView(R.id.search_category_name);
                String name = object.getCategoryName();
                if (name.contains(result)) {
                    SpannableStringBuilder style = new SpannableStringBuilder(name);
                    int start = name.indexOf(result);
                    int end = start + result.length();
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a04")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    search_category_name.setText(style);
                } else {
                    search_category_name.setText(name);
                }
                // Category and brand taps open their page without finishing, so back returns to
                // this search with its lists intact.
                search_jump_category.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("categoryId", object.getCategoryId());
                        bundle.putString("categoryName", object.getCategoryName());
                        readyGo(CategoryBrandQueryActivity.class, bundle);
                    }
                });
            }
        };
        searchCategoryLv.addHeaderView(View.inflate(mContext, R.layout.search_category_listview_header, null));
        searchCategoryLv.setAdapter(categoryAdapter);

        //品牌
        brandAdapter = new JavaBeanBaseAdapter<SearchInfo.DataInfoBean.BrandInfoBeen>(mContext, R.layout.item_search_brand, brandInfos) {
            @Override
            protected void bindView(int position, ViewHolder holder, final SearchInfo.DataInfoBean.BrandInfoBeen object) {
                TextView search_brannd_name = (TextView) holder.getView(R.id.search_brannd_name);
                LinearLayout search_jump_brand = (LinearLayout) holder.getView(R.id.search_jump_brand);
                String name = object.getNameZh();
                if (name.contains(result)) {
                    SpannableStringBuilder style = new SpannableStringBuilder(name);
                    int start = name.indexOf(result);
                    int end = start + result.length();
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a04")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    search_brannd_name.setText(style);
                } else {
                    search_brannd_name.setText(name);
                }
                search_jump_brand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("brandId", object.getBrandId());
                        readyGo(BrandDetailActivity.class, bundle);
                    }
                });
            }
        };
        searchBrandLv.addHeaderView(View.inflate(mContext, R.layout.search_brand_listview_header, null));
        searchBrandLv.setAdapter(brandAdapter);

        // The activity is passed as both arguments; its SearchGoodsView callbacks receive the
        // answers.
        presenter = new SearchGoodsPresenterImpl(this, this);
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
     * isBack is reopened on the calling thread before the UI work is posted, so the resend inside
     * resentIfTypedOn can pass the gate. An answer for outdated text is dropped. Otherwise each
     * section is refilled and shown only when it has items. An empty section is hidden while its
     * previous items stay in its list. A null answer only hides the empty image.
     */
    @Override
    public void showGoodsList(final SearchInfo data) {
        isBack = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resentIfTypedOn()) {
                    return;
                }
                title_search_empty.setVisibility(View.GONE);
                if (data != null) {
                    if (data.getDataInfo() != null && data.getDataInfo().getProductInfo() != null && data.getDataInfo().getProductInfo().size() > 0) {
                        goodsInfos.clear();
                        goodsInfos.addAll(data.getDataInfo().getProductInfo());
                        goodsAdapter.notifyDataSetChanged();
                        searchGoodsLv.setVisibility(View.VISIBLE);
                    } else {
                        searchGoodsLv.setVisibility(View.GONE);
                    }

                    if (data.getDataInfo() != null && data.getDataInfo().getShopInfo() != null && data.getDataInfo().getShopInfo().size() > 0) {
                        shopInfos.clear();
                        shopInfos.addAll(data.getDataInfo().getShopInfo());
                        shopAdapter.notifyDataSetChanged();
                        searchShopLv.setVisibility(View.VISIBLE);
                    } else {
                        searchShopLv.setVisibility(View.GONE);
                    }

                    if (data.getDataInfo() != null && data.getDataInfo().getBrandInfo() != null && data.getDataInfo().getBrandInfo().size() > 0) {
                        brandInfos.clear();
                        brandInfos.addAll(data.getDataInfo().getBrandInfo());
                        brandAdapter.notifyDataSetChanged();
                        searchBrandLv.setVisibility(View.VISIBLE);
                    } else {
                        searchBrandLv.setVisibility(View.GONE);
                    }


                    if (data.getDataInfo() != null && data.getDataInfo().getCategoryInfo() != null && data.getDataInfo().getCategoryInfo().size() > 0) {
                        categoryInfos.clear();
                        categoryInfos.addAll(data.getDataInfo().getCategoryInfo());
                        categoryAdapter.notifyDataSetChanged();
                        searchCategoryLv.setVisibility(View.VISIBLE);
                    } else {
                        searchCategoryLv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Hides all four lists and shows the empty image. If the text changed meanwhile, the newer
     * text is searched instead.
     */
    @Override
    public void showEmptyData() {
        isBack = true;
        runOnUiThread(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                if (resentIfTypedOn()) {
                    return;
                }
                searchGoodsLv.setVisibility(View.GONE);
                searchShopLv.setVisibility(View.GONE);
                searchCategoryLv.setVisibility(View.GONE);
                searchBrandLv.setVisibility(View.GONE);
                title_search_empty.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * When the text changed while the answer was on its way, searches (or clears) for the text as
     * it is now instead of showing the answer.
     */
    private boolean resentIfTypedOn() {
        // Example: result is "tea" and the text is now "teap". The texts differ, so
        // afterTextChanged sends "teap" and the answer for "tea" is not shown. If the text was
        // cleared instead, the lists are cleared.
        if (searchEdit.getText().toString().equals(result)) {
            return false;
        }
        afterTextChanged(searchEdit.getText());
        return true;
    }

    /**
     * Unlike the other callbacks, it shows the empty image even if the text changed, and it does
     * not resend, so newer text waits for the next edit. It also makes that image the goods list's
     * empty view.
     */
    @Override
    public void requestError(String msg) {
        isBack = true;
        runOnUiThread(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                title_search_empty.setVisibility(View.VISIBLE);
                searchGoodsLv.setEmptyView(findViewById(R.id.title_search_empty));
            }
        });

    }

    /**
     * Back clears the tint and hides the soft input if isShow says it is open, then finishes. The
     * event still goes on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            searchBodyLayout.setBackgroundColor(Color.TRANSPARENT);
            if (isShow) {
                inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_search_cancel:
                searchBodyLayout.setBackgroundColor(Color.TRANSPARENT);
                if (isShow) {
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Sends a query only when the text is non-empty and no request is pending. The text is stored
     * in result first, so answers and highlights can be matched to it. The else branch serves both
     * empty text and edits made during a request. It clears all four lists so stale matches
     * vanish, but leaves each list's visibility as it was.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString()) && isBack) {
            isBack = false;
            result = s.toString();
            presenter.getGoodsList(sceneType, result, id, productPage, productSize, shopPage, shopSize, brandPage, brandSize);
        } else {
            goodsInfos.clear();
            shopInfos.clear();
            categoryInfos.clear();
            brandInfos.clear();
            goodsAdapter.notifyDataSetChanged();
            shopAdapter.notifyDataSetChanged();
            categoryAdapter.notifyDataSetChanged();
            brandAdapter.notifyDataSetChanged();
        }
    }

}
