/*
 * Shows one brand's page: header image, names, counts, story and a grid of its products, with
 * follow, share, search and pull-to-refresh. getBundleExtras takes the brandId and shopId extras,
 * and initViewsAndEvents wires the listeners, builds the grid adapter and asks
 * BrandDetailPresenter for the first load, so the ids must already be set by then. The presenter
 * answers through the BrandDetailView callbacks. The data callback switches to the UI thread,
 * refills the shared product list in place and stores the share fields. Following and unfollowing
 * also go through the presenter, and each success reloads the whole detail.
 */
package com.renbevan.gpc.droid.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.BrandDetail;
import com.renbevan.gpc.droid.presenter.BrandDetailPresenter;
import com.renbevan.gpc.droid.presenter.impl.BrandDetailPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.PopWindowUtil;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.BrandDetailView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.layout.RGPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick serves every button and routes by view id, and the header's refresh also comes back
 * to this class.
 */
public class BrandDetailActivity extends BaseFragmentActivity implements BaseHeaderView.OnRefreshListener, BrandDetailView, View.OnClickListener{
    /**
     * BrandDetailActivity$$ViewBinder fills these fields, so they must stay non-private.
     */
    @Bind(R.id.shop_loading_layout)
    RGPullRefreshLayout shop_loading_layout;
    @Bind(R.id.attention_brand)
    TextView attention_brand;
    @Bind(R.id.search_brand_detail)
    TextView search_brand_detail;
    @Bind(R.id.go_back)
    ImageView goBack;
    @Bind(R.id.brand_share)
    ImageView brandShare;
    @Bind(R.id.activity_brand_header)
    BaseHeaderView activity_brand_header;
    @Bind(R.id.brand_detail_top_Img)
    ImageView brandTopImg;

    @Bind(R.id.brand_detail_nameEn)
    TextView brandNameEn;

    @Bind(R.id.brand_detail_nameZh)
    TextView brandNameZh;

    @Bind(R.id.ctivity_top_look_story)
    LinearLayout ctivity_top_look_story;

    @Bind(R.id.arraw_down)
    ImageView arrawDown;

    @Bind(R.id.brand_story_up)
    LinearLayout brand_story_up;

    @Bind(R.id.shop_attention)
    LinearLayout shopAttentionLL;

    @Bind(R.id.single_proCount)
    TextView singleProCount;

    @Bind(R.id.hot_proCount)
    TextView hotProCount;

    @Bind(R.id.brand_story)
    TextView brandStory;

    @Bind(R.id.brand_detail_gl)
    GridView brandGV;

    /**
     * Holds the follow state last reported by a load or a follow callback. A tap on the follow
     * label uses it to choose between add and remove.
     */
    private boolean isAttention = false;
    /**
     * Sent with every detail load, and stays "0" unless a shopId extra arrives.
     */
    private String mshopId = "0";
    /**
     * The adapter is built around this exact list object, so loads clear and refill it rather than
     * replacing it.
     */
    private List<BrandDetail.BrandDetailBean.ProductListBean> brandDetailBeanArrayList
            = new ArrayList<>();
    private JavaBeanBaseAdapter<BrandDetail.BrandDetailBean.ProductListBean> adapter;
    private BrandDetailPresenter mPresenter;

    /** brandId */
    private String mBrandId ;

    /**
     * The share fields stay null until the first successful load.
     */
    private String mShareTitle ;

    private String mShareImage ;

    /** 分享地址 */
    private String mShareHtml ;

    /** 分享描述 */
    private String mShareDes ;

