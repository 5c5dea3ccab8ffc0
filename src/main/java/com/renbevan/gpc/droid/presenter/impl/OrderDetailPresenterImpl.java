/*
 * Loads one order's detail for a member and drives the base class's loading, empty and success
 * states around it. The caller passes the user id, which becomes "0" when empty, and the order id.
 * onSuccess hides loading and then hands the OrderDetailInfo to the view. Errors and exceptions go
 * to requestError instead of the base class's exception state.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.bean.OrderDetailInfo;
import com.renbevan.gpc.droid.interactor.OrderDetailInteractor;
import com.renbevan.gpc.droid.interactor.impl.OrderDetailInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.OrderDetailPresenter;
import com.renbevan.gpc.droid.view.OrderDetailView;

import java.util.HashMap;

public class OrderDetailPresenterImpl extends BasePresenterImpl implements OrderDetailPresenter,
        BaseMultiLoadedListener<Object> {

    private OrderDetailView mView;
    private OrderDetailInteractor mInteractor;

    public OrderDetailPresenterImpl(Activity activity, OrderDetailView view) {
        super(activity, view);
        mView = view;
        mInteractor = new OrderDetailInteractorImpl(activity, this);
    }

    @Override
    public void getOrderDetail(String userId, String orderId) {
        // Loading is shown before sending; of the callbacks, only onSuccess calls the base class's
        // hideLoading.
        startingGetData();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", TextUtils.isEmpty(userId) ? "0" : userId);
        params.put("orderId", orderId);
        // A null first argument and tag 1 go to the interactor; onSuccess never reads the tag.
        mInteractor.getGoodsList(null, 1, params);
    }

    @Override
    public void clickCancelOrder(String userId, String orderId) {
        // Url.java has no cancel endpoint.
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // The loading view goes first: it stands in the place of the views that show the order.
        getDataSuccess();
        mView.showGoodsListData((OrderDetailInfo) data);
    }

    @Override
    public void onEmpty(int event_tag, Object data) {
        getDataEmpty();
    }

    @Override
    public void onError(int event_tag, String msg) {
        mView.requestError(msg);
    }

    @Override
    public void onException(String msg) {
        mView.requestError(msg);
    }
}
