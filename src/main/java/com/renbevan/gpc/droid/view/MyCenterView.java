/*
 * Extends BaseView with one callback receiving a User and one receiving an error message String.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.User;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface MyCenterView extends BaseView {

    void showUserData(User user);

    void requestError(String message);
}
