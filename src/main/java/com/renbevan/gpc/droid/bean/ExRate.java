package com.renbevan.gpc.droid.bean;

import java.util.List;

/**
 * Currencies for the bag total; exchRate is units of the currency per 1 CNY, as a decimal string.
 */
public class ExRate {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String currencyCode;
        private String currencyName;
        private String exchRate;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public String getExchRate() {
            return exchRate;
        }
    }
}
