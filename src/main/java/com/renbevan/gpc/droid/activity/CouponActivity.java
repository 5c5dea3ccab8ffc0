/*
 * Shows a shop's coupons in a pullable list and opens a coupon's detail screen when a row is
 * tapped. The shop id and names arrive as extras. initViewsAndEvents sizes the item images,
 * installs an adapter over mData and asks a CouponPresenterImpl for the list, passing this
 * activity as the CouponView it reports back to. showCouponListData swaps the contents of mData on
 * the UI thread and refreshes the adapter. Loading, empty and error states are drawn into the top
 * loading frame, and tapping the empty or error view repeats the request for the same shop.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.Coupon;
import com.renbevan.gpc.droid.bean.CouponDetail;
import com.renbevan.gpc.droid.presenter.CouponPresenter;
import com.renbevan.gpc.droid.presenter.impl.CouponPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.CouponView;
import com.ybao.pullrefreshview.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseFragmentActivity implements CouponView{
    @Bind(R.id.activity_coupon_lv)
    PullableListView activityCouponLv;

    @Bind(R.id.activity_coupon_iv_back)
    ImageView activityCouponIvBack;
    @Bind(R.id.activity_coupon_toploading_fl)
    FrameLayout activity_coupon_toploading_fl;

    private CouponPresenter presenter;

    /**
     * Backing list shared with mAdapter. It is changed in place (clear, then addAll) rather than
     * replaced, so the adapter built over it keeps seeing the current rows, and click positions
     * line up with it.
     */
    private List<Coupon.CouponListBean> mData = new ArrayList<Coupon.CouponListBean>();
    JavaBeanBaseAdapter<Coupon.CouponListBean> mAdapter;
    /**
     * Starts as an empty string, not null, so loadingCouponListData gets a non-null id even when
     * the extra is absent.
     */
    private String mShopId ="";
    private String mShopNameEn ="";
    private String mShopNameCn ="";
    /**
     * Image size for every row, computed once in initViewsAndEvents and read by each bindView
     * call.
     */
    int mImageBgWidth;
    int mImageBgHeight;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras!=null){
            // An extra only replaces its default when it is present, so a missing key leaves the
            // empty string in place.
            if(extras.getString("shopId")!=null){
                mShopId = extras.getString("shopId");
            }
            if(extras.getString("shopNameEn")!=null){
                mShopNameEn = extras.getString("shopNameEn");
            }
            if(extras.getString("shopNameCn")!=null){
                mShopNameCn = extras.getString("shopNameCn");
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return activity_coupon_toploading_fl;
    }

    @Override
    protected void initViewsAndEvents() {
        // Item images span the screen width less 10 dp. Their height is then derived from that
        // width by heightRateWidth with the arguments 18 and 60.
        mImageBgWidth = mScreenWidth-UiUtil.dip2px(mContext,10f);
        mImageBgHeight = UiUtil.heightRateWidth(mContext,mImageBgWidth,18,60);
        activityCouponIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter is only built when none exists yet, so a repeated call reuses the same
        // adapter over the same mData.
        if(mAdapter==null){
            mAdapter=new JavaBeanBaseAdapter<Coupon.CouponListBean>(mContext,R.layout.item_coupon,mData) {
                @Override
                protected void bindView(int position, ViewHolder holder, Coupon.CouponListBean object) {
                    // Each lookup is null-checked, so a row layout without that view is skipped
                    // instead of throwing. Both images are forced to the same computed size.
                    ImageView ivBg= (ImageView) holder.getView(R.id.item_region_fm_shop_iv);
                    if(ivBg!=null){
                        ViewGroup.LayoutParams ivBgLp = ivBg.getLayoutParams();
                        ivBgLp.width = mImageBgWidth;
                        ivBgLp.height = mImageBgHeight;
                        ivBg.setLayoutParams(ivBgLp);
                    }
                    ImageView item_lv_iv= (ImageView) holder.getView(R.id.item_lv_iv);
                    if(item_lv_iv!=null){
                        ViewGroup.LayoutParams ivBgLp = item_lv_iv.getLayoutParams();
                        ivBgLp.width = mImageBgWidth;
                        ivBgLp.height = mImageBgHeight;
                        item_lv_iv.setLayoutParams(ivBgLp);
                        // Only this image loads a picture, from the row's getImgList value,
                        // center-cropped into the fixed size. The background image above is only
                        // resized.
                        Glide.with(mContext).load(object.getImgList()).centerCrop().into(item_lv_iv);
                    }
                }
            };
        }
        activityCouponLv.setAdapter(mAdapter);
        activityCouponLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // The position indexes mData directly.
                String userId = UserUtil.getUserId(mContext);
                bundle.putString("couponId",mData.get(position).getCouponId());
                // An empty or missing user id is sent as "0", so the detail screen always receives
                // a memberId extra.
                bundle.putString("memberId", TextUtils.isEmpty(userId) ? "0" : userId);
                readyGo(CouponDetailActivity.class,bundle);
            }
        });
        //获取数据
        presenter= new CouponPresenterImpl(this,this);
        // The presenter reports back through the CouponView methods below: showCouponListData and
        // the loading, empty and error calls.
        presenter.loadingCouponListData(mShopId);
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
    public void showCouponListData(final Coupon coupon) {
        // The list change is posted with runOnUiThread because the list and its adapter are only
        // to be changed on the UI thread. A null coupon leaves the current list on screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(coupon!=null){
                    mData.clear();
                    mData.addAll(coupon.getCouponList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showCouponDetailData(CouponDetail couponDetail) {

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
    public void showEmpty(String msg, int imgRes) {
        // Shows msg but passes 0 in place of imgRes. The retry listener reloads the list.
        toggleShowEmpty(true, msg, 0, onErrorEmptyClickListener);
    }

    @Override
    public void showException(String msg) {
        // The exception message is not shown; an exception is displayed the same way as a network
        // error.
        toggleNetworkError(true, onErrorEmptyClickListener);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, onErrorEmptyClickListener);
    }

    /**
     * Shared by the empty and error views. A tap repeats the list request with the current
     * mShopId.
     */
    private View.OnClickListener onErrorEmptyClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.loadingCouponListData(mShopId);
        }
    };
}
