/*
 * Loads the detail of a brand within a shop, and follows or unfollows a source for the current
 * member, all through BrandDetailInteractor with this presenter as the listener. onSuccess
 * recognises the detail result by its type, BrandDetail.BrandDetailBean, and the follow and
 * unfollow results by tags 1118 and 2228. Errors on those two tags only raise a toast, while other
 * errors move the base presenter to its error state. Each request sends memberId, with "0" used
 * when the user id is empty.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.bean.BrandDetail;
import com.renbevan.gpc.droid.interactor.BrandDetailInteractor;
import com.renbevan.gpc.droid.interactor.impl.BrandDetailInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.BrandDetailPresenter;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.BrandDetailView;

import java.util.HashMap;

public class BrandDetailPresenterImpl extends BasePresenterImpl implements BrandDetailPresenter,
        BaseMultiLoadedListener<Object> {
    private Activity mActivity;
    private BrandDetailView mView;
    private BrandDetailInteractor mInteractor;

    public BrandDetailPresenterImpl(Activity activity, BrandDetailView view) {
        super(activity,view);
        mActivity = activity;
        mView = view;
        // Passing this presenter as the listener routes every interactor result into the callbacks
        // below.
        mInteractor = new BrandDetailInteractorImpl(mActivity, this);
    }

    @Override
    public void loadingBrandDetailData(String strBrandId, String strShopId) {
        // The detail request uses tag 2000 and shows no loading state itself. Its result reaches
        // onSuccess as a BrandDetailBean.
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("brandId", strBrandId);
        mapParams.put("shopId", strShopId);
        String memberId=UserUtil.getUserId(mActivity);
        // An empty or null user id becomes "0", so memberId is always sent.
        if(TextUtils.isEmpty(memberId)){
            memberId="0";
        }
        mapParams.put("memberId",memberId);
        mInteractor.getBrandDetailData(2000, mActivity,
                mapParams);
    }

    @Override
    public void addAttion(String log_tag, String src_type, String src_id) {
        HashMap<String,String> params=new HashMap<>();
        String memberId=UserUtil.getUserId(mActivity);
        if(TextUtils.isEmpty(memberId)){
            memberId="0";
        }
        params.put("memberId",memberId);
        params.put("srcType",src_type);
        params.put("srcId",src_id);
        // Tag 1118 pairs with addAttentionSuccess, 2228 with removeAttentionSuccess.
        mInteractor.addAttion(log_tag, 1118,params);
    }

    @Override
    public void removeAttion(String log_tag, String src_type, String src_id) {
        HashMap<String,String> params=new HashMap<>();
        String memberId=UserUtil.getUserId(mActivity);
        if(TextUtils.isEmpty(memberId)){
            memberId="0";
        }
        params.put("memberId",memberId);
        params.put("srcType",src_type);
        params.put("srcId",src_id);
        // The unfollow request carries the same memberId, srcType and srcId keys as the follow
        // request.
        mInteractor.deleteAttion(log_tag, 2228,params);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // The type check runs first, so a BrandDetailBean is shown whatever tag it carries. Only
        // other data falls through to the tag checks, where it is cast to String. Null data skips
        // this branch.
        if (null != data && data instanceof BrandDetail.BrandDetailBean) {
            mView.showBrandDetailData((BrandDetail.BrandDetailBean) data);
        }else if(event_tag==1118){
            mView.addAttentionSuccess((String) data);
        }else if(event_tag==2228){
            mView.removeAttentionSuccess((String) data);
        }
        // Runs after the detail load and also after a follow or unfollow.
        getDataSuccess();
    }

    /**
     * An empty result calls no base state method and no view method.
     */
    @Override
    public void onEmpty(int event_tag, Object data) {

    }

    @Override
    public void onError(int event_tag, String msg) {
        // A refused follow or unfollow only tells why; a failed detail load shows the error state.
        if (event_tag == 1118 || event_tag == 2228) {
            ToastUtil.showShortToast(mActivity, msg);
        } else {
            // Any tag other than 1118 or 2228, such as the detail tag 2000, lands here and the
            // message is not shown.
            getDataError();
        }
    }

    @Override
    public void onException(String msg) {

    }
}
