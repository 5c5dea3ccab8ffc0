/*
 * Shows and edits the signed-in member's settings. The member comes from the "user" extra or, when
 * that is null, from UserUtil's stored copy; the name and photo are shown only if one is found. A
 * nickname tap hands the current name to UserInfoPresenterImpl. A result that comes back with the
 * code REQUEST_NICKNAME reloads the stored member to show the new name. Sign-out calls the
 * presenter, then returns RESULT_OK and finishes.
 */
package com.renbevan.gpc.droid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.bean.User;
import com.renbevan.gpc.droid.presenter.UserInfoPresenter;
import com.renbevan.gpc.droid.presenter.impl.UserInfoPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.glidetrans.GlideCircleTransform;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.UserInfoView;

/**
 * The signed-in member's settings: photo and nickname (opens ModifyNickNameActivity), sign-out.
 * Opened with the parcel "user", which is null before the member centre has loaded.
 */
public class SettingsActivity extends BaseFragmentActivity implements UserInfoView, View.OnClickListener {

    private User user;
    private TextView nickNameTv;
    private UserInfoPresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getParcelable gives null when the extra is missing, which initViewsAndEvents covers.
        user = extras.getParcelable("user");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");
        // Falls back to the member stored on the device.
        if (user == null) {
            user = UserUtil.getUserInfo(this);
        }
        presenter = new UserInfoPresenterImpl(this);
        nickNameTv = (TextView) findViewById(R.id.settings_nickname_tv);
        findViewById(R.id.settings_nickname_ll).setOnClickListener(this);
        findViewById(R.id.settings_logout_tv).setOnClickListener(this);
        // Still null when nothing is stored; the name and photo views then keep their layout
        // defaults.
        if (user != null) {
            nickNameTv.setText(user.getNickName());
            // An empty or missing photo URL skips Glide, so the layout's own image stays.
            if (!TextUtils.isEmpty(user.getPhoto())) {
                Glide.with(this).load(user.getPhoto()).transform(new GlideCircleTransform(this))
                        .placeholder(R.mipmap.default_photo_1_my_center)
                        .into((ImageView) findViewById(R.id.settings_photo_iv));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings_nickname_ll:
                // The presenter gets the name as shown, which may be the layout's default text
                // when no member was found.
                presenter.clickChangeName(nickNameTv.getText().toString());
                break;
            case R.id.settings_logout_tv:
                presenter.clickExit();
                // RESULT_OK is set after clickExit and before finish, so the caller learns of the
                // sign-out from the result.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is compared with REQUEST_NICKNAME, so the
        // nickname screen must return that value as its result code for the name to refresh.
        if (resultCode == UserInfoPresenterImpl.REQUEST_NICKNAME) {
            changeNameSuccess();
        }
    }

    /** ModifyNickNameActivity has stored the member with the new name. */
    @Override
    public void changeNameSuccess() {
        // Reads the member again rather than patching the field, so the name shown is whatever
        // that screen stored.
        user = UserUtil.getUserInfo(this);
        nickNameTv.setText(user.getNickName());
    }

    @Override
    public void bindPhoneSuccess() {
    }

    @Override
    public void bindWeixinSuccess() {
    }

    @Override
    public void requestFail(String errorMsg) {
        ToastUtil.showShortToast(this, errorMsg);
    }

    @Override
    public void uploadPhotoS(String data) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
