package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.ShopDetail;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface ShopView extends BaseView {

    void showShopData(ShopDetail.DataInfoBean detailInfo);

    /**
     * Attention add and remove results are passed as the server's message.
     */
    void addAttentionSuccess(String msg);

    void removeAttentionSuccess(String msg);
}
