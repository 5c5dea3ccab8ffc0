/*
 * Holds the recommended-shop list as ShopListBean entries, each a shop's id, two names, list image
 * and pre-order flag as strings; a list never written in stays null, so callers check it before
 * iterating.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Recommended shops (/recommendShop.json).
 */
public class ShopList {
    private List<ShopListBean> shopList;

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public static class ShopListBean {
        private String id;
        private String zhName;
        private String enName;
        private String listImg;
        private String isPreorder;

        public String getId() {
            return id;
        }

        public String getZhName() {
            return zhName;
        }

        public String getEnName() {
            return enName;
        }

        public String getListImg() {
            return listImg;
        }

        public String getIsPreorder() {
            return isPreorder;
        }
    }
}
