/*
 * Contract for the collect list that fetches it and deletes from it. Both calls take a route key,
 * request id, context and parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface MyCollectInteractor {
    void getCollectList(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
    void deleteCollect(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
}
