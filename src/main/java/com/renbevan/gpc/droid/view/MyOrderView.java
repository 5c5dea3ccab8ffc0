/*
 * Extends BaseView with an OrderListInfo callback, an error callback, and cancel and delete
 * callbacks that each receive a message String.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.OrderListInfo;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface MyOrderView extends BaseView {

    void showOrderList(OrderListInfo orderListInfo);

    void requestError(String message);
    void cancelOrderSuccess(String message);
    void deleteOrderSuccess(String message);
}
