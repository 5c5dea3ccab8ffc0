/*
 * Checks the phone number, requests an SMS code, then logs in with the phone and code. On success
 * it stores the member id and the whole JSON answer through UserUtil. One listener handles both
 * requests, told apart by TAG_CODE and TAG_LOGIN. Typed input is kept in account and autoCode, so
 * the login button is enabled only while both are non-empty. A successful code request starts a
 * 60-second countdown that keeps the code button disabled until it ends, and errors from either
 * request show their message through rquestDataError.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.interactor.LoginInteractor;
import com.renbevan.gpc.droid.interactor.impl.LoginInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.listener.TimeCountListener;
import com.renbevan.gpc.droid.presenter.LoginPresenter;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.LoginView;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Phone sign-in: a security code by SMS, then the phone and code; the member answered is stored
 * as the login.
 */
public class LoginPresenterImpl implements LoginPresenter, BaseMultiLoadedListener<JSONObject> {

    /**
     * onSuccess tests only for TAG_CODE, so any other tag is handled as a login.
     */
    private static final int TAG_CODE = 1;
    private static final int TAG_LOGIN = 2;

    private Activity activity;
    private LoginView view;
    private LoginInteractor interactor;
    /**
     * Both start empty, so the login button stays disabled until each field has had input.
     */
    private String account = "";
    private String autoCode = "";

    public LoginPresenterImpl(Activity activity, LoginView view) {
        this.activity = activity;
        this.view = view;
        this.interactor = new LoginInteractorImpl(this);
    }

    @Override
    public boolean checkUserData(String tel) {
        // The pattern must match the whole string: eleven digits starting with 1, so "12345678901"
        // passes, while ten digits, a space or a leading "+" fail.
        if (tel == null || !tel.matches("1\\d{10}")) {
            view.rquestDataError("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void clickLogin(String arg, String phone, String securityCode) {
        // A failed check has already shown its message, so nothing is sent; the security code is
        // not checked here.
        if (checkUserData(phone)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("securityCode", securityCode);
            interactor.login(Url.REQ_URL_PHONELOGIN, TAG_LOGIN, activity, params);
        }
    }

    @Override
    public void clickThirdLogin(String arg, String userId, String password, String openId, String userInfo, String groupId) {
        // Not offered here: the login screen has phone sign-in only (WeChat is LoginwxPresenter's).
    }

    @Override
    public void clickBound(String args, String login, String type, String password, String openId) {
        // Not offered here: no screen binds a phone to a third-party account.
    }

    @Override
    public void clickGetAutoCode(String args, String tel) {
        if (checkUserData(tel)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", tel);
            interactor.getAutoPassword(Url.REQ_URL_LOGINSECURITY, TAG_CODE, activity, params);
        }
    }

    @Override
    public void inputingAccount(String input) {
        // The clear icon follows only the phone field, and the stored value also feeds
        // updateLoginBtn.
        account = input;
        if (TextUtils.isEmpty(input)) {
            view.invisibleEditClear();
        } else {
            view.visibleEditClear();
        }
        updateLoginBtn();
    }

    @Override
    public void inputingAutoCode(String input) {
        autoCode = input;
        updateLoginBtn();
    }

    private void updateLoginBtn() {
        // For example, a filled phone field with an empty code field keeps the button disabled,
        // and typing one code character enables it.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(autoCode)) {
            view.unclickAbleLoginBtn();
        } else {
            view.clickAbleLoginBtn();
        }
    }

    @Override
    public void startTime() {
        // Ticks every 1000 ms over 60000 ms. Each tick hands the interactor's time value to the
        // view, which keeps the code button disabled, and onFinish enables it again.
        interactor.startTime(1000, 60000, new TimeCountListener() {
            @Override
            public void onTick(long time) {
                view.unclickAbleGetAuthBtn(time);
            }

            @Override
            public void onFinish() {
                view.clickAbleGetAuthBtn();
            }
        });
    }

    @Override
    public void onSuccess(int tag, JSONObject data) {
        if (tag == TAG_CODE) {
            view.getAutoPasswordSuccess();
            // The countdown starts only after the server has accepted the code request, not when
            // the button is pressed.
            startTime();
        } else {
            // optString gives "" when memberId is absent; the full JSON is saved as the user info
            // before the view is told.
            UserUtil.setUserId(activity, data.optString("memberId"));
            UserUtil.setUserInfo(activity, data.toString());
            view.loginSuccess();
        }
    }

    @Override
    public void onEmpty(int tag, JSONObject data) {
    }

    @Override
    public void onError(int tag, String message) {
        view.rquestDataError(message);
    }

    @Override
    public void onException(String message) {
        view.rquestDataError(message);
    }
}
