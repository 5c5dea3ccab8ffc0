package com.renbevan.gpc.droid.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbevan.gpc.droid.bean.ShowTypeBean;
import com.renbevan.gpc.droid.bean.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Answer parts read into beans.
 */
public class JsonAnalysis {

    /**
     * The items of one home-page block ("banner", "worthbuy", ...); null for a missing block.
     */
    public static List<ShowTypeBean> getShowTypeList(JSONArray array) {
        if (array == null) {
            return null;
        }
        return new Gson().fromJson(array.toString(), new TypeToken<List<ShowTypeBean>>() {
        }.getType());
    }

    /**
     * The member object, as the login screen stores it in UserUtil.
     */
    public static User getLoginUser(JSONObject member) {
        return new Gson().fromJson(member.toString(), User.class);
    }
}
