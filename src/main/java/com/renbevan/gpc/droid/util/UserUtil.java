/*
 * Keeps the signed-in user in the private "user" SharedPreferences file, storing the user record
 * as a JSON string under "UserInfo" and the id under "UserId", each written synchronously with
 * commit.
 */
package com.renbevan.gpc.droid.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renbevan.gpc.droid.bean.User;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtil {
    public static void cleanLoginInfo(Context context) {
        // Clearing stores empty strings rather than removing keys, so getUserId then returns ""
        // and getUserInfo returns null.
        UserUtil.setUserInfo(context, "");
        UserUtil.setUserId(context, "");
    }

    public static User getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String logininfo = sp.getString("UserInfo", "");
        User user = null;
        try {
            // Returns null when nothing is stored or when the stored text is not valid JSON; the
            // exception is only printed.
            if (!TextUtils.isEmpty(logininfo)) {
                JSONObject jsonUser = new JSONObject(logininfo);
                user = JsonAnalysis.getLoginUser(jsonUser);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    public static void setUserInfo(Context context, String userinfo) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putString("UserInfo", userinfo).commit();
    }

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String userId = sp.getString("UserId", "");
        return userId;
    }

    public static void setUserId(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putString("UserId", userId).commit();
    }
}
