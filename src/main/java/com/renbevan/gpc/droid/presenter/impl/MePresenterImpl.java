/*
 * Requests the member's info by id and turns the JSON answer into the view's user data through
 * JsonAnalysis.getLoginUser. The presenter is the interactor's listener; errors and exceptions go
 * to requestError, and an empty answer changes nothing.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.interactor.MeInteractor;
import com.renbevan.gpc.droid.interactor.impl.MeInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.MePresenter;
import com.renbevan.gpc.droid.util.JsonAnalysis;
import com.renbevan.gpc.droid.view.MyCenterView;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The "me" page: loads the signed-in member (name, photo, order counts) for the view.
 */
public class MePresenterImpl implements MePresenter, BaseMultiLoadedListener<JSONObject> {

    private MyCenterView view;
    private MeInteractor interactor;

    public MePresenterImpl(Activity activity, MyCenterView view) {
        this.view = view;
        this.interactor = new MeInteractorImpl(this, activity);
    }

    @Override
    public void getUserData(String version, String userId) {
        // The id is sent as given, with no "0" in its place, so a null or empty id reaches the
        // interactor unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", userId);
        // The version fills the interactor's first argument and tag 0 goes with it; the callbacks
        // ignore the tag.
        interactor.getUserInfo(version, 0, params);
    }

    @Override
    public void onSuccess(int pager, JSONObject data) {
        view.showUserData(JsonAnalysis.getLoginUser(data));
    }

    @Override
    public void onEmpty(int pager, JSONObject data) {
    }

    @Override
    public void onError(int pager, String message) {
        view.requestError(message);
    }

    @Override
    public void onException(String message) {
        view.requestError(message);
    }
}
