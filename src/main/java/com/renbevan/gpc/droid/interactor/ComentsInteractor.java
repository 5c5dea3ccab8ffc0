/*
 * Contract for fetching a comment list by route key, request id and parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import java.util.HashMap;

public interface ComentsInteractor {

    void getComentsList(String routeKey, int ID, HashMap<String, String> hashMap);
}
