/*
 * Holds the worth-buying list: WorthyBuy wraps a list of WorthbuyBean, each with a product's ids,
 * image, price, names, region and shop, and three flags, all as strings. It shares many fields
 * with ShowTypeBean but is a separate type, so converting between them means copying field by
 * field. Getters return null for anything not written in.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Worth-buying products (/moreWorthBuy.json).
 */
public class WorthyBuy {
    private List<WorthbuyBean> worthbuy;

    public List<WorthbuyBean> getWorthbuy() {
        return worthbuy;
    }

    public static class WorthbuyBean {
        private String productId;
        private String skuId;
        private String productImg;
        private String skuPriceCNY;
        private String name;
        private String title;
        private String regionName;
        private String shopName;
        /**
         * isHot, isLowest and isPreorder are strings, so a check compares text rather than testing
         * a boolean.
         */
        private String isHot;
        private String isLowest;
        private String isPreorder;

        public String getProductId() {
            return productId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getSkuPriceCNY() {
            return skuPriceCNY;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getIsHot() {
            return isHot;
        }

        public String getIsLowest() {
            return isLowest;
        }

        public String getIsPreorder() {
            return isPreorder;
        }
    }
}
