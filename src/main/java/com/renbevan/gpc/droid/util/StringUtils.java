package com.renbevan.gpc.droid.util;

import java.math.BigDecimal;

/**
 * Numbers read from the server's strings. Text that is not a number reads as 0.
 */
public class StringUtils {

    /**
     * Whole units: "3" gives 3, "128.50" gives 128, null or "abc" gives 0.
     */
    public static int parseInt(String str) {
        try {
            return (int) Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String str) {
        return parseInt(str);
    }

    /**
     * "0.15" gives 0.15f, null or "abc" gives 0.
     */
    public static float toFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A total as money with two decimals: "43.5" gives "43.50", "1.0E7" gives "10000000.00".
     */
    public static String getSumMoney(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }
}