    /**
     * One Bundle is shared by the product click and the search button, so keys put by one remain
     * when the other navigates. For example, after a search, opening a product also carries
     * brandId and sceneType.
     */
    private Bundle bundle = new Bundle();
    /** brandId key */
    public static final String BUNDLE_BRANDID = "brandId";
    /**
     * True while the story panel is collapsed and the down arrow shows.
     */
    private boolean isShowStory = true;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing or empty brandId leaves mBrandId null, and loads then send null. A shopId that
        // is present but empty still replaces the "0" default.
        if(extras != null){
            if (extras.getString(BUNDLE_BRANDID) != null && !extras.getString(BUNDLE_BRANDID).isEmpty()){
                mBrandId = extras.getString(BUNDLE_BRANDID);
            }
            if (extras.getString("shopId") != null){
                mshopId = extras.getString("shopId");
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_brand_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        goBack.setOnClickListener(this);
        brandShare.setOnClickListener(this);
        ctivity_top_look_story.setOnClickListener(this);
        brand_story_up.setOnClickListener(this);
        shopAttentionLL.setOnClickListener(this);
        attention_brand.setOnClickListener(this);
        search_brand_detail.setOnClickListener(this);
        activity_brand_header.setOnRefreshListener(this);

        adapter = new JavaBeanBaseAdapter<BrandDetail.BrandDetailBean.ProductListBean>(
                mContext,
                R.layout.item_shop_hotsale,
                brandDetailBeanArrayList
        )
        {
            @Override
            protected void bindView(final int position, ViewHolder holder, final BrandDetail.BrandDetailBean.ProductListBean object){
                ImageView brandProductIv = (ImageView) holder.getView(R.id.shop_hotsale_iv);
                TextView brandProductName = (TextView) holder.getView(R.id.shop_product_name);

                TextView titleIsLoser = (TextView) holder.getView(R.id.title_loser);

                TextView brandProductPrice = (TextView) holder.getView(R.id.shop_product_price);
                TextView brandShopAddress = (TextView) holder.getView(R.id.shop_address);

                // Each tile is a square half the window width less 30 dp. For example, a 1080 px
                // window where dip2px gives 90 px for 30 dp leaves 990, so each tile is 495 by 495
                // px.
                int mwidth = UiUtil.getWindowWidth(mContext) - UiUtil.dip2px(mContext,30);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mwidth/2,mwidth/2);
                brandProductIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                brandProductIv.setLayoutParams(params);
                Glide.with(mContext).load(object.getProductImg()).placeholder(R.mipmap.holder_290).into(brandProductIv);
                brandProductName.setText(object.getProductName());
                // Only the exact string "1" shows the lowest-price tag. Any other value sets it
                // GONE, which also resets a reused row.
                if (object.getIsLowest().equals("1")){
                    titleIsLoser.setVisibility(View.VISIBLE);
                }else {
                    titleIsLoser.setVisibility(View.GONE);
                }
                brandProductPrice.setText("¥"+object.getSkuPriceCNY());
                brandShopAddress.setText(object.getRegionName()+object.getShopName());
                brandProductIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ids come from the tapped row's object at click time. shopId is
                        // always sent as "0" here, not mshopId.
                        bundle.putString("productId",object.getProductId());
                        bundle.putString("skuId",object.getSkuId());
                        bundle.putString("shopId","0");
                        readyGo(ProductDetailActivity.class,bundle);
                    }
                });
            }
        };
        brandGV.setAdapter(adapter);
        mPresenter = new BrandDetailPresenterImpl(this,this);
        // The brand loads at once only on a connected network. Otherwise the network error view
        // appears, with a retry that hides it, shows the loading state and then loads.
        if (NetUtils.isNetworkConnected(this)){
            mPresenter.loadingBrandDetailData(mBrandId,mshopId);
        }else {
            toggleNetworkError(true,new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    toggleNetworkError(false, onErrorEmptyClickListener);
                    showLoading("玩命加载中...");
                    mPresenter.loadingBrandDetailData(mBrandId, mshopId);

                }
            });
        }
    }

    /**
     * Shared retry for the empty, error and network-error states. It only reloads; it does not
     * hide those states or show loading first.
     */
    private View.OnClickListener onErrorEmptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPresenter.loadingBrandDetailData(mBrandId, mshopId);
        }
    };

    @Override
    public void showBrandDetailData(final BrandDetail.BrandDetailBean data) {
        // All view changes go through runOnUiThread, so the presenter can call this from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The header stops before the null check, so a null result still ends the
                // pull-to-refresh animation.
                activity_brand_header.stopRefresh();
                if (data != null){
                    // Only "0" and "1" change the follow state. Any other value keeps the previous
                    // state and label.
                    if("0".equals(data.getIs_attention())){
                        isAttention = false;
                        attention_brand.setText("关注");
                    }
                    if("1".equals(data.getIs_attention())){
                        isAttention = true;
                        attention_brand.setText("已关注");
                    }
                    // Clearing and adding into the same list keeps the adapter's reference valid,
                    // and notifyDataSetChanged then redraws the grid.
                    brandDetailBeanArrayList.clear();
                    brandDetailBeanArrayList.addAll(data.getProductList());
                    adapter.notifyDataSetChanged();
                    Glide.with(mContext).load(data.getImgBg()).placeholder(R.mipmap.holder_640_320).into(brandTopImg);
                    brandNameEn.setText(data.getNameEn());
                    brandNameZh.setText(data.getNameZh());
                    singleProCount.setText(data.getSingleProCount());
                    // hotProCount displays the fans count from the response.
                    hotProCount.setText(data.getFansCount());
                    brandStory.setText(data.getStory());
                    // Once mShareHtml is stored the share button works, because onClick skips
                    // sharing while it is null.
                    mShareDes = data.getShareDes();
                    mShareHtml = data.getShareHtml();
                    mShareImage = data.getShareImage();
                    mShareTitle = data.getShareTitle();
                }
            }
        });
    }

    /**
     * The follow state, label and a toast change here; the reload brings the new fans count.
     */
    @Override
    public void addAttentionSuccess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isAttention = true;
                attention_brand.setText("已关注");
                ToastUtil.showShortToast(mContext, msg);
                mPresenter.loadingBrandDetailData(mBrandId, mshopId);
            }
        });

    }

    @Override
    public void removeAttentionSuccess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Mirrors addAttentionSuccess: it marks the brand unfollowed, shows msg and
                // reloads so the counts update.
                isAttention = false;
                attention_brand.setText("关注");
                ToastUtil.showShortToast(mContext, msg);
                mPresenter.loadingBrandDetailData(mBrandId, mshopId);
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Hands the pull-refresh layout to the base class as the target view for its loading,
        // empty and error states.
        return shop_loading_layout;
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
            case R.id.ctivity_top_look_story:
                // The first tap hides the arrow and shows shopAttentionLL, and the next tap
                // reverses both.
                if (isShowStory){
                    isShowStory = false;
                    arrawDown.setVisibility(View.GONE);
                    shopAttentionLL.setVisibility(View.VISIBLE);

                }else {
                    isShowStory = true;
                    arrawDown.setVisibility(View.VISIBLE);
                    shopAttentionLL.setVisibility(View.GONE);
                }
                break;
            case R.id.attention_brand:
                // The success callbacks set the state and label, then reload the detail.
                if(isAttention){
                    mPresenter.removeAttion(TAG_LOG, "4", mBrandId);
                }else {
                    mPresenter.addAttion(TAG_LOG, "4", mBrandId);

                }
                break;
            case R.id.brand_story_up:
                // Collapses to the state the page starts in, whatever isShowStory was before.
                isShowStory = true;
                shopAttentionLL.setVisibility(View.GONE);
                arrawDown.setVisibility(View.VISIBLE);
                break;
            case R.id.go_back:
                finish();
                break;
            //单个分享
            case R.id.brand_share:
                // Nothing to share until the brand has loaded.
                if (mShareHtml == null) {
                    break;
                }
                // For example, brand id 12 and user id 7 give "brandId=12&memberId=7", which is
                // joined to mShareHtml with "?".
                String strShareParams = String.format("brandId=%s&memberId=%s", mBrandId, UserUtil.getUserId(mContext));
                String strShareUrl = mShareHtml + "?" + strShareParams;
                PopWindowUtil.showSharePop(BrandDetailActivity.this,mShareTitle,mShareImage,strShareUrl,mShareDes,null);
                break;
            case R.id.search_brand_detail:
                bundle.putString("brandId",mBrandId);
                bundle.putString("sceneType","3");
                readyGo(TitleSearchActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Pull-to-refresh reloads with the same ids, and showBrandDetailData stops the header when
        // the result arrives.
        mPresenter.loadingBrandDetailData(mBrandId, mshopId);
    }

    @Override
    public void showLoading(String msg) {
        // The loading, empty, error and network views are all delegated to the base class toggles.
        // The last three offer onErrorEmptyClickListener as their retry.
        toggleShowLoading(true,msg);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false,"");
    }

    @Override
    public void showEmpty(String msg, int imgId) {
        toggleShowEmpty(true,msg,imgId,onErrorEmptyClickListener);
    }

    @Override
    public void showException(String msg) {
        toggleShowError(true,msg,onErrorEmptyClickListener);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true,onErrorEmptyClickListener);
    }


}
