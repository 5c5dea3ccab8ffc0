/*
 * Keeps small values across runs in one private preferences file named "config", shared by every
 * key and caller.
 */
package com.renbevan.gpc.droid.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across runs, all in one preferences file.
 */
public class SharePreUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        // commit writes synchronously on the calling thread before the method returns.
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static void saveStringData(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String getStringData(Context context, String key, String defValue) {
        // defValue comes back when the key was never saved in this file.
        return getPreferences(context).getString(key, defValue);
    }
}
