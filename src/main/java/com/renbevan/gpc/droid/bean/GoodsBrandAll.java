package com.renbevan.gpc.droid.bean;

/**
 * Recommended brands ({"JSON":{"recommendList":[...]}}); the element type is only named in signatures so far.
 */
public class GoodsBrandAll {

    public static class JSONBean {

        public static class RecommendListBean {
        }
    }
}
