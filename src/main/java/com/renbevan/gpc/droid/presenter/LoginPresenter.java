package com.renbevan.gpc.droid.presenter;

/**
 * Third-party login puts password third and openId fourth, while binding puts them fourth and
 * fifth, so match arguments by position.
 */
public interface LoginPresenter {

    /**
     * Takes only the phone number and returns whether it passes.
     */
    boolean checkUserData(String tel);

    /**
     * 点击登录
     * @param arg
     * @param userId
     * @param password
     */
    void clickLogin(String arg, String userId, String password);

    /**
     * 第三方登录
     * @param arg
     * @param userId
     * @param password
     * @param openId
     * @param userInfo
     */
    void clickThirdLogin(String arg, String userId, String password, String openId, String userInfo, String groupId);

    /**
     * 绑定账号到第三方
     * @param args
     * @param login
     * @param type
     * @param password
     * @param openId
     */
    void clickBound(String args, String login, String type, String password, String openId);

    /**
     * 获取验证码
     * @param args
     * @param tel
     */
    void clickGetAutoCode(String args, String tel);

    void inputingAccount(String input);

    void inputingAutoCode(String input);

    void startTime();
}
