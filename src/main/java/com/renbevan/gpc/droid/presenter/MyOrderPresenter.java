package com.renbevan.gpc.droid.presenter;

/**
 * 我的订单
 */
public interface MyOrderPresenter {

    /**
     * 取消订单
     * @param orderId 订单ID
     */
    void clickCancelOrder(String userId, String orderId);

    /**
     * 删除订单
     * @param userId    用户ID
     * @param orderId    订单ID
     */
    void clickDeleteOrder(String userId, String orderId);

    /**
     * 获取订单列表
     * @param userId        用户ID
     * @param orderType     订单类型数据
     */
    void getOrderList(String userId, String orderType);

}
