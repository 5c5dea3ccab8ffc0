/*
 * Shows a paged grid of products for one category, shop and brand filter, fetched from the
 * category-detail endpoint. Every load goes through getProductList, which reads the shared params
 * map; filter events, ordering, refresh and load-more first rewrite its entries and the
 * currentPage counter, then call it. Responses are parsed with Gson into productList, which the
 * adapter shows; a fresh load replaces the list and a load-more appends to it. A request counter
 * makes answers from overtaken requests only stop the spinners, and a failed load-more rolls the
 * page back.
 */
package com.renbevan.gpc.droid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.activity.ProductDetailActivity;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragment;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.CategoryDetail;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;
import com.renbevan.gpc.droid.widgets.CoogoHeaderView;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.layout.RGPullRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as both the header's refresh listener and the footer's load listener; initViewsAndEvents
 * registers it with each.
 */
public class CategoryListFragment extends BaseFragment implements BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener {


    @Bind(R.id.fm_categoryList_gv)
    GridView gridView;

    @Bind(R.id.fm_category_list_header)
    CoogoHeaderView header;
    @Bind(R.id.fm_category_list_footer)
    BaseFooterView fm_category_list_footer;
    @Bind(R.id.fm_category_list_pullRefresh)
    RGPullRefreshLayout pullRefresh;


    /**
     * Wraps productList itself, so list changes show after notifyDataSetChanged; onLoad replaces
     * it with a new adapter over the same list.
     */
    private JavaBeanBaseAdapter<CategoryDetail.ProductListBean> adapter;
    private List<CategoryDetail.ProductListBean> productList = new ArrayList<>();
    private CategoryDetail categoryDetail;
    /**
     * Filter values sent as request parameters, each defaulting to "0"; category and shop can come
     * from the arguments, and the brand goes back to "0" when a category event arrives.
     */
    private String mCategoryId="0";
    private String brandId="0";
    private String shopId="0";
    private String order="desc";
    /**
     * Totals from the last successful response, kept as strings and parsed by onLoad; they are
     * null until the first response arrives.
     */
    private String toTalPage;
    private String toTalResult;


    /**
     *列表跳转到产品详情
     */
    private Bundle bundle = new Bundle();
    /**
     * Single parameter map shared by every request; each caller changes only the keys it needs, so
     * values such as orderBy or brandId carry over into later pages and refreshes.
     */
    private HashMap<String, String> params = new HashMap<>();


    /**
     * Page size sent with each request, and used by onLoad to work out how many items have been
     * asked for so far; currentPage is 1-based.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * Counts the list requests sent; only the latest one's answer reaches the list.
     */
    private int mRequestCount;


    /**
     * Starts again from page 1 in the given order, rewriting the filter keys from the fields. For
     * a non-null order other than "desc" or "asc", the keys and page are still rewritten but no
     * request is sent. A null order does nothing. The order field itself is not changed here, only
     * the params entry.
     */
    public void changePriceOrderby(String order) {
        if (order != null) {
            params.put("categoryId",mCategoryId );
            params.put("brandId", brandId);
            params.put("shopId",shopId );
            params.put("pageSize", "" + pageSize);
            currentPage = 1;
            params.put("curPage", "" + currentPage);
            if (order.equals("desc")) {
                params.put("orderBy", order);
                productList.clear();
                getProductList(params, false, false);
            } else if (order.equals("asc")) {
                params.put("orderBy", order);
                productList.clear();
                getProductList(params, false, false);
            }
        }
    }

   /**
    * Writes only the curPage parameter and leaves the currentPage field alone, so callers keep the
    * two in step themselves; the parameter shadows the field.
    */
   public void changePage(int currentPage){
       params.put("curPage", "" + currentPage);
   }

    @Override
    protected View getLoadingTargetView() {
        return pullRefresh;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fm_category_list;
    }

