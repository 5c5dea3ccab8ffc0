/*
 * Orders GoodsBrand items by initial: equal initials tie, "@" sorts before all others, "#" after
 * all others, and the rest use String.compareTo, so "A" precedes "B". Both initials must be
 * non-null.
 */
package com.renbevan.gpc.droid.util;

import com.renbevan.gpc.droid.bean.GoodsBrand;

import java.util.Comparator;

/**
 * @description 提供自定义的拼音比较器,用于排序
 */
public class PinyinComparator implements Comparator<GoodsBrand> {

    @Override
    public int compare(GoodsBrand o1, GoodsBrand o2) {
        if(o1.getInitial().equals(o2.getInitial())){
            return 0;
        }
        if(o1.getInitial().equals("@")|| o2.getInitial().equals("#")){
            return -1;
        }
        else if(o1.getInitial().equals("#")|| o2.getInitial().equals("@")){
            return 1;
        }
        else {
            return o1.getInitial().compareTo(o2.getInitial());
        }
    }

}
