package com.renbevan.gpc.droid.presenter;

/**
 * commitComtens takes productId, while the comment list presenter takes goodsId.
 */
public interface WriteComentsPresenter {
    /**
     * 提交评论
     * @param productId   产品参数
     * @param content 评论内容
     */
    void commitComtens(String productId, String content);

    /**
     * 让用户主动去评论别人
     */
    void clickIntroduceBtn();
}
