/*
 * Holds a shop page: ShopDetail wraps one DataInfoBean with the shop's names, counts, description
 * and image, four share fields, and three lists for categories, hot-selling products and brands.
 * Every value, the counts included, is a string, so a screen that does arithmetic or comparisons
 * must parse it and handle a null or non-numeric value itself. No field is assigned here; getters
 * return null for anything not written in.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Shop page (/shop/getShopInfo.json); the quantities are numeric strings.
 */
public class ShopDetail {
    private DataInfoBean dataInfo;

    public DataInfoBean getDataInfo() {
        return dataInfo;
    }

    public static class DataInfoBean {
        private String shopId;
        private String nameZh;
        private String nameEn;
        /**
         * isAttention is a string flag, not a boolean; this class does not define its values.
         */
        private String isAttention;
        /**
         * These four counts need Integer.parseInt or similar before use, and parsing null or an
         * empty string throws NumberFormatException.
         */
        private String brandQty;
        private String fansQty;
        private String productQty;
        private String couponQty;
        private String description;
        private String shopImg;
        /**
         * shareUrl, shareTitle, shareImg and shareDes are the same four fields that
         * StrategyDetail.StrategyInfoBean carries.
         */
        private String shareUrl;
        private String shareTitle;
        private String shareImg;
        private String shareDes;
        private List<CategoriesBean> categories;
        private List<HotSaleBean> hotSale;
        private List<BrandsBean> brands;

        public String getShopId() {
            return shopId;
        }

        public String getNameZh() {
            return nameZh;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public String getBrandQty() {
            return brandQty;
        }

        public String getFansQty() {
            return fansQty;
        }

        public String getProductQty() {
            return productQty;
        }

        public String getCouponQty() {
            return couponQty;
        }

        public String getDescription() {
            return description;
        }

        public String getShopImg() {
            return shopImg;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getShareDes() {
            return shareDes;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public List<HotSaleBean> getHotSale() {
            return hotSale;
        }

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public static class CategoriesBean {
            private String categoryId;
            private String categoryName;
            /**
             * imgList is one String, not a List; code must not treat it as a collection.
             */
            private String imgList;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getImgList() {
                return imgList;
            }
        }

        public static class HotSaleBean {
            private String productId;
            private String shopId;
            private String skuId;
            private String productName;
            private String productImg;
            /**
             * The price is held as text, so sorting or adding prices needs parsing first.
             */
            private String skuPriceCNY;
            private String isLowest;
            private String regionName;
            private String shopName;

            public String getProductId() {
                return productId;
            }

            public String getShopId() {
                return shopId;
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

            public String getIsLowest() {
                return isLowest;
            }

            public String getRegionName() {
                return regionName;
            }

            public String getShopName() {
                return shopName;
            }
        }

        public static class BrandsBean {
            /**
             * The getter is getBrandIid, matching the field's spelling; if fields are bound by
             * name, as Gson does for ShowTypeBean, renaming the field loses its value.
             */
            private String brandIid;
            private String brandDes;
            private String listImg;

            public String getBrandIid() {
                return brandIid;
            }

            public String getBrandDes() {
                return brandDes;
            }

            public String getListImg() {
                return listImg;
            }
        }
    }
}
