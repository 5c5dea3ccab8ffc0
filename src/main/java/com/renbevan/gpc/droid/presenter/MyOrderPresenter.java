package com.renbevan.gpc.droid.presenter;

/**
 * 我的订单
 */
public interface MyOrderPresenter {

    /**
     * 取消订单
     * @param orderId 订单ID
     */
    void clickCancelOrder(String logTag, String orderId);

    /**
     * 删除订单
     * @param orderId    订单ID
     */
    void clickDeleteOrder(String logTag, String orderId);

    /**
     * 获取订单列表
     * @param orderType     订单类型数据
     */
    void getOrderList(String logTag, String orderType);

}
