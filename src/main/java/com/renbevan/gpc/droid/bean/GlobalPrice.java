/*
 * Carries two independent lists for one page. The first holds category tiles, each with an id,
 * name and image. The second holds product groups, each with an id, name, image and its own nested
 * product list. Neither list refers to the other, and nothing here assigns any field, so each
 * getter yields null when no value was filled.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Goods category page (/category/categoryList.json): category tiles and product groups.
 */
public class GlobalPrice {
    /**
     * Either list may be null on its own, so check each before use.
     */
    private List<CategoryListBean> categoryList;
    private List<GroupListBean> groupList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public static class CategoryListBean {
        private String categoryId;
        private String categoryName;
        private String listImg;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getListImg() {
            return listImg;
        }
    }

    public static class GroupListBean {
        private String groupId;
        private String groupName;
        private String img;
        private List<ProductListBean> productList;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getImg() {
            return img;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * A lighter product item than the others in this package: it has no shop name, no isLowest
         * flag and no skuPriceCNY, only lowestPrice and regionName for pricing.
         */
        public static class ProductListBean {
            private String skuId;
            private String productId;
            private String productName;
            private String productImg;
            /**
             * The lowest price is a string, and no currency field sits beside it in this item.
             */
            private String lowestPrice;
            private String regionName;

            public String getSkuId() {
                return skuId;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public String getRegionName() {
                return regionName;
            }
        }
    }
}
