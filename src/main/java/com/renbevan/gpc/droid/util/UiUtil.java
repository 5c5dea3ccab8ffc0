package com.renbevan.gpc.droid.util;

import android.content.Context;

/**
 * Sizes in pixels and the currency sign.
 */
public class UiUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The height that keeps the ratio height : width = heightRate : widthRate for the given width,
     * e.g. width 1080 with 40 and 64 gives 675.
     */
    public static int heightRateWidth(Context context, int width, int heightRate, int widthRate) {
        return width * heightRate / widthRate;
    }

    /**
     * The sign of a currency code from the string resource named by the code ("CNY" gives the
     * "CNY" string); a code without such a resource is shown as it is.
     */
    public static String getCurrencySign(Context context, String currencyCode) {
        int id = context.getResources().getIdentifier(currencyCode, "string", context.getPackageName());
        return id == 0 ? currencyCode : context.getString(id);
    }
}
