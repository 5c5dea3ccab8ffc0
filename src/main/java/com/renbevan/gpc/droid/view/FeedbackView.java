/*
 * Declares success and failure feedback callbacks, each given a message String, and does not
 * extend BaseView.
 */
package com.renbevan.gpc.droid.view;

public interface FeedbackView {
    void feedbackSuccess(String message);
    void feedbackFail(String message);

}
