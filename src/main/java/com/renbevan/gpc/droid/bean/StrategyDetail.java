/*
 * Holds one strategy: StrategyDetail wraps a StrategyInfoBean with its id, description and four
 * share fields, all strings that stay null unless written in.
 */
package com.renbevan.gpc.droid.bean;

/**
 * One strategy (/strategy/getStrategyInfo.json); description is HTML.
 */
public class StrategyDetail {
    private StrategyInfoBean strategyInfo;

    public StrategyInfoBean getStrategyInfo() {
        return strategyInfo;
    }

    public static class StrategyInfoBean {
        private String strategyId;
        /**
         * Shown as plain text, its tags would appear literally; ProductDescFragment shows how such
         * text goes through Html.fromHtml.
         */
        private String description;
        private String shareUrl;
        private String shareTitle;
        private String shareImg;
        private String shareDes;

        public String getStrategyId() {
            return strategyId;
        }

        public String getDescription() {
            return description;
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
    }
}
