/*
 * Shows favourite products grouped by shop for the member id from UserUtil, in a pull-refresh list
 * where each shop row holds a nested swipe list of that shop's products. initViewsAndEvents
 * creates the presenter and calls getData when the network is up; otherwise it shows a network
 * error view whose tap loads the data. getData sends a GET with the member id, refills the shared
 * dataList from the response, and builds a fresh outer adapter on the UI thread. Swiping a product
 * reveals a delete item that asks the presenter to remove it, and removeFavoriteSuccess then
 * reloads the whole list through getData.
 */
package com.renbevan.gpc.droid.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.FavorGoods;
import com.renbevan.gpc.droid.bean.ProductDetail;
import com.renbevan.gpc.droid.presenter.ProductDetailPresenter;
import com.renbevan.gpc.droid.presenter.impl.ProductDetailPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.glidetrans.GlideCircleTransform;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;
import com.renbevan.gpc.droid.view.ProductDetailView;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenu;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenuCreator;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenuItem;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenuListView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;
import com.ybao.pullrefreshview.view.PullableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Description :我喜欢的单品界面
 */
public class MyFavorGoodsActivity extends BaseFragmentActivity implements ProductDetailView{

    /**
     * Filled by the generated ViewBinder's bind and set back to null by its unbind.
     */
    @Bind(R.id.myfavorgoods_pull_layout)
    PullRefreshLayout myFavorgoodsPullLayout;
    @Bind(R.id.myfavor_goods_lv)
    PullableListView my_favor_goods_lv;

