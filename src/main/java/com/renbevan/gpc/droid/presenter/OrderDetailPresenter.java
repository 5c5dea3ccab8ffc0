/*
 * Fetches one order's detail or cancels that order; both calls take the user id first, then the
 * order id.
 */
package com.renbevan.gpc.droid.presenter;

public interface OrderDetailPresenter {

    /**
     * 获取订单详情
     */
    void getOrderDetail(String userId, String orderId);

    /**
     * 取消订单
     */
    void clickCancelOrder(String userId, String orderId);
}
