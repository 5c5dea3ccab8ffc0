/*
 * Contract for fetching brand recommendation data by route key, request id, context and parameter
 * map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface BrandRecommentInteractor {
   void getBrandRecommentData(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
}
