/*
 * Contract for loading the region list and a recommended region list, each with an id, context and
 * parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface RegionListInteractor {
     void getRegionList(int id,Context context, HashMap<String, String> hashMap);
     void getRecommandRegionList(int id,Context context, HashMap<String, String> hashMap);
}
