/*
 * Holds a keyword search result: SearchInfo wraps one DataInfoBean with four separate lists, one
 * per kind of hit, and each kind is its own nested type holding only ids and names. No field is
 * assigned here, so a kind with no hits yields whatever was written to its list, or null if
 * nothing was; callers must check before iterating.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Keyword search (/search/searchByKeyword.json): products, shops, brands and categories.
 */
public class SearchInfo {
    private DataInfoBean dataInfo;

    public DataInfoBean getDataInfo() {
        return dataInfo;
    }

    public static class DataInfoBean {
        /**
         * The four lists are independent: a hit in one kind says nothing about the others, and
         * their sizes need not match.
         */
        private List<ProductInfoBean> productInfo;
        private List<ShopInfoBean> shopInfo;
        private List<BrandInfoBeen> brandInfo;
        private List<CategoryInfoBeen> categoryInfo;

        public List<ProductInfoBean> getProductInfo() {
            return productInfo;
        }

        public List<ShopInfoBean> getShopInfo() {
            return shopInfo;
        }

        public List<BrandInfoBeen> getBrandInfo() {
            return brandInfo;
        }

        public List<CategoryInfoBeen> getCategoryInfo() {
            return categoryInfo;
        }

        public static class ProductInfoBean {
            private String productId;
            private String skuId;
            private String productName;

            public String getProductId() {
                return productId;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getProductName() {
                return productName;
            }
        }

        public static class ShopInfoBean {
            private String shopId;
            private String nameZh;
            private String type;

            public String getShopId() {
                return shopId;
            }

            public String getNameZh() {
                return nameZh;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * BrandInfoBeen and CategoryInfoBeen are the names code must use for these types; each
         * carries only an id and a display name.
         */
        public static class BrandInfoBeen {
            private String brandId;
            private String nameZh;

            public String getBrandId() {
                return brandId;
            }

            public String getNameZh() {
                return nameZh;
            }
        }

        public static class CategoryInfoBeen {
            private String categoryId;
            private String categoryName;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
