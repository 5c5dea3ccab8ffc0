package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface BrandCategoryInteractor {
  /**
   * Takes a page number beside the request parameters in hashMap.
   */
  void getBrandList(String urlId, int curPage, Context context, HashMap<String, String> hashMap);
}
