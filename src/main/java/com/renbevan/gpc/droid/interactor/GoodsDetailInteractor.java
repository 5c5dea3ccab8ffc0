/*
 * Goods detail contract. Four request methods (collect, add to bag, detail and recommendations)
 * take a route key, a request id and a parameter map. getImgs instead returns a list of
 * ShowTypeBean built from an image string and a GoodsDetail.
 */
package com.renbevan.gpc.droid.interactor;

import com.renbevan.gpc.droid.bean.GoodsDetail;
import com.renbevan.gpc.droid.bean.ShowTypeBean;

import java.util.HashMap;
import java.util.List;

public interface GoodsDetailInteractor {
    void addCollect(String routeKey, int ID, HashMap<String, String> hashMap);
    void addShopBag(String routeKey, int ID, HashMap<String, String> hashMap);
    void getGoodsDetail(String routeKey, int ID, HashMap<String, String> hashMap);
    void getRecommendList(String routeKey, int ID, HashMap<String, String> hashMap);
    List<ShowTypeBean>getImgs(String imgs, GoodsDetail goodTypeList);
}
