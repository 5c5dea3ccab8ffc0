/*
 * Wraps one coupon record whose fields are read-only, except the claim flag, which a setter can
 * overwrite after the object is built.
 */
package com.renbevan.gpc.droid.bean;

/**
 * One coupon (/coupon/getCouponInfo.json); isReceive is "1" once the member has claimed it.
 */
public class CouponDetail {
    private CouponInfoBean couponInfo;

    public CouponInfoBean getCouponInfo() {
        return couponInfo;
    }

    public static class CouponInfoBean {
        private String couponImg;
        /**
         * The minimum spend is text; parse it before comparing it with a total.
         */
        private String minMoney;
        private String isReceive;
        private String usedType;
        /**
         * Start and end times are plain strings; this class does no parsing or range check, so the
         * caller decides whether the coupon is currently valid.
         */
        private String beginTime;
        private String endTime;
        private String usedScene;
        private String useHelp;

        public String getCouponImg() {
            return couponImg;
        }

        public String getMinMoney() {
            return minMoney;
        }

        public String getIsReceive() {
            return isReceive;
        }

        /**
         * The only setter here, so the claim state can change in memory without reloading the
         * record; every other field keeps the value it was filled with.
         */
        public void setIsReceive(String isReceive) {
            this.isReceive = isReceive;
        }

        public String getUsedType() {
            return usedType;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUsedScene() {
            return usedScene;
        }

        public String getUseHelp() {
            return useHelp;
        }
    }
}
