/*
 * Contract for handpicked goods. getGoodsList is keyed by a page-view API string and
 * getOtherGoodsList by a route key, while addFavorite takes only a request id, context and
 * parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface HandpickInteractor {
    void getGoodsList(String pageViewApi, int REQUEST_ID, Context context, HashMap<String, String> hashMap);
    void getOtherGoodsList(String routeKey, int ID, Context context, HashMap<String, String> hashMap);

    // Adds a goods to the member's favourites (Url.ADDATTENTION).
    void addFavorite(int ID, Context context, HashMap<String, String> hashMap);
}
