/*
 * Each test logs a fresh member in and fills the bag through direct calls before any screen opens.
 * openBag then starts MainActivity on the bag tab and waits for the full total. The total is 2 x
 * 820 + 650 + 255 = 2545, so the stock units of SKU 104 and 107 each count once. waitFor polls a
 * view's text while advancing the clock, and row reaches into the nested shop and product lists.
 * The tests trace the totals through plus, minus, unticking, the swipe menu, the pre-order filter,
 * a currency change and an order commit.
 */
package com.renbevan.gpc.droid;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renbevan.gpc.droid.activity.MainActivity;
import com.renbevan.gpc.droid.activity.MyOrderActivity;
import com.renbevan.gpc.droid.activity.OrderConfrimActivity;
import com.renbevan.gpc.droid.app.Url;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bag (MainActivity's bag tab) and the order confirmation made from a shop's pre-order. The bag holds
 * shop 1 (ICN, CA): SKU 101 ¥820 x2 and 104 ¥650; shop 2 (no pre-orders): 107 ¥255. Coupon 1 (shop 1,
 * ¥50 off from ¥500) is claimed.
 */
public class BagOrderTest extends AppTestCase {

    /**
     * Returned by loginAs; used to read the member's bag and orders back from ApiServer.
     */
    private String memberId;
    /**
     * Reassigned when a test moves on to the order screen or the order list; waitFor, row and text
     * all read it.
     */
    private Activity screen;

    @Before
    public void fillBag() throws Exception {
        // AppTestCase restarts the server for every test, so the bag is rebuilt each time.
        memberId = loginAs("13800000013");
        call(Url.REQ_URL_SHOPADDCART + "?skuId=101&quantity=2&memberId=" + memberId);
        call(Url.REQ_URL_SHOPADDCART + "?skuId=104&memberId=" + memberId);
        call(Url.REQ_URL_SHOPADDCART + "?skuId=107&memberId=" + memberId);
        call(Url.ADDCOUPON + "?couponId=1&memberId=" + memberId);
    }

    private void openBag() {
        // jumpType 3 opens the bag tab; the wait ends only when all three SKUs are counted in the
        // total.
        screen = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("jumpType", 3)).setup().get();
        waitFor(R.id.shopbag_total_price, "¥2545.00");
    }

    /** Idles (frames included) until the view is there and its text ends with the text. */
    private void waitFor(final int id, final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // idleFor also moves the clock forward 20 ms each poll, so delayed posts and
                // frames run, which a bare idle would not do.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                TextView view = (TextView) screen.findViewById(id);
                return view != null && view.getText().toString().endsWith(text);
            }
        });
    }

    /** The row of a shop (index in the bag), or of a product in it when product >= 0. */
    private View row(int shop, int product) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // getChildAt indexes the visible children, so these indexes match bag positions only while
        // the rows are all on screen; idling first lets the latest answer be laid out.
        View shopRow = ((ListView) screen.findViewById(R.id.shopbag_goods_lv)).getChildAt(shop);
        return product < 0 ? shopRow : ((ListView) shopRow.findViewById(R.id.item_shopbag_goods_listview)).getChildAt(product);
    }

    private Activity openOrder() {
        openBag();
        row(0, -1).findViewById(R.id.item_shopbag_shop_reserver).performClick();
        // Robolectric records the started activity instead of launching it, so the order screen is
        // built from the recorded intent.
        return Robolectric.buildActivity(OrderConfrimActivity.class, next(screen, OrderConfrimActivity.class)).setup().get();
    }

    @Test
    public void plusAndMinusChangeTheBagAndTheTotal() {
        openBag();
        screen.findViewById(R.id.title_right).performClick();
        row(0, 0).findViewById(R.id.item_shopbag_good_plus).performClick();
        // One more of SKU 101 adds 820: 2545 + 820 = 3365, and the server's bag holds 3.
        waitFor(R.id.shopbag_total_price, "¥3365.00");
        assertEquals(Integer.valueOf(3), ApiServer.bag(memberId).get("101"));
        row(0, 0).findViewById(R.id.item_shopbag_good_minus).performClick();
        waitFor(R.id.shopbag_total_price, "¥2545.00");
        assertEquals(Integer.valueOf(2), ApiServer.bag(memberId).get("101"));
        row(0, 1).findViewById(R.id.item_shopbag_good_select).performClick();
        // Unticking SKU 104 removes 650 from the total: 2545 - 650 = 1895.
        waitFor(R.id.shopbag_total_price, "¥1895.00");
    }

    @Test
    public void swipeMarksBoughtAndDeletes() {
        openBag();
        ((ViewGroup) row(0, 0)).getChildAt(1).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(0, 0).findViewById(R.id.item_shopbag_goods_status).getVisibility() == View.VISIBLE;
            }
        });
        // Row 0 is not the shop's last-bound row (104 is): its own SKU goes.
        ((ViewGroup) row(0, 0)).getChildAt(2).performClick();
        // The second button deletes 101 x2: 2545 - 1640 = 905.
        waitFor(R.id.shopbag_total_price, "¥905.00");
        assertFalse(ApiServer.bag(memberId).containsKey("101"));
        assertTrue(ApiServer.bag(memberId).containsKey("104"));
    }

    @Test
    public void preOrderFilterAndCurrency() {
        openBag();
        screen.findViewById(R.id.shopbag_select_reserver).performClick();
        // With the pre-order filter on, shop 2 drops out: 1640 + 650 = 2290.
        waitFor(R.id.shopbag_total_price, "¥2290.00");
        screen.findViewById(R.id.shopbag_price_rate).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final ListView currencies = (ListView) pop.getContentView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The currency list loads its six entries from the server before one can be
                // picked.
                return currencies.getAdapter().getCount() == 6;
            }
        });
        currencies.performItemClick(null, 1, 1); // USD, 0.14 per CNY
        // 2290 x 0.14 = 320.60, shown with the dollar sign.
        waitFor(R.id.shopbag_total_price, "$320.60");
        assertEquals("折合CNY：2290.0", ((TextView) screen.findViewById(R.id.fm_shopbag_transcny)).getText().toString());
        // 104 (¥650) unticked, the filter off and on, a reload: the shop it hides comes back, once.
        row(0, 1).findViewById(R.id.item_shopbag_good_select).performClick();
        // 2290 - 650 = 1640, with SKU 104 unticked.
        waitFor(R.id.fm_shopbag_transcny, "：1640.0");
        screen.findViewById(R.id.shopbag_select_reserver).performClick();
        // Filter off, so shop 2 counts again: 1640 + 255 = 1895.
        waitFor(R.id.fm_shopbag_transcny, "：1895.0");
        screen.findViewById(R.id.shopbag_select_reserver).performClick();
        screen.findViewById(R.id.main_tab_handpick).performClick();
        screen.findViewById(R.id.main_tab_shopbag).performClick();
        // After the tab switch reloads the bag, the filter is on and SKU 104 is ticked again:
        // 2290.
        waitFor(R.id.fm_shopbag_transcny, "：2290.0");
        screen.findViewById(R.id.shopbag_select_reserver).performClick();
        // Filter off once more: the whole bag, 2545.
        waitFor(R.id.fm_shopbag_transcny, "：2545.0");
    }

    @Test
    public void shopPreOrderCommitsWithFlightAndCoupon() {
        // The order screen becomes screen so that waitFor and text read its views.
        screen = openOrder();
        // The shop's own total (101 x2, 104), not the bag's 2545.
        waitFor(R.id.order_confrim_is_coupon, "可用优惠券1张");
        assertEquals("合计：¥2290.00", text(R.id.order_confrim_total_price_tv));
        screen.findViewById(R.id.order_confrim_choise_airport).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // ICN, CA's first
        assertEquals("仁川国际机场", text(R.id.order_confrim_choise_airport));
        ((TextView) screen.findViewById(R.id.order_confrim_edit_airport)).setText("ca124");
        ((TextView) screen.findViewById(R.id.order_confrim_edit_date)).setText("2026-12-20");
        screen.findViewById(R.id.order_confrim_check_airport).performClick();
        // The flight check's answer is matched by its trailing time.
        waitFor(R.id.order_confrim_check_airport_result_tv, "2026-12-20 13:20");
        screen.findViewById(R.id.choice_coupon_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The coupon's ¥500 minimum is met by 2290, so ¥50 comes off: 2290 - 50 = 2240.
        assertEquals("合计：¥2240.00", text(R.id.order_confrim_total_price_tv));
        ((TextView) screen.findViewById(R.id.order_confrim_edit_name)).setText("张三");
        ((TextView) screen.findViewById(R.id.order_confrim_edit_phone)).setText("13800000013");
        screen.findViewById(R.id.order_confrim_agreement_check).performClick();
        screen.findViewById(R.id.order_confrim_commit).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen finishes once the server has accepted the order.
                return screen.isFinishing();
            }
        });
        assertEquals("2240", ApiServer.orders(memberId).get(0).get("payMoney").getAsString());
        // Shop 1's SKUs leave the bag with the order; shop 2's 107 stays.
        assertEquals("[107]", ApiServer.bag(memberId).keySet().toString());
        screen = Robolectric.buildActivity(MyOrderActivity.class, next(screen, MyOrderActivity.class)).setup().get();
        // The order list shows the typed flight number in upper case.
        waitFor(R.id.item_order_list_flight_no, "CA124");
    }

    @Test
    public void commitNeedsNamePhoneAndAgreement() {
        screen = openOrder();
        View commit = screen.findViewById(R.id.order_confrim_commit);
        ((TextView) screen.findViewById(R.id.order_confrim_edit_airport)).setText("CA124");
        ((TextView) screen.findViewById(R.id.order_confrim_edit_date)).setText("2026-12-20");
        commit.performClick();
        // Each toast is checked right after its click, so the checks run synchronously and in this
        // order: name, phone, then agreement.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.order_confrim_edit_name)).setText("张三");
        commit.performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.order_confrim_edit_phone)).setText("13800000013");
        commit.performClick();
        assertEquals("请阅读并同意《预订须知》", ShadowToast.getTextOfLatestToast());
        // Lets any request that did go out arrive before the test checks that no order was stored.
        settle();
        assertTrue(ApiServer.orders(memberId).isEmpty());
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
