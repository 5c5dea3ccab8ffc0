/*
 * Holds a list of coupon entries, each with only an id and an image field, read through getters;
 * nothing here assigns them, so absent values are null.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * A shop's coupons (/coupon/getCouponList.json).
 */
public class Coupon {
    private List<CouponListBean> couponList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public static class CouponListBean {
        private String couponId;
        private String imgList;

        public String getCouponId() {
            return couponId;
        }

        public String getImgList() {
            return imgList;
        }
    }
}
