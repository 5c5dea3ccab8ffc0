/*
 * Contract for orders in which listing, deleting and cancelling share one signature of route key,
 * request id, context and parameter map. The action taken is chosen by which method is called, not
 * by the arguments.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface MyOrderInteractor {
     void getOrderList(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
     void deleteOrder(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
     void cancelOrder(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
}
