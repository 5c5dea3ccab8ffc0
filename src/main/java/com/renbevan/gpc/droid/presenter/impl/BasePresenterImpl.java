/*
 * Gives presenters four view-state hooks for a request's lifecycle: starting shows loading,
 * success hides it, and empty and error show those states. Each hook posts its single view call
 * through the activity's runOnUiThread, so a subclass may call them from whatever thread its
 * interactor reports on.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.view.base.BaseView;

/**
 * Drives the view's loading, empty and error states around a request, on the UI thread.
 */
public class BasePresenterImpl {

    /**
     * Both fields are set once by the constructor and read by subclasses, which also pass the
     * activity to their interactors and to UserUtil.
     */
    protected Activity activity;
    protected BaseView view;

    public BasePresenterImpl(Activity activity, BaseView view) {
        this.activity = activity;
        this.view = view;
    }

    protected void startingGetData() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showLoading(null);
            }
        });
    }

    protected void getDataSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.hideLoading();
            }
        });
    }

    protected void getDataEmpty() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showEmpty(null, 0);
            }
        });
    }

    protected void getDataError() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showException(null);
            }
        });
    }
}
