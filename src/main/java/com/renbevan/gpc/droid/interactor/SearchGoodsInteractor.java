/*
 * Contract for searching goods with only a request id, context and parameter map, with no route
 * key.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface SearchGoodsInteractor {
    void getGoodsList(int REQUEST_ID,Context context, HashMap<String, String> hashMap);
}