    /**
     * Replaced with a new adapter on every successful load that returns at least one shop.
     */
    private JavaBeanBaseAdapter<FavorGoods.DataListBean> adapter;
    /**
     * Assigned in initViewsAndEvents before any load starts, because the nested product adapter
     * loads images through MyFavorGoodsActivity.this.context.
     */
    public Context context;
    private ProductDetailPresenter presenter;
    /**
     * 我喜欢的单品访问地址
     */
    private String url;
    /**
     * Kept across calls, so each getData overwrites the single memberId entry instead of adding
     * another one.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * The same list instance is refilled on each load and handed to every outer adapter. Row
     * binding also reads shop names and images from it by position.
     */
    private List<FavorGoods.DataListBean> dataList = new ArrayList<>();
    private GoogleApiClient client;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myfavorgoods;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return myFavorgoodsPullLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must be set before getData, since image loading in the product rows depends on it.
        context = this;
        initTitle("我喜欢的单品");
        // The activity is passed twice, as the context and as the ProductDetailView. The presenter
        // can therefore answer through the callback methods at the end of this class.
        presenter = new ProductDetailPresenterImpl(this, this);
        if (NetUtils.isNetworkConnected(this)) {
        /*请求接口数据*/
            getData();
        }else{
            // On retry, the network error view is hidden before loading is shown, and then the
            // request is sent again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleNetworkError(false,null);
                    toggleShowLoading(true,null);
                    getData();
                }
            });

        }


    }

    /**
     * Builds the outer adapter, with one row per shop. The shop name and image are read from the
     * dataList field by position, not from list, so callers must pass dataList, as getData does.
     */
    public JavaBeanBaseAdapter initAdapter(List<FavorGoods.DataListBean> list){
        JavaBeanBaseAdapter<FavorGoods.DataListBean> adapter = new JavaBeanBaseAdapter<FavorGoods.DataListBean>(this,R.layout.item_myfavorshop,list) {
            @Override
            protected void bindView(final int position, ViewHolder holder, final FavorGoods.DataListBean shopdata  ) {
                TextView item_myfavor_shop_name= (TextView) holder.getView(R.id.item_myfavor_shop_name);
                ImageView item_myfavor_shop_icon = (ImageView) holder.getView(R.id.item_myfavor_shop_icon);
                item_myfavor_shop_name.setText(dataList.get(position).getShopName());
                /*glide请求网络图片显示到视图中*/
                Glide.with(mContext).load(dataList.get(position).getShopImg())
                        .transform(new
                                GlideCircleTransform(mContext)).placeholder(R.mipmap.holder_290).into(item_myfavor_shop_icon);
                // Copies the shop's products into a final list so the click listener below can use
                // it. ArrayList.addAll throws if getProductList returns null.
                SwipeMenuListView myfavorGoodsListView = (SwipeMenuListView) holder.getView(R.id.item_myfavor_goods_listview);
               final  List<FavorGoods.DataListBean.ProductListBean> goodsList = new ArrayList<>();
                goodsList.addAll(shopdata.getProductList());
                // Rows for a shop with no products empty the nested list, so a reused row shows no
                // other shop's products.
                if(goodsList.size()>0){
                    /*商品被点击时 跳转到当前商品详情*/
                    myfavorGoodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            /*传递商品id和skuid 跳转到商品详情*/
                            Bundle bundle = new Bundle();
                            // Here position is the index in the nested product list; it shadows
                            // the outer row position. For example, tapping the second product of a
                            // shop sends goodsList.get(1).
                            bundle.putString("productId",goodsList.get(position).getProductId());
                            bundle.putString("skuId",goodsList.get(position).getSkuId());
                            // The shopId extra is always the string "0" on this screen.
                            bundle.putString("shopId","0");
                            readyGo(ProductDetailActivity.class,bundle);

                        }
                    });
                    // A new nested adapter is created on every bind of a shop row, so it always
                    // wraps that row's current goodsList.
                    JavaBeanBaseAdapter myfavorGoodsAdapter = new JavaBeanBaseAdapter<FavorGoods.DataListBean.ProductListBean>(mContext,R.layout.item_myfavorshopgoods,goodsList) {
                        @Override
                        protected void bindView(int position, ViewHolder holder, FavorGoods.DataListBean.ProductListBean product) {
                            ImageView goods_img = (ImageView) holder.getView(R.id.item_myfavor_goods_img);
                            Glide.with(MyFavorGoodsActivity.this.context).load(product.getProductImg()).centerCrop().into(goods_img);
                            TextView goodsName = (TextView) holder.getView(R.id.item_myfavor_goods_name);
                            goodsName.setText(product.getProductName());
                            LogUtil.e("AAAAAAAAAAAAA", product.getProductName());
                            TextView goodsPrice = (TextView) holder.getView(R.id.item_myfavor_goods_price);
                            // Looks up a string resource named "CNY" at runtime. If no such
                            // resource exists, getIdentifier returns 0, and getString then throws
                            // Resources.NotFoundException.
                            int curr_price = getResources()
                                    .getIdentifier("CNY", "string", getContext().getPackageName());
                            // For example, a SKU price of "199" is shown as the CNY string, a
                            // space, then 199.
                            goodsPrice.setText(getResources().getString(curr_price) + " " + product.getSkuPriceCNY());
                            //热卖商品
                            TextView hotGoods = (TextView) holder.getView(R.id.item_myfavor_good_hot);
                            // Each badge is hidden only when its flag is exactly "0"; rows are
                            // reused, so it is shown again otherwise.
                            hotGoods.setVisibility("0".equals(product.getIsHot()) ? View.GONE : View.VISIBLE);
                            TextView goodsLowest = (TextView) holder.getView(R.id.item_myfavor_good_lowest);
                            goodsLowest.setVisibility("0".equals(product.getIsLowest()) ? View.GONE : View.VISIBLE);
                            TextView goodsReserver = (TextView) holder.getView(R.id.item_myfavor_good_reserver);
                            goodsReserver.setVisibility("0".equals(product.getIsPreorder()) ? View.GONE : View.VISIBLE);
                        }
                    };
                    // Each product row gets one swipe menu item: a red delete button 90 dp wide
                    // with the text_delete icon. That makes it menu index 0.
                    SwipeMenuCreator creator = new SwipeMenuCreator() {

                        @Override
                        public void create(SwipeMenu menu) {
                            // create "delete" item
                            SwipeMenuItem deleteitem = new SwipeMenuItem(getContext());
                            // set item background
                            deleteitem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x33,
                                    0x34)));
                           // 设置宽度
                            deleteitem.setWidth(UiUtil.dip2px(getContext(),90));
                            // set a icon
                            deleteitem.setIcon(R.mipmap.text_delete);
                            // add to menu
                            menu.addMenuItem(deleteitem);
                        }
                    };
