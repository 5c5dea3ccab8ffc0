package com.renbevan.gpc.droid.presenter;

/**
 * 用户信息
 */
public interface UserInfoPresenter {

    /**
     * 修改昵称
     * @param name
     */
    void clickChangeName(String name);

    /**
     * 绑定微信
     */
    void clickBindWeixin();

    /**
     * 绑定电话
     */
    void clickBindPhone();

    /**
     * 退出登录
     */
    void clickExit();

    /**
     * 上传图片
     * @param userId
     * @param filePath
     */
    void uploadPhoto(String userId, String filePath);

}
