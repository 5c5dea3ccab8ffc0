/*
 * Models one product page as nested read-only records. The top object wraps a single product that
 * carries identity, shop, price, flags, description and share text, plus three lists. The lists
 * hold image paths, name-value property pairs and per-region price entries, and each region in
 * turn lists shops with a local price and a CNY price. Only the region's shop list has a setter,
 * so it is the one part callers can replace after the object is filled; every other field keeps
 * whatever it was filled with, or null.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Product page (/productsku/detail.json); flags are "1"/"0" strings.
 */
public class ProductDetail {
    /**
     * Null until filled; every product field is reached through it.
     */
    private ProductDetailBean productDetail;

    public ProductDetailBean getProductDetail() {
        return productDetail;
    }

    public static class ProductDetailBean {
        private String productId;
        private String skuId;
        private String shopId;
        private String productName;
        private String title;
        /**
         * Held as text; parse it before comparing it with region or shop prices.
         */
        private String lowestPrice;
        private String regionName;
        private String shopName;
        /**
         * isShop through isFavorite are string flags, so a check must compare text and must handle
         * a null field apart from either flag value.
         */
        private String isShop;
        private String isHot;
        private String isLowest;
        private String isPreorder;
        private String isFavorite;
        private String productDes;
        private String shareTitle;
        private String shareImage;
        private String shareHtml;
        private String shareDes;
        /**
         * The three lists are independent and any may be null or empty. Each getter returns the
         * list itself, so changes made through it alter this object.
         */
        private List<ProductImgsBean> productImgs;
        private List<PropertyListBean> propertyList;
        private List<GpcListBean> gpcList;

        public String getProductId() {
            return productId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getShopId() {
            return shopId;
        }

        public String getProductName() {
            return productName;
        }

        public String getTitle() {
            return title;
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

        public String getIsShop() {
            return isShop;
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

        public String getIsFavorite() {
            return isFavorite;
        }

        public String getProductDes() {
            return productDes;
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

        public List<ProductImgsBean> getProductImgs() {
            return productImgs;
        }

        public List<PropertyListBean> getPropertyList() {
            return propertyList;
        }

        public List<GpcListBean> getGpcList() {
            return gpcList;
        }

        public static class ProductImgsBean {
            private String imgPath;

            public String getImgPath() {
                return imgPath;
            }
        }

        /**
         * One display row: a property name paired with its chosen value, both as text.
         */
        public static class PropertyListBean {
            private String propertyName;
            private String propertyValueName;

            public String getPropertyName() {
                return propertyName;
            }

            public String getPropertyValueName() {
                return propertyValueName;
            }
        }

        /**
         * One region's offer: its currency name, its lowest price in two forms, and the shops
         * selling there.
         */
        public static class GpcListBean {
            private String regionId;
            private String regionName;
            private String imgFlag;
            /**
             * The region's price is held twice, as lowestPrice alongside currencyName and as
             * lowestPriceCNY. Both are strings and need parsing before any comparison.
             */
            private String currencyName;
            private String lowestPrice;
            private String lowestPriceCNY;
            private List<ShopListBean> shopList;

            public String getRegionId() {
                return regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public String getImgFlag() {
                return imgFlag;
            }

            public String getCurrencyName() {
                return currencyName;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public String getLowestPriceCNY() {
                return lowestPriceCNY;
            }

            public List<ShopListBean> getShopList() {
                return shopList;
            }

            /**
             * Lets callers put in another list, such as a filtered or reordered one, without
             * rebuilding the region; this object then no longer refers to the old list.
             */
            public void setShopList(List<ShopListBean> shopList) {
                this.shopList = shopList;
            }

            /**
             * A shop inside a region. It carries its own skuId field, separate from the product's,
             * so act on this one when handling a specific shop's offer.
             */
            public static class ShopListBean {
                private String shopId;
                private String skuId;
                private String shopName;
                /**
                 * shopType and isPreorder are text values, and nothing here checks them.
                 */
                private String shopType;
                private String isPreorder;
                private String currencyName;
                /**
                 * shopPrice pairs with this item's currencyName, and shopPriceCNY is the parallel
                 * CNY field; both are strings.
                 */
                private String shopPrice;
                private String shopPriceCNY;

                public String getShopId() {
                    return shopId;
                }

                public String getSkuId() {
                    return skuId;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getShopType() {
                    return shopType;
                }

                public String getIsPreorder() {
                    return isPreorder;
                }

                public String getCurrencyName() {
                    return currencyName;
                }

                public String getShopPrice() {
                    return shopPrice;
                }

                public String getShopPriceCNY() {
                    return shopPriceCNY;
                }
            }
        }
    }
}
