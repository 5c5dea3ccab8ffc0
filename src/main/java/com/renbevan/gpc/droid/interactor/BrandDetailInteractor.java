/*
 * Brand detail contract that loads a brand's detail data and adds or removes attention to it with
 * addAttion and deleteAttion. Each call takes an id and a parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface BrandDetailInteractor {
    void getBrandDetailData(int id, Context context, HashMap<String, String> hashMap);
    void addAttion(String url, int id, HashMap<String, String> hashMap);
    void deleteAttion(String url, int id, HashMap<String, String> hashMap);
}
