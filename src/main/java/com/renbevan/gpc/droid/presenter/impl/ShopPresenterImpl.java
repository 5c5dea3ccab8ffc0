/*
 * Loads a shop page and follows or unfollows a source for the current user, routing each request
 * through one ShopInteractor that reports back to this presenter. Requests are told apart by event
 * tag: 1000 for shop data, 999 for follow and 998 for unfollow. Each request sends memberId, using
 * "0" when no user ID is stored. Shop data is recognised in onSuccess by its type rather than its
 * tag, and follow results arrive as strings for the view.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.bean.ShopDetail;
import com.renbevan.gpc.droid.interactor.ShopInteractor;
import com.renbevan.gpc.droid.interactor.impl.ShopInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.ShopPresenter;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.ShopView;

import java.util.HashMap;

public class ShopPresenterImpl extends BasePresenterImpl implements ShopPresenter,BaseMultiLoadedListener<Object> {

    private Activity mActivity;
    private ShopView mView;

    private ShopInteractor mInteractor;

    public ShopPresenterImpl(Activity activity,ShopView view){
        super(activity,view);
        this.mActivity = activity;
        this.mView = view;
        // The interactor gets this presenter as its listener, so the callbacks below receive
        // results for all three request kinds.
        mInteractor = new ShopInteractorImpl(mActivity,this);
    }

    @Override
    public void loadingShopData(String strShopId, boolean isRefresh) {
        // A refresh does not start the base loading state.
        if (!isRefresh)
            startingGetData();

        HashMap<String,String> parames = new HashMap<>();
        String userId = UserUtil.getUserId(mActivity);

        // With no stored user ID the request still goes out with memberId "0"; follow and unfollow
        // repeat the same rule.
        if (TextUtils.isEmpty(userId))
            userId = "0";
        parames.put("memberId",userId);
        parames.put("shopId",strShopId);

       mInteractor.getShopPageData(1000,mActivity,parames);
    }

    @Override
    public void addAttion(String log_tag, String attentionType, String attentionId) {
        HashMap<String,String> parames = new HashMap<>();
        String userId = UserUtil.getUserId(activity);
        if (TextUtils.isEmpty(userId))
            userId = "0";

        parames.put("memberId",userId);
        parames.put("srcType",attentionType);
        parames.put("srcId",attentionId);
        mInteractor.addAttion(log_tag,999,parames);
    }

    @Override
    public void removeAttion(String log_tag, String cancelAttentionType, String cancelAttentionId) {
        HashMap<String,String> parames = new HashMap<>();
        String userId = UserUtil.getUserId(activity);
        if (TextUtils.isEmpty(userId))
            userId = "0";

        parames.put("memberId",userId);
        parames.put("srcType",cancelAttentionType);
        parames.put("srcId",cancelAttentionId);
        mInteractor.deleteAttion(log_tag,998,parames);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // A ShopDetail.DataInfoBean is shown whatever the tag, so tag 1000 itself is never
        // checked.
        if (data != null && data instanceof ShopDetail.DataInfoBean)
            mView.showShopData((ShopDetail.DataInfoBean) data);

        // For tags 999 and 998 data is cast to String, so the interactor must deliver a String for
        // follow and unfollow results.
        if (event_tag == 999)        //关注成功
            mView.addAttentionSuccess((String) data);
        else if(event_tag == 998)
            mView.removeAttentionSuccess((String) data);

        // Called for every tag, including follow and unfollow results, after the view has been
        // updated.
        getDataSuccess();
    }

    @Override
    public void onEmpty(int event_tag, Object data) {
        // Any empty result, including one for a follow or unfollow tag, goes to the base empty
        // step.
        getDataEmpty();
    }

    @Override
    public void onError(int event_tag, String msg) {
        // A refused follow or unfollow only tells why; other errors and exceptions share one base
        // error state.
        if (event_tag == 999 || event_tag == 998)
            ToastUtil.showShortToast(mActivity, msg);
        else
            getDataError();
    }

    @Override
    public void onException(String msg) {
        getDataError();
    }
}
