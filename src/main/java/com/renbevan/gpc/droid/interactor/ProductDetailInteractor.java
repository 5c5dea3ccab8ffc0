/*
 * Contract for product detail: fetching it by id, adding or removing a collect, and adding to the
 * shopping bag, each with a parameter map.
 */
package com.renbevan.gpc.droid.interactor;

import java.util.HashMap;

public interface ProductDetailInteractor {
    void getProductDetail(int id,HashMap<String,String>hashMap);
    void addCollect(String routeKey,int id,HashMap<String,String>hashMap);
    void deleteCollect(String routeKey,int id,HashMap<String,String>hashMap);
    void addShopBag(String routeKey,int id,HashMap<String,String>hashMap);
}
