/*
 * Handlers for four checked tabs, plus one call that sets up all fragments.
 */
package com.renbevan.gpc.droid.presenter;

public interface MainViewPresenter {
    void handpickChecked();
    void categoryChecked();
    void shopBagsChecked();
    void meChecked();
    void initAllFragments();
}
