/*
 * Part of the API stand-in (see ApiServer): the home page, regions, shops, shop brands, strategies, coupons and
 * worth-buying goods.
 */
package apistub;

import static apistub.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class HomeHandlers {

    static boolean handle(String path, Req r, JsonObject out) {
        switch (path) {
            case "/mainPage.json":
                mainPage(r, out);
                return true;
            case "/region/getRegionList.json":
            case "/recommendRegion.json":
                regionList(path.equals("/recommendRegion.json"), out);
                return true;
            case "/region/getRegionInfo.json":
                regionMain(r, out);
                return true;
            case "/recommendShop.json":
                shopList(r, out);
                return true;
            case "/shop/getShopInfo.json":
                shopDetail(r, out);
                return true;
            case "/shop/moreBrands.json":
                moreBrands(r, out);
                return true;
            case "/strategy/getStrategyList.json":
                strategyList(r, out);
                return true;
            case "/strategy/getStrategyInfo.json":
                strategyInfo(r, out);
                return true;
            case "/coupon/getCouponList.json":
                List<JsonObject> list = new ArrayList<>();
                String shopId = s(need(shops, r.need("shopId"), "店铺"), "shopId");
                for (JsonObject c : coupons.values()) {
                    if (s(c, "shopId").equals(shopId)) {
                        list.add(couponRow(c, r.member()));
                    }
                }
                out.add("couponList", arr(list));
                return true;
            case "/coupon/getCouponInfo.json":
                out.add("couponInfo", couponRow(need(coupons, r.need("couponId"), "优惠券"), r.member()));
                return true;
            case "/moreWorthBuy.json":
                out.add("worthbuy", worthBuy(r.member()));
                return true;
            default:
                return false;
        }
    }

    /** Sections of the home page: banner and globalfashion as the data has them, the rest built from ids. */
    private static void mainPage(Req r, JsonObject out) {
        JsonObject home = data.getAsJsonObject("home");
        out.add("banner", home.get("banner").deepCopy());
        out.add("globalfashion", home.get("globalfashion").deepCopy());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : home.getAsJsonArray("globalbrand")) {
            JsonObject b = brands.get(id.getAsString());
            list.add(obj("id", s(b, "brandId"), "img", s(b, "listImg"), "title", s(b, "nameZh"),
                    "targetType", "3", "target", s(b, "brandId")));
        }
        out.add("globalbrand", arr(list));
        list = new ArrayList<>();
        for (JsonElement id : home.getAsJsonArray("regions")) {
            JsonObject g = regions.get(id.getAsString());
            list.add(obj("id", s(g, "regionId"), "title", s(g, "zhName"), "region_bgImg", s(g, "bgImg"),
                    "region_fgImg", s(g, "fgImg"), "targetType", "5", "target", s(g, "regionId")));
        }
        out.add("regions", arr(list));
        out.add("worthbuy", worthBuy(r.member()));
    }

    /** The worth-buying SKUs named by the home data, as goods rows with the ShowTypeBean keys besides. */
    private static JsonArray worthBuy(Member m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : data.getAsJsonObject("home").getAsJsonArray("worthbuy")) {
            JsonObject row = goodsRow(skus.get(id.getAsString()), m);
            row.addProperty("id", s(row, "skuId"));
            row.addProperty("name", s(row, "productName"));
            row.addProperty("reginName", s(row, "regionName"));
            list.add(row);
        }
        return arr(list);
    }

    /** All regions, or (recommended) those the home page shows. */
    private static void regionList(boolean recommended, JsonObject out) {
        List<JsonObject> list = new ArrayList<>();
        if (recommended) {
            for (JsonElement id : data.getAsJsonObject("home").getAsJsonArray("regions")) {
                list.add(regionRow(regions.get(id.getAsString())));
            }
        } else {
            for (JsonObject g : regions.values()) {
                list.add(regionRow(g));
            }
        }
        out.add("dataInfo", arr(list));
    }

    private static JsonObject regionRow(JsonObject g) {
        return obj("regionId", s(g, "regionId"), "zhName", s(g, "zhName"), "bgImg", s(g, "bgImg"), "fgImg", s(g, "fgImg"));
    }

    /** A region's page; regionId "0" is the first region. */
    private static void regionMain(Req r, JsonObject out) {
        String id = r.get("regionId");
        JsonObject g = none(id) ? regions.values().iterator().next() : need(regions, id, "地区");
        String regionId = s(g, "regionId"), cur = s(g, "currency"), on = s(data, "ratesUpdatedOn");
        JsonArray imgs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("imgs")) {
            imgs.add(obj("url", e.getAsString()));
        }
        JsonArray rates = new JsonArray();
        BigDecimal perCny = rate(cur);
        rates.add(obj("from", cur, "to", "CNY", "exchRate", toCny(perCny), "updateOn", on));
        rates.add(obj("from", "CNY", "to", cur, "exchRate", perCny.toPlainString(), "updateOn", on));
        List<JsonObject> strategy = new ArrayList<>();
        for (JsonObject st : strategies.values()) {
            if (s(st, "strategyType").equals("2") && s(st, "srcId").equals(regionId)) {
                strategy.add(obj("id", s(st, "strategyId"), "name", s(st, "name"), "listImg", s(st, "listImg")));
            }
        }
        out.add("dataInfo", obj("regionId", regionId, "zhName", s(g, "zhName"),
                "exToolsUrl", BASE + "/tools/exchRate.html?currency=" + cur, "hasExTools", "1",
                "imgs", imgs, "exchratelist", rates, "strategy", arr(strategy), "shopList", arr(shopRows(regionId))));
    }

    /** CNY for 1 unit of a currency worth perCny units per CNY, as the region page's ticker shows it. */
    private static String toCny(BigDecimal perCny) {
        return BigDecimal.ONE.divide(perCny, 4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The region page's exchange-rate tools (its exToolsUrl): the currency's rate to CNY and back. */
    static String exchRatePage(String cur) {
        JsonObject c = currencies.get(cur);
        String body = c == null ? "没有这个币种" : "1 " + s(c, "currencyName") + " = " + toCny(rate(cur)) + " 人民币<br>1 人民币 = "
                + rate(cur).toPlainString() + " " + s(c, "currencyName") + "<br>更新于 " + s(data, "ratesUpdatedOn");
        return "<html><head><meta charset=\"utf-8\"><title>汇率换算</title></head><body><h3>汇率换算</h3><p>" + body
                + "</p></body></html>";
    }

    private static List<JsonObject> shopRows(String regionId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sh : shops.values()) {
            if (none(regionId) || s(sh, "regionId").equals(regionId)) {
                list.add(obj("id", s(sh, "shopId"), "zhName", s(sh, "nameZh"), "enName", s(sh, "nameEn"),
                        "listImg", s(sh, "listImg"), "isPreorder", s(sh, "isPreorder")));
            }
        }
        return list;
    }

    /** Shops of the region named by target ("0" or none: all shops). */
    private static void shopList(Req r, JsonObject out) {
        String target = r.get("target");
        if (!none(target)) {
            need(regions, target, "地区");
        }
        out.add("shopList", arr(shopRows(target)));
    }

    private static void shopDetail(Req r, JsonObject out) {
        JsonObject sh = need(shops, r.need("shopId"), "店铺");
        String shopId = s(sh, "shopId");
        Member m = r.member();
        List<JsonObject> hot = new ArrayList<>(), rest = new ArrayList<>(), cats = new ArrayList<>(), brandRows = new ArrayList<>();
        List<String> catIds = new ArrayList<>(), brandIds = new ArrayList<>();
        for (JsonObject sku : skus.values()) {
            if (!s(sku, "shopId").equals(shopId)) {
                continue;
            }
            JsonObject p = product(sku);
            (s(p, "isHot").equals("1") ? hot : rest).add(goodsRow(sku, m));
            String catId = s(categories.get(s(p, "categoryId")), "parentId");
            if (!catIds.contains(catId)) {
                catIds.add(catId);
                JsonObject c = categories.get(catId);
                cats.add(obj("categoryId", catId, "categoryName", s(c, "categoryName"), "imgList", s(c, "listImg")));
            }
            if (!brandIds.contains(s(p, "brandId"))) {
                brandIds.add(s(p, "brandId"));
                JsonObject b = brand(p);
                brandRows.add(obj("brandIid", s(b, "brandId"), "nameZh", s(b, "nameZh"),
                        "nameEn", s(b, "nameEn"), "brandDes", s(b, "story"), "listImg", s(b, "listImg")));
            }
        }
        int couponQty = 0;
        for (JsonObject c : coupons.values()) {
            couponQty += s(c, "shopId").equals(shopId) ? 1 : 0;
        }
        hot.addAll(rest);
        out.add("dataInfo", obj("shopId", shopId, "nameZh", s(sh, "nameZh"), "nameEn", s(sh, "nameEn"),
                "isAttention", flag(fav(m, "2", shopId)), "brandQty", brandIds.size(), "fansQty", fans("2", shopId),
                "productQty", hot.size(), "description", s(sh, "description"), "couponQty", couponQty,
                "shopImg", s(sh, "shopImg"), "shareUrl", BASE + "/share/shop.html", "shareTitle", s(sh, "nameZh"),
                "shareImg", s(sh, "shopImg"), "shareDes", s(sh, "description"),
                "categories", arr(cats), "hotSale", arr(hot), "brands", arr(brandRows)));
    }

    /** Brands of a shop ("0": all brands), grouped by initial A-Z. */
    private static void moreBrands(Req r, JsonObject out) {
        String shopId = r.get("shopId");
        if (!none(shopId)) {
            need(shops, shopId, "店铺");
        }
        Map<String, JsonArray> byInitial = new TreeMap<>();
        for (JsonObject b : brands.values()) {
            boolean sold = none(shopId);
            for (JsonObject p : products.values()) {
                sold |= s(p, "brandId").equals(s(b, "brandId")) && skuIn(p, shopId) != null;
            }
            if (sold) {
                addTo(byInitial, s(b, "initial"), obj("brandId", s(b, "brandId"), "nameEn", s(b, "nameEn"),
                        "nameZh", s(b, "nameZh")));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byInitial.entrySet()) {
            list.add(obj("initial", e.getKey(), "brandList", e.getValue()));
        }
        out.add("brands", arr(list));
    }

    /** strategyType "1": a shop's strategies (srcId = shopId); "2": a region's (srcId = regionId). */
    private static void strategyList(Req r, JsonObject out) {
        String type = r.need("strategyType");
        JsonObject src;
        if (type.equals("1")) {
            JsonObject sh = need(shops, r.need("srcId"), "店铺");
            src = obj("bgImg", s(sh, "shopImg"), "fgImg", s(sh, "listImg"));
        } else if (type.equals("2")) {
            src = need(regions, r.need("srcId"), "地区");
        } else {
            throw bad("strategyType应为1或2");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject st : strategies.values()) {
            if (s(st, "strategyType").equals(type) && s(st, "srcId").equals(r.get("srcId"))) {
                list.add(obj("strategyId", s(st, "strategyId"), "name", s(st, "name"), "title", s(st, "title")));
            }
        }
        out.add("dataInfo", obj("bgImg", s(src, "bgImg"), "fgImg", s(src, "fgImg"), "strategyList", arr(list)));
    }

    private static void strategyInfo(Req r, JsonObject out) {
        JsonObject st = need(strategies, r.need("strategyId"), "攻略");
        out.add("strategyInfo", obj("strategyId", s(st, "strategyId"), "description", s(st, "description"),
                "shareUrl", BASE + "/share/strategy.html", "shareTitle", s(st, "name"), "shareImg", s(st, "listImg"),
                "shareDes", s(st, "title")));
    }

    static JsonObject couponRow(JsonObject c, Member m) {
        JsonObject row = c.deepCopy();
        row.addProperty("imgList", s(c, "couponImg"));
        row.addProperty("isReceive", flag(m != null && m.coupons.contains(s(c, "couponId"))));
        return row;
    }

    private HomeHandlers() {
    }
}
