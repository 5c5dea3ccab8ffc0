/*
 * Holds the filter data for one category as a single detail record with two lists. The first holds
 * named category groups, each listing its second-level categories by id and name. The second holds
 * brand groups under an initial, each listing brands by id, name and English name. Access is
 * through getters only, and unfilled fields are null.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Filter panels of a category (/category/list.json): second-level categories and brands by initial.
 */
public class QueryCondition {
    /**
     * Null until filled; both filter lists hang off it.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<CategorysBean> categorys;
        private List<BrandsBean> brands;

        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public static class CategorysBean {
            private String categoryName;
            private List<TwoLevelBean> twoLevel;

            public String getCategoryName() {
                return categoryName;
            }

            public List<TwoLevelBean> getTwoLevel() {
                return twoLevel;
            }

            /**
             * Only this level carries a categoryId; the parent group has just a name and the child
             * list.
             */
            public static class TwoLevelBean {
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

        /**
         * One initial with its brands; the order is whatever the list was filled in, since nothing
         * here sorts it.
         */
        public static class BrandsBean {
            private String initial;
            private List<BrandListBean> brandList;

            public String getInitial() {
                return initial;
            }

            public List<BrandListBean> getBrandList() {
                return brandList;
            }

            /**
             * Brand names here use brandName and brandEnName rather than the nameEn and nameZh of
             * other brand items, so shared display code must read each type separately.
             */
            public static class BrandListBean {
                private String brandId;
                private String brandName;
                private String brandEnName;

                public String getBrandId() {
                    return brandId;
                }

                public String getBrandName() {
                    return brandName;
                }

                public String getBrandEnName() {
                    return brandEnName;
                }
            }
        }
    }
}
