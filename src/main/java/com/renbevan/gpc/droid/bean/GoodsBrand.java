package com.renbevan.gpc.droid.bean;

/**
 * A brand under its index letter; sorted by PinyinComparator.
 */
public class GoodsBrand {
    private String initial;

    public String getInitial() {
        return initial;
    }
}
