package com.renbevan.gpc.droid.presenter;

/**
 * 优惠券模块
 */
public interface CouponPresenter {

    /**
     * 加载优惠券列表主界面数据
     * @param shopId
     */
    void loadingCouponListData(String shopId);

    /**
     * loading优惠券商品数据
     * @param couponId
     * @param memberId
     */
    void loadingCouponDetailData(String couponId, String memberId);

}
