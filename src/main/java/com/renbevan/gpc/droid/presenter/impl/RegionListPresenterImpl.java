/*
 * Fetches a region list, asking RegionListInteractor for either the recommended list or the plain
 * list depending on the caller's from-type. Both requests use tag 0 and no parameter map, and the
 * callbacks never read the tag. On success the view gets the list and then refreshed is called. An
 * empty result only calls refreshed, and errors and exceptions pass their message to showError.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.bean.RegionInfo;
import com.renbevan.gpc.droid.interactor.RegionListInteractor;
import com.renbevan.gpc.droid.interactor.impl.RegionListInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.RegionListPresenter;
import com.renbevan.gpc.droid.view.RegionListView;

import java.util.List;

public class RegionListPresenterImpl implements RegionListPresenter,
        BaseMultiLoadedListener<List<RegionInfo.DataInfoBean>> {
    private Activity mActivity;
    private RegionListView mRegionView;
    private RegionListInteractor mRegionInteractor;

    public RegionListPresenterImpl(Activity activity, RegionListView regionView) {
        mActivity = activity;
        mRegionView = regionView;
        // The interactor takes the listener first and the activity second.
        mRegionInteractor = new RegionListInteractorImpl(this, mActivity);
    }

    @Override
    public void refreshRegionList(String strFromType ) {
        // "1" requests the recommended region list
        if ("1".equals(strFromType)) {
            mRegionInteractor.getRecommandRegionList(0,
                    mActivity , null);
        } else {
            // Any other value, including null, requests the plain list; calling "1".equals keeps a
            // null value from throwing.
            mRegionInteractor.getRegionList(0, mActivity,
                    null);
        }
    }

    @Override
    public void onSuccess(int event_tag, List<RegionInfo.DataInfoBean> data) {
        // The list is handed to the view before refreshed is called.
        mRegionView.refreshRegionList(data);
        mRegionView.refreshed();
    }

    @Override
    public void onEmpty(int event_tag, List<RegionInfo.DataInfoBean> data) {
        // The current list in the view is not replaced when the result is empty.
        mRegionView.refreshed();
    }

    /**
     * A failure ends the loading and the pull header, and shows the message.
     */
    @Override
    public void onError(int event_tag, String msg) {
        mRegionView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        // An exception is shown the same way as a request error.
        mRegionView.showError(msg);
    }
}
