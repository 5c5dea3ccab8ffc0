/*
 * Shows the account screen: a pull-to-zoom scroll view holding a header with name and photo, a
 * zoomable background, and a panel of order, favourite, coupon, share and service buttons.
 * initViewsAndEvents inflates those three parts in code, makes this fragment the click listener,
 * draws the logged-out state, creates the presenter and attaches count badges to four order
 * buttons. When the fragment becomes visible or unhidden, a stored member id triggers
 * presenter.getUserData. The presenter answers through showUserData or requestError, which post
 * loginView or a toast to the UI thread. loginView and nonLoginView both end in setBadgeCount, and
 * onClick sends users with no member id to a login screen before most destinations.
 */
package com.renbevan.gpc.droid.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.activity.AboutUsActivity;
import com.renbevan.gpc.droid.activity.FeedBackActivity;
import com.renbevan.gpc.droid.activity.LoginActivity;
import com.renbevan.gpc.droid.activity.LoginSelectActivity;
import com.renbevan.gpc.droid.activity.MyBrandsActivity;
import com.renbevan.gpc.droid.activity.MyCouponActivity;
import com.renbevan.gpc.droid.activity.MyDutyFreeShopActivity;
import com.renbevan.gpc.droid.activity.MyFavorGoodsActivity;
import com.renbevan.gpc.droid.activity.MyOrderActivity;
import com.renbevan.gpc.droid.activity.SettingsActivity;
import com.renbevan.gpc.droid.base.BaseFragment;
import com.renbevan.gpc.droid.bean.User;
import com.renbevan.gpc.droid.presenter.MePresenter;
import com.renbevan.gpc.droid.presenter.impl.MePresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.PopWindowUtil;
import com.renbevan.gpc.droid.util.StringUtils;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.glidetrans.GlideCircleTransform;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.MyCenterView;
import com.renbevan.gpc.droid.widgets.BadgeView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Implements MyCenterView so the presenter can call back into showUserData and requestError.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, MyCenterView {

    @Bind(R.id.fragment_me_scroll_view)
    PullToZoomScrollViewEx scrollView;
    @Bind(R.id.title_left_layout)
    RelativeLayout titleLeftLayout;
    @Bind(R.id.me_msg_num)
    TextView meMsgNum;
    @Bind(R.id.title_right_layout)
    RelativeLayout titleRightLayout;
    private boolean isFirst = true;

    /**
     * Captured in initViewsAndEvents and used as the Context for the explicit intents built in
     * onClick.
     */
    Activity mActivity;
    private Button fmMeAllOrderBtn;
    private Button fmMeBtnUnPay;
    private Button fmMeBtnPreOrdered;
    private Button fmMeBtnOk;
    private Button fmMeBtnLikeprd;
    private Button fmMeBtnLikebrand;
    private Button fmMeBtnLikeshop;
    private Button fmMeBtnMycoupon;
    private Button fmMeBtnShared;
    private RelativeLayout mOpinionRl;
    private TextView mHotlineTv;
    private ImageView mPhotoCv;
    private RelativeLayout mCustomerServiceRl;
    private RelativeLayout fm_me_rl_aboutus;
    private TextView mLoginNameTv;
    private LinearLayout mHeadLayout;
    /**
     * Last user handed over by the presenter; null until the first showUserData. loginView,
     * setBadgeCount and the SettingsActivity bundle all read it.
     */
    private User user;
    /**
     * Created in initViewsAndEvents, so they are null before it runs; onEventComming and
     * setBadgeCount check for that before hiding them.
     */
    private BadgeView bv_allOrder, bv_unpay, bv_preOrdered, bv_orderOK;
    /**
     * Assigned in initViewsAndEvents; onUserVisible and onHiddenChanged call it directly, so they
     * depend on that method having run first.
     */
    private MePresenter presenter;
    private ImageView meHeadBg;


    @Override
    protected void onFirstUserVisible() {
    }

    /**
     * when a fragment is visible to user , this can be overrideable
     */
    @Override
    protected void onUserVisible() {
        // An empty member id counts as logged out: the screen is reset to the logged-out look and
        // nothing is requested.
        String memberId = UserUtil.getUserId(getActivity());
        if (!TextUtils.isEmpty(memberId)) {
            presenter.getUserData(TAG_LOG, memberId);
        } else {
            nonLoginView();
        }
    }

    /**
     * when a fragment is invisible to user , this can be overrideable
     */
    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must come first: it assigns the header and content view fields that the listener calls
        // below use, and it installs them in the bound scrollView.
        loadViewForCode();
        scrollView.setHideHeader(false);
        // Kept for onClick, which builds explicit intents with it as the Context.
        mActivity = getActivity();
        fmMeBtnShared.setOnClickListener(this);

        titleLeftLayout.setOnClickListener(this);
        mLoginNameTv.setOnClickListener(this);
        mHeadLayout.setOnClickListener(this);
        mLoginNameTv.setOnClickListener(this);
        mOpinionRl.setOnClickListener(this);
        mCustomerServiceRl.setOnClickListener(this);
        fm_me_rl_aboutus.setOnClickListener(this);
        fmMeBtnLikeprd.setOnClickListener(this);
        fmMeBtnLikebrand.setOnClickListener(this);
        fmMeBtnLikeshop.setOnClickListener(this);
        fmMeBtnMycoupon.setOnClickListener(this);
        // Runs while the badges are still null and user is null, so setBadgeCount hides nothing
        // and skips the count block; the screen starts in the logged-out state.
        nonLoginView();
        // Created after the first draw; every getUserData call goes through this instance.
        presenter = new MePresenterImpl(getActivity(), this);

        //所有订单按钮红点
        bv_allOrder = new BadgeView(mContext);
        // Each of the four order buttons gets its own badge at top centre, shifted by a left
        // margin of 15; the same three calls repeat below for the unpaid, pre-ordered and finished
        // buttons.
        bv_allOrder.setTargetView(fmMeAllOrderBtn);
        bv_allOrder.setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        bv_allOrder.setBadgeMargin(15, 0, 0, 0);
        // The order buttons get this fragment as listener here, next to their badges, rather than
        // in the block above.
        fmMeAllOrderBtn.setOnClickListener(this);

        //未付款按钮红点
        bv_unpay = new BadgeView(mContext);
        bv_unpay.setTargetView(fmMeBtnUnPay);
        bv_unpay.setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        bv_unpay.setBadgeMargin(15, 0, 0, 0);
        fmMeBtnUnPay.setOnClickListener(this);

        //已预订按钮红点
        bv_preOrdered = new BadgeView(mContext);
        bv_preOrdered.setTargetView(fmMeBtnPreOrdered);
        bv_preOrdered.setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        bv_preOrdered.setBadgeMargin(15, 0, 0, 0);
        fmMeBtnPreOrdered.setOnClickListener(this);

        //已完成按钮红点
        bv_orderOK = new BadgeView(mContext);
        bv_orderOK.setTargetView(fmMeBtnOk);
        bv_orderOK.setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        bv_orderOK.setBadgeMargin(15, 0, 0, 0);
        fmMeBtnOk.setOnClickListener(this);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_me;
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only event code 5000001 is handled, and it hides all four badges; the null checks cover
        // events that arrive before initViewsAndEvents has created them.
        if (eventCenter != null && eventCenter.getEventCode() == 5000001) {
            //红点置为不可见
            if (bv_allOrder != null)
                bv_allOrder.setVisibility(View.GONE);
            if (bv_orderOK != null)
                bv_orderOK.setVisibility(View.GONE);
            if (bv_preOrdered != null)
                bv_preOrdered.setVisibility(View.GONE);
            if (bv_unpay != null)
                bv_unpay.setVisibility(View.GONE);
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
    public void onClick(View v) {
        // A fresh Intent and Bundle per click. The favourite and coupon branches start only
        // intent, so nothing put into bundle reaches those screens.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Every case except share, feedback, customer service and about us first checks for a
        // stored member id.
        switch (v.getId()) {
            case R.id.title_left_layout:
                // Logged out leads to LoginSelectActivity; logged in opens SettingsActivity for a
                // result with request code 400, passing the cached user as a Parcelable.
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginSelectActivity.class);
                } else {
                    bundle.putParcelable("user", user);
                    readyGoForResult(SettingsActivity.class, 400, bundle);
                }
                break;
            case R.id.fm_me_allOrder_btn:   //所有订单
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                } else {
                    // The orderType strings "0" to "3" go, in order, with the all, unpaid,
                    // pre-ordered and finished buttons, and are passed to MyOrderActivity.
                    bundle.putString("orderType", "0");
                    readyGo(MyOrderActivity.class, bundle);
                }
                break;
            case R.id.fm_me_btn_unPay:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                } else {
                    bundle.putString("orderType", "1");
                    readyGo(MyOrderActivity.class, bundle);
                }

                break;
            case R.id.fm_me_btn_preOrdered:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                } else {
                    bundle.putString("orderType", "2");
                    readyGo(MyOrderActivity.class, bundle);
                }
                break;
            case R.id.fm_me_btn_ok:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                } else {
                    bundle.putString("orderType", "3");
                    readyGo(MyOrderActivity.class, bundle);
                }
                break;
            case R.id.fm_me_btn_likeprd:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                } else {

                    intent.setClass(mActivity, MyFavorGoodsActivity.class);
                    bundle.putString("", "");
                    startActivity(intent);
                }
                break;
            case R.id.fm_me_btn_likebrand:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                } else {
                    intent.setClass(mActivity, MyBrandsActivity.class);
                    bundle.putString("", "");
                    startActivity(intent);
                }
                break;
            case R.id.fm_me_btn_likeshop:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                } else {

                    intent.setClass(mActivity, MyDutyFreeShopActivity.class);
                    bundle.putString("", "");
                    startActivity(intent);
                }
                break;
            case R.id.fm_me_btn_mycoupon:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                } else {
                    intent.setClass(mActivity, MyCouponActivity.class);
                    bundle.putString("", "");
                    startActivity(intent);
                }
                break;
            case R.id.fm_me_btn_shared:
                // Opens the share popup with the app's share title and description strings; all
                // three listener callbacks are empty, so the outcome of a share changes nothing
                // here.
                PopWindowUtil.showSharePop(getActivity(), getString(R.string.share_title), "", "shop.example", getString(R.string.share_desc), new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
                break;
            case R.id.orders_rl_my:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                } else {
                    readyGo(MyOrderActivity.class);
                }
                break;
            // Both this case and the next only redirect a logged-out user to LoginActivity; when
            // logged in they do nothing.
            case R.id.wallet_rl_my:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                }
                break;
            case R.id.collect_rl_my:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginActivity.class);
                }
                break;
            // Feedback and about us open without any login check.
            case R.id.opinion_rl_my:
                readyGo(FeedBackActivity.class);
                break;
            case R.id.customer_service_rl_my:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself; the flag starts it as a new task.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.fm_me_rl_aboutus:
                readyGo(AboutUsActivity.class);
                break;
            // Tapping the name text or the header layout behaves exactly like the title's left
            // button.
            case R.id.login_name_tv_my:
            case R.id.me_head_layout:
                if (TextUtils.isEmpty(UserUtil.getUserId(getActivity()))) {
                    readyGo(LoginSelectActivity.class);
                } else {
                    bundle.putParcelable("user", user);
                    readyGoForResult(SettingsActivity.class, 400, bundle);
                }
                break;
        }
    }

    /**
     * Each layout is inflated with no parent and attachToRoot false, so scrollView decides where
     * it goes. The views are looked up before being handed over, which is why the fields are valid
     * once this returns.
     */
    private void loadViewForCode() {
        // head view
        View headView = LayoutInflater.from(mContext).inflate(R.layout.me_header_view, null, false);
        mLoginNameTv = (TextView) headView.findViewById(R.id.login_name_tv_my);
        mPhotoCv = (ImageView) headView.findViewById(R.id.photo_cv_my);
        mHeadLayout = (LinearLayout) headView.findViewById(R.id.me_head_layout);

        // zoom view
        View zoomView = LayoutInflater.from(mContext).inflate(R.layout.me_zoomview, null, false);
        meHeadBg = (ImageView) zoomView.findViewById(R.id.me_head_bg);

        // content view
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.me_contentview, null, false);
        fmMeAllOrderBtn = (Button) contentView.findViewById(R.id.fm_me_allOrder_btn);
        fmMeBtnUnPay = (Button) contentView.findViewById(R.id.fm_me_btn_unPay);
        fmMeBtnPreOrdered = (Button) contentView.findViewById(R.id.fm_me_btn_preOrdered);
        fmMeBtnOk = (Button) contentView.findViewById(R.id.fm_me_btn_ok);
        fmMeBtnLikeprd = (Button) contentView.findViewById(R.id.fm_me_btn_likeprd);
        fmMeBtnLikebrand = (Button) contentView.findViewById(R.id.fm_me_btn_likebrand);
        fmMeBtnLikeshop = (Button) contentView.findViewById(R.id.fm_me_btn_likeshop);
        fmMeBtnMycoupon = (Button) contentView.findViewById(R.id.fm_me_btn_mycoupon);
        fmMeBtnShared = (Button) contentView.findViewById(R.id.fm_me_btn_shared);
        mOpinionRl = (RelativeLayout) contentView.findViewById(R.id.opinion_rl_my);
        mCustomerServiceRl = (RelativeLayout) contentView.findViewById(R.id.customer_service_rl_my);
        fm_me_rl_aboutus = (RelativeLayout) contentView.findViewById(R.id.fm_me_rl_aboutus);
        mHotlineTv = (TextView) contentView.findViewById(R.id.hot_line_num_tv_my);

        //PullToZoomScrollViewEx
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);


        final DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        // Reads the default display's pixel metrics through the activity, so the fragment must be
        // attached when this runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);

        int mScreenWidth = localDisplayMetrics.widthPixels;
        // The header spans the full screen width; its height comes from UiUtil.heightRateWidth,
        // given that width with 40 and 64.
        scrollView.setHeaderViewSize(mScreenWidth, UiUtil.heightRateWidth(mContext, mScreenWidth, 40, 64));
    }

    @Override
    public void showUserData(User user) {
        // user is assigned before posting, so loginView and later clicks read the new value. The
        // UI work is posted because this callback may arrive off the main thread. An answer that
        // arrives after the fragment was detached is dropped.
        this.user = user;
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginView();
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        // A detached fragment drops the error; otherwise msg is shown as a short toast on the UI
        // thread.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(getActivity(), msg);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 显示时有网络则刷新用户数据,否则提示网络错误
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Acts only when the fragment is shown again. Offline, it shows a network-error toast
            // and keeps the current view; online, it either refreshes the user or falls back to
            // the logged-out view, just as onUserVisible does.
            if (NetUtils.isNetworkConnected(getActivity())) {
                String memberId = UserUtil.getUserId(getActivity());
                if (!TextUtils.isEmpty(memberId)) {
                    presenter.getUserData(TAG_LOG, memberId);
                } else {
                    nonLoginView();
                }
            } else {
                ToastUtil.showShortToast(mContext, getActivity().getResources().getString(R.string.network_error));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the four @Bind fields; the views found in loadViewForCode stay referenced by
        // their fields.
        ButterKnife.unbind(this);
    }


    /**
     * Expects user to be non-null, since it reads the name, photo and message count from it. It is
     * reached from showUserData after the field is set.
     */
    private void loginView() {

        //Button图标
        Drawable imgLike = getResources().getDrawable(R.mipmap.me_like_light);
        // setCompoundDrawables draws a drawable using its own bounds, so each icon is given bounds
        // of its minimum size first; without them the icon would not show.
        imgLike.setBounds(0, 0, imgLike.getMinimumWidth(), imgLike.getMinimumHeight());
        fmMeBtnLikeprd.setCompoundDrawables(null, imgLike, null, null);
        Drawable imgBrands = getResources().getDrawable(R.mipmap.me_brands_light);
        imgBrands.setBounds(0, 0, imgBrands.getMinimumWidth(), imgBrands.getMinimumHeight());
        fmMeBtnLikebrand.setCompoundDrawables(null, imgBrands, null, null);
        Drawable imgShop = getResources().getDrawable(R.mipmap.me_shop_light);
        imgShop.setBounds(0, 0, imgShop.getMinimumWidth(), imgShop.getMinimumHeight());
        fmMeBtnLikeshop.setCompoundDrawables(null, imgShop, null, null);
        Drawable imgCoupon = getResources().getDrawable(R.mipmap.me_coupon_light);
        imgCoupon.setBounds(0, 0, imgCoupon.getMinimumWidth(), imgCoupon.getMinimumHeight());
        fmMeBtnMycoupon.setCompoundDrawables(null, imgCoupon, null, null);
        Drawable imgShare = getResources().getDrawable(R.mipmap.me_share_light);
        imgShare.setBounds(0, 0, imgShare.getMinimumWidth(), imgShare.getMinimumHeight());
        fmMeBtnShared.setCompoundDrawables(null, imgShare, null, null);

        //昵称
        mLoginNameTv.setText(TextUtils.isEmpty(user.getName()) ? user.getNickName() : user.getName());
        // 头像
        if (TextUtils.isEmpty(user.getPhoto())) {
            // An empty photo URL shows the default image. Otherwise Glide loads the URL through
            // GlideCircleTransform, with the default image as placeholder until the load finishes.
            mPhotoCv.setImageResource(R.mipmap.default_photo_1_my_center);
        } else {
            // Glide.with(getActivity()) ties the image request to the hosting activity's
            // lifecycle.
            Glide.with(getActivity())
                    .load(user.getPhoto())
                    .transform(new GlideCircleTransform(getActivity()))
                    .placeholder(R.mipmap.default_photo_1_my_center)
                    .into(mPhotoCv);
        }
        // 消息数

        if (!TextUtils.isEmpty(user.getUnreadMsgQty()) && Integer.parseInt(user.getUnreadMsgQty()) > 0) {
        }
        // 电话号码
        int blackColor = getResources().getColor(R.color.black);
        // The hotline text turns black when logged in; nonLoginView sets it back to gray.
        mHotlineTv.setTextColor(blackColor);
        // Called after user has been assigned, so the badges reflect the fresh counts.
        setBadgeCount();
    }

    /**
     * 未登录状态
     */
    private void nonLoginView() {
        //Button图标
        Drawable imgLike = getResources().getDrawable(R.mipmap.me_like_un);
        // Same bounds step as in loginView, with the grey "un" icons in place of the highlighted
        // ones.
        imgLike.setBounds(0, 0, imgLike.getMinimumWidth(), imgLike.getMinimumHeight());
        fmMeBtnLikeprd.setCompoundDrawables(null, imgLike, null, null);
        Drawable imgBrands = getResources().getDrawable(R.mipmap.me_brand_un);
        imgBrands.setBounds(0, 0, imgBrands.getMinimumWidth(), imgBrands.getMinimumHeight());
        fmMeBtnLikebrand.setCompoundDrawables(null, imgBrands, null, null);
        Drawable imgShop = getResources().getDrawable(R.mipmap.me_shop_un);
        imgShop.setBounds(0, 0, imgShop.getMinimumWidth(), imgShop.getMinimumHeight());
        fmMeBtnLikeshop.setCompoundDrawables(null, imgShop, null, null);
        Drawable imgCoupon = getResources().getDrawable(R.mipmap.me_coupon_un);
        imgCoupon.setBounds(0, 0, imgCoupon.getMinimumWidth(), imgCoupon.getMinimumHeight());
        fmMeBtnMycoupon.setCompoundDrawables(null, imgCoupon, null, null);
        Drawable imgShare = getResources().getDrawable(R.mipmap.me_shared_un);
        imgShare.setBounds(0, 0, imgShare.getMinimumWidth(), imgShare.getMinimumHeight());
        fmMeBtnShared.setCompoundDrawables(null, imgShare, null, null);

        //昵称
        mLoginNameTv.setText(this.getResources().getString(R.string.me_not_login));
        //头像
        mPhotoCv.setImageResource(R.mipmap.default_photo_1_my_center);
        // 电话
        int grayColor = getResources().getColor(R.color.gray_text);
        mHotlineTv.setTextColor(grayColor);
        // With no member id the count block in setBadgeCount is skipped, so all four badges end up
        // hidden.
        setBadgeCount();
    }

    /**
     * 红点显示
     */
    public void setBadgeCount() {
        // Hides all four badges first, then shows up to three of them again; the all-orders badge
        // is never shown by this method.
        if (bv_allOrder != null)
            bv_allOrder.setVisibility(View.GONE);
        if (bv_orderOK != null)
            bv_orderOK.setVisibility(View.GONE);
        if (bv_preOrdered != null)
            bv_preOrdered.setVisibility(View.GONE);
        if (bv_unpay != null)
            bv_unpay.setVisibility(View.GONE);
        // Requires both a cached user and a stored member id: after a logout the user field can
        // still hold the old user, and the id check keeps its counts off screen.
        if (user != null && !UserUtil.getUserId(mContext).isEmpty()) {
            // Each count above zero shows its badge with that number, for example an ordered count
            // of 3 shows 3 on the pre-ordered button; a count of zero or less hides the badge.
            if (StringUtils.parseInt(user.getOrderedQty()) > 0) {
                bv_preOrdered.setVisibility(View.VISIBLE);
                bv_preOrdered.setBadgeCount(StringUtils.parseInt(user.getOrderedQty()));
            } else {
                bv_preOrdered.setVisibility(View.GONE);
            }
            if (StringUtils.parseInt(user.getFinishOrderQty()) > 0) {
                bv_orderOK.setVisibility(View.VISIBLE);
                bv_orderOK.setBadgeCount(StringUtils.parseInt(user.getFinishOrderQty()));
            } else {
                bv_orderOK.setVisibility(View.GONE);
            }

            // Same rule for unpaid orders as for the pre-ordered and finished counts above.
            if (StringUtils.parseInt(user.getUnPayOrderQty()) > 0) {

                bv_unpay.setVisibility(View.VISIBLE);
                bv_unpay.setBadgeCount(StringUtils.parseInt(user.getUnPayOrderQty()));
            } else {
                bv_unpay.setVisibility(View.GONE);
            }
        }
    }

}
