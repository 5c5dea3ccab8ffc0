/*
 * Declares only an error callback with a message and a third-party login success callback.
 */
package com.renbevan.gpc.droid.view;

public interface LoginwxView {
    void rquestDataError(String message);
    void thirdLoginSuccess();
}
