/*
 * Contract for uploading a photo from a file path, along with a route key, request id and
 * parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import java.util.HashMap;

public interface UserInfoInteractor {
    void uploadPhoto(String routeKey, int ID, HashMap<String, String> hashMap, String filePath);
}
