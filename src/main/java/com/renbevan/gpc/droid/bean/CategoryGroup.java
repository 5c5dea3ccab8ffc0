/*
 * Wraps one group's product list behind a single getter. Each item is a read-only record of
 * product, SKU, price, region and shop text, and any field that was not filled stays null.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Products of one group (/productsku/groupList.json).
 */
public class CategoryGroup {
    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * Field for field the same as BrandDetail's nested product item, yet a distinct type, so an
     * adapter written for one needs a separate path for the other.
     */
    public static class ProductListBean {
        private String productId;
        private String skuId;
        private String productName;
        private String productImg;
        private String isLowest;
        /**
         * The price is text, not a number; parse it before any arithmetic.
         */
        private String skuPriceCNY;
        private String regionName;
        private String shopName;

        public String getProductId() {
            return productId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getIsLowest() {
            return isLowest;
        }

        public String getSkuPriceCNY() {
            return skuPriceCNY;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
