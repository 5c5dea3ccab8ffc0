/*
 * One bean type serves every home-page section, so most fields are filled only for the sections
 * that use them and the rest stay null. It travels between screens as a Parcelable: the parcel
 * constructor reads sixteen strings and then enableClick as one byte, in exactly the order
 * writeToParcel writes them. ViewPagerFragment reads a list of these from its arguments and uses
 * enableClick to choose between jumping and calling its listener.
 */
package com.renbevan.gpc.droid.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a home-page section (banner, fashion, brand, region, worth-buy), parsed with Gson by
 * JsonAnalysis.getShowTypeList; also an image of a banner pager. targetType picks the screen that
 * ActivityJumpUtil opens with target. enableClick is set by the app, not sent.
 */
public class ShowTypeBean implements Parcelable {
    private String id;
    private String img;
    private String title;
    private String target;
    private String targetType;
    private String productImg;
    private String skuId;
    private String skuPriceCNY;
    private String name;
    private String reginName;
    private String shopName;
    private String isHot;
    private String isLowest;
    private String isPreorder;
    private String region_bgImg;
    private String region_fgImg;
    /**
     * Defaults to true, so a bean made by the no-argument constructor is clickable until
     * setEnableClick(false) is called.
     */
    private boolean enableClick = true;

    /**
     * Leaves every field null except enableClick.
     */
    public ShowTypeBean() {
    }

    /**
     * Reads in the same order that writeToParcel writes; a new field must go at the same place in
     * both, or every later field lands in the wrong member.
     */
    protected ShowTypeBean(Parcel in) {
        id = in.readString();
        img = in.readString();
        title = in.readString();
        target = in.readString();
        targetType = in.readString();
        productImg = in.readString();
        skuId = in.readString();
        skuPriceCNY = in.readString();
        name = in.readString();
        reginName = in.readString();
        shopName = in.readString();
        isHot = in.readString();
        isLowest = in.readString();
        isPreorder = in.readString();
        region_bgImg = in.readString();
        region_fgImg = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written below.
        enableClick = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(img);
        dest.writeString(title);
        dest.writeString(target);
        dest.writeString(targetType);
        dest.writeString(productImg);
        dest.writeString(skuId);
        dest.writeString(skuPriceCNY);
        dest.writeString(name);
        dest.writeString(reginName);
        dest.writeString(shopName);
        dest.writeString(isHot);
        dest.writeString(isLowest);
        dest.writeString(isPreorder);
        dest.writeString(region_bgImg);
        dest.writeString(region_fgImg);
        dest.writeByte((byte) (enableClick ? 1 : 0));
    }

    /**
     * Zero: the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this; rebuilding the beans from a parcel, as getParcelableArrayList does
     * in ViewPagerFragment, goes through it.
     */
    public static final Creator<ShowTypeBean> CREATOR = new Creator<ShowTypeBean>() {
        @Override
        public ShowTypeBean createFromParcel(Parcel in) {
            return new ShowTypeBean(in);
        }

        @Override
        public ShowTypeBean[] newArray(int size) {
            return new ShowTypeBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    /**
     * img and enableClick are the only fields with setters; all others keep the values they were
     * read with.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuPriceCNY() {
        return skuPriceCNY;
    }

    public String getName() {
        return name;
    }

    public String getReginName() {
        return reginName;
    }

    public String getShopName() {
        return shopName;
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

    public String getRegion_bgImg() {
        return region_bgImg;
    }

    public String getRegion_fgImg() {
        return region_fgImg;
    }

    public boolean isEnableClick() {
        return enableClick;
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }
}
