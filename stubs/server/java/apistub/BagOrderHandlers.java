/*
 * Part of the API stand-in (see ApiServer): the shopping bag, currencies, airports and flights, usable coupons,
 * and orders made from the bag's goods.
 */
package apistub;

import static apistub.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BagOrderHandlers {

    static boolean handle(String path, Req r, JsonObject out) {
        switch (path) {
            case "/cart/addCart.json": {
                Member m = r.needMember();
                JsonObject sku = need(skus, r.need("skuId"), "商品");
                if (!none(r.get("productId")) && !r.get("productId").equals(s(sku, "productId"))) {
                    throw bad("商品与规格不符");
                }
                int q = r.num("quantity", 1);
                if (q < 1) {
                    throw bad("数量应大于0");
                }
                Integer old = m.bag.get(s(sku, "skuId"));
                m.bag.put(s(sku, "skuId"), (old == null ? 0 : old) + q);
                out.addProperty("message", "已加入购物袋");
                return true;
            }
            case "/cart/cartDetail.json":
                bag(r.needMember(), out);
                return true;
            case "/cart/modifyCart.json": {
                Member m = r.needMember();
                int q = r.num("quantity", 0);
                if (q < 1) {
                    throw bad("数量应大于0");
                }
                m.bag.put(inBag(m, r.need("skuId")), q);
                return true;
            }
            case "/cart/delCart.json": {
                Member m = r.needMember();
                List<String> ids = new ArrayList<>();
                for (String id : r.need("skuIds").split(",")) {
                    ids.add(inBag(m, id.trim()));
                }
                m.bag.keySet().removeAll(ids);
                m.bought.removeAll(ids);
                out.addProperty("message", "已删除");
                return true;
            }
            case "/cart/changeBuy.json": {
                Member m = r.needMember();
                String id = inBag(m, r.need("skuId"));
                if (r.get("isBuy").equals("0")) {
                    m.bought.remove(id);
                } else {
                    m.bought.add(id);
                }
                return true;
            }
            case "/cart/currencyExchrateList.json": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : currencies.values()) {
                    list.add(c.deepCopy());
                }
                out.add("dataList", arr(list));
                return true;
            }
            case "/flight/airlineList.json":
                airports(r, out);
                return true;
            case "/flight/flightInfo.json":
                flightInfo(r, out);
                return true;
            case "/user/availableCoupon.json":
                usableCoupons(r, out);
                return true;
            case "/order/saveOrder.json":
                saveOrder(r, out);
                return true;
            case "/order/orderList.json":
                orderList(r, out);
                return true;
            case "/order/delOrder.json":
                orders.remove(order(r));
                out.addProperty("message", "订单已删除");
                return true;
            case "/order/orderDetail.json":
                for (Map.Entry<String, JsonElement> e : order(r).deepCopy().entrySet()) {
                    out.add(e.getKey(), e.getValue());
                }
                return true;
            default:
                return false;
        }
    }

    private static String inBag(Member m, String skuId) {
        if (!m.bag.containsKey(skuId)) {
            throw bad("购物袋中没有该商品：" + skuId);
        }
        return skuId;
    }

    private static BigDecimal priceCny(Member m, String skuId) {
        return dec(s(skus.get(skuId), "priceCNY")).multiply(new BigDecimal(m.bag.get(skuId)));
    }

    /** The bag as shops (bean ShopInfo) with their goods (bean ProductInfo), in the order added. */
    private static void bag(Member m, JsonObject out) {
        Map<String, JsonArray> byShop = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : m.bag.entrySet()) {
            JsonObject sku = skus.get(e.getKey()), row = goodsRow(sku, m);
            row.addProperty("quantity", String.valueOf(e.getValue()));
            row.addProperty("tradeCurrency", s(shop(sku), "currency"));
            row.addProperty("tradePrice", s(sku, "price"));
            row.addProperty("isBuy", flag(m.bought.contains(e.getKey())));
            addTo(byShop, s(sku, "shopId"), row);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byShop.entrySet()) {
            JsonObject sh = shops.get(e.getKey());
            list.add(obj("shopId", e.getKey(), "shopName", s(sh, "nameZh"), "shopImg", s(sh, "shopImg"),
                    "isPreorder", s(sh, "isPreorder"), "twoCode", s(sh, "twoCode"),
                    "airline", s(airlines.get(s(sh, "twoCode")), "airline"), "productList", e.getValue()));
        }
        out.add("shopList", arr(list));
    }

    /** The bag's SKUs of a shop named by skuIds (comma-separated; none: all the shop's goods in the bag). */
    private static List<String> lines(Member m, String shopId, String skuIds) {
        List<String> ids = new ArrayList<>();
        if (skuIds.isEmpty()) {
            for (String id : m.bag.keySet()) {
                if (s(skus.get(id), "shopId").equals(shopId)) {
                    ids.add(id);
                }
            }
        } else {
            for (String id : skuIds.split(",")) {
                if (!s(skus.get(inBag(m, id.trim())), "shopId").equals(shopId)) {
                    throw bad("商品不属于该店：" + id);
                }
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            throw bad("购物袋中没有该店的商品");
        }
        return ids;
    }

    private static BigDecimal sumCny(Member m, List<String> ids) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String id : ids) {
            sum = sum.add(priceCny(m, id));
        }
        return sum;
    }

    /** Claimed, unused coupons of the shop whose minimum the goods reach. */
    private static void usableCoupons(Req r, JsonObject out) {
        Member m = r.needMember();
        String shopId = s(need(shops, r.need("shopId"), "店铺"), "shopId");
        BigDecimal total = sumCny(m, lines(m, shopId, r.get("skuIds")));
        List<JsonObject> list = new ArrayList<>();
        for (String id : m.coupons) {
            JsonObject c = coupons.get(id);
            if (s(c, "shopId").equals(shopId) && !m.usedCoupons.contains(id) && dec(s(c, "minMoney")).compareTo(total) <= 0) {
                list.add(HomeHandlers.couponRow(c, m));
            }
        }
        out.add("couponList", arr(list));
    }

    /** Pick-up airports: those with departures (of the airline twoCode, if given). */
    private static void airports(Req r, JsonObject out) {
        String twoCode = r.get("twoCode");
        if (!twoCode.isEmpty()) {
            need(airlines, twoCode, "航空公司");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : airports.values()) {
            for (JsonObject f : flights.values()) {
                if (s(f, "departAirportId").equals(s(a, "airportId")) && (twoCode.isEmpty() || s(f, "twoCode").equals(twoCode))) {
                    list.add(a.deepCopy());
                    break;
                }
            }
        }
        out.add("airportList", arr(list));
    }

    private static void flightInfo(Req r, JsonObject out) {
        JsonObject f = need(flights, r.need("flightNo").toUpperCase(), "航班");
        String date = r.get("takeoffDate").isEmpty() ? "" : date(r.get("takeoffDate"));
        if (!r.get("airportId").isEmpty() && !r.get("airportId").equals(s(f, "departAirportId"))) {
            throw bad("该航班不从此机场出发");
        }
        if (!r.get("twoCode").isEmpty() && !r.get("twoCode").equals(s(f, "twoCode"))) {
            throw bad("该航班不属于此航空公司");
        }
        JsonObject from = airports.get(s(f, "departAirportId")), to = airports.get(s(f, "arriveAirportId"));
        out.add("flightInfo", obj("flightNo", s(f, "flightNo"), "airline", s(airlines.get(s(f, "twoCode")), "airline"),
                "airportName", s(from, "airportName"), "arriveAirportName", s(to, "airportName"), "takeoffDate", date,
                "takeoffTime", s(f, "takeoffTime")));
    }

    private static String date(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            f.parse(s);
        } catch (ParseException e) {
            throw bad("日期应为yyyy-MM-dd：" + s);
        }
        return s;
    }

    /** An order of the bag's goods of one shop, for a flight from that shop's airport; they leave the bag. */
    private static void saveOrder(Req r, JsonObject out) {
        Member m = r.needMember();
        JsonObject sh = need(shops, r.need("shopId"), "店铺");
        String shopId = s(sh, "shopId"), name = r.need("name"), phone = r.need("phone");
        if (s(sh, "isPreorder").equals("0")) {
            throw bad("该店不支持预订");
        }
        JsonObject f = need(flights, r.need("flightNo").toUpperCase(), "航班");
        if (!s(f, "departAirportId").equals(s(sh, "airportId"))) {
            throw bad("该航班不从本店所在机场出发");
        }
        String date = date(r.need("takeoffDate"));
        List<String> ids = lines(m, shopId, r.get("skuIds"));
        BigDecimal cny = sumCny(m, ids), trade = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        List<JsonObject> detail = new ArrayList<>();
        for (String id : ids) {
            JsonObject sku = skus.get(id), p = product(sku);
            BigDecimal q = new BigDecimal(m.bag.get(id));
            trade = trade.add(dec(s(sku, "price")).multiply(q));
            detail.add(obj("skuId", id, "productName", s(p, "productName"), "productImg", s(p, "productImg"),
                    "quantity", q, "unitPrice", s(sku, "priceCNY"), "tradeCurrency", s(sh, "currency"),
                    "tradePrice", s(sku, "price")));
        }
        String couponId = r.get("couponId");
        if (!none(couponId)) {
            JsonObject c = need(coupons, couponId, "优惠券");
            if (!m.coupons.contains(couponId) || m.usedCoupons.contains(couponId) || !s(c, "shopId").equals(shopId)
                    || dec(s(c, "minMoney")).compareTo(cny) > 0) {
                throw bad("该优惠券不可用");
            }
            m.usedCoupons.add(couponId);
            discount = dec(s(c, "money"));
        }
        JsonObject from = airports.get(s(f, "departAirportId")), to = airports.get(s(f, "arriveAirportId"));
        String orderNo = "GPC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++nextOrder);
        JsonObject o = obj("orderId", nextOrder, "orderNo", orderNo, "memberId", m.memberId, "shopId", shopId,
                "shopName", s(sh, "nameZh"), "memberName", name, "phone", phone, "flightNo", s(f, "flightNo"),
                "towCode", s(f, "twoCode"), "depart", s(from, "city"), "arrive", s(to, "city"), "takeoffDate", date,
                "status", "0", "orderStatus", "待支付", "statusMsg", "待支付", "orderMoney", money(cny),
                "payMoney", money(cny.subtract(discount)), "orderPrice", money(cny.subtract(discount)),
                "couponId", none(couponId) ? "" : couponId, "tradeCurrency", s(sh, "currency"),
                "tradeMoney", money(trade.subtract(discount.multiply(rate(s(sh, "currency"))))),
                "note", r.get("note"), "orderDetail", arr(detail));
        orders.add(o);
        m.bag.keySet().removeAll(ids);
        m.bought.removeAll(ids);
        out.addProperty("orderNo", orderNo);
        out.addProperty("message", "下单成功");
    }

    /** The member's order named by orderId. */
    private static JsonObject order(Req r) {
        Member m = r.needMember();
        String id = r.need("orderId");
        for (JsonObject o : orders) {
            if (s(o, "orderId").equals(id) && s(o, "memberId").equals(m.memberId)) {
                return o;
            }
        }
        throw bad("订单不存在：" + id);
    }

    /** orderType "0" all, "1" to pay (status 0), "2" pre-ordered (1), "3" finished (2); grouped by shop and flight. */
    private static void orderList(Req r, JsonObject out) {
        Member m = r.needMember();
        String type = r.get("orderType");
        if (!type.matches("[0-3]?")) {
            throw bad("orderType应为0到3");
        }
        String status = none(type) ? "" : String.valueOf(Integer.parseInt(type) - 1);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        BigDecimal unpaid = BigDecimal.ZERO;
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (!s(o, "memberId").equals(m.memberId)) {
                continue;
            }
            unpaid = s(o, "status").equals("0") ? unpaid.add(dec(s(o, "payMoney"))) : unpaid;
            if (!status.isEmpty() && !s(o, "status").equals(status)) {
                continue;
            }
            String key = s(o, "shopId") + "|" + s(o, "flightNo") + "|" + s(o, "takeoffDate");
            if (!groups.containsKey(key)) {
                groups.put(key, obj("shopId", s(o, "shopId"), "shopName", s(o, "shopName"), "takeoffDate", s(o, "takeoffDate"),
                        "flightNo", s(o, "flightNo"), "towCode", s(o, "towCode"), "depart", s(o, "depart"),
                        "arrive", s(o, "arrive"), "orders", new JsonArray()));
            }
            groups.get(key).getAsJsonArray("orders").add(obj("orderId", s(o, "orderId"), "orderNo", s(o, "orderNo"),
                    "orderPrice", s(o, "orderPrice"), "status", s(o, "status"), "statusMsg", s(o, "statusMsg"),
                    "tradeCurrency", s(o, "tradeCurrency"), "tradeMoney", s(o, "tradeMoney"), "flightNo", s(o, "flightNo")));
        }
        out.addProperty("payMoney", money(unpaid));
        out.add("orderList", arr(new ArrayList<>(groups.values())));
    }

    private BagOrderHandlers() {
    }
}
