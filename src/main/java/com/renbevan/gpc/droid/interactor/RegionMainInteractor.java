/*
 * Contract for loading a region's main page data with an id, context and parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface RegionMainInteractor {
     void getRegionMainPageData(int id,Context context, HashMap<String, String> hashMap);
}
