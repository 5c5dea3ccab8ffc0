/*
 * Login choice screen offering phone login through LoginActivity or WeChat login through the UMeng
 * UMShareAPI. initViewsAndEvents creates the presenter and calls initWeiXinLogin, which records
 * whether WeChat is installed and builds two listeners. Tapping WeChat calls weixinLogin, which
 * starts OAuth with uMAuthListener. On success that listener fetches the profile with
 * getPlatformInfoListener, which hands the profile to presenter.clickThirdLogin. The presenter
 * reports back through thirdLoginSuccess or rquestDataError. A loading indicator covers the whole
 * flow and is dismissed on every callback, on the back key and when the phone login screen returns
 * successfully.
 */
package com.renbevan.gpc.droid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.presenter.LoginwxPresenter;
import com.renbevan.gpc.droid.presenter.impl.LoginwxPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.LoginwxView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginSelectActivity extends BaseFragmentActivity implements LoginwxView,View.OnClickListener {
    /**
     * Filled by LoginSelectActivity$$ViewBinder and set to null again on unbind.
     */
    @Bind(R.id.activity_login_select_phone_fl)
    FrameLayout activity_login_select_phone_fl;
    @Bind(R.id.activity_login_select_wx_fl)
    FrameLayout activity_login_select_wx_fl;
    @Bind(R.id.activity_login_select_toploading_fl)
    FrameLayout activity_login_select_toploading_fl;



    private LoginwxPresenter presenter;

    /**
     * Set in initWeiXinLogin; if UMShareAPI.get returns null, both listeners below also stay null.
     */
    private UMShareAPI mController;
    private UMAuthListener uMAuthListener;
    private UMAuthListener getPlatformInfoListener;

    /**
     * Read once at init; stays false when no UMShareAPI instance was obtained, so the WeChat
     * button then only shows a toast.
     */
    private boolean isInstalledWx=false;


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_select;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return activity_login_select_toploading_fl;
    }

    @Override
    protected void initViewsAndEvents() {
        // Passes this activity twice; as the LoginwxView it receives thirdLoginSuccess and
        // rquestDataError.
        presenter=new LoginwxPresenterImpl(this,this);

        activity_login_select_phone_fl.setOnClickListener(this);
        activity_login_select_wx_fl.setOnClickListener(this);
        // Must run before any click, because weixinLogin depends on mController and uMAuthListener
        // set here.
        initWeiXinLogin();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_login_select_wx_fl:
                if(isInstalledWx){
                    weixinLogin();
                }else{
                    ToastUtil.showShortToast(LoginSelectActivity.this,"还没有安装微信客户端哦！");
                }
                break;
            case R.id.activity_login_select_phone_fl:
                // Request code 1020 is matched in onActivityResult to finish this screen after
                // phone login succeeds.
                readyGoForResult(LoginActivity.class,1020);
                break;
        }
    }
    private void startingLogin(){
        getLoading();
    }
    private void stopLogin(){
        dismissLoading();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only hides the loading indicator here and then falls through to the normal key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopLogin();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void weixinLogin() {
        // Starts OAuth first, then shows the loading indicator; every listener outcome calls
        // stopLogin to remove it.
        mController.doOauthVerify(this, SHARE_MEDIA.WEIXIN, uMAuthListener);
        startingLogin();
    }
    public void initWeiXinLogin(){
        mController = UMShareAPI.get(this);
        if(mController!=null){
            isInstalledWx = mController.isInstall(this, SHARE_MEDIA.WEIXIN);
            uMAuthListener = new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Only a code of 0 with a non-null map moves on to the profile fetch; every
                    // other result shows a toast and stops loading.
                    if (i == 0) {
                        if (map != null) {
                            Toast.makeText(mContext, R.string.oauth_complete, Toast.LENGTH_SHORT).show();
                            // Second step: fetch the WeChat profile, handled by
                            // getPlatformInfoListener.
                            mController.getPlatformInfo(LoginSelectActivity.this, SHARE_MEDIA.WEIXIN, getPlatformInfoListener);
                        } else {
                            Toast.makeText(mContext, "授权不成功，请稍后重试", Toast.LENGTH_SHORT).show();
                            stopLogin();
                        }
                    } else {
                        Toast.makeText(mContext, "授权不成功，请稍后重试", Toast.LENGTH_SHORT).show();
                        stopLogin();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    Toast.makeText(mContext, getResources().getString(R.string.oauth_error), Toast.LENGTH_SHORT).show();
                    stopLogin();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    Toast.makeText(mContext, R.string.oauth_cancel, Toast.LENGTH_SHORT).show();
                    stopLogin();
                }
            };
            getPlatformInfoListener = new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
                    // Missing keys give null values, which are passed unchanged to the presenter.
                    String userId=stringStringMap.get("openid");
                    String userImg=stringStringMap.get("headimgurl");
                    String userName=stringStringMap.get("nickname");
                    String unionid=stringStringMap.get("unionid");
                    // Loading is dismissed before the server login starts.
                    stopLogin();
                    presenter.clickThirdLogin(TAG_LOG,"weixin",userId,unionid,userImg,userName);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    // Profile errors and cancels only hide the loading indicator, with no toast.
                    stopLogin();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    stopLogin();
                }
            };
        }
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    public void thirdLoginSuccess() {
        // RESULT_OK tells the caller that login succeeded before this screen closes.
        dismissLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void rquestDataError(final String msg) {
        // Posts the work to the UI thread, so the presenter can report errors from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                ToastUtil.showShortToast(mContext,msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the WeChat OAuth flow receives its reply, before
        // the phone-login check below.
        mController.onActivityResult(requestCode, resultCode, data);
        // Phone login returned OK, so this screen ends the same way as thirdLoginSuccess.
        if(requestCode==1020&&resultCode==RESULT_OK){
            dismissLoading();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While loading is shown, the first back press only dismisses it; a second one leaves the
        // screen.
        if (isShowLoadingPop()){
            dismissLoading();
        }else{
            super.onBackPressed();
        }
    }
}
