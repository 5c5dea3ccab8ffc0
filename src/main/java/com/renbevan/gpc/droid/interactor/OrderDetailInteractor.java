/*
 * Contract for an order's goods list and its cancellation, both keyed by route key, id and a
 * parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import java.util.HashMap;

public interface OrderDetailInteractor {
     void getGoodsList(String routeKey, int id, HashMap<String, String> paramLoginCommon);
     void cancelOrder(String routeKey, int id, HashMap<String, String> paramLoginCommon);
}
