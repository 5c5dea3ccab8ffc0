/*
 * Declares a parameterless callback for each me-screen entry, plus separate hooks for the
 * logged-in and not-logged-in states.
 */
package com.renbevan.gpc.droid.view;

public interface MeView {


    void myShedule();

    void myCollect();

    void myCoupon();

    void myHelp();

    void myAboutUs();

    void login();

    void notLogin();
}
