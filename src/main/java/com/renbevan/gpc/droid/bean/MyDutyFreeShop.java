/*
 * Groups followed shops by region. Each region entry has a flag, a name and a shop list, and each
 * shop has an id, name and image. All access is through getters, and nothing here fills or sorts
 * the lists.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Shops the member follows, by region (/member/getCollectionShop.json).
 */
public class MyDutyFreeShop {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String regionFlag;
        private String regionName;
        private List<ShopListBean> shopList;

        public String getRegionFlag() {
            return regionFlag;
        }

        public String getRegionName() {
            return regionName;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        /**
         * A shop item here has no region field of its own; its region comes from the enclosing
         * DataListBean.
         */
        public static class ShopListBean {
            private String shopId;
            private String shopName;
            private String shopImg;

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }
        }
    }
}
