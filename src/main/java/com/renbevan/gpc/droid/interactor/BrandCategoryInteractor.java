package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface BrandCategoryInteractor {
  /**
   * Takes the log tag and the event tag beside the request parameters in hashMap.
   */
  void getBrandList(String logTag, int id, Context context, HashMap<String, String> hashMap);
}
