/*
 * Holds a strategy list: Strategy wraps one DataInfoBean with a foreground image, a background
 * image and a list of entries, each an id, name and title. Fields are never assigned here, so
 * getters return null for anything not written in.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Strategy list of a region or shop (/strategy/getStrategyList.json).
 */
public class Strategy {
    private DataInfoBean dataInfo;

    public DataInfoBean getDataInfo() {
        return dataInfo;
    }

    public static class DataInfoBean {
        private String fgImg;
        private String bgImg;
        private List<StrategyListBean> strategyList;

        public String getFgImg() {
            return fgImg;
        }

        public String getBgImg() {
            return bgImg;
        }

        public List<StrategyListBean> getStrategyList() {
            return strategyList;
        }

        public static class StrategyListBean {
            private String strategyId;
            private String name;
            private String title;

            public String getStrategyId() {
                return strategyId;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
