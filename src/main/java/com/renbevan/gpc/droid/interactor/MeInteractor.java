/*
 * Contract for fetching user info by route key, request id and parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import java.util.HashMap;

public interface MeInteractor {
   void getUserInfo(String routeKey, int ID, HashMap<String, String> hashMap);
}
