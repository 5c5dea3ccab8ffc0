package com.renbevan.gpc.droid.presenter;

import java.util.List;

/**
 * userId comes after images in clickCommit.
 */
public interface FeedbackPresenter {
    /**
     * 检查输入的内容是否符合规范
     * @param content
     * @param contact
     * @return
     */
    boolean checkData(String content, String contact);

    /**
     * 点击提交意见
     * @param logTag
     * @param content
     * @param contact
     * @param images
     */
    void clickCommit(String logTag, String content, String contact, List<String> images, String userId);
}
