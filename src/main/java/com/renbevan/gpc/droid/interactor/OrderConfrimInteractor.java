/*
 * Contract for order confirmation: committing the order, fetching coupons, listing airports and
 * checking an airport. Each takes a route key, request id and parameter map, with no context.
 */
package com.renbevan.gpc.droid.interactor;

import java.util.HashMap;

public interface OrderConfrimInteractor {
   void commitOrder(String routeKey, int ID, HashMap<String, String> hashMap);
   void getCouponsList(String routeKey, int ID, HashMap<String, String> hashMap);
   void getAirportList(String routeKey, int ID, HashMap<String, String> hashMap);
   void checkAirport(String routeKey, int ID, HashMap<String, String> hashMap);
}
