/*
 * Loads a brand's categories and adds goods to favorites for the current member. Each request goes
 * through BrandCategoryInteractorImpl with a numeric event tag, and the result comes back through
 * the BaseMultiLoadedListener callbacks. onSuccess uses that tag to pick the view method. Both the
 * success and the failure paths then report to the BasePresenterImpl state methods.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.interactor.impl.BrandCategoryInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.BrandCategoryPresenter;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.BrandCategoryView;

import java.util.HashMap;

//品牌对应的分类
public class BrandCategoryPresenterImpl extends BasePresenterImpl implements BrandCategoryPresenter,BaseMultiLoadedListener<Object> {
    private Activity activity;
    private BrandCategoryView brandCategoryView;
    private BrandCategoryInteractorImpl interactor;

    public BrandCategoryPresenterImpl(Activity activity, BrandCategoryView brandCategoryView) {
        super(activity,brandCategoryView);
        this.activity = activity;
        this.brandCategoryView = brandCategoryView;
        // The interactor gets this presenter as its listener, so each result it delivers arrives
        // in onSuccess, onEmpty, onError or onException.
        this.interactor = new BrandCategoryInteractorImpl(activity, this);
    }

    @Override
    public void getBrandList(String log_tag) {
        // The loading indicator is shown before the request starts. onSuccess then calls
        // getDataSuccess, and onError calls getDataError.
        brandCategoryView.showLoading(null);
        HashMap<String,String> params=new HashMap<>();
        String memberId=UserUtil.getUserId(activity);
        // An empty or null user id is sent as "0", so the memberId parameter is always present.
        if(TextUtils.isEmpty(memberId)){
            memberId="0";
        }
        params.put("memberId",memberId);
        interactor.getBrandList(log_tag, 256,activity,params );
    }

    @Override
    public void addFavorite(String log_tag, String goodId) {
        HashMap<String,String> params=new HashMap<>();
        String memberId=UserUtil.getUserId(activity);
        if(TextUtils.isEmpty(memberId)){
            memberId="0";
        }
        params.put("memberId",memberId);
        params.put("goodsId",goodId);
        // Tag 316 has no branch in onSuccess, so a successful add only reaches getDataSuccess.
        interactor.addCollect(log_tag, 316,params);
    }

    @Override
    public void onSuccess(int event_tag, Object object) {
        if(event_tag==256){
            // Tag 256 passes the same payload to both showBrandCategory and
            // showOtherBrandCategory. The cast expects the interactor to deliver a String.
            brandCategoryView.showBrandCategory((String) object);
            brandCategoryView.showOtherBrandCategory((String) object);
        }else if(event_tag==266){
            brandCategoryView.showRefreshBrandCategory((String) object);
        }else if(event_tag==276){
            brandCategoryView.showloadBrandCategory((String) object);
        }
        // Runs after every tag, including a tag with no branch above.
        getDataSuccess();
    }

    @Override
    public void onEmpty(int event_tag, Object object) {
        getDataEmpty();

    }

    @Override
    public void onError(int event_tag, String msg) {
        getDataError();
        // The base error state is set before the view receives the message.
        brandCategoryView.requestError(msg);
    }

    @Override
    public void onException(String msg) {

    }
}
