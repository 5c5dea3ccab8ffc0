/*
 * Reads the active network from ConnectivityManager. Both public checks go through one helper and
 * treat a missing network and an unconnected network alike.
 */
package com.renbevan.gpc.droid.util.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state.
 */
public class NetUtils {

    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * WIFI, CMWAP for a mobile network through a WAP gateway, CMNET for any other connection,
     * NONE without one.
     */
    public static NetType getAPNType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not yet connected counts as NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        // A non-Wi-Fi connection is told apart by its extra info: "cmwap" in any letter case gives
        // CMWAP, while null or any other value gives CMNET.
        return "cmwap".equalsIgnoreCase(info.getExtraInfo()) ? NetType.CMWAP : NetType.CMNET;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
