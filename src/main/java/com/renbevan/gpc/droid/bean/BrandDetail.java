/*
 * Holds a brand page's data as read-only getters over private fields. The outer object wraps one
 * brand record, which carries display text, counts, share fields and a nested list of the brand's
 * products. No constructor or setter here assigns any field, so each getter returns whatever the
 * object was filled with, or null when nothing was.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Brand page (/brand/detail.json); is_attention is "1" when the member follows the brand.
 */
public class BrandDetail {
    /**
     * Null until filled; every brand field is reached through it, so check it first.
     */
    private BrandDetailBean brandDetail;

    public BrandDetailBean getBrandDetail() {
        return brandDetail;
    }

    public static class BrandDetailBean {
        private String is_attention;
        private String imgBg;
        private String nameEn;
        private String nameZh;
        /**
         * Both counts are strings; parse them before doing arithmetic, and expect null when a
         * value was not supplied.
         */
        private String singleProCount;
        private String fansCount;
        private String story;
        private String shareTitle;
        private String shareImage;
        private String shareHtml;
        private String shareDes;
        /**
         * May be null or empty, so check it before iterating; the getter returns this list itself,
         * not a copy.
         */
        private List<ProductListBean> productList;

        public String getIs_attention() {
            return is_attention;
        }

        public String getImgBg() {
            return imgBg;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameZh() {
            return nameZh;
        }

        public String getSingleProCount() {
            return singleProCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getStory() {
            return story;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareImage() {
            return shareImage;
        }

        public String getShareHtml() {
            return shareHtml;
        }

        public String getShareDes() {
            return shareDes;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * Has the same fields as CategoryGroup's product item but is a separate type, so code
         * written for one list needs its own path for the other.
         */
        public static class ProductListBean {
            private String productId;
            private String skuId;
            private String productName;
            private String productImg;
            private String isLowest;
            /**
             * The price is text; convert it before comparing or summing.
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
}
