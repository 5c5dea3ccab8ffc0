package com.renbevan.gpc.droid.view;

public interface PhoneVerifyView {

//    获取授权码
    void getAuthCodeSuccess();
//    点击获取授权码按钮
    void clickAbleGetAuthBtn();

    /**
     * The parameter l is a long; the interface does not name its unit.
     */
    void unclickAbleGetAuthBtn(long l);

    void requestErroe(String message);

    void getVerifySuccess();

    void registerSuccess();
}
