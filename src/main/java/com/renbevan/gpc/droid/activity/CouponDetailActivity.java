/*
 * Shows one coupon and lets the user claim it. The coupon and member ids arrive as extras.
 * initViewsAndEvents wires the back button, hides the share button and asks a CouponPresenterImpl
 * for the detail, and showCouponDetailData fills the image and text views on the UI thread.
 * Tapping the get button calls getData, which sends couponId and memberId to Url.ADDCOUPON. A
 * response code of "1" marks the shown CouponDetail as received and redraws the button in the
 * received style, the same style used for a detail that already arrives marked "1".
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.bean.Coupon;
import com.renbevan.gpc.droid.bean.CouponDetail;
import com.renbevan.gpc.droid.presenter.CouponPresenter;
import com.renbevan.gpc.droid.presenter.impl.CouponPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;
import com.renbevan.gpc.droid.view.CouponView;

import java.util.HashMap;

import org.json.JSONObject;

public class CouponDetailActivity extends BaseFragmentActivity implements CouponView {
    @Bind(R.id.activity_coupon_detail_iv_topcontent)
    ImageView activityCouponDetailIvTopcontent;
    @Bind(R.id.activity_coupon_detail_tv_condition)
    TextView activityCouponDetailTvCondition;
    @Bind(R.id.activity_coupon_detail_tv_get)
    TextView activityCouponDetailTvGet;
    @Bind(R.id.activity_coupon_detail_tv_applyto)
    TextView activityCouponDetailTvApplyto;
    @Bind(R.id.activity_coupon_detail_tv_period)
    TextView activityCouponDetailTvPeriod;
    @Bind(R.id.activity_coupon_detail_tv_stage)
    TextView activityCouponDetailTvStage;
    @Bind(R.id.activity_coupon_detail_tv_method)
    TextView activityCouponDetailTvMethod;
    @Bind(R.id.activity_coupon_detail_iv_back)
    ImageView activityCouponDetailIvBack;
    @Bind(R.id.activity_coupon_detail_iv_share)
    ImageView activityCouponDetailIvShare;
    @Bind(R.id.activity_coupon_detail_tv_title)
    TextView activityCouponDetailTvTitle;
    @Bind(R.id.activity_coupon_detail_toploading_fl)
    FrameLayout activity_coupon_detail_toploading_fl;

    private CouponPresenter presenter;
    /**
     * Both ids start as empty strings, not null, so the presenter and the claim request get
     * non-null values when extras are missing.
     */
    private String mCouponId="";
    private String mMemberId="";

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras!=null){
            String tmp = extras.getString("couponId");
            if(tmp!=null){
                mCouponId = tmp;
            }
            String tmpMe = extras.getString("memberId");
            if(tmpMe!=null){
                mMemberId = tmpMe;
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return activity_coupon_detail_toploading_fl;
    }

    @Override
    protected void initViewsAndEvents() {
        activityCouponDetailIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        activityCouponDetailIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        activityCouponDetailIvShare.setVisibility(View.GONE);
        //获取数据
        presenter= new CouponPresenterImpl(this,this);
        // The presenter answers through the CouponView methods below, mainly showCouponDetailData,
        // with the loading, empty and error calls for the other states.
        presenter.loadingCouponDetailData(mCouponId,mMemberId) ;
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
    public void showCouponListData(Coupon coupon) {

    }

    @Override
    public void showCouponDetailData(final CouponDetail couponDetail) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null detail leaves every view unchanged. Each field below is read from
                // getCouponInfo().
                if(couponDetail!=null){
                    // Loads the coupon image scaled to fit. The placeholder shows until it
                    // arrives, and dontAnimate swaps it in without Glide's fade.
                    Glide.with(mContext).load(couponDetail.getCouponInfo().getCouponImg()).fitCenter().dontAnimate().placeholder(R.mipmap.holder_640_320).into(activityCouponDetailIvTopcontent);
                    activityCouponDetailTvCondition.setText(couponDetail.getCouponInfo().getMinMoney());
                    // The button is first set to the unclaimed label "领取". Only an isReceive of
                    // exactly "1" switches it to "已领取" with the dark background.
                    activityCouponDetailTvGet.setText("领取");
                    if(couponDetail.getCouponInfo().getIsReceive().equals("1")){
                        activityCouponDetailTvGet.setText("已领取");
                        activityCouponDetailTvGet.setBackgroundResource(R.drawable.radius_solid_black);
                        activityCouponDetailTvGet.setClickable(false);
                    }
                    // The listener reads isReceive at tap time, not when it is set. After getData
                    // flips the flag to "1", a second tap sends no further request.
                    activityCouponDetailTvGet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // setOnClickListener makes the view clickable again, so skip coupons already received
                            if(!"1".equals(couponDetail.getCouponInfo().getIsReceive())){
                                getData(mCouponId,mMemberId,couponDetail);
                            }
                        }
                    });
                    // The period line joins the begin and end times with "~"; for example, begin
                    // "B" and end "E" show as the label followed by "B~E".
                    activityCouponDetailTvApplyto.setText("适用范围："+couponDetail.getCouponInfo().getUsedType());
                    activityCouponDetailTvPeriod.setText("使用期限："+couponDetail.getCouponInfo().getBeginTime()+"~"+couponDetail.getCouponInfo().getEndTime());
                    activityCouponDetailTvStage.setText(couponDetail.getCouponInfo().getUsedScene());
                    activityCouponDetailTvMethod.setText(couponDetail.getCouponInfo().getUseHelp());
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
    public void showEmpty(String msg, int imgRes) {
        // Shows msg but passes 0 in place of imgRes. The retry listener reloads the detail.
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
     * Shared by the empty and error views. A tap repeats the detail request with the current
     * coupon and member ids.
     */
    private View.OnClickListener onErrorEmptyClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.loadingCouponDetailData(mCouponId,mMemberId);
        }
    };

    /**
     * Sends the claim request. couponDetail is the object on screen, passed in so that a
     * successful claim can flip the isReceive flag that the get button's listener checks.
     */
    public void getData(String couponId,String memberID, final CouponDetail couponDetail){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("couponId", couponId);
        params.put("memberId", memberID);
        // The ids go as the couponId and memberId params. Only the view change is posted with
        // runOnUiThread; the flag is set directly inside the callback.
        OkHttpRequest.okHttpGet(mContext, Url.ADDCOUPON, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data,String code,String msg) {
                LogUtil.v("领取优惠券数据",data.toString());
                // Only code "1" counts as success. Any other code leaves the flag and the button
                // unchanged, and onRespError does nothing, so a failed claim can be tapped again.
                if ("1".equals(code)) {
                    // The flag is set before the UI post, so a tap that arrives before the button
                    // is redrawn is already stopped by the listener's check.
                    couponDetail.getCouponInfo().setIsReceive("1");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activityCouponDetailTvGet.setText("已领取");
                            activityCouponDetailTvGet.setBackgroundResource(R.drawable.radius_solid_black);
                        }
                    });
                }
            }

            @Override
            public void onRespError(String code,String msg) {

            }

        });
    }
}
