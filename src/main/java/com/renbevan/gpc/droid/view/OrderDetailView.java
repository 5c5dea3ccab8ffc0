/*
 * Extends BaseView with a callback taking an OrderDetailInfo, an error message callback and a
 * parameterless cancel success hook.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.OrderDetailInfo;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface OrderDetailView extends BaseView {

    void showGoodsListData(OrderDetailInfo orderDetailInfo);
     void requestError(String message);

    void cancelOrderSucc();
}
