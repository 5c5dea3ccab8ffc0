/*
 * Loads a region's main page data by region id through RegionMainInteractor, using tag 1000, and
 * hands the result to the view. On success the data is shown, and on error the view shows its
 * network-error state whatever the message says. Empty results and exceptions are ignored.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.bean.RegionMain;
import com.renbevan.gpc.droid.interactor.RegionMainInteractor;
import com.renbevan.gpc.droid.interactor.impl.RegionMainInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.RegionMainPresenter;
import com.renbevan.gpc.droid.view.RegionMainView;

import java.util.HashMap;

public class RegionMainPresenterImpl implements RegionMainPresenter,
        BaseMultiLoadedListener<RegionMain.DataInfoBean> {
    private Activity mActivity;
    private RegionMainView mView;
    private RegionMainInteractor mInteractor;

    public RegionMainPresenterImpl(Activity activity, RegionMainView view) {
        mActivity = activity;
        mView = view;
        // The interactor takes this presenter as its listener and reports results to the callbacks
        // below.
        mInteractor = new RegionMainInteractorImpl(this, activity);
    }

    @Override
    public void loadingRegionMainData(String strRegionId) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("regionId", strRegionId);
        // Tag 1000 is never checked in the callbacks, so every success goes straight to
        // showRegionMainData.
        mInteractor.getRegionMainPageData(1000, mActivity,
                mapParams);
    }

    @Override
    public void onSuccess(int event_tag, RegionMain.DataInfoBean data) {
        mView.showRegionMainData(data);
    }

    /**
     * An empty result leaves the view unchanged.
     */
    @Override
    public void onEmpty(int event_tag, RegionMain.DataInfoBean data) {

    }

    @Override
    public void onError(int event_tag, String msg) {
        // The message is not used; every error shows the same network-error state.
        mView.showNetworkError();
    }

    /**
     * Exceptions do not reach the view.
     */
    @Override
    public void onException(String msg) {

    }
}
