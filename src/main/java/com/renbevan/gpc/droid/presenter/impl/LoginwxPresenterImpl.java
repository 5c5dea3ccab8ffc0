/*
 * Sends a third-party login with type, openId, unionId, photo and nickname. On success it stores
 * the member id and the full JSON answer through UserUtil before telling the view. The presenter
 * is the interactor's listener; errors and exceptions go to rquestDataError, and an empty answer
 * does nothing.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.interactor.LoginwxInteractor;
import com.renbevan.gpc.droid.interactor.impl.LoginwxInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.LoginwxPresenter;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.LoginwxView;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * WeChat sign-in: sends the profile the platform gave and stores the member it answers with.
 */
public class LoginwxPresenterImpl implements LoginwxPresenter, BaseMultiLoadedListener<JSONObject> {

    private Activity activity;
    private LoginwxView view;
    private LoginwxInteractor interactor;

    public LoginwxPresenterImpl(Activity activity, LoginwxView view) {
        this.activity = activity;
        this.view = view;
        this.interactor = new LoginwxInteractorImpl(this);
    }

    @Override
    public void clickThirdLogin(String version, String type, String openId, String unionId, String photo, String nickName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("photo", photo);
        params.put("nickName", nickName);
        interactor.thirdlogin(Url.REQ_URL_THIRDLOGIN, 0, activity, params);
    }

    @Override
    public void onSuccess(int pager, JSONObject data) {
        // The id and info are saved before thirdLoginSuccess, so code reacting to that call can
        // already read the new member from UserUtil.
        UserUtil.setUserId(activity, data.optString("memberId"));
        UserUtil.setUserInfo(activity, data.toString());
        view.thirdLoginSuccess();
    }

    @Override
    public void onEmpty(int pager, JSONObject data) {
    }

    @Override
    public void onError(int pager, String message) {
        view.rquestDataError(message);
    }

    @Override
    public void onException(String message) {
        view.rquestDataError(message);
    }
}
