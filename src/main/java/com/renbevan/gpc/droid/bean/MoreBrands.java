/*
 * Lists brands grouped under index letters. Each group has its initial and the brands beneath it,
 * and each brand has an id and English and Chinese names.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * A shop's brands by index letter (/shop/moreBrands.json).
 */
public class MoreBrands {
    private List<BrandsBean> brands;

    public List<BrandsBean> getBrands() {
        return brands;
    }

    /**
     * One letter group. Groups, and the brands within them, stay in the order the list was filled
     * in, since nothing here sorts them.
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

        public static class BrandListBean {
            private String brandId;
            private String nameEn;
            private String nameZh;

            public String getBrandId() {
                return brandId;
            }

            public String getNameEn() {
                return nameEn;
            }

            public String getNameZh() {
                return nameZh;
            }
        }
    }
}
