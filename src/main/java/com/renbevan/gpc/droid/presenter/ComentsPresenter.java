package com.renbevan.gpc.droid.presenter;

/**
 * Both list loaders take the same inputs in a different order: goodsId is first in getComentsList
 * and third in loadComentsList.
 */
public interface ComentsPresenter {
    /**
     * 获取数据
     * @param goodsId   商品ID
     */
    void getComentsList(String goodsId, String userId, String token, int index, int num);

    /**
     * 点击写评论按钮
     * @param productId    商品ID
     */
    void clickWriteComtensBtn(String userId, String token, String productId);

    /**
     *
     * @param userId    用户ID
     * @param token      权限
     */
    void loadComentsList(String userId, String token, String goodsId, int index, int num);

}
