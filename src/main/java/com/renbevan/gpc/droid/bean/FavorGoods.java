/*
 * Groups favourite products under the shop that sells them. The outer list holds one entry per
 * shop with its name and image, and each entry holds that shop's product list. All fields are read
 * through getters only and stay null unless filled.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * The member's favourite products by shop (/member/getCollectionProduct.json).
 */
public class FavorGoods {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One shop group; its product list may be null or empty, so nested adapters should guard both
     * levels.
     */
    public static class DataListBean {
        private String shopName;
        private String shopImg;
        private List<ProductListBean> productList;

        public String getShopName() {
            return shopName;
        }

        public String getShopImg() {
            return shopImg;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {
            private String productId;
            private String skuId;
            private String productName;
            private String productImg;
            private String skuPriceCNY;
            /**
             * isHot, isLowest and isPreorder are string flags rather than booleans; compare their
             * text and treat null as a flag that was not supplied.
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

            public String getProductName() {
                return productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getSkuPriceCNY() {
                return skuPriceCNY;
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
}
