/*
 * Describes one page of a category listing: paging totals plus the products on that page, each
 * exposed through getters only. Nothing in the class sets its fields, so unset ones read as null.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * One page of a category's products (/category/detail.json); the totals are numeric strings.
 */
public class CategoryDetail {
    /**
     * Both totals are strings; parse them before using them to decide whether another page exists.
     */
    private String totalResult;
    private String totalPage;
    private List<ProductListBean> productList;

    public String getTotalResult() {
        return totalResult;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public static class ProductListBean {
        private String productId;
        private String skuId;
        private String productName;
        private String productImg;
        private String isLowest;
        /**
         * This item has lowestPrice where the other product items have skuPriceCNY, so shared list
         * code cannot read one getter for both.
         */
        private String lowestPrice;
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

        public String getLowestPrice() {
            return lowestPrice;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
