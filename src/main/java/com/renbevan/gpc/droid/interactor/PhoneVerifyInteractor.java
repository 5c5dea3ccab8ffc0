/*
 * Contract for phone verification: requesting an auth code, registering and verifying. Each takes
 * a URL key, a type, a context and a parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface PhoneVerifyInteractor {
     void getAuthCode(String urlKey, int type, Context context, HashMap<String, String> hashMap);
     void register(String urlKey, int type, Context context, HashMap<String, String> hashMap);
     void verify(String urlKey, int type, Context context, HashMap<String, String> hashMap);
}
