/*
 * Lets the signed-in member change their nickname and hands the new one back to the screen that
 * opened it. The starting nickname and a User arrive as extras; initViewsAndEvents shows the name
 * in gray, routes the clear icon and confirm button to onClick, and toggles the clear icon as the
 * text changes. Confirming a non-empty entry copies it into the nickName field, which getData
 * posts with the member id. On a success code the reply is stored as the login info, and setData
 * updates the User and finishes with a result. The nickName field is the state shared across these
 * steps, from confirm through post to result.
 */
package com.renbevan.gpc.droid.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.bean.User;
import com.renbevan.gpc.droid.presenter.impl.UserInfoPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

import org.json.JSONObject;

public class ModifyNickNameActivity extends BaseFragmentActivity implements View.OnClickListener{

    @Bind(R.id.rename_et)
    EditText modifyNicknameet;
    @Bind(R.id.confirm_rename_tv)
    TextView confirmRenametv;
    @Bind(R.id.rename_edit_clear_iv)
    ImageView renameEditClearIv;
    /**
     * Holds the incoming extra at first and is overwritten with the entered text on confirm; this
     * is the value posted and returned.
     */
    private String nickName;
    private User user;
    /**
     * Reused across posts: each call overwrites the same two keys, so a repeated confirm sends
     * only the latest values.
     */
    private HashMap<String , String> params = new HashMap<String ,String>();
    private InputMethodManager inputManager;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Neither key is required; a missing one yields null, which initViewsAndEvents and setData
        // both check before use.
        nickName = extras.getString("nickName");
        user = extras.getParcelable("user");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改昵称");
        if(nickName != null){
            modifyNicknameet.setText(nickName);
            // Gray marks the prefilled name; typing does not change the color.
            modifyNicknameet.setTextColor(Color.GRAY);
        }

        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        confirmRenametv.setOnClickListener(this);
        renameEditClearIv.setOnClickListener(this);
        modifyNicknameet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Show the clear button only while there is text
                if(TextUtils.isEmpty(modifyNicknameet.getText())){
                    renameEditClearIv.setVisibility(View.GONE);
                }else{
                    renameEditClearIv.setVisibility(View.VISIBLE);
                }
            }
        });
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
    protected boolean isBindEventBusHere() {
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

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rename_edit_clear_iv:
                // Emptying the box also fires afterTextChanged, which hides this clear icon.
                modifyNicknameet.setText("");
                break;
            case R.id.confirm_rename_tv:
                // An empty entry is refused with a prompt and nothing is posted; whitespace-only
                // text counts as non-empty and goes through.
                if(TextUtils.isEmpty(modifyNicknameet.getText().toString())){
                    ToastUtil.showShortToast(this,"请输入昵称");
                }else{
                    // Must be set before getData, because the post reads this field rather than
                    // the box.
                    nickName = modifyNicknameet.getText().toString();
                    getData();
                }
                break;
        }
    }

    /**
     * Posts memberId and nickName to the nickname endpoint; the listener runs on the reply, and
     * only a success code reaches setData.
     */
    public void getData(){
        String userID = UserUtil.getUserId(this);
        params.put("memberId",userID);
        params.put("nickName",nickName);
        OkHttpRequest.okHttpPost(this, Url.MODIFYNICKNAME, params,new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                LogUtil.v("修改昵称返回数据",data.toString());
                // Only code "1" closes the screen; any other code, or a failed call, leaves it open
                // with the old nickname kept on the user and tells why.
                if("1".equals(code)){
                    // The answer is the member with the new name: it becomes the stored login.
                    UserUtil.setUserInfo(ModifyNickNameActivity.this, data.toString());
                    setData(msg);
                } else {
                    // A non-success code reuses the error path, so the server's msg is shown as a
                    // toast.
                    onRespError(code, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                ToastUtil.showShortToast(ModifyNickNameActivity.this, msg);
            }
        });
    }

    private void setData(String msg){
        String id = UserUtil.getUserId(this);
        // Finishes only when a user id is stored and the views are still bound; otherwise the
        // screen simply stays open.
        if(!TextUtils.isEmpty(id) && modifyNicknameet != null){
            // The name sent (the nickName field), not the box, which may have changed since.
            String nickName =this.nickName;
            if (user != null) {
                user.setNickName(nickName);
            }
            // Hand the new nickname back to the caller
            Intent intent = new Intent();
            intent.putExtra("nickName",nickName);
            // Callers must match result code REQUEST_NICKNAME to read the nickName extra.
            setResult(UserInfoPresenterImpl.REQUEST_NICKNAME,intent);
            // The result is set first, so closing here delivers the nickName extra to the caller.
            finish();
        }
    }
}
