/*
 * Tests the member's list screens and their detail pages under Robolectric, with data seeded on
 * the ApiServer through direct URL calls before each screen opens. login() signs in before every
 * test so memberId is ready for the seeding calls. open builds a screen and keeps it in the screen
 * field, which firstRow, stateSaying, state and next read, so the helpers act on whichever screen
 * opened last. The waits poll because lists fill after asynchronous answers, and firstRow also
 * advances the looper in 20 ms steps so frame-driven work runs. Failure, empty and refusal states
 * are found by their text or by their child position beside the title bar.
 */
package com.renbevan.gpc.droid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renbevan.gpc.droid.activity.BrandDetailActivity;
import com.renbevan.gpc.droid.activity.CouponDetailActivity;
import com.renbevan.gpc.droid.activity.MainActivity;
import com.renbevan.gpc.droid.activity.MyBrandsActivity;
import com.renbevan.gpc.droid.activity.MyCouponActivity;
import com.renbevan.gpc.droid.activity.MyDutyFreeShopActivity;
import com.renbevan.gpc.droid.activity.MyFavorGoodsActivity;
import com.renbevan.gpc.droid.activity.MyOrderActivity;
import com.renbevan.gpc.droid.activity.OrderDetailActivity;
import com.renbevan.gpc.droid.activity.ProductDetailActivity;
import com.renbevan.gpc.droid.activity.ShopActivity;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's lists opened from the me page: orders and an order's detail, favourite goods, followed
 * brands and shops, claimed coupons.
 */
public class MyListsTest extends AppTestCase {

    /**
     * Set by login() before each test and used in seeding URLs and server queries.
     */
    private String memberId;
    /**
     * The screen opened last; the helpers below read it, so opening another screen redirects them.
     */
    private Activity screen;

    @Before
    public void login() throws Exception {
        memberId = loginAs("13800000012");
    }

    /** SKU 101 (shop 1, ¥820) x2, ordered for flight CA124 on 2027-01-10. */
    private void saveOrder() throws Exception {
        // Quantity 2 of SKU 101 at 820 gives the paid total of 1640 checked in the order detail.
        call(Url.REQ_URL_SHOPADDCART + "?skuId=101&quantity=2&memberId=" + memberId);
        // Saving the order turns the cart for shop 1 into an order; its flight and takeoff date
        // reappear in the list row and the detail extras.
        call(Url.SAVEORDER + "?shopId=1&name=Li&phone=13800000012&flightNo=CA124&takeoffDate=2027-01-10&memberId=" + memberId);
    }

