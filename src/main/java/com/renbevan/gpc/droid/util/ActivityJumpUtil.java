/*
 * Turns a banner into navigation chosen by its numeric target type. Codes 0–4, 6, 7, 9 and 10 each
 * open one screen through a shared Intent, putting the banner target, and for some codes the
 * title, under screen-specific extra keys. Code 5 instead posts an EventCenter on the default
 * EventBus, and code 8 or any code above 10 does nothing.
 */
package com.renbevan.gpc.droid.util;

import android.content.Context;
import android.content.Intent;

import com.renbevan.gpc.droid.activity.BrandDetailActivity;
import com.renbevan.gpc.droid.activity.CategoryBrandQueryActivity;
import com.renbevan.gpc.droid.activity.CategoryGroupActivity;
import com.renbevan.gpc.droid.activity.ProductDetailActivity;
import com.renbevan.gpc.droid.activity.RegionListActivity;
import com.renbevan.gpc.droid.activity.ShopActivity;
import com.renbevan.gpc.droid.activity.ShopListActivity;
import com.renbevan.gpc.droid.activity.ShowBigPicture;
import com.renbevan.gpc.droid.activity.WebViewActivity;
import com.renbevan.gpc.droid.bean.ShowTypeBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ActivityJumpUtil {

    public static void activityJump(Context activity, ShowTypeBean banner) {
        // A null banner, a null id, an id whose string form is empty, or a targetType that is not a
        // number ends the call without navigating.
        if (banner == null || banner.getId() == null || banner.getId().isEmpty()
                || !String.valueOf(banner.getTargetType()).matches("\\d+"))
            return;

        // One Intent serves every branch; code 5, code 8 and codes above 10 leave it unused.
        Intent intent = new Intent();
        // The guard only checks for digits, so a digit string too long for an int makes parseInt
        // throw NumberFormatException here, while leading zeros are accepted: "007" parses as 7
        // and opens a product.
        if (Integer.parseInt(banner.getTargetType()) == 0) {
//            0-为图片urL
            ShowTypeBean picture = new ShowTypeBean();
            // The target is treated as an image address and wrapped in a fresh bean, giving a
            // one-picture list.
            picture.setImg(banner.getTarget());
            ArrayList<ShowTypeBean> piclist = new ArrayList<>();
            piclist.add(picture);
            intent.setClass(activity, ShowBigPicture.class);
            intent.putParcelableArrayListExtra("piclist", piclist);
            activity.startActivity(intent);
        } else if (1 == Integer.parseInt(banner.getTargetType())) {
//            1-为分组id
            intent.setClass(activity, CategoryGroupActivity.class);
            intent.putExtra("title", banner.getTitle());
            intent.putExtra("groupId", banner.getTarget());
            activity.startActivity(intent);
        } else if (2 == Integer.parseInt(banner.getTargetType())) {
//            2-为品牌分类id
            intent.setClass(activity, CategoryBrandQueryActivity.class);
            intent.putExtra("categoryId", banner.getTarget());
            activity.startActivity(intent);
        } else if (3 == Integer.parseInt(banner.getTargetType())) {
//            3-为品牌id
            intent.setClass(activity, BrandDetailActivity.class);
            intent.putExtra("brandId", banner.getTarget());
            activity.startActivity(intent);
        } else if (4 == Integer.parseInt(banner.getTargetType())) {
//            4-为商店id
            intent.setClass(activity, ShopActivity.class);
            intent.putExtra("shopId", banner.getTarget());
            activity.startActivity(intent);
        } else if (5 == Integer.parseInt(banner.getTargetType())) {
//            5-为商户列表查询条件id
            EventCenter ec = new EventCenter<>(5, banner.getTarget());
            EventBus.getDefault().post(ec);
        } else if (6 == Integer.parseInt(banner.getTargetType())) {
//            6-为Web URL
            intent.setClass(activity, WebViewActivity.class);
            // Code 6 hands the target to the web view unchanged under "url".
            intent.putExtra("url", banner.getTarget());
            activity.startActivity(intent);
        } else if (7 == Integer.parseInt(banner.getTargetType())) {
//            7-打开skuId指定的商品
            intent.setClass(activity, ProductDetailActivity.class);
            // Product, source and shop get the fixed string "0"; the banner target goes only in
            // skuId.
            intent.putExtra("productId", "0");
            intent.putExtra("srcType", "0");
            intent.putExtra("shopId", "0");
            intent.putExtra("skuId", banner.getTarget());
            activity.startActivity(intent);
        } else if (8 == StringUtils.toInt(banner.getTargetType())) {
//            8-未定义
        } else if (9 == StringUtils.toInt(banner.getTargetType())) {
            //9-商户列表
            intent.setClass(activity, ShopListActivity.class);
            // Shop list and region screens both receive fromType "1", with the title under
            // titleName and the target under target.
            intent.putExtra("fromType", "1");
            intent.putExtra("target", banner.getTarget());
            intent.putExtra("titleName", banner.getTitle());
            activity.startActivity(intent);
        } else if (10 == StringUtils.toInt(banner.getTargetType())) {
            //10-地区
            intent.setClass(activity, RegionListActivity.class);
            intent.putExtra("fromType", "1");
            intent.putExtra("titleName", banner.getTitle());
            intent.putExtra("target", banner.getTarget());
            activity.startActivity(intent);
        }
    }
}
