package com.renbevan.gpc.droid.presenter;

/**
 * clickVerify adds a leading args value to clickNextStep; after it, tel, authCode and password
 * keep the same order.
 */
public interface RegisterPresenter {
    /**
     * 检查电话号码
     * @param tel
     * @return
     */
    boolean checkTelNo(String tel);

    /**
     * 获取验证码
     * @param args
     * @param tel
     */
    void clickAuthCodeButton(String args, String tel);

    /**
     * 下一步
     * @param tel
     * @param authCode
     * @param password
     */
    void clickNextStep(String tel, String authCode, String password);

    /**
     * 点击标记按钮
     */
    void clickAgreement();

    /**
     * 点击邀请码标记按钮
     */
    void clickInvatationCode();

    /**
     * 验证
     * @param args
     * @param tel
     * @param authCode
     * @param password
     */
    void clickVerify(String args, String tel, String authCode, String password);

    /**
     * 开启倒计时
     */
    void startTime();

    /**
     * 获取机场公司列表
     */
    void getAirportCompanyList(String version);
}
