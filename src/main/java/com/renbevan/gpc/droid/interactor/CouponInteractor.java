/*
 * Contract for loading a coupon list and a single coupon's detail. Both calls take a request id, a
 * context and a parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface CouponInteractor {
    void getCouponListData(int ID,Context context, HashMap<String, String> hashMap);
    void getCouponDetail(int ID,Context context, HashMap<String, String> hashMap);
}
