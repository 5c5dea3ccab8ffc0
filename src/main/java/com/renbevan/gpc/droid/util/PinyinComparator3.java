/*
 * Orders MoreBrands brands by initial: "@" leads, "#" trails, identical initials tie, and all
 * other initials compare lexically. Each initial is dereferenced, so null initials throw.
 */
package com.renbevan.gpc.droid.util;

import com.renbevan.gpc.droid.bean.MoreBrands;

import java.util.Comparator;

/**
 * @description 提供自定义的拼音比较器,用于排序
 */
public class PinyinComparator3 implements Comparator<MoreBrands.BrandsBean> {

    @Override
    public int compare(MoreBrands.BrandsBean o1, MoreBrands.BrandsBean o2) {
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
