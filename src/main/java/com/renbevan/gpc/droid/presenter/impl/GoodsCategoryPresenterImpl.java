/*
 * Requests one category's listing for the current member and turns the interactor's outcome into
 * view updates. getData first shows loading through the base class, then sends the member id and
 * category id under event tag 256. Because the presenter is the listener, onSuccess hands the
 * GlobalPrice to the view and hides loading. onEmpty shows the empty state, and both error paths
 * show the exception state.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.bean.GlobalPrice;
import com.renbevan.gpc.droid.bean.GoodsCategory;
import com.renbevan.gpc.droid.interactor.impl.GoodsCategoryInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.GoodsCategoryPresenter;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.GoodsCategoryView;

import java.util.HashMap;

/**
 * Loads a category's sub-categories and product groups for GoodsCategoryFragment.
 */
public class GoodsCategoryPresenterImpl extends BasePresenterImpl implements GoodsCategoryPresenter,
        BaseMultiLoadedListener<Object> {
    private GoodsCategoryView categoryView;
    private GoodsCategoryInteractorImpl interactor;

    public GoodsCategoryPresenterImpl(Activity activity, GoodsCategoryView categoryView) {
        super(activity, categoryView);
        this.categoryView = categoryView;
        this.interactor = new GoodsCategoryInteractorImpl(activity, this);
    }

    @Override
    public void clickCategory(GoodsCategory arg) {
        // No screen calls it: the fragment opens the category itself.
    }

    @Override
    public void getData(String categoryId) {
        // Loading is shown before the request is sent, so whichever callback follows replaces it.
        startingGetData();
        HashMap<String, String> params = new HashMap<>();
        String memberId = UserUtil.getUserId(activity);
        // UserUtil may give an empty id; "0" is sent then, so the request always carries a
        // memberId.
        if (TextUtils.isEmpty(memberId)) {
            memberId = "0";
        }
        params.put("memberId", memberId);
        params.put(Url.REQ_PARAMS_CATEGORYLIST_CATEGORYID, categoryId);
        // The literal "GoodsCategory" and tag 256 are what the interactor receives; onSuccess
        // never checks the tag, so every success is cast to GlobalPrice.
        interactor.getGoodsCategoryData("GoodsCategory", 256, activity, params);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // The view call runs on the callback's own thread, while the hideLoading that follows is
        // posted to the UI thread.
        categoryView.showGoodsCategoryAndGroup((GlobalPrice) data);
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
        getDataError();
    }
}