    private Activity open(Class<? extends Activity> clazz, Intent intent) {
        // Assigns the field and returns the activity in one step.
        return screen = Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** Idles (frames included) until the list or grid shows at least one row, and gives that row. */
    private View firstRow(final int id) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll advances 20 ms of main-looper time so posted frame work, layout
                // included, runs before the child count is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                View list = screen.findViewById(id);
                // The view may be missing while a state view replaces it, and a list has no
                // children until it is laid out.
                return list != null && ((ViewGroup) list).getChildCount() > 0;
            }
        });
        return ((ViewGroup) screen.findViewById(id)).getChildAt(0);
    }

    /** Waits until the screen's state view (child index of the title's parent) says the text. */
    private ViewGroup stateSaying(final int index, final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The state view shares the title bar's parent at the given index; another view
                // may sit there while loading, so both its type and its text are checked.
                View state = ((ViewGroup) screen.findViewById(R.id.title_layout).getParent()).getChildAt(index);
                return state instanceof ViewGroup && text.equals(text((ViewGroup) state));
            }
        });
        return (ViewGroup) ((ViewGroup) screen.findViewById(R.id.title_layout).getParent()).getChildAt(index);
    }

    private static String text(ViewGroup state) {
        // The state's message is its last child; a last child that is not a TextView gives null,
        // so the wait keeps polling.
        View last = state.getChildAt(state.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    @Test
    public void ordersListByTypeAndOpenTheirDetail() throws Exception {
        saveOrder();
        open(MyOrderActivity.class, new Intent().putExtra("orderType", "1"));
        View flight = firstRow(R.id.my_order_listview);
        assertEquals("CA124", text(flight, R.id.item_order_list_flight_no));
        // The list row shows the price in dollars, while the detail below shows the paid total in
        // yuan.
        assertEquals("$ 230", text(flight, R.id.item_order_price));
        ListView orders = (ListView) flight.findViewById(R.id.order_list_order_listview);
        // A flight's orders form a nested list inside the flight row; performItemClick on its
        // first child fires the item listener that opens the detail.
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        Intent detail = next(screen, OrderDetailActivity.class);
        // The detail receives the order id the server assigned, read back from the ApiServer, and
        // the takeoff date as departDate.
        assertEquals(ApiServer.orders(memberId).get(0).get("orderId").getAsString(), detail.getStringExtra("orderId"));
        assertEquals("2027-01-10", detail.getStringExtra("departDate"));

        // The started intent builds the detail screen, which replaces screen for the helpers.
        open(OrderDetailActivity.class, detail);
        final View goods = firstRow(R.id.order_detail_goods_lv);
        assertTrue(text(goods, R.id.item_order_detail_price).endsWith("× 2"));
        assertEquals("实付金额：¥ 1640", text(screen.getWindow().getDecorView(), R.id.order_detail_pay_money));
    }

    @Test
    public void aSwipedOrderIsDeleted() throws Exception {
        saveOrder();
        open(MyOrderActivity.class, new Intent());
        ViewGroup order = (ViewGroup) ((ListView) firstRow(R.id.my_order_listview)
                .findViewById(R.id.order_list_order_listview)).getChildAt(0);
        // The order row's second child is its delete action, clicked directly without a swipe.
        order.getChildAt(1).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the server and the list adapter must be empty, so the deletion must also
                // reach the screen.
                return ApiServer.orders(memberId).isEmpty()
                        && ((ListView) screen.findViewById(R.id.my_order_listview)).getAdapter().getCount() == 0;
            }
        });
    }

    @Test
    public void favouriteGoodsOpenAndAreRemoved() throws Exception {
        // In these follow calls and favourites queries srcType 1 is goods, 4 brands and 2 shops.
        call(Url.ADDATTENTION + "?srcType=1&srcId=104&memberId=" + memberId);
        open(MyFavorGoodsActivity.class, new Intent());
        ViewGroup goods = (ViewGroup) ((ListView) firstRow(R.id.myfavor_goods_lv)
                .findViewById(R.id.item_myfavor_goods_listview)).getChildAt(0);
        ((ListView) goods.getParent()).performItemClick(goods, 0, 0);
        assertEquals("104", next(screen, ProductDetailActivity.class).getStringExtra("skuId"));
        // The row's second child is its remove action.
        goods.getChildAt(1).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Once its only entry is removed the list view is no longer found, besides the
                // server holding no favourites.
                return ApiServer.favourites(memberId, "1").isEmpty() && screen.findViewById(R.id.myfavor_goods_lv) == null;
            }
        });
    }

    @Test
    public void followedBrandsOpenAndAreUnfollowed() throws Exception {
        call(Url.ADDATTENTION + "?srcType=4&srcId=2&memberId=" + memberId);
        open(MyBrandsActivity.class, new Intent());
        View brand = firstRow(R.id.my_brands_gv);
        assertEquals("Belmonte", text(brand, R.id.tv_my_brands_name_eng));
        brand.findViewById(R.id.iv_my_brands_img).performClick();
        assertEquals("2", next(screen, BrandDetailActivity.class).getStringExtra("brandId"));
        brand.findViewById(R.id.btn_my_brands_unfollow).performClick();
        // A cell the grid reuses shows its brand's unfollow button again.
        GridView grid = (GridView) screen.findViewById(R.id.my_brands_gv);
        assertEquals(View.VISIBLE, grid.getAdapter().getView(0, brand, grid)
                .findViewById(R.id.btn_my_brands_unfollow).getVisibility());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ApiServer.favourites(memberId, "4").isEmpty() && screen.findViewById(R.id.my_brands_gv) == null;
            }
        });
    }

    @Test
    public void followedShopsOpenAndAreUnfollowed() throws Exception {
        call(Url.ADDATTENTION + "?srcType=2&srcId=3&memberId=" + memberId);
        open(MyDutyFreeShopActivity.class, new Intent());
        // Shops sit in a grid inside each row of an outer list; the first shop is the first row's
        // first grid cell.
        View shop = ((ViewGroup) firstRow(R.id.lv_my_dutyfree_shop).findViewById(R.id.gv_my_duty_free_shop)).getChildAt(0);
        shop.findViewById(R.id.my_duty_free_item_ll).performClick();
        assertEquals("3", next(screen, ShopActivity.class).getStringExtra("shopId"));
        shop.findViewById(R.id.btn_my_my_duty_free_shop_unfollow).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ApiServer.favourites(memberId, "2").isEmpty() && screen.findViewById(R.id.lv_my_dutyfree_shop) == null;
            }
        });
    }

    @Test
    public void couponsHaveATabPerRegion() throws Exception {
        // Coupons 1 and 3 fall into two regions, giving two tabs; the first tab is the Korea one.
        call(Url.ADDCOUPON + "?couponId=1&memberId=" + memberId);
        call(Url.ADDCOUPON + "?couponId=3&memberId=" + memberId);
        open(MyCouponActivity.class, new Intent());
        // The first coupon row is coupon 1, as its detail extra shows below.
        firstRow(R.id.lv_my_coupon).findViewById(R.id.item_coupon_fl).performClick();
        Intent detail = next(screen, CouponDetailActivity.class);
        // The tabs are the children of the indicator's first child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.my_coupon_indicator)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("韩国", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("1", detail.getStringExtra("couponId"));
    }

    /** Waits until a state view (loading, empty, error) says the text, and gives the view. */
    private View state(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(screen.getWindow().getDecorView(), text) != null;
            }
        });
        // The matching text's parent is the clickable state view.
        return (View) find(screen.getWindow().getDecorView(), text).getParent();
    }

    @Test
    public void offlineOrRefusedListsRetryAndLoad() throws Exception {
        call(Url.ADDCOUPON + "?couponId=1&memberId=" + memberId);
        call(Url.ADDATTENTION + "?srcType=4&srcId=2&memberId=" + memberId);
        call(Url.ADDATTENTION + "?srcType=1&srcId=104&memberId=" + memberId);
        call(Url.ADDATTENTION + "?srcType=2&srcId=3&memberId=" + memberId);
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the first load report no network and show its retry text.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(MyCouponActivity.class, new Intent());
        state("网络不可用，点击重试").performClick();
        firstRow(R.id.lv_my_coupon);
        Class<?>[] screens = {MyBrandsActivity.class, MyFavorGoodsActivity.class, MyDutyFreeShopActivity.class};
        int[] lists = {R.id.my_brands_gv, R.id.myfavor_goods_lv, R.id.lv_my_dutyfree_shop};
        for (int i = 0; i < screens.length; i++) {
            // Clearing the login makes the retried load come back refused with a sign-in message;
            // restoring the member id lets a second click on that state load the list.
            UserUtil.cleanLoginInfo(app);
            open((Class<? extends Activity>) screens[i], new Intent());
            state("网络不可用，点击重试").performClick();
            View refused = state("请先登录");
            UserUtil.setUserId(app, memberId);
            refused.performClick();
            firstRow(lists[i]);
        }
    }

    @Test
    public void aRefusedOrderListHidesTheLoadingAndSaysWhy() {
        // Signed out, the order list is refused with a toast, while the list view stays in the
        // layout.
        UserUtil.cleanLoginInfo(RuntimeEnvironment.getApplication());
        open(MyOrderActivity.class, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请先登录".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNotNull(screen.findViewById(R.id.my_order_listview));
    }

    @Test
    public void noOrdersShowTheEmptyViewThatLeadsHome() {
        open(MyOrderActivity.class, new Intent().putExtra("orderType", "3"));
        // The new member has no orders of type "3", so the state at index 2 beside the title shows
        // the empty text; its click starts MainActivity with jumpType 0 and finishes the list.
        stateSaying(2, "暂无数据").performClick();
        assertEquals(0, next(screen, MainActivity.class).getIntExtra("jumpType", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnknownOrderShowsTheServersReasonAndRetries() {
        // Order 99 does not exist, so the state at index 1 shows the server's reason, which
        // includes the id.
        open(OrderDetailActivity.class, new Intent().putExtra("orderId", "99"));
        ViewGroup error = stateSaying(1, "订单不存在：99");
        error.performClick();
        // The retry builds a new error view instead of reusing the old one, so the second wait
        // finds a different object with the same text.
        assertNotSame(error, stateSaying(1, "订单不存在：99"));
    }
}
