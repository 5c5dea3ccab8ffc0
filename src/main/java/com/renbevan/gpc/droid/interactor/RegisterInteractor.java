/*
 * Registration contract: requesting a phone security code, registering and fetching an airport
 * company list. Each takes a URL, an int named random, a context and a parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface RegisterInteractor {
     void getPhoneSecurityCode(String url, int random, Context context, HashMap<String, String> hashMap);
     void register(String randomUrl, int random, Context context, HashMap<String, String> hashMap);
     void getAirportCompanyList(String getAirportCompanyList, int random, Context context, HashMap<String, String> hashMap);
}
