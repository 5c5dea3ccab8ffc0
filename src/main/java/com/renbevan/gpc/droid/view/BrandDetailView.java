/*
 * Extends BaseView with one callback for a parsed brand detail bean and two attention callbacks
 * that receive the response as a String.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.BrandDetail;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface BrandDetailView extends BaseView {

    void showBrandDetailData(BrandDetail.BrandDetailBean brandDetailBean);
    void addAttentionSuccess(String jsonObject);
    void removeAttentionSuccess(String jsonObject);
}
