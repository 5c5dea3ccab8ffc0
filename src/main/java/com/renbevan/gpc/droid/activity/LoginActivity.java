/*
 * Runs phone sign-in with an SMS code by handing every input to a LoginPresenterImpl, which drives
 * the screen back through the LoginView callbacks. Text watchers on the phone and code fields pass
 * the full text after each edit. The presenter can answer by showing or hiding the clear icon and
 * by enabling or disabling the login button. It can lock the get-code button with a countdown
 * through unclickAbleGetAuthBtn and free it again with clickAbleGetAuthBtn. A successful sign-in,
 * by phone or by a third party, sets RESULT_OK and finishes.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.presenter.LoginPresenter;
import com.renbevan.gpc.droid.presenter.impl.LoginPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.LoginView;

/**
 * Phone sign-in with an SMS security code; ends with RESULT_OK once the member is stored.
 */
public class LoginActivity extends BaseFragmentActivity implements LoginView, View.OnClickListener {

    private EditText phoneEt;
    private EditText codeEt;
    private View phoneClearIv;
    private TextView getCodeTv;
    private TextView loginBtn;
    private LoginPresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("手机号登录");
        phoneEt = (EditText) findViewById(R.id.login_phone_et);
        codeEt = (EditText) findViewById(R.id.login_code_et);
        phoneClearIv = findViewById(R.id.login_phone_clear_iv);
        getCodeTv = (TextView) findViewById(R.id.login_get_code_tv);
        loginBtn = (TextView) findViewById(R.id.login_btn);
        presenter = new LoginPresenterImpl(this, this);
        phoneClearIv.setOnClickListener(this);
        getCodeTv.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        // afterTextChanged gives the whole current text, not the change, so the presenter always
        // judges the complete value.
        phoneEt.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.inputingAccount(s.toString());
            }
        });
        codeEt.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.inputingAutoCode(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_phone_clear_iv:
                // setText("") also fires the phone watcher with an empty string, so the presenter
                // hears of the cleared field like any other edit.
                phoneEt.setText("");
                break;
            case R.id.login_get_code_tv:
                // Both fields are trimmed here, while the watchers pass the raw text, so a number
                // with a trailing space is sent without it.
                presenter.clickGetAutoCode(TAG_LOG, phoneEt.getText().toString().trim());
                break;
            case R.id.login_btn:
                presenter.clickLogin(TAG_LOG, phoneEt.getText().toString().trim(), codeEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public void clickAbleGetAuthBtn() {
        getCodeTv.setEnabled(true);
        // Restores the label that the countdown text replaced.
        getCodeTv.setText("获取验证码");
    }

    @Override
    public void unclickAbleGetAuthBtn(long millis) {
        // Disabling the button while the countdown shows keeps a second code request from being
        // started from it.
        getCodeTv.setEnabled(false);
        // Integer division shows whole seconds rounded down: 59999 ms gives 59秒后重发 and 999 ms
        // gives 0秒后重发.
        getCodeTv.setText(millis / 1000 + "秒后重发");
    }

    @Override
    public void clickAbleLoginBtn() {
        loginBtn.setEnabled(true);
    }

    @Override
    public void unclickAbleLoginBtn() {
        loginBtn.setEnabled(false);
    }

    @Override
    public void invisibleEditClear() {
        phoneClearIv.setVisibility(View.GONE);
    }

    @Override
    public void visibleEditClear() {
        phoneClearIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAutoPasswordSuccess() {
        ToastUtil.showShortToast(this, "验证码已发送");
    }

    @Override
    public void rquestDataError(String message) {
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void loginSuccess() {
        // The result has to be set before finish for the opening screen's onActivityResult to
        // receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void thirdLoginSuccess() {
        // Third-party sign-in ends exactly like phone sign-in, so the caller gets the same
        // RESULT_OK for both.
        loginSuccess();
    }

    @Override
    public void boundSuccess() {
    }

    /** Only afterTextChanged is of use here. */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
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
