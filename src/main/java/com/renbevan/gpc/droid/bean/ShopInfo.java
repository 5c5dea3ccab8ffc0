package com.renbevan.gpc.droid.bean;

import java.util.ArrayList;

/**
 * A shop's group in the shopping bag; twoCode is the airline's two-letter code, isPreorder "0"
 * means the shop takes no pre-orders. shopCheck and productCheckNum are the bag's own selection
 * state.
 */
public class ShopInfo {
    private String shopId;
    private String shopName;
    private String shopImg;
    private String isPreorder;
    private String twoCode;
    private String airline;
    private ArrayList<ProductInfo> productList;
    public boolean shopCheck;
    public int productCheckNum;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getIsPreorder() {
        return isPreorder;
    }

    public String getTwoCode() {
        return twoCode;
    }

    public String getAirline() {
        return airline;
    }

    public ArrayList<ProductInfo> getProductList() {
        return productList;
    }
}
