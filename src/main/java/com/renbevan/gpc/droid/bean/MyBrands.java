/*
 * Holds a flat list of followed brands, each with an id, an image and English and Chinese names,
 * read through getters; any field that was not filled stays null.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Brands the member follows (/member/getCollectionBrand.json).
 */
public class MyBrands {
    private List<BrandListBean> brandList;

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    /**
     * Unlike the brand item in MoreBrands, the names here are brandNameEn and brandNameZh, so the
     * two types cannot share name-reading code.
     */
    public static class BrandListBean {
        private String brandId;
        private String brandImg;
        private String brandNameEn;
        private String brandNameZh;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandImg() {
            return brandImg;
        }

        public String getBrandNameEn() {
            return brandNameEn;
        }

        public String getBrandNameZh() {
            return brandNameZh;
        }
    }
}
