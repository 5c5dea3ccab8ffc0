/*
 * Passes tag and message straight to android.util.Log at verbose or error level, with nothing
 * filtered or changed.
 */
package com.renbevan.gpc.droid.util;

import android.util.Log;

/**
 * Logging in one place.
 */
public class LogUtil {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
