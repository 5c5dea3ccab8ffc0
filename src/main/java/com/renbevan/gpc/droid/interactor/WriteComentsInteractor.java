/*
 * Contract for submitting written comments by route key, request id and parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import java.util.HashMap;

public interface WriteComentsInteractor {
     void writeComents(String routeKey, int ID, HashMap<String, String> hashMap);
}
