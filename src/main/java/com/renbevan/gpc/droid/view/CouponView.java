/*
 * Extends BaseView with two callbacks, one taking a Coupon list result and one taking a single
 * CouponDetail.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.Coupon;
import com.renbevan.gpc.droid.bean.CouponDetail;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface CouponView extends BaseView {

    void showCouponListData(Coupon coupon);

    void showCouponDetailData(CouponDetail couponDetail);
}
