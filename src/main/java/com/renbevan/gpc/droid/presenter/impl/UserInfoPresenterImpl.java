package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.content.Intent;

import com.renbevan.gpc.droid.activity.ModifyNickNameActivity;
import com.renbevan.gpc.droid.presenter.UserInfoPresenter;
import com.renbevan.gpc.droid.util.UserUtil;

/**
 * The settings screen's member actions: change the nickname (ModifyNickNameActivity answers 396)
 * and sign out.
 */
public class UserInfoPresenterImpl implements UserInfoPresenter {

    /** Request and result code of ModifyNickNameActivity. */
    public static final int REQUEST_NICKNAME = 396;

    private Activity activity;

    public UserInfoPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void clickChangeName(String name) {
        Intent intent = new Intent(activity, ModifyNickNameActivity.class);
        intent.putExtra("nickName", name);
        intent.putExtra("user", UserUtil.getUserInfo(activity));
        activity.startActivityForResult(intent, REQUEST_NICKNAME);
    }

    // Binding WeChat or a phone and uploading a photo: the settings screen offers none of them.
    @Override
    public void clickBindWeixin() {
    }

    @Override
    public void clickBindPhone() {
    }

    @Override
    public void uploadPhoto(String userId, String filePath) {
    }

    @Override
    public void clickExit() {
        UserUtil.cleanLoginInfo(activity);
    }
}
