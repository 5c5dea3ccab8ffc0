package com.renbevan.gpc.droid.view;

public interface PhoneVerifyView {

//    获取授权码
    void getAuthCodeSuccess();
//    点击获取授权码按钮
    void clickAbleGetAuthBtn();

    /**
     * Takes the milliseconds left, as LoginView's does.
     */
    void unclickAbleGetAuthBtn(long millis);

    void requestErroe(String message);

    void getVerifySuccess();

    void registerSuccess();
}
