/*
 * Builds the member-scoped requests for the order screen and routes each JSON answer to the
 * activity by event tag. Every request starts from params(), which holds the member id, with "0"
 * when there is none. The commit and coupon requests add the products' sku ids joined by commas,
 * and the airport request adds the airline code. The two flight checks share checkFlight and
 * differ only in the code they send. onSuccess casts every result to JSONObject and pulls out the
 * field its tag needs, and errors tell the activity whether they came from the flight check.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.text.TextUtils;

import com.renbevan.gpc.droid.activity.OrderConfrimActivity;
import com.renbevan.gpc.droid.bean.ProductInfo;
import com.renbevan.gpc.droid.interactor.impl.OrderConfrimInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.OrderConfrimPresenter;
import com.renbevan.gpc.droid.util.UserUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The order screen: pick-up airports, the flight check, usable coupons and the commit. The
 * interface's parameter names are older than the API; each method says how it maps them.
 */
public class OrderConfrimPresenterImpl implements OrderConfrimPresenter, BaseMultiLoadedListener<Object> {

    /**
     * onSuccess and onError compare against these four values; on success, a tag matching none of
     * them is dropped.
     */
    private static final int TAG_COMMIT = 1, TAG_COUPONS = 2, TAG_AIRPORTS = 3, TAG_FLIGHT = 4;

    private OrderConfrimActivity view;
    private OrderConfrimInteractorImpl interactor;

    public OrderConfrimPresenterImpl(OrderConfrimActivity view) {
        this.view = view;
        this.interactor = new OrderConfrimInteractorImpl(view, this);
    }

    /**
     * The member id is read from the activity on each call, so a login made while the screen is
     * open is used by the next request.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        String memberId = UserUtil.getUserId(view);
        params.put("memberId", TextUtils.isEmpty(memberId) ? "0" : memberId);
        return params;
    }

    /**
     * Joins sku ids in list order with commas between them; products with ids "a" and "b" give
     * "a,b".
     */
    private static String skuIds(List<ProductInfo> products) {
        StringBuilder ids = new StringBuilder();
        for (ProductInfo info : products) {
            // The separator is added only once the builder holds something, which keeps a leading
            // comma out.
            ids.append(ids.length() > 0 ? "," : "").append(info.getSkuId());
        }
        return ids.toString();
    }

    /**
     * buyerJson: the buyer as {"name", "phone"}; token: unused.
     */
    @Override
    public void commitOrder(String logTag, String note, String couponId, String shopId, String buyerJson, String flightNo, String takeoffDate, List<ProductInfo> products, String token) {
        HashMap<String, String> params = params();
        JSONObject buyer;
        // Input that does not parse falls back to an empty object, so name and phone are then sent
        // as empty strings instead of stopping the commit.
        try {
            buyer = new JSONObject(buyerJson);
        } catch (Exception e) {
            buyer = new JSONObject();
        }
        params.put("shopId", shopId);
        params.put("skuIds", skuIds(products));
        params.put("name", buyer.optString("name"));
        params.put("phone", buyer.optString("phone"));
        params.put("flightNo", flightNo);
        params.put("takeoffDate", takeoffDate);
        params.put("couponId", couponId);
        params.put("note", note);
        interactor.commitOrder(logTag, TAG_COMMIT, params);
    }

    @Override
    public void getCouponsList(String shopId, List<ProductInfo> list) {
        HashMap<String, String> params = params();
        params.put("shopId", shopId);
        params.put("skuIds", skuIds(list));
        // The shop id also fills the interactor's first argument, the place the other requests use
        // for the log tag.
        interactor.getCouponsList(shopId, TAG_COUPONS, params);
    }

    /**
     * The list holds the airports that the airline departs from.
     */
    @Override
    public void getAirportList(String twoCode) {
        HashMap<String, String> params = params();
        params.put("twoCode", twoCode);
        // As with coupons, the airline code doubles as the interactor's first argument.
        interactor.getAirportList(twoCode, TAG_AIRPORTS, params);
    }

    /**
     * airportId: the pick-up airport. CA's check is the general one: it takes the flight's own
     * airline.
     */
    @Override
    public void checkCAAirport(String logTag, String flightNo, String airportId, String takeoffDate) {
        checkFlight(logTag, flightNo, airportId, takeoffDate, "");
    }

    /**
     * As checkCAAirport; the flight must be HU's.
     */
    @Override
    public void checkHUAirport(String logTag, String flightNo, String airportId, String takeoffDate) {
        checkFlight(logTag, flightNo, airportId, takeoffDate, "HU");
    }

    /**
     * Both flight checks send the member id, flight, pick-up airport, date and the chosen airline
     * code under TAG_FLIGHT, so their answers are handled alike.
     */
    private void checkFlight(String logTag, String flightNo, String airportId, String takeoffDate, String twoCode) {
        HashMap<String, String> params = params();
        params.put("flightNo", flightNo);
        params.put("airportId", airportId);
        params.put("takeoffDate", takeoffDate);
        params.put("twoCode", twoCode);
        interactor.checkAirport(logTag, TAG_FLIGHT, params);
    }

    @Override
    public void onSuccess(int tag, Object data) {
        // Every tag's answer is expected to be a JSONObject; the opt getters return "" or null for
        // a missing field instead of throwing.
        JSONObject json = (JSONObject) data;
        if (tag == TAG_COMMIT) {
            view.commitSuccess(json.optString("orderNo"));
        } else if (tag == TAG_COUPONS) {
            view.showCoupons(json.optJSONArray("couponList"));
        } else if (tag == TAG_AIRPORTS) {
            view.showAirports(json.optJSONArray("airportList"));
        } else if (tag == TAG_FLIGHT) {
            view.showFlight(json.optJSONObject("flightInfo"));
        }
    }

    @Override
    public void onEmpty(int tag, Object data) {
    }

    @Override
    public void onError(int tag, String message) {
        // The flag is true only for flight-check failures, which lets the activity treat them
        // apart from commit, coupon or airport errors.
        view.requestError(tag == TAG_FLIGHT, message);
    }

    @Override
    public void onException(String message) {
        // Exceptions carry no tag, so they are never reported as flight failures.
        view.requestError(false, message);
    }
}
