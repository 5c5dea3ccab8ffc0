/*
 * Validates feedback text and posts it with the contact and a member id, then routes the
 * interactor's answer back to the view. The presenter is its own single-result listener because
 * the interactor is built with this. onSuccess shows the server message as a success, onError and
 * onException both show it as a failure, and an empty answer changes nothing. clickCommit does not
 * call checkData itself, so content is validated only where a caller checks first.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.interactor.FeedbackInteractor;
import com.renbevan.gpc.droid.interactor.impl.FeedbackInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseSingleLoadedListener;
import com.renbevan.gpc.droid.presenter.FeedbackPresenter;
import com.renbevan.gpc.droid.view.FeedbackView;

import java.util.HashMap;
import java.util.List;

/**
 * Checks and sends the member's feedback (content, contact; memberId "0" when signed out).
 */
public class FeedbackPresenterImpl implements FeedbackPresenter, BaseSingleLoadedListener<String> {

    private FeedbackView view;
    private FeedbackInteractor interactor;

    public FeedbackPresenterImpl(Activity activity, FeedbackView view) {
        this.view = view;
        this.interactor = new FeedbackInteractorImpl(this, activity);
    }

    @Override
    public boolean checkData(String content, String contact) {
        // Trimming makes whitespace-only content such as "   " count as empty; the contact is not
        // checked at all.
        if (TextUtils.isEmpty(content.trim())) {
            view.feedbackFail("请输入您的意见");
            return false;
        }
        return true;
    }

    /** images: the screen offers none to attach. */
    @Override
    public void clickCommit(String logTag, String content, String contact, List<String> images, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("contact", contact);
        // A blank or null user id is swapped for "0"; for example "" becomes "0", while "42" is
        // sent as "42".
        params.put("memberId", TextUtils.isEmpty(userId) ? "0" : userId);
        // Tag 0 and an empty second map go with the request; the images list is never put into the
        // params.
        interactor.commitFeedback(Url.FEEDBACK, 0, params, new HashMap<String, String>());
    }

    @Override
    public void onSuccess(String message) {
        view.feedbackSuccess(message);
    }

    @Override
    public void onEmpty(String message) {
    }

    @Override
    public void onError(String message) {
        view.feedbackFail(message);
    }

    @Override
    public void onException(String message) {
        view.feedbackFail(message);
    }
}
