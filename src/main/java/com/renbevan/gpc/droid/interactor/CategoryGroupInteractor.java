/*
 * Contract for loading a category group with a request id, context and parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface CategoryGroupInteractor {
  void getCategoryGroup(int ID,Context context, HashMap<String, String> hashMap);
}
