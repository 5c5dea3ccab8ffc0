/*
 * Carries a product id, price and quantity across Android components by implementing Parcelable.
 * writeToParcel flattens the three strings, and CREATOR rebuilds an object through the Parcel
 * constructor, which reads them back in the same order.
 */
package com.renbevan.gpc.droid.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product bought straight from the home page; handed to the order screen as a parcel.
 */
public class GoodsInfo implements Parcelable {
    private String id;
    private String goodsPrice;
    private String quantity;

    /**
     * This is the only constructor, so new instances come from a Parcel. Its read order must match
     * writeToParcel exactly, or values land in the wrong fields.
     */
    protected GoodsInfo(Parcel in) {
        id = in.readString();
        goodsPrice = in.readString();
        quantity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsPrice);
        dest.writeString(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild parcels, so it must keep the
     * name CREATOR.
     */
    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel in) {
            return new GoodsInfo(in);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * The quantity can be changed after unparcelling; the id and price have no setter.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