    @Override
    protected void initViewsAndEvents() {
        header.setOnRefreshListener(this);
        fm_category_list_footer.setOnLoadListener(this);

        // Without arguments, category and shop stay "0"; a bundle lacking a key gives null for
        // that field, since Bundle.getString returns null for missing keys.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCategoryId = bundle.getString("categoryId");
            shopId = bundle.getString("shopId");
        }
        // The adapter exists before the first request, so the success callback always has one to
        // notify.
        initAdapter(productList);
        // Fills every key the endpoint gets before the first request; brandId starts at "0" here,
        // whatever the field holds.
        params.put("categoryId",mCategoryId );
        params.put("brandId", "0");
        params.put("shopId",shopId );
        params.put("orderBy",order);
        params.put("pageSize", "" + pageSize);
        params.put("curPage", "" + currentPage);
        // Offline at start: the error view's retry handler swaps in onErrorEmptyClickListener,
        // shows the loading text and sends the first request again.
        if (NetUtils.isNetworkConnected(getActivity())) {
            getProductList(params, false, false);
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleNetworkError(false, onErrorEmptyClickListener);
                    showLoading("玩命加载中...");
                    getProductList(params, false, false);
                }
            });
        }
    }

    /**
     * Click handler given to the error view after a retry; it resends the current params
     * unchanged.
     */
    private View.OnClickListener onErrorEmptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getProductList(params, false, false);
        }
    };
    /**
     * isLoadMore and isRefresh pick the progress display. With neither, the full loading view
     * shows; with either, it is hidden because the footer or header shows progress instead.
     * isLoadMore also decides whether the result is appended or replaces the list.
     */
    private void getProductList(HashMap<String,String> params, final boolean isLoadMore, final boolean isRefresh) {

        if(!isLoadMore&&!isRefresh){
            toggleShowLoading(true,"");
        }else{
            toggleShowLoading(false,"");
        }

        // Each call takes the next number, and the callbacks compare it with mRequestCount to see
        // whether a newer request has been sent since. Example: a category event sends request 5
        // while page 3 (request 4) is still loading, so the answer to request 4 only stops the
        // spinners.
        final int request = ++mRequestCount;
        OkHttpRequest.okHttpGet(mContext, Url.CATEGORYDETAIL,  params , new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                if (request != mRequestCount && getActivity() != null) {
                    // Overtaken by a later request (another filter, order or page): only its
                    // spinner ends.
                    fm_category_list_footer.stopLoad();
                    header.stopRefresh();
                    return;
                }
                if (data != null) {

                    LogUtil.v("JSON", "分类详情 = " + data.toString());
                    Gson gson = new Gson();
                    // Parsing and the list and totals updates happen in the callback itself; only
                    // the view updates are posted to the UI thread.
                    categoryDetail = gson.fromJson(data.toString(), CategoryDetail.class);
                    // A first load, refresh or filter change replaces what is shown; a load-more
                    // keeps the earlier pages and adds this one.
                    if (!isLoadMore) {
                        productList.clear();
                    }
                    productList.addAll(categoryDetail.getProductList());
                    toTalResult = categoryDetail.getTotalResult();
                    toTalPage = categoryDetail.getTotalPage();
                    // Without an activity the data is still stored, but no view is touched.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(!isLoadMore&&!isRefresh){
                                    toggleShowLoading(false,"");
                                }else{
                                    fm_category_list_footer.stopLoad();
                                    header.stopRefresh();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

            }
            @Override
            public void onRespError(String code, String msg) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any request error ends a refresh or load-more; unless a later request
                        // overtook it, it shows the empty view, and a failed page is asked for
                        // again by the next load-more.
                        fm_category_list_footer.stopLoad();
                        header.stopRefresh();
                        if (request != mRequestCount) {
                            return;
                        }
                        // Example: the load-more for page 4 fails, so currentPage drops back to 3
                        // and curPage to "3"; the next onLoad then asks for page 4 again.
                        if (isLoadMore) {
                            changePage(--currentPage);
                        }
                        toggleShowEmpty(true, "", 0, null);
                    }
                });
            }
        });
    }


    /**
     * Builds a new adapter over the given list and attaches it to the grid. Each cell shows one
     * product: a square image, its name, a lowest-price badge, the price, and region plus shop.
     */
    private void initAdapter(List<CategoryDetail.ProductListBean> productList) {
        adapter = new JavaBeanBaseAdapter<CategoryDetail.ProductListBean>(mContext, R.layout.item_shop_hotsale, productList) {
            @Override
            protected void bindView(final int position, JavaBeanBaseAdapter.ViewHolder holder, final CategoryDetail.ProductListBean object) {

                ImageView producttIv = holder.getView(R.id.shop_hotsale_iv);
                TextView productName = holder.getView(R.id.shop_product_name);
                TextView titleIsLoser = holder.getView(R.id.title_loser);
                TextView brandProductPrice = holder.getView(R.id.shop_product_price);
                TextView brandShopAddress = holder.getView(R.id.shop_address);

                //动态代码设置宽高
                int mwidth = UiUtil.getWindowWidth(mContext);
                mwidth = mwidth - UiUtil.dip2px(mContext, 20);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mwidth / 2, mwidth / 2);
                producttIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                producttIv.setLayoutParams(params);

                Glide.with(mContext)
                        .load(object.getProductImg())
                        .dontAnimate()
                        .placeholder(R.mipmap.holder_290)
                        .into(producttIv);

                // Opens the product detail screen with this product's id and sku. The
                // fragment-wide bundle is reused, so each click overwrites the same three keys,
                // and shopId is always sent as "0".
                producttIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("productId", object.getProductId());
                        bundle.putString("skuId", object.getSkuId());
                        bundle.putString("shopId","0");
                        readyGo(ProductDetailActivity.class, bundle);
                    }
                });
                productName.setText(object.getProductName());
                // The badge shows only when isLowest is exactly "1"; null or any other value hides
                // it, and both branches set the visibility explicitly.
                if (object != null && object.getIsLowest() != null && object.getIsLowest().equals("1")) {
                    titleIsLoser.setVisibility(View.VISIBLE);
                } else {
                    titleIsLoser.setVisibility(View.GONE);
                }
                brandProductPrice.setText("¥ " + object.getLowestPrice());
                // Region and shop name are joined with no separator.
                brandShopAddress.setText(object.getRegionName() + object.getShopName());

            }
        };
        gridView.setAdapter(adapter);

    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {

        // Stops only when the items asked for so far reach the total and the current page has
        // reached the page count. Example: pageSize 10, currentPage 3, totals "25" and "3" give 30
        // >= 25 and 3 >= 3, so it stops; with "35" and "4" it asks for page 4 instead.
        int totalNum= pageSize * currentPage;
        if (totalNum - Integer.parseInt(toTalResult) >= 0 &&currentPage-Integer.parseInt(toTalPage)>=0) {
            fm_category_list_footer.stopLoad();
            ToastUtil.showShortToast(mContext, "没有更多数据了");
        } else {
            currentPage++;
            changePage(currentPage);
            // The request is sent before the adapter is rebuilt over the same list. The grid then
            // moves to the first item of the new page: (4 - 1) * 10 = 30 for page 4.
            getProductList(params, true, false);
            initAdapter(productList);
            gridView.setSelection((currentPage - 1) * pageSize);

        }



    }

    /**
     * ASC
     */
    private void showPriceSortASC() {
        Collections.sort(productList, new Comparator<CategoryDetail.ProductListBean>() {
            @Override
            public int compare(CategoryDetail.ProductListBean lhs, CategoryDetail.ProductListBean rhs) {
                return Float.parseFloat(lhs.getLowestPrice()) > Float.parseFloat(rhs.getLowestPrice()) ? 1 : ((Float.parseFloat(lhs.getLowestPrice()) == Float.parseFloat(rhs.getLowestPrice()) ? 0 : -1));
            }
        });
    }

    /**
     * DESC
     */
    private void showPriceSortDESC() {
        Collections.sort(productList, new Comparator<CategoryDetail.ProductListBean>() {
            @Override
            public int compare(CategoryDetail.ProductListBean lhs, CategoryDetail.ProductListBean rhs) {
                return Float.parseFloat(lhs.getLowestPrice()) < Float.parseFloat(rhs.getLowestPrice()) ? 1 : ((Float.parseFloat(lhs.getLowestPrice()) == Float.parseFloat(rhs.getLowestPrice()) ? 0 : -1));
            }
        });
    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

        // Event 1000 carries a category id (posted by CategoryQueryFragment's tag click). It
        // resets brandId and the page. Both events write the shared params, so later paging,
        // refresh and ordering keep the new filter.
        if (eventCenter != null && eventCenter.getEventCode() == 1000) {

            // getData() must be non-null here; its string form becomes the category id.
            mCategoryId = eventCenter.getData().toString();
            currentPage = 1;
            changePage(currentPage);
            brandId = "0";
            params.put("categoryId",mCategoryId );
            params.put("brandId", brandId);
            params.put("shopId",shopId );
            productList.clear();
            // Empties the grid at once, so old products are not shown while the new filter loads.
            adapter.notifyDataSetChanged();
            getProductList(params,false,false);


        } else if (eventCenter != null && eventCenter.getEventCode() == 2000) {

            // Event 2000 carries a brand id and keeps the current category; as with a category
            // change, paging restarts at 1.
            brandId = eventCenter.getData().toString();
            params.put("categoryId", mCategoryId);
            params.put("brandId", brandId);
            params.put("shopId", shopId);
            productList.clear();
            adapter.notifyDataSetChanged();
            currentPage=1;
            changePage(currentPage);
            getProductList(params,false,false);

        }

    }

    @Override
    protected void onEventBackgroundComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true so this fragment receives the category and brand events that onEventComming
        // handles.
        return true;
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Pull-down reload of page 1 with the current filters. isRefresh keeps the full loading
        // view hidden, and since this is not a load-more, the result replaces the list.
        currentPage = 1;
        changePage(currentPage);
        getProductList(params,false,true);
    }
}
