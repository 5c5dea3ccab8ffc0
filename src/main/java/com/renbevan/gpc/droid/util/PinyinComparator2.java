/*
 * Sorts query-condition brands by initial with the same rule: a match returns 0, "@" goes first
 * and "#" goes last, and any other pair compares as strings, e.g. "C" against "D" gives a negative
 * result.
 */
package com.renbevan.gpc.droid.util;

import com.renbevan.gpc.droid.bean.QueryCondition;

import java.util.Comparator;

/**
 * @description 提供自定义的拼音比较器,用于排序
 */
public class PinyinComparator2 implements Comparator<QueryCondition.DetailBean.BrandsBean> {

    @Override
    public int compare(QueryCondition.DetailBean.BrandsBean o1, QueryCondition.DetailBean.BrandsBean o2) {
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
