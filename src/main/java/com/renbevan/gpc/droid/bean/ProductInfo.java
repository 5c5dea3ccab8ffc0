/*
 * Carries one bag line between Android components as a Parcelable. writeToParcel writes eleven
 * strings and then the selection flag as one byte, and the Parcel constructor reads them back in
 * exactly that order. The quantity and purchase flag have setters, and productCheck is a public
 * field, so those three can change after the object is rebuilt; every other value stays as read
 * from the parcel.
 */
package com.renbevan.gpc.droid.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product in the shopping bag; quantity is a count as a string, the flags are "1"/"0".
 * productCheck is the bag's own selection state. Handed to the order screen as a parcel.
 */
public class ProductInfo implements Parcelable {
    private String skuId;
    private String productName;
    private String productImg;
    private String quantity;
    private String skuPriceCNY;
    private String tradeCurrency;
    private String tradePrice;
    private String isBuy;
    private String isHot;
    private String isLowest;
    private String isPreorder;
    /**
     * Public and mutable, so any holder can toggle the selection directly. It is also parcelled,
     * so the toggle survives being passed to another screen.
     */
    public boolean productCheck;

    /**
     * The only constructor, so instances come from a Parcel, and every field is read in the same
     * position it was written.
     */
    protected ProductInfo(Parcel in) {
        skuId = in.readString();
        productName = in.readString();
        productImg = in.readString();
        quantity = in.readString();
        skuPriceCNY = in.readString();
        tradeCurrency = in.readString();
        tradePrice = in.readString();
        isBuy = in.readString();
        isHot = in.readString();
        isLowest = in.readString();
        isPreorder = in.readString();
        // The flag comes back from a byte, and any nonzero value means true: byte 1 gives true,
        // byte 0 gives false.
        productCheck = in.readByte() != 0;
    }

    /**
     * The write order must match the constructor's read order field for field, so a new field must
     * be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuId);
        dest.writeString(productName);
        dest.writeString(productImg);
        dest.writeString(quantity);
        dest.writeString(skuPriceCNY);
        dest.writeString(tradeCurrency);
        dest.writeString(tradePrice);
        dest.writeString(isBuy);
        dest.writeString(isHot);
        dest.writeString(isLowest);
        dest.writeString(isPreorder);
        // Encodes the flag as 1 or 0 to pair with the readByte check in the constructor.
        dest.writeByte((byte) (productCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Android under this exact name; it rebuilds each object through the Parcel
     * constructor and sizes arrays for bulk reads.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    public String getSkuId() {
        return skuId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * The quantity stays a string and nothing checks it here, so callers must format the count,
     * for example "3", before storing it.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSkuPriceCNY() {
        return skuPriceCNY;
    }

    public String getTradeCurrency() {
        return tradeCurrency;
    }

    public String getTradePrice() {
        return tradePrice;
    }

    public String getIsBuy() {
        return isBuy;
    }

    /**
     * Overwrites the purchase flag in memory only; the next writeToParcel carries the new value.
     */
    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getIsLowest() {
        return isLowest;
    }

    public String getIsPreorder() {
        return isPreorder;
    }
}
