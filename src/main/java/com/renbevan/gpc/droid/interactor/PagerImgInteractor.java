/*
 * Contract for loading pager image data from a context and parameter map. The caller passes a
 * RespListener along with the request.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.HashMap;

public interface PagerImgInteractor {

   void getPagerImgData(Context context, HashMap<String, String> paramsHashMap, RespListener respListener);
}
