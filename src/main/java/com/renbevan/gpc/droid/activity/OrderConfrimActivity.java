/*
 * Assembles an order from the goods passed in and submits it through OrderConfrimPresenterImpl.
 * getBundleExtras turns home-page GoodsInfo into ProductInfo, so the list, the coupon request and
 * the commit all work on one list. It also takes twoCode, airline, shopId and the pre-coupon
 * total. initViewsAndEvents fills the list and wires the airport picker, the date picker, the HU
 * or CA flight check, the coupon chooser and commit. Results come back through showAirports,
 * showFlight, showCoupons, commitSuccess and requestError, which set the airportId, coupons and
 * coupon that later taps read.
 */
package com.renbevan.gpc.droid.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.GoodsInfo;
import com.renbevan.gpc.droid.bean.ProductInfo;
import com.renbevan.gpc.droid.listener.ChoiseAirportDateListener;
import com.renbevan.gpc.droid.presenter.impl.OrderConfrimPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.StringUtils;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 确认订单: a shop's goods from the bag (ProductInfo, with twoCode, airline, shopId) or one goods
 * from the home page (GoodsInfo), the total, the buyer, the pick-up airport, flight and date, a
 * coupon and the agreement; commit makes the order and opens the member's orders.
 */
public class OrderConfrimActivity extends BaseFragmentActivity implements ChoiseAirportDateListener {

    @Bind(R.id.order_confrim_agreement_check)
    CheckBox orderAgreementCb;
    @Bind(R.id.order_confrim_agreement_tv)
    TextView orderAgreementTv;
    @Bind(R.id.order_confrim_edit_name)
    EditText orderNameEd;
    @Bind(R.id.order_confrim_edit_phone)
    EditText orderPhoneEd;
    @Bind(R.id.order_confrim_check_airport)
    TextView orderCheckAirportTv;
    @Bind(R.id.order_confrim_choise_airport)
    TextView orderChoiseAirportTv;
    @Bind(R.id.activity_order_confrim_title_airline)
    TextView activity_order_confrim_title_airline;
    @Bind(R.id.order_confrim_edit_airport)
    EditText orderAirportEd;
    @Bind(R.id.order_confrim_edit_date)
    EditText orderDateEd;
    @Bind(R.id.order_confrim_check_airport_result_tv)
    TextView orderCheckAirportResultTv;
    @Bind(R.id.order_confrim_check_airport_result_layout)
    LinearLayout orderCheckAirportResultLayout;
    @Bind(R.id.order_confrim_goods_listview)
    ListView orderConfrimGoodsListview;
    @Bind(R.id.order_confrim_use_coupons)
    TextView orderUseCoupons;
    @Bind(R.id.choice_coupon_layout)
    LinearLayout choiceCouponLayout;
    @Bind(R.id.order_confrim_total_price_tv)
    TextView orderTotalPriceTv;
    @Bind(R.id.order_confrim_is_coupon)
    TextView orderIsCoupon;
    @Bind(R.id.order_confrim_scrllview_layout)
    ScrollView orderScrllviewLayout;
    @Bind(R.id.order_confrim_commit)
    TextView orderCommit;
    @Bind(R.id.order_confrim_pull_layout)
    View orderPullLayout;

    private OrderConfrimPresenterImpl presenter;

    private ArrayList<ProductInfo> goods = new ArrayList<>();
    /**
     * Empty until getBundleExtras reads the extras, which also default to an empty string when
     * missing.
     */
    private String twoCode = "";
    private String airline = "";
    private String shopId = "";
    /** CNY, before the coupon. */
    private int totalPrice;

    /**
     * Stays empty until an airport is picked in showAirports; a flight check made before that
     * sends the empty id.
     */
    private String airportId = "";
    /**
     * Starts empty, so chooseCoupon reports no coupons until showCoupons replaces it.
     */
    private JSONArray coupons = new JSONArray();
    /**
     * null means no coupon: showTotal then subtracts 0 and commit sends an empty couponId.
     */
    private JSONObject coupon;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing list gives null, and goods then stays empty.
        ArrayList<Parcelable> list = extras.getParcelableArrayList("orderGoodsList");
        if (list != null) {
            for (Parcelable p : list) {
                if (p instanceof GoodsInfo) {
                    // The home page's goods: its id is the SKU, bought once.
                    JsonObject json = new JsonObject();
                    json.addProperty("skuId", ((GoodsInfo) p).getId());
                    json.addProperty("skuPriceCNY", ((GoodsInfo) p).getGoodsPrice());
                    json.addProperty("quantity", "1");
                    // Only skuId, skuPriceCNY and quantity are given, which is why bindView falls
                    // back to the SKU id when the product name is null.
                    goods.add(new Gson().fromJson(json, ProductInfo.class));
                } else {
                    goods.add((ProductInfo) p);
                }
            }
        }
        twoCode = extras.getString("twoCode", "");
        airline = extras.getString("airline", "");
        shopId = extras.getString("shopId", "");
        // getInt gives 0 when the extra is missing; the total is taken as passed and is not
        // recomputed from goods.
        totalPrice = extras.getInt("totalPrice");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_confrim;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("确认订单");
        presenter = new OrderConfrimPresenterImpl(this);
        activity_order_confrim_title_airline.setText(airline);
        orderConfrimGoodsListview.setAdapter(new JavaBeanBaseAdapter<ProductInfo>(this, R.layout.item_airport_company, goods) {
            @Override
            protected void bindView(int position, ViewHolder holder, ProductInfo info) {
                TextView name = holder.getView(R.id.airport_company_name);
                // A row reads name or SKU id, two spaces, the currency string, the unit price and
                // the quantity; for example, quantity 2 ends the row in X2.
                name.setText((info.getProductName() == null ? info.getSkuId() : info.getProductName())
                        + "  " + getString(R.string.CNY) + info.getSkuPriceCNY() + " X" + info.getQuantity());
            }
        });
        // coupon is still null here, so the first total is the full pre-coupon amount.
        showTotal();

        orderChoiseAirportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getAirportList(twoCode);
            }
        });
        orderDateEd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months count from 0, hence month + 1; %02d pads, so month
                        // index 2 and day 5 become -03-05, and Locale.US keeps the digits ASCII.
                        date(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        orderCheckAirportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String flightNo = orderAirportEd.getText().toString().trim();
                // An empty flight number stops here with a toast, before any request.
                if (TextUtils.isEmpty(flightNo)) {
                    ToastUtil.showShortToast(mContext, "请输入航班号");
                } else if ("HU".equals(twoCode)) {
                    presenter.checkHUAirport(TAG_LOG, flightNo, airportId, orderDateEd.getText().toString());
                } else {
                    presenter.checkCAAirport(TAG_LOG, flightNo, airportId, orderDateEd.getText().toString());
                }
            }
        });
        choiceCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCoupon();
            }
        });
        orderCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Coupons are asked for once, for this shop and these goods; chooseCoupon works from
        // whatever showCoupons last stored.
        presenter.getCouponsList(shopId, goods);
    }

    private void showTotal() {
        // The coupon's money is parsed to an int and subtracted from the total: a total of 500
        // with money "50" passes "450" to getSumMoney.
        int money = coupon == null ? 0 : StringUtils.parseInt(coupon.optString("money"));
        orderTotalPriceTv.setText("合计：" + getString(R.string.CNY) + StringUtils.getSumMoney(String.valueOf(totalPrice - money)));
    }

    private void chooseCoupon() {
        // With no coupons the dialog is skipped, so a coupon can only be chosen once showCoupons
        // has stored some.
        if (coupons.length() == 0) {
            ToastUtil.showShortToast(mContext, "暂无可用优惠券");
            return;
        }
        // One extra row at index 0 means no coupon, so dialog row which maps to coupon which - 1:
        // row 2 picks coupons[1].
        final String[] items = new String[coupons.length() + 1];
        items[0] = "不使用优惠券";
        for (int i = 0; i < coupons.length(); i++) {
            items[i + 1] = coupons.optJSONObject(i).optString("title");
        }
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                coupon = which == 0 ? null : coupons.optJSONObject(which - 1);
                orderUseCoupons.setText(coupon == null ? "" : "-" + getString(R.string.CNY) + coupon.optString("money"));
                showTotal();
            }
        }).show();
    }

    private void commit() {
        // Fields are trimmed first, so a name of only spaces counts as empty.
        String name = orderNameEd.getText().toString().trim();
        String phone = orderPhoneEd.getText().toString().trim();
        // Checks run in the order name, phone, agreement; only the first failure is reported, and
        // nothing is sent until all pass.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(mContext, "请填写姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(mContext, "请填写手机号");
        } else if (!orderAgreementCb.isChecked()) {
            ToastUtil.showShortToast(mContext, "请阅读并同意《预订须知》");
        } else {
            // The buyer goes to the presenter as a JSON string with the keys name and phone.
            JsonObject buyer = new JsonObject();
            buyer.addProperty("name", name);
            buyer.addProperty("phone", phone);
            // The loading view is shown before the request; commitSuccess and requestError dismiss
            // it.
            getLoading();
            // Arguments: an empty first value, the chosen couponId or empty, shopId, the buyer
            // JSON, the flight number, the date text, the goods and null.
            presenter.commitOrder(TAG_LOG, "", coupon == null ? "" : coupon.optString("couponId"), shopId,
                    buyer.toString(), orderAirportEd.getText().toString().trim(), orderDateEd.getText().toString(), goods, null);
        }
    }

    @Override
    public void date(String date) {
        orderDateEd.setText(date);
    }

    public void showAirports(final JSONArray airports) {
        final String[] names = new String[airports.length()];
        // names stays index-aligned with airports, so the tapped row's index picks the airportId
        // of the same entry.
        for (int i = 0; i < names.length; i++) {
            names[i] = airports.optJSONObject(i).optString("airportName");
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                airportId = airports.optJSONObject(which).optString("airportId");
                orderChoiseAirportTv.setText(names[which]);
            }
        }).show();
    }

    public void showFlight(JSONObject flight) {
        // The result row appears only after a successful check; requestError with flightCheck true
        // hides it again.
        orderCheckAirportResultLayout.setVisibility(View.VISIBLE);
        orderCheckAirportResultTv.setText(flight.optString("airline") + " " + flight.optString("flightNo") + "  "
                + flight.optString("airportName") + " → " + flight.optString("arriveAirportName") + "  "
                + flight.optString("takeoffDate") + " " + flight.optString("takeoffTime"));
    }

    public void showCoupons(JSONArray list) {
        coupons = list;
        orderIsCoupon.setText(list.length() > 0 ? "可用优惠券" + list.length() + "张" : "暂无可用优惠券");
    }

    public void commitSuccess(String orderNo) {
        dismissLoading();
        ToastUtil.showShortToast(mContext, "下单成功：" + orderNo);
        // Finishing after opening the order list keeps back from returning to an order already
        // placed.
        readyGo(MyOrderActivity.class);
        finish();
    }

    /**
     * A failed flight check hides the last result.
     */
    public void requestError(boolean flightCheck, String msg) {
        // dismissLoading runs for every error, including flight checks, which show no loading view
        // from this screen.
        dismissLoading();
        if (flightCheck) {
            orderCheckAirportResultLayout.setVisibility(View.GONE);
        }
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    protected View getLoadingTargetView() {
        return orderPullLayout;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }
}
