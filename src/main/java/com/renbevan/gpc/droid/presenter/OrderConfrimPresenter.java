package com.renbevan.gpc.droid.presenter;

import com.renbevan.gpc.droid.bean.ProductInfo;

import java.util.List;

/**
 * 确定订单
 */
public interface OrderConfrimPresenter {

    /**
     * 提交订单
     * @param userId 用户ID
     * @param noteContent 备注
     * @param freightVouchersId 运费券
     * @param busType 业务类型
     * @param goodsJsonStr 商品
     */
    void commitOrder(String userId, String noteContent, String freightVouchersId, String busType, String goodsJsonStr, String airportId, String ticketTime, List<ProductInfo> products, String token);

    /**
     * 获取优惠券
     */
    void getCouponsList(String token, List<ProductInfo> list);

    /**
     * 浦东获取提货机场信息
     */
    void getAirportList(String token);

    /**
     * 验证提货动态信息
     */
    void checkCAAirport(String version, String userId, String airportId, String ticketTime);


    /**
     * Takes the same four arguments as checkCAAirport; the method called decides which check runs.
     */
    void checkHUAirport(String version, String userId, String airportId, String ticketTime);

}
