/*
 * Requests a shop's brand list and maps the outcome onto the base class's view states. Loading is
 * shown before the request and hidden on success, after which the MoreBrands data goes to the
 * view. An empty answer shows the empty state, and an error or exception shows the exception
 * state. No member id is sent; only the shop id travels, under Url.REQ_PARAMS_BRANDLIST_SHOPID.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.MoreBrands;
import com.renbevan.gpc.droid.interactor.MoreCenterBrandInteractor;
import com.renbevan.gpc.droid.interactor.impl.MoreCenterBrandInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.MoreCenterBrandPresenter;
import com.renbevan.gpc.droid.view.MoreCenterBrandView;

import java.util.HashMap;

/**
 * Loads the brands of a shop for the A-Z list.
 */
public class MoreCenterBrandPresenterImpl extends BasePresenterImpl implements MoreCenterBrandPresenter,
        BaseMultiLoadedListener<MoreBrands> {

    private MoreCenterBrandView mView;
    private MoreCenterBrandInteractor mInteractor;

    public MoreCenterBrandPresenterImpl(Activity activity, MoreCenterBrandView view) {
        super(activity, view);
        mView = view;
        mInteractor = new MoreCenterBrandInteractorImpl(this);
    }

    /**
     * Called with the screen's log tag and the shop id.
     */
    @Override
    public void getBrandList(String logTag, String shopId) {
        startingGetData();
        HashMap<String, String> params = new HashMap<>();
        params.put(Url.REQ_PARAMS_BRANDLIST_SHOPID, shopId);
        // The log tag is passed to the interactor with event tag 0, and none of the callbacks
        // check the tag.
        mInteractor.getBrandList(logTag, 0, activity, params);
    }

    @Override
    public void onSuccess(int event_tag, MoreBrands data) {
        // showBrandDate is called directly, not posted to the UI thread like the hideLoading
        // before it.
        getDataSuccess();
        mView.showBrandDate(data);
    }

    @Override
    public void onEmpty(int event_tag, MoreBrands data) {
        getDataEmpty();
    }

    @Override
    public void onError(int event_tag, String msg) {
        getDataError();
    }

    @Override
    public void onException(String msg) {
        getDataError();
    }
}