// set creator
                    myfavorGoodsListView.setMenuCreator(creator);

// step 2. listener item click event
                    myfavorGoodsListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                            switch (index) {
                                case 0:
                                    // Removes the swiped product by its SKU id, taken from the
                                    // shop's own product list at the same position as goodsList.
                                    // If the presenter reports success, removeFavoriteSuccess
                                    // reloads the list.
                                    presenter.removeFavorite(TAG_LOG,"1", shopdata.getProductList().get(position).getSkuId());
                                    break;

                            }
                            return false;
                        }
                    });
                    myfavorGoodsListView.setAdapter(myfavorGoodsAdapter);

                } else {
                    myfavorGoodsListView.setAdapter(null);
                }
            }
        };
        return adapter;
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

    /*获取我喜欢的商品数据*/
    public void getData() {
        // Created once per request and captured by the callback, which parses the response with
        // it.
        final Gson gson = new Gson();
        String userId = UserUtil.getUserId(mContext);
        LogUtil.e("userId", userId);
        // TextUtils.isEmpty covers both null and "", so a missing user id is sent as memberId "0".
        params.put("memberId", TextUtils.isEmpty(userId) ? "0" : userId);
        // Results come back through the RespListener. The list and empty-view updates in
        // onRespSucc are posted with runOnUiThread.
        OkHttpRequest.okHttpGet(this,Url.MYCOLLECTIONGOODS,params,new RespListener(){

            @Override
            public void onRespSucc(JSONObject data , String code, String msg) {
                LogUtil.v("JSON","我喜欢的单品数据 = "+data.toString());
                // Only response code "1" updates the list. Any other code, and onRespError,
                // show the error view, whose tap loads again.
                if (code.equals("1")) {
                    FavorGoods favorGoods = gson.fromJson(data.toString(), FavorGoods.class);
                    // Both branches add the new shops, and clearing first makes a reload replace
                    // the list instead of appending to it. For example, with 3 shops shown and 2
                    // returned, the list ends with 2 rows.
                    if (dataList.size() > 0) {
                        dataList.clear();
                        dataList.addAll(favorGoods.getDataList());
                    } else {
                        dataList.addAll(favorGoods.getDataList());
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Loading is hidden first, whatever the outcome, and then either the
                            // list or the empty view is shown.
                            toggleShowLoading(false, null);
                            if (dataList.size() > 0) {
                                // A new adapter wraps the same dataList instance. Setting it again
                                // makes the list view show the refilled contents.
                                adapter = initAdapter(dataList);
                                my_favor_goods_lv.setAdapter(adapter);
                            } else {
                                /*显示本地的空界面*/
                                toggleShowEmpty(true,null,R.mipmap.shopbag_no_data,null);
                            }
                        }
                    });
                } else {
                    // Any code other than "1" is handled as an error, and the server's msg is
                    // shown in the error view.
                    onRespError(code, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                // The error view's tap shows loading and calls getData again, so failures can be
                // retried without limit.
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
     * Of the view callbacks in this class, only removeFavoriteSuccess and requestError do any
     * work. The product-detail ones, like this one, do nothing on this screen.
     */
    @Override
    public void showProductDetaiData(ProductDetail.ProductDetailBean detailBean) {

    }

    @Override
    public void showSingleImg() {

    }

    @Override
    public void addShopBagSuccess(String message) {

    }

    @Override
    public void addFavoriteSuccess(String msg) {

    }

    @Override
    public void removeFavoriteSuccess(String msg) {
        // After a removal, the whole list is fetched again from the server instead of being
        // updated locally.
        getData();
    }

    @Override
    public void showComentsView() {

    }

    @Override
    public void requestError(String message) {
        // Presenter errors, such as a failed removal, appear only as a short toast and leave the
        // list as it was.
        ToastUtil.showShortToast(mContext, message);
    }

    /**
     * The loading, empty, error and network views on this screen are driven by the toggleShow
     * calls in getData, not by these presenter callbacks.
     */
    @Override
    public void showLoading(String msg)
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showEmpty(String msg, int imgResource)
    {

    }

    @Override
    public void showException(String msg)
    {

    }

    @Override
    public void showNetError()
    {

    }

}
