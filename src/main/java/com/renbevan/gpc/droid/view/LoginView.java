/*
 * Declares login-screen callbacks that toggle the auth-code button, the login button and the edit
 * clear control, plus success hooks for the auth code, login, third-party login and binding.
 */
package com.renbevan.gpc.droid.view;

public interface LoginView {


    void clickAbleGetAuthBtn();


    /**
     * Unlike its clickable counterpart, it takes a long argument named millis.
     */
    void unclickAbleGetAuthBtn(long millis);


    void clickAbleLoginBtn();


    void unclickAbleLoginBtn();


    void invisibleEditClear();


    void visibleEditClear();

    void getAutoPasswordSuccess();

    void rquestDataError(String message);

    void loginSuccess();

    void thirdLoginSuccess();

    void boundSuccess();
}
