/*
 * Requests the recommended-brand list for a first load, a refresh and a load-more. All three go
 * through BrandRecommentInteractor, and only event tags 256, 266 and 276 tell them apart.
 * onSuccess sends the returned List to the view method that matches the tag, then marks the base
 * presenter successful; errors and exceptions set the error state. Each request shows the loading
 * indicator first and sends an empty parameter map, so the pageSize and curPage arguments go
 * nowhere.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.bean.GoodsBrandAll;
import com.renbevan.gpc.droid.interactor.BrandRecommentInteractor;
import com.renbevan.gpc.droid.interactor.impl.BrandRecommentInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.BrandRecommentPresenter;
import com.renbevan.gpc.droid.view.BrandRecommentView;

import java.util.HashMap;
import java.util.List;

//品牌推荐
public class BrandRecommentPresenterImpl extends BasePresenterImpl implements BrandRecommentPresenter,
        BaseMultiLoadedListener<Object>{
    private Activity mActivity;
    private BrandRecommentView mRecommentView;
    private BrandRecommentInteractor mInteractor;

    public BrandRecommentPresenterImpl(Activity activity, BrandRecommentView mRecommentView) {
        super(activity,mRecommentView);
        mActivity = activity;
        this.mRecommentView = mRecommentView;
        // The interactor reports back to this presenter, so the tags sent below return in
        // onSuccess.
        this.mInteractor = new BrandRecommentInteractorImpl(activity, this);
    }

    @Override
    public void getData(String log_tag, Activity activity, int pageSize, int curPage) {
        mRecommentView.showLoading("");
        HashMap<String,String> params=new HashMap<>();
        // Tag 256 leads to showBrandRecommend in onSuccess.
        mInteractor.getBrandRecommentData(log_tag, 256,activity,params );
    }

    @Override
    public void getRefreshData(String log_tag, Activity activity, int pageSize, int curPage) {
        mRecommentView.showLoading("");
        HashMap<String,String> params=new HashMap<>();
        // Tag 266 leads to showRefreshBrandRecommend.
        mInteractor.getBrandRecommentData(log_tag, 266,activity,params );
    }

    @Override
    public void getLoadData(String log_tag, Activity activity, int pageSize, int curPage) {
        mRecommentView.showLoading("");
        HashMap<String,String> params=new HashMap<>();
        // Tag 276 leads to showloadBrandRecommend.
        mInteractor.getBrandRecommentData(log_tag, 276,activity,params );
    }

    /**
     * Clicking a recommendation triggers nothing here.
     */
    @Override
    public void clickBrandRecomment(GoodsBrandAll.JSONBean.RecommendListBean recommend) {

    }

    @Override
    public void onSuccess(int event_tag, Object object) {
        if(event_tag==256){
            // The raw List cast expects the interactor to deliver a list. An unmatched tag still
            // reaches getDataSuccess below.
            mRecommentView.showBrandRecommend((List) object);
        }else if(event_tag==266){
            mRecommentView.showRefreshBrandRecommend((List) object);
        }else if(event_tag==276){
            mRecommentView.showloadBrandRecommend((List) object);
        }
        getDataSuccess();
    }

    /**
     * Unlike onError, an empty result leaves the base state untouched.
     */
    @Override
    public void onEmpty(int event_tag, Object object) {

    }

    @Override
    public void onError(int event_tag, String msg) {
        getDataError();
    }

    @Override
    public void onException(String msg) {
        // An exception is handled the same way as a request error.
        getDataError();
    }
}
