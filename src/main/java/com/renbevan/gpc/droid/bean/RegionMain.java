/*
 * Holds the region page's data as nested read-only beans: RegionMain wraps one DataInfoBean, which
 * carries the region's id and name, the rate-tools link and four lists (images, exchange rates,
 * strategies, shops), each of its own nested type. Nothing here assigns a field, so each getter
 * returns whatever was written into the field directly, or null if nothing was, and that includes
 * a list absent from the data.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Region page (/region/getRegionInfo.json); hasExTools is "1" when the rate tools link is shown.
 */
public class RegionMain {
    /**
     * Null until filled; every other value is reached through it, so a missing dataInfo leaves the
     * whole page without data.
     */
    private DataInfoBean dataInfo;

    public DataInfoBean getDataInfo() {
        return dataInfo;
    }

    public static class DataInfoBean {
        private String regionId;
        private String zhName;
        private String exToolsUrl;
        /**
         * Kept as the string the data sends, not a boolean, so callers compare it as text.
         */
        private String hasExTools;
        private List<ImgsBean> imgs;
        /**
         * Each entry pairs a from and a to with a rate and an update time, all as strings; nothing
         * here parses the rate into a number.
         */
        private List<ExchratelistBean> exchratelist;
        private List<StrategyBean> strategy;
        /**
         * This ShopListBean has the same five fields as ShopList.ShopListBean but is a separate
         * type, so one cannot be passed where the other is expected.
         */
        private List<ShopListBean> shopList;

        public String getRegionId() {
            return regionId;
        }

        public String getZhName() {
            return zhName;
        }

        public String getExToolsUrl() {
            return exToolsUrl;
        }

        public String getHasExTools() {
            return hasExTools;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public List<ExchratelistBean> getExchratelist() {
            return exchratelist;
        }

        public List<StrategyBean> getStrategy() {
            return strategy;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ImgsBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class ExchratelistBean {
            private String from;
            private String to;
            private String exchRate;
            private String updateOn;

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }

            public String getExchRate() {
                return exchRate;
            }

            public String getUpdateOn() {
                return updateOn;
            }
        }

        public static class StrategyBean {
            private String id;
            private String name;
            private String listImg;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getListImg() {
                return listImg;
            }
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
}
