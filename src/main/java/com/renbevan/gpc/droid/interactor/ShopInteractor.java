/*
 * Shop page contract that loads the page data and adds or removes attention. It uses the same
 * signatures as BrandDetailInteractor.
 */
package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface ShopInteractor {
   void getShopPageData(int id, Context context, HashMap<String, String> hashMap);
   void addAttion(String url, int id, HashMap<String, String> hashMap);
   void deleteAttion(String url, int id, HashMap<String, String> hashMap);


}
