/*
 * Fetches the home page data and sends favourite requests, both for the member read from UserUtil,
 * with "0" when there is none. Two event tags share one listener. TAG_GOODS (100) drives the base
 * class's loading and error states and hands the raw string to showGoodsList. Any other tag, in
 * practice TAG_FAVORITE (316), reports through addFavoSuccess or requestError.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.interactor.HandpickInteractor;
import com.renbevan.gpc.droid.interactor.impl.HandpickInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.HandpickPresenter;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.HandpickView;

import java.util.HashMap;

/**
 * Loads the home page's sections and adds goods to the member's favourites.
 */
public class HandpickPresenterImpl extends BasePresenterImpl implements HandpickPresenter,
        BaseMultiLoadedListener<Object> {

    /**
     * onSuccess and onError compare only against TAG_GOODS, so any other tag is handled as a
     * favourite result.
     */
    private static final int TAG_GOODS = 100;
    private static final int TAG_FAVORITE = 316;

    private HandpickView mView;
    private HandpickInteractor mInteractor;

    public HandpickPresenterImpl(Activity activity, HandpickView view) {
        super(activity, view);
        mView = view;
        mInteractor = new HandpickInteractorImpl(this);
    }

    /**
     * A fresh map is built on each call, so the srcType and srcId added for a favourite never
     * carry into the next goods request.
     */
    private HashMap<String, String> memberParams() {
        HashMap<String, String> params = new HashMap<>();
        String memberId = UserUtil.getUserId(activity);
        params.put("memberId", TextUtils.isEmpty(memberId) ? "0" : memberId);
        return params;
    }

    @Override
    public void getGoodsList(String version) {
        // The version argument is not sent; only the member id goes with Url.MAINPAGE.
        startingGetData();
        mInteractor.getGoodsList(Url.MAINPAGE, TAG_GOODS, activity, memberParams());
    }

    // Nothing asks for other goods: the home data has none.
    @Override
    public void getOtherGoodsList(String version) {
    }

    /**
     * The id is a goods' skuId (favourite type "1").
     */
    @Override
    public void addFavorite(String version, String id) {
        HashMap<String, String> params = memberParams();
        params.put("srcType", "1");
        params.put("srcId", id);
        mInteractor.addFavorite(TAG_FAVORITE, activity, params);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // For goods, hiding loading is posted before the data string is passed on; favourites
        // never showed loading, so their branch skips it.
        if (event_tag == TAG_GOODS) {
            getDataSuccess();
            mView.showGoodsList((String) data);
        } else {
            mView.addFavoSuccess((String) data);
        }
    }

    @Override
    public void onEmpty(int event_tag, Object data) {
    }

    @Override
    public void onError(int event_tag, String msg) {
        if (event_tag == TAG_GOODS) {
            getDataError();
        } else {
            // Favourite failures are reported with their message and leave the page's loading and
            // error states alone.
            mView.requestError(msg);
        }
    }

    @Override
    public void onException(String msg) {
    }
}
