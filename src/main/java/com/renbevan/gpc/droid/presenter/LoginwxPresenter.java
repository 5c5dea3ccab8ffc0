package com.renbevan.gpc.droid.presenter;

public interface LoginwxPresenter {

    /**
     * groupId is third here but last in LoginPresenter.clickThirdLogin.
     */
    void clickThirdLogin(String version, String arg, String groupId, String openId, String type, String userInfo);
}
