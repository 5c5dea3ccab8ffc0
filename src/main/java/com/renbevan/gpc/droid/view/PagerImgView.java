/*
 * Declares pager callbacks: data as an untyped list, an error with a code and a message, and a
 * last-page click.
 */
package com.renbevan.gpc.droid.view;

import java.util.List;

public interface PagerImgView {
    void showPager(List<?> data);
    void showPagerError(String code ,String msg);
    void clickLastPager();
}
