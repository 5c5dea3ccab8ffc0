/*
 * Shows the products of one product group in a grid, with pull-to-refresh and load-more, and
 * fetches pages of 10 through a CategoryGroupPresenter. The presenter reports back through the
 * CategoryGroupView methods. initViewsAndEvents wires the listeners and builds an adapter over
 * productList, then requests page 1, or shows the network error view with a retry if there is no
 * connection. showCategoryGroupData replaces the rows and loadCategoryGroupData appends them.
 * onLoad uses the row count to decide whether another page exists, and onRefresh goes back to page
 * 1. The callbacks change productList in place and then notify the adapter.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.renbevan.gpc.droid.bean.CategoryGroup;
import com.renbevan.gpc.droid.presenter.CategoryGroupPresenter;
import com.renbevan.gpc.droid.presenter.impl.CategoryGroupPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.CategoryGroupView;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.layout.RGPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CategoryGroupActivity extends BaseFragmentActivity implements BaseHeaderView.OnRefreshListener,BaseFooterView.OnLoadListener,CategoryGroupView,View.OnClickListener {

    /**
     * Keys for the group title and id read in getBundleExtras.
     */
    public final static String BUNDLE_GROUPNAME="title";
    public final static String BUNDLE_GROUPID="groupId";

    @Bind(R.id.category_group_gv)
    GridView categoryGroup_gv;
    @Bind(R.id.goback_home)
    RelativeLayout goback;
    @Bind(R.id.category_name)
    TextView categoryNametv;
    @Bind(R.id.group_loading_layout)
    RGPullRefreshLayout groupPullRefresh;
    @Bind(R.id.group_header)
    BaseHeaderView groupHeader;
    BaseFooterView groupFooter;

    private JavaBeanBaseAdapter<CategoryGroup.ProductListBean> adapter;
    private String strgroupId;
    private String categoryName;
    /**
     * The adapter is built over this same instance, so clear and addAll followed by
     * notifyDataSetChanged update the grid; reassigning the field would disconnect it.
     */
    private List<CategoryGroup.ProductListBean> productList = new ArrayList<>();
    private CategoryGroupPresenter presenter;
    /**
     * Pages of 10 items: load-more moves to the next page, refresh goes back to page 1.
     */
    private int curPage = 1;
    private int pageSize = 10;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing or empty string leaves the field null: the title then falls back to "分组", and
        // strgroupId is passed to the presenter as null.
        if (extras != null ){
            if (extras.getString(BUNDLE_GROUPNAME)!=null && !extras.getString(BUNDLE_GROUPNAME).isEmpty()){
                categoryName = extras.getString(BUNDLE_GROUPNAME);
            }
            if (extras.getString(BUNDLE_GROUPID)!=null && !extras.getString(BUNDLE_GROUPID).isEmpty()){
                strgroupId = extras.getString(BUNDLE_GROUPID);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_category_group;
    }

    @Override
    protected void initViewsAndEvents() {
        goback.setOnClickListener(this);
        groupHeader.setOnRefreshListener(this);
        // The footer has to be found before its load listener can be set on the next line.
        groupFooter = (BaseFooterView) findViewById(R.id.group_footer);
        groupFooter.setOnLoadListener(this);

        categoryNametv.setText(TextUtils.isEmpty(categoryName) ? "分组" : categoryName);
        //分组下 爆款商品
        adapter = new JavaBeanBaseAdapter<CategoryGroup.ProductListBean>(mContext, R.layout.item_shop_hotsale, productList) {
            @Override
            protected void bindView(int position, JavaBeanBaseAdapter.ViewHolder holder, final CategoryGroup.ProductListBean object) {

                ImageView groupProductIv = (ImageView) holder.getView(R.id.shop_hotsale_iv);
                TextView groupProductName = (TextView) holder.getView(R.id.shop_product_name);
                TextView titleIsLoser = (TextView) holder.getView(R.id.title_loser);
                TextView groupProductPrice = (TextView) holder.getView(R.id.shop_product_price);
                TextView groupShopAddress = (TextView) holder.getView(R.id.shop_address);
                // The image is a square whose side is half of the window width less
                // UiUtil.dip2px(mContext,30); for example, a width of 1080 with dip2px returning
                // 90 gives 495 by 495.
                int mwidth = UiUtil.getWindowWidth(mContext)-UiUtil.dip2px(mContext,30);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mwidth/2, mwidth/2);
                groupProductIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                groupProductIv.setLayoutParams(params);
                //图片
                Glide.with(mContext).load(object.getProductImg())
                        .placeholder(R.mipmap.holder_290)
                        .into(groupProductIv);
                // The listener is set again on every bind and captures that row's object, so a
                // reused view opens the item it currently shows.
                groupProductIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId",object.getProductId());
                        bundle.putString("shopId","0");
                        bundle.putString("skuId",object.getSkuId());
                        readyGo(ProductDetailActivity.class,bundle);
                    }
                });

                groupProductName.setText(object.getProductName());
                //批发最低价
                if(object.getIsLowest().equals("1")){//为1是批发最低价显示 为0 不显示
                    titleIsLoser.setVisibility(View.VISIBLE);
                }else{
                    titleIsLoser.setVisibility(View.GONE);
                }
                groupProductPrice.setText("¥"+object.getSkuPriceCNY());
                // The region name and the shop name are joined with no separator.
                groupShopAddress.setText(object.getRegionName() + object.getShopName());
            }
        };
        categoryGroup_gv.setAdapter(adapter);

        presenter = new CategoryGroupPresenterImpl(this,this);
        // Only this first request checks connectivity, and the offline retry requests the current
        // curPage.
        if (NetUtils.isNetworkConnected(this)){
            //联网查询数据
            presenter.getCategoryGroupList(strgroupId,curPage,pageSize);
        }else{
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getCategoryGroupList(strgroupId,curPage,pageSize);
                }
            });
        }
    }

    @Override
    public void showCategoryGroupData(final CategoryGroup data) {
        // The list change and stopRefresh run on the UI thread, so the presenter may call this
        // from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //拿到 分组下的信息
                if(data!=null){
                    productList.clear();
                    // The page replaces all rows instead of being appended after them.
                    productList.addAll(data.getProductList());
                    adapter.notifyDataSetChanged();
                }
                groupHeader.stopRefresh();
            }
        });

    }

    @Override
    public void refreshCategoryGroupData(CategoryGroup data) {
        // The data argument is not used: this issues a fresh request for the current page and
        // notifies the adapter while the list is still unchanged.
        presenter.getCategoryGroupList(strgroupId,curPage,pageSize);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadCategoryGroupData(CategoryGroup data) {
        // The page is appended after the rows already held, and then the footer's loading state is
        // stopped.
        productList.addAll(data.getProductList());
        adapter.notifyDataSetChanged();
        groupFooter.stopLoad();
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // A page shorter than pageSize was the last one.
        if (productList.size() < curPage * pageSize) {
            groupFooter.stopLoad();
            ToastUtil.showShortToast(mContext, "没有更多数据了");
        } else {
            // curPage moves forward before the request is made, so the retry listener asks for
            // this new page.
            curPage++;
            presenter.getCategoryGroupList(strgroupId,curPage,pageSize);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, empty and error views are shown over the pull-refresh layout.
        return groupPullRefresh;
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // A refresh always starts again from page 1, so a later load-more counts pages from there.
        curPage = 1;
        presenter.getCategoryGroupList(strgroupId,curPage,pageSize);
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.goback_home:
                finish();
                break;
        }
    }

    //加载中
    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true, msg);
    }

    //隐藏 加载
    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    //显示没有数据
    @Override
    public void showEmpty(String msg, int emptyImgResId) {
        toggleShowEmpty(true, msg, emptyImgResId, onErrorEmptyClickListener);
    }


    @Override
    public void showException(String msg) {
        //出错时点击重新加载
        toggleShowError(true,msg,onErrorEmptyClickListener);
    }


    //没有网络时
    @Override
    public void showNetError() {
        toggleNetworkError(true, onErrorEmptyClickListener);
    }

    /**
     * Shared by the empty, error and network error views, this re-requests the current curPage
     * with the same group id, not page 1.
     */
    private View.OnClickListener onErrorEmptyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            presenter.getCategoryGroupList(strgroupId,curPage,pageSize);
        }
    };
}
