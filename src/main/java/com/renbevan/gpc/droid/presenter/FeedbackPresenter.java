package com.renbevan.gpc.droid.presenter;

import java.util.List;

/**
 * The first clickCommit argument is a String named context, not an Android Context, and userId
 * comes after images.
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
     * @param context
     * @param content
     * @param contact
     * @param images
     */
    void clickCommit(String context, String content, String contact, List<String> images, String userId);
}
