/*
 * Contract for sending feedback, with text parameters in one map and file parameters in a second.
 */
package com.renbevan.gpc.droid.interactor;

import java.util.HashMap;

public interface FeedbackInteractor {
   void commitFeedback(String url, int id, HashMap<String, String> hashMap, HashMap<String, String> fileParams);
}
