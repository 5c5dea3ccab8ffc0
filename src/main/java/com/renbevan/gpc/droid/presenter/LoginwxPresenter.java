/*
 * Third-party login taking the open id, union id, photo and nickname in one call.
 */
package com.renbevan.gpc.droid.presenter;

public interface LoginwxPresenter {

    void clickThirdLogin(String version, String type, String openId, String unionId, String photo, String nickName);
}
