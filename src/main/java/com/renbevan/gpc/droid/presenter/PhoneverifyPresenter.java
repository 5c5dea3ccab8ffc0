package com.renbevan.gpc.droid.presenter;

// 手机验证界面
public interface PhoneverifyPresenter {

    /**
     * 检查手机号码是否符合规范
     * @param tel
     * @return
     */
    boolean checkTelNo(String tel);

    /**
     * 提交获取验证码
     * @param userId
     * @param password
     * @param telNo
     * @param type
     */
    void clickGetAutoCode(String userId, String password, String telNo, String type);

    /**
     * 点击验证按钮
     * @param userId
     * @param authCode
     * @param userName
     * @param telNo
     * @param password
     */
    void commitVerify(String version, String userId, String authCode, String userName, String telNo, String password);

    /**
     * 开启时间监听
     */
    void startTime();

    /**
     * 点击注册
     * @param password
     * @param telNo
     */
    void clickRegister(String version, String groupId, String password, String telNo, String authCode);
}
