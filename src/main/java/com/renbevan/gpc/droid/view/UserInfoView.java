/*
 * Declares user info callbacks for name change, phone and Weixin binding success, failure with a
 * message, and a photo upload result String.
 */
package com.renbevan.gpc.droid.view;

public interface UserInfoView {
    /**
     * 修改昵称成功
     */
    void changeNameSuccess();
    void bindPhoneSuccess();
    void bindWeixinSuccess();
    /**
     * 请求失败
     */
    void requestFail(String errorMsg);

    void uploadPhotoS(String data);
}
