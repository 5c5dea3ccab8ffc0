/*
 * Part of the API stand-in (see ApiServer): sign-in by phone and security code or by a third party, the member
 * centre, nickname, feedback, favourites (srcType 1 product by skuId, 2 shop, 4 brand) and claimed coupons.
 */
package apistub;

import static apistub.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MemberHandlers {

    static boolean handle(String path, Req r, JsonObject out) {
        switch (path) {
            case "/member/phoneSecurityCode.json": {
                String phone = r.need("phone"), code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                // Where the phone's SMS would carry it.
                System.out.println("[api stand-in] SMS to " + phone + ": security code " + code);
                out.addProperty("message", "验证码已发送");
                return true;
            }
            case "/member/phoneLogin.json": {
                String phone = r.need("phone");
                if (!r.need("securityCode").equals(codes.get(phone))) {
                    throw bad("验证码错误");
                }
                Member m = null;
                for (Member each : members.values()) {
                    m = each.phone.equals(phone) ? each : m;
                }
                if (m == null) {
                    m = newMember();
                    m.phone = phone;
                    m.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                }
                memberInfo(m, out);
                out.addProperty("message", "登录成功");
                return true;
            }
            case "/member/thirdLogin.json": {
                String openId = r.need("openId");
                Member m = null;
                for (Member each : members.values()) {
                    m = each.openId.equals(openId) ? each : m;
                }
                if (m == null) {
                    m = newMember();
                    m.openId = openId;
                    m.nickName = r.get("nickName");
                    m.photo = r.get("photo").isEmpty() ? m.photo : r.get("photo");
                }
                memberInfo(m, out);
                out.addProperty("message", "登录成功");
                return true;
            }
            case "/member/getMemberCenter.json":
                memberInfo(r.needMember(), out);
                return true;
            case "/member/modifyNickName.json": {
                Member m = r.needMember();
                m.nickName = r.need("nickName");
                memberInfo(m, out);
                out.addProperty("message", "修改成功");
                return true;
            }
            case "/member/feedback.json":
                feedback.add(obj("memberId", r.get("memberId"), "content", r.need("content"), "contact", r.get("contact")));
                out.addProperty("message", "感谢您的反馈");
                return true;
            case "/collection/saveCollection.json":
            case "/collection/cancelCollection.json":
                collect(path.equals("/collection/saveCollection.json"), r, out);
                return true;
            case "/member/getCollectionShop.json":
                collectedShops(r.needMember(), out);
                return true;
            case "/member/getCollectionProduct.json":
                collectedGoods(r.needMember(), out);
                return true;
            case "/member/getCollectionBrand.json": {
                List<JsonObject> list = new ArrayList<>();
                for (String id : r.needMember().favs("4")) {
                    JsonObject b = brands.get(id);
                    list.add(obj("brandId", id, "brandImg", s(b, "listImg"), "brandNameEn", s(b, "nameEn"),
                            "brandNameZh", s(b, "nameZh")));
                }
                out.add("brandList", arr(list));
                return true;
            }
            case "/coupon/receiveCoupon.json": {
                Member m = r.needMember();
                String id = s(need(coupons, r.need("couponId"), "优惠券"), "couponId");
                if (!m.coupons.add(id)) {
                    throw bad("已领取过该优惠券");
                }
                out.addProperty("message", "领取成功");
                return true;
            }
            case "/member/getMyCoupons.json":
                myCoupons(r.needMember(), out);
                return true;
            default:
                return false;
        }
    }

    private static Member newMember() {
        Member m = new Member(String.valueOf(members.size() + 1));
        members.put(m.memberId, m);
        return m;
    }

    /** The member's keys (bean User, plus memberId) at the top level; order counts from the orders. */
    private static void memberInfo(Member m, JsonObject out) {
        int unpaid = 0, ordered = 0, finished = 0;
        for (JsonObject o : orders) {
            if (s(o, "memberId").equals(m.memberId)) {
                unpaid += s(o, "status").equals("0") ? 1 : 0;
                ordered += s(o, "status").equals("1") ? 1 : 0;
                finished += s(o, "status").equals("2") ? 1 : 0;
            }
        }
        JsonObject info = obj("memberId", m.memberId, "name", "", "nickName", m.nickName,
                "photo", m.photo, "unreadMsgQty", "0", "orderedQty", ordered, "finishOrderQty", finished,
                "unPayOrderQty", unpaid);
        for (Map.Entry<String, JsonElement> e : info.entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
    }

    private static void collect(boolean add, Req r, JsonObject out) {
        Member m = r.needMember();
        String type = r.need("srcType"), id = r.need("srcId");
        String what;
        if (type.equals("1")) {
            need(skus, id, "商品");
            what = "收藏";
        } else if (type.equals("2")) {
            need(shops, id, "店铺");
            what = "关注";
        } else if (type.equals("4")) {
            need(brands, id, "品牌");
            what = "关注";
        } else {
            throw bad("srcType应为1、2或4");
        }
        if (add) {
            m.favs(type).add(id);
        } else {
            m.favs(type).remove(id);
        }
        out.addProperty("message", (add ? "" : "取消") + what + "成功");
    }

    /** Followed shops grouped by region. */
    private static void collectedShops(Member m, JsonObject out) {
        Map<String, JsonArray> byRegion = new LinkedHashMap<>();
        for (String id : m.favs("2")) {
            JsonObject sh = shops.get(id);
            addTo(byRegion, s(sh, "regionId"), obj("shopId", id, "shopName", s(sh, "nameZh"), "shopImg", s(sh, "shopImg")));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byRegion.entrySet()) {
            JsonObject g = regions.get(e.getKey());
            list.add(obj("regionFlag", s(g, "flag"), "regionName", s(g, "zhName"), "shopList", e.getValue()));
        }
        out.add("dataList", arr(list));
    }

    /** Favourite goods (SKUs) grouped by shop. */
    private static void collectedGoods(Member m, JsonObject out) {
        Map<String, JsonArray> byShop = new LinkedHashMap<>();
        for (String id : m.favs("1")) {
            JsonObject sku = skus.get(id);
            addTo(byShop, s(sku, "shopId"), goodsRow(sku, m));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byShop.entrySet()) {
            JsonObject sh = shops.get(e.getKey());
            list.add(obj("shopName", s(sh, "nameZh"), "shopImg", s(sh, "shopImg"), "productList", e.getValue()));
        }
        out.add("dataList", arr(list));
    }

    /** Claimed coupons grouped by the region of their shop. */
    private static void myCoupons(Member m, JsonObject out) {
        Map<String, JsonArray> byRegion = new LinkedHashMap<>();
        for (String id : m.coupons) {
            JsonObject c = coupons.get(id);
            String regionId = s(shops.get(s(c, "shopId")), "regionId");
            addTo(byRegion, regionId, HomeHandlers.couponRow(c, m));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byRegion.entrySet()) {
            list.add(obj("regionName", s(regions.get(e.getKey()), "zhName"), "coupons", e.getValue()));
        }
        out.add("couponList", arr(list));
    }

    private MemberHandlers() {
    }
}
