/*
 * Collects feedback. initViewsAndEvents finds the two text fields and makes a
 * FeedbackPresenterImpl, passing this activity twice. A tap on the commit text reads both fields
 * and lets presenter.checkData vet them. Only when that passes does it call clickCommit with the
 * user id that UserUtil gives. The outcome comes back through feedbackSuccess, which toasts and
 * closes the form, or feedbackFail, which toasts and leaves the typed text in place for another
 * try.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.presenter.FeedbackPresenter;
import com.renbevan.gpc.droid.presenter.impl.FeedbackPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.FeedbackView;

/**
 * Feedback form (content, optional contact); open to members and guests alike.
 */
public class FeedBackActivity extends BaseFragmentActivity implements FeedbackView {

    private EditText contentEt;
    private EditText contactEt;
    private FeedbackPresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("意见反馈");
        contentEt = (EditText) findViewById(R.id.feedback_content_et);
        contactEt = (EditText) findViewById(R.id.feedback_contact_et);
        presenter = new FeedbackPresenterImpl(this, this);
        findViewById(R.id.feedback_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read untrimmed at tap time, so checkData sees spaces and empty
                // strings exactly as typed.
                String content = contentEt.getText().toString();
                String contact = contactEt.getText().toString();
                if (presenter.checkData(content, contact)) {
                    // The fourth argument is always null from this screen, and TAG_LOG goes along
                    // with the request.
                    presenter.clickCommit(TAG_LOG, content, contact, null, UserUtil.getUserId(mContext));
                }
            }
        });
    }

    @Override
    public void feedbackSuccess(String message) {
        ToastUtil.showShortToast(this, message);
        // Closing on success leaves no way to send the same feedback twice from this form.
        finish();
    }

    @Override
    public void feedbackFail(String message) {
        ToastUtil.showShortToast(this, message);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
