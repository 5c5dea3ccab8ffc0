/*
 * Shopping-bag contract, which AppStartInteractor also inherits. Fetching the bag, deleting from
 * it, collecting, changing it and fetching top goods all share a signature of route key, request
 * id, context and parameter map. getExrateList needs only a context.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface ShopBagsInteractor {
    void getShopBagData(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
    void getDeleteShopBagData(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
    void addCollect(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
    void changeShopbag(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
    void getTopGoods(String routeKey, int ID, Context context, HashMap<String, String> hashMap);
    void getExrateList(Context context);
}
