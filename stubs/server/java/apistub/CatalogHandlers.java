/*
 * Part of the API stand-in (see ApiServer): categories, groups, category query and filters, brand detail, product
 * detail and keyword search.
 */
package apistub;

import static apistub.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class CatalogHandlers {

    static boolean handle(String path, Req r, JsonObject out) {
        switch (path) {
            case "/category/categoryList.json":
                categoryList(r, out);
                return true;
            case "/productsku/groupList.json":
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement id : need(groups, r.need("groupId"), "分组").getAsJsonArray("productIds")) {
                    rows.add(goodsRow(lowestSku(products.get(id.getAsString())), r.member()));
                }
                out.add("productList", arr(page(rows, r.num("curPage", 1), r.num("pageSize", 10), out)));
                return true;
            case "/category/detail.json":
                categoryDetail(r, out);
                return true;
            case "/category/list.json":
                queryCondition(r, out);
                return true;
            case "/brand/detail.json":
                brandDetail(r, out);
                return true;
            case "/productsku/detail.json":
                productDetail(r, out);
                return true;
            case "/search/searchByKeyword.json":
                search(r, out);
                return true;
            default:
                return false;
        }
    }

    /** Validates a filter id ("0" or none = no filter) and returns it. */
    private static String filter(Req r, String key, Map<String, JsonObject> m, String what) {
        String id = r.get(key);
        if (!none(id)) {
            need(m, id, what);
        }
        return id;
    }

    private static List<JsonObject> children(String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            if (s(c, "parentId").equals(parentId)) {
                list.add(c);
            }
        }
        return list;
    }

    /** categoryId "0": the first-level categories; a category: its second level. Groups keep the goods in it. */
    private static void categoryList(Req r, JsonObject out) {
        String catId = filter(r, "categoryId", categories, "分类");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : children(none(catId) ? "" : catId)) {
            String img = s(c, "listImg").isEmpty() ? s(categories.get(s(c, "parentId")), "listImg") : s(c, "listImg");
            list.add(obj("categoryId", s(c, "categoryId"), "categoryName", s(c, "categoryName"), "listImg", img));
        }
        out.add("categoryList", arr(list));
        list = new ArrayList<>();
        for (JsonObject g : groups.values()) {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement id : g.getAsJsonArray("productIds")) {
                JsonObject p = products.get(id.getAsString());
                if (inCategory(p, catId)) {
                    goods.add(goodsRow(lowestSku(p), r.member()));
                }
            }
            if (!goods.isEmpty()) {
                list.add(obj("groupId", s(g, "groupId"), "groupName", s(g, "groupName"), "img", s(g, "img"),
                        "productList", arr(goods)));
            }
        }
        out.add("groupList", arr(list));
    }

    /** Goods of a category, brand and shop ("0": any), ordered by price (orderBy asc|desc), one page. */
    private static void categoryDetail(Req r, JsonObject out) {
        String catId = filter(r, "categoryId", categories, "分类"), brandId = filter(r, "brandId", brands, "品牌"),
                shopId = filter(r, "shopId", shops, "店铺");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : products.values()) {
            JsonObject sku = pick(p, shopId);
            if (sku != null && inCategory(p, catId) && (none(brandId) || s(p, "brandId").equals(brandId))) {
                rows.add(goodsRow(sku, r.member()));
            }
        }
        final int sign = r.get("orderBy").equals("asc") ? 1 : r.get("orderBy").equals("desc") ? -1 : 0;
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return sign * dec(s(a, "skuPriceCNY")).compareTo(dec(s(b, "skuPriceCNY")));
            }
        });
        out.add("productList", arr(page(rows, r.num("curPage", 1), r.num("pageSize", 10), out)));
    }

    /** The filters of a category screen: its categories with the second levels that have goods, and the brands. */
    private static void queryCondition(Req r, JsonObject out) {
        String catId = filter(r, "categoryId", categories, "分类"), brandId = filter(r, "brandId", brands, "品牌"),
                shopId = filter(r, "shopId", shops, "店铺");
        String top = none(catId) ? "" : s(categories.get(catId), "parentId").isEmpty() ? catId : s(categories.get(catId), "parentId");
        List<JsonObject> cats = new ArrayList<>();
        for (JsonObject c : children("")) {
            List<JsonObject> two = new ArrayList<>();
            for (JsonObject t : children(s(c, "categoryId"))) {
                for (JsonObject p : products.values()) {
                    if (s(p, "categoryId").equals(s(t, "categoryId")) && pick(p, shopId) != null
                            && (none(brandId) || s(p, "brandId").equals(brandId))) {
                        two.add(obj("categoryId", s(t, "categoryId"), "categoryName", s(t, "categoryName")));
                        break;
                    }
                }
            }
            if ((top.isEmpty() || top.equals(s(c, "categoryId"))) && !two.isEmpty()) {
                cats.add(obj("categoryName", s(c, "categoryName"), "twoLevel", arr(two)));
            }
        }
        Map<String, JsonArray> byInitial = new TreeMap<>();
        for (JsonObject b : brands.values()) {
            for (JsonObject p : products.values()) {
                if (s(p, "brandId").equals(s(b, "brandId")) && pick(p, shopId) != null && inCategory(p, catId)) {
                    addTo(byInitial, s(b, "initial"), obj("brandId", s(b, "brandId"), "brandName", s(b, "nameZh"),
                            "brandEnName", s(b, "nameEn")));
                    break;
                }
            }
        }
        List<JsonObject> brandGroups = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byInitial.entrySet()) {
            brandGroups.add(obj("initial", e.getKey(), "brandList", e.getValue()));
        }
        out.add("detail", obj("categorys", arr(cats), "brands", arr(brandGroups)));
    }

    /** A brand with its goods (in one shop, or each at its lowest price); is_attention from the favourites. */
    private static void brandDetail(Req r, JsonObject out) {
        JsonObject b = need(brands, r.need("brandId"), "品牌");
        String brandId = s(b, "brandId"), shopId = filter(r, "shopId", shops, "店铺");
        Member m = r.member();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : products.values()) {
            JsonObject sku = pick(p, shopId);
            if (sku != null && s(p, "brandId").equals(brandId)) {
                rows.add(goodsRow(sku, m));
            }
        }
        out.add("brandDetail", obj("is_attention", flag(fav(m, "4", brandId)), "imgBg", s(b, "imgBg"),
                "nameEn", s(b, "nameEn"), "nameZh", s(b, "nameZh"), "singleProCount", rows.size(),
                "fansCount", fans("4", brandId), "story", s(b, "story"), "shareTitle", s(b, "nameZh"),
                "shareImage", s(b, "imgBg"), "shareHtml", BASE + "/share/brand.html", "shareDes", s(b, "story"),
                "productList", arr(rows)));
    }

    /**
     * A product as one SKU (skuId; else its SKU in shopId; else its lowest), with every region's shops and prices.
     * isShop is "1" when a shop was asked for.
     */
    private static void productDetail(Req r, JsonObject out) {
        String productId = r.get("productId"), skuId = r.get("skuId"), shopId = filter(r, "shopId", shops, "店铺");
        JsonObject sku = none(skuId) ? null : need(skus, skuId, "商品");
        JsonObject p = !none(productId) ? need(products, productId, "商品") : sku != null ? product(sku) : null;
        if (p == null || (sku != null && product(sku) != p)) {
            throw bad("商品不存在：" + productId + "/" + skuId);
        }
        if (sku == null) {
            sku = pick(p, shopId);
            if (sku == null) {
                throw bad("该店没有此商品");
            }
        }
        Member m = r.member();
        JsonObject d = goodsRow(sku, m);
        List<JsonObject> imgs = new ArrayList<>(), gpc = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("imgs")) {
            imgs.add(obj("imgPath", e.getAsString()));
        }
        for (JsonObject g : regions.values()) {
            List<JsonObject> shopRows = new ArrayList<>();
            JsonObject low = null;
            for (JsonObject k : skusOf(p)) {
                JsonObject sh = shop(k);
                if (s(sh, "regionId").equals(s(g, "regionId"))) {
                    String cur = s(currencies.get(s(sh, "currency")), "currencyName");
                    shopRows.add(obj("shopId", s(sh, "shopId"), "skuId", s(k, "skuId"), "shopName", s(sh, "nameZh"),
                            "shopType", s(sh, "shopType"), "isPreorder", s(k, "isPreorder"), "currencyName", cur,
                            "shopPrice", s(k, "price"), "shopPriceCNY", s(k, "priceCNY")));
                    low = low == null || dec(s(k, "priceCNY")).compareTo(dec(s(low, "priceCNY"))) < 0 ? k : low;
                }
            }
            if (low != null) {
                gpc.add(obj("regionId", s(g, "regionId"), "regionName", s(g, "zhName"), "imgFlag", s(g, "flag"),
                        "currencyName", s(currencies.get(s(shop(low), "currency")), "currencyName"),
                        "lowestPrice", s(low, "price"), "lowestPriceCNY", s(low, "priceCNY"), "shopList", arr(shopRows)));
            }
        }
        d.addProperty("isShop", flag(!none(shopId)));
        d.addProperty("productDes", s(p, "productDes"));
        d.addProperty("shareTitle", s(p, "productName"));
        d.addProperty("shareImage", s(p, "productImg"));
        d.addProperty("shareHtml", BASE + "/share/product.html");
        d.addProperty("shareDes", s(p, "title"));
        d.add("productImgs", arr(imgs));
        d.add("propertyList", p.get("properties").deepCopy());
        d.add("gpcList", arr(gpc));
        out.add("productDetail", d);
    }

    /**
     * Keyword search within a scene: sceneType "1" region, "2" shop, "3" brand (id names it), else everywhere.
     * Pages are counted from 0 (productPage/productSize, shopPage/shopSize, brandPage/brandSize).
     */
    private static void search(Req r, JsonObject out) {
        String kw = r.need("keyword").toLowerCase(), scene = r.get("sceneType"), id = r.get("id");
        List<JsonObject> prods = new ArrayList<>(), shopRows = new ArrayList<>(), brandRows = new ArrayList<>(),
                catRows = new ArrayList<>();
        List<String> shopIds = new ArrayList<>(), brandIds = new ArrayList<>(), catIds = new ArrayList<>();
        for (JsonObject p : products.values()) {
            JsonObject low = null;
            for (JsonObject sku : skusOf(p)) {
                JsonObject sh = shop(sku);
                boolean in = none(id) || (scene.equals("1") ? s(sh, "regionId").equals(id) : scene.equals("2")
                        ? s(sh, "shopId").equals(id) : !scene.equals("3") || s(p, "brandId").equals(id));
                if (in) {
                    low = low == null || dec(s(sku, "priceCNY")).compareTo(dec(s(low, "priceCNY"))) < 0 ? sku : low;
                    if (!shopIds.contains(s(sh, "shopId"))) {
                        shopIds.add(s(sh, "shopId"));
                    }
                }
            }
            if (low == null) {
                continue;
            }
            JsonObject b = brand(p), c = categories.get(s(p, "categoryId"));
            if (match(kw, s(p, "productName"), s(p, "title"), s(b, "nameZh"), s(b, "nameEn"))) {
                prods.add(obj("productId", s(p, "productId"), "skuId", s(low, "skuId"), "productName", s(p, "productName")));
            }
            if (!brandIds.contains(s(b, "brandId")) && match(kw, s(b, "nameZh"), s(b, "nameEn"))) {
                brandIds.add(s(b, "brandId"));
                brandRows.add(obj("brandId", s(b, "brandId"), "nameZh", s(b, "nameZh")));
            }
            for (JsonObject cat : new JsonObject[]{categories.get(s(c, "parentId")), c}) {
                if (!catIds.contains(s(cat, "categoryId")) && match(kw, s(cat, "categoryName"))) {
                    catIds.add(s(cat, "categoryId"));
                    catRows.add(obj("categoryId", s(cat, "categoryId"), "categoryName", s(cat, "categoryName")));
                }
            }
        }
        for (JsonObject sh : shops.values()) {
            if (shopIds.contains(s(sh, "shopId")) && match(kw, s(sh, "nameZh"), s(sh, "nameEn"))) {
                shopRows.add(obj("shopId", s(sh, "shopId"), "nameZh", s(sh, "nameZh"), "type", s(sh, "shopType")));
            }
        }
        JsonObject ignored = new JsonObject();
        out.add("dataInfo", obj(
                "productInfo", arr(page(prods, r.num("productPage", 0) + 1, r.num("productSize", 10), ignored)),
                "shopInfo", arr(page(shopRows, r.num("shopPage", 0) + 1, r.num("shopSize", 10), ignored)),
                "brandInfo", arr(page(brandRows, r.num("brandPage", 0) + 1, r.num("brandSize", 10), ignored)),
                "categoryInfo", arr(catRows)));
    }

    private static boolean match(String kw, String... names) {
        for (String n : names) {
            if (n.toLowerCase().contains(kw)) {
                return true;
            }
        }
        return false;
    }

    private CatalogHandlers() {
    }
}
