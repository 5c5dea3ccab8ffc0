/*
 * Loads either a shop's coupon list or one coupon's detail through CouponInteractor, and both
 * requests use event tag -1. Because the tags match, onSuccess tells the two results apart by the
 * exact runtime class of the data. Each load first puts the base presenter into its loading state.
 * The callbacks then end that state with success, empty or error.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.bean.Coupon;
import com.renbevan.gpc.droid.bean.CouponDetail;
import com.renbevan.gpc.droid.interactor.CouponInteractor;
import com.renbevan.gpc.droid.interactor.impl.CouponInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.CouponPresenter;
import com.renbevan.gpc.droid.view.CouponView;

import java.util.HashMap;

public class CouponPresenterImpl extends BasePresenterImpl implements
        CouponPresenter, BaseMultiLoadedListener<Object> {
    private Activity activity;
    private CouponView view;
    private CouponInteractor interactor;

    public CouponPresenterImpl(Activity activity, CouponView view) {
        super(activity,view);
        this.activity = activity;
        this.view = view;
        // The interactor takes the listener first and the activity second.
        this.interactor = new CouponInteractorImpl(this, activity);
    }

    @Override
    public void loadingCouponListData(String shopId) {
        startingGetData();
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        interactor.getCouponListData(-1, activity, params);
    }

    @Override
    public void loadingCouponDetailData(String couponId, String memberId) {
        startingGetData();
        HashMap<String, String> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("memberId", memberId);
        // memberId is sent exactly as the caller passed it, with no substitution when it is empty.
        interactor.getCouponDetail(-1, activity, params);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // getClass() equality matches only the exact class, so a subclass matches neither branch.
        // Data must not be null here, because getClass() is called on it.
        if (data.getClass() == Coupon.class) {
            view.showCouponListData((Coupon) data);
        }
        if (data.getClass() == CouponDetail.class) {
            view.showCouponDetailData((CouponDetail) data);
        }
        // Success is reported even when the data matched neither class.
        getDataSuccess();
    }

    @Override
    public void onEmpty(int event_tag, Object data) {
        getDataEmpty();
    }

    @Override
    public void onError(int event_tag, String msg) {
        getDataError();
    }

    @Override
    public void onException(String msg) {
        // An exception is treated the same as a request error.
        getDataError();
    }
}
