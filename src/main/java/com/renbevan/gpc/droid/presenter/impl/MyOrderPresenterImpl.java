/*
 * Loads the member's orders by type and deletes single orders, both keyed by the member id from
 * UserUtil, with "0" when there is none. Each request carries an event tag so the shared listener
 * can tell the answers apart. TAG_LIST results are cast to OrderListInfo for showOrderList, and
 * anything else is taken as a delete message. The list request shows no loading state; an empty
 * answer to either request shows the empty state, and errors and exceptions go to requestError.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.bean.OrderListInfo;
import com.renbevan.gpc.droid.interactor.MyOrderInteractor;
import com.renbevan.gpc.droid.interactor.impl.MyOrderInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.MyOrderPresenter;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.MyOrderView;

import java.util.HashMap;

/**
 * The callers pass their log tag as the first argument: the member comes from UserUtil.
 */
public class MyOrderPresenterImpl extends BasePresenterImpl implements MyOrderPresenter,
        BaseMultiLoadedListener<Object> {

    /**
     * onSuccess tests only for TAG_LIST, so any other tag, TAG_DELETE included, takes the delete
     * branch.
     */
    private static final int TAG_LIST = 1;
    private static final int TAG_DELETE = 2;

    private MyOrderView mView;
    private MyOrderInteractor mInteractor;

    public MyOrderPresenterImpl(Activity activity, MyOrderView view) {
        super(activity, view);
        mView = view;
        mInteractor = new MyOrderInteractorImpl(this);
    }

    /**
     * A new map on each call keeps orderId and orderType from one request out of the other.
     */
    private HashMap<String, String> memberParams() {
        HashMap<String, String> params = new HashMap<>();
        String memberId = UserUtil.getUserId(activity);
        params.put("memberId", TextUtils.isEmpty(memberId) ? "0" : memberId);
        return params;
    }

    @Override
    public void clickCancelOrder(String logTag, String orderId) {
        // Url.java has no cancel endpoint.
    }

    @Override
    public void clickDeleteOrder(String logTag, String orderId) {
        HashMap<String, String> params = memberParams();
        params.put("orderId", orderId);
        // The screen's log tag fills the interactor's first argument; TAG_DELETE picks
        // deleteOrderSuccess when the answer arrives.
        mInteractor.deleteOrder(logTag, TAG_DELETE, activity, params);
    }

    @Override
    public void getOrderList(String logTag, String orderType) {
        HashMap<String, String> params = memberParams();
        params.put("orderType", orderType);
        mInteractor.getOrderList(logTag, TAG_LIST, activity, params);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        if (event_tag == TAG_LIST) {
            mView.showOrderList((OrderListInfo) data);
        } else {
            mView.deleteOrderSuccess((String) data);
        }
    }

    @Override
    public void onEmpty(int event_tag, Object data) {
        // This runs for either tag, so an empty answer to a delete also shows the empty state.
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
