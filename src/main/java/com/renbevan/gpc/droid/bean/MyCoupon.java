/*
 * Groups coupons by region. Each outer entry holds a region name and its coupons, and each coupon
 * holds an id and an image field. Access is through getters only, and absent values stay null.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * The member's coupons by region (/member/getMyCoupons.json); imgList is one image URL.
 */
public class MyCoupon {
    private List<CouponListBean> couponList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public static class CouponListBean {
        private String regionName;
        private List<CouponsBean> coupons;

        public String getRegionName() {
            return regionName;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        /**
         * Has the same two fields as Coupon's item but is a separate nested type.
         */
        public static class CouponsBean {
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
}
