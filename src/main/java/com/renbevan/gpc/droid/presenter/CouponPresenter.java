package com.renbevan.gpc.droid.presenter;

/**
 * 优惠券模块
 */
public interface CouponPresenter {

    /**
     * 加载优惠券列表主界面数据
     * @param userId
     */
    void loadingCouponListData(String userId);

    /**
     * loading优惠券商品数据
     * @param couponId
     * @param userId
     */
    void loadingCouponDetailData(String couponId, String userId);

}
