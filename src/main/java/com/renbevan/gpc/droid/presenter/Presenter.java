/*
 * Base contract extended by AppStartPresenter; each implementer provides the single initialized
 * hook.
 */
package com.renbevan.gpc.droid.presenter;

/**
 * Presenter 基类
 */
public interface Presenter {
    void initialized();
}
