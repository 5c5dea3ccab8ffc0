package com.renbevan.gpc.droid.interactor;

import java.util.HashMap;

public interface FeedbackInteractor {
   /**
    * Plain parameters and file parameters travel in two separate maps.
    */
   void commitFeedback(String apiHost, int apiPort, HashMap<String, String> hashMap, HashMap<String, String> fileParams);
}
