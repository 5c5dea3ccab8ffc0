/*
 * Carries the member centre's user data between screens as a Parcelable. The only constructor
 * reads from a parcel, taking the seven strings in the same order writeToParcel writes them, so
 * outside a parcel an instance comes only from code that writes the fields directly.
 */
package com.renbevan.gpc.droid.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in member as the member centre shows it; the *Qty counts are numeric strings.
 * Handed to the settings screens as a parcel.
 */
public class User implements Parcelable {
    private String name;
    private String nickName;
    private String photo;
    private String unreadMsgQty;
    private String orderedQty;
    private String finishOrderQty;
    private String unPayOrderQty;

    /**
     * Protected and parcel-only, so code outside the package cannot make a User from scratch; a
     * new field must be read here and written in writeToParcel at the same position.
     */
    protected User(Parcel in) {
        name = in.readString();
        nickName = in.readString();
        photo = in.readString();
        unreadMsgQty = in.readString();
        orderedQty = in.readString();
        finishOrderQty = in.readString();
        unPayOrderQty = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeString(photo);
        dest.writeString(unreadMsgQty);
        dest.writeString(orderedQty);
        dest.writeString(finishOrderQty);
        dest.writeString(unPayOrderQty);
    }

    /**
     * Zero: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * The only setter: a changed nickname can be stored on this instance, and a parcel made
     * afterwards carries the new value.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUnreadMsgQty() {
        return unreadMsgQty;
    }

    public String getOrderedQty() {
        return orderedQty;
    }

    public String getFinishOrderQty() {
        return finishOrderQty;
    }

    public String getUnPayOrderQty() {
        return unPayOrderQty;
    }
}
