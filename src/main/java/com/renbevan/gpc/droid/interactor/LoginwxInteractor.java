/*
 * Contract for a single third-party login call that takes a URL, request id, context and parameter
 * map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface LoginwxInteractor {
    void thirdlogin(String url, int id, Context context, HashMap<String, String> hashMap);
}
