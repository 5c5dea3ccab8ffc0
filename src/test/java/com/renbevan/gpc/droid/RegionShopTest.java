/*
 * Exercises the region, region list, shop list, shop, brand index, strategy, coupon and worthy-buy
 * pages against the ApiServer stub. It checks loaded content, the extras of the activities each
 * tap starts, and the error paths when the stub is stopped. await and rows share one pattern: pass
 * a frame on the main looper, then poll with waitUntil until a text, or a list with enough items,
 * exists. region pauses the ShadowChoreographer so the region page's endless rate animation
 * advances only when a test calls frame or frames. Several tests open a page with the very Intent
 * another page produced, through the Intent overload of open.
 */
package com.renbevan.gpc.droid;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.renbevan.gpc.droid.activity.BrandDetailActivity;
import com.renbevan.gpc.droid.activity.CouponActivity;
import com.renbevan.gpc.droid.activity.CouponDetailActivity;
import com.renbevan.gpc.droid.activity.MoreCenterBrandActivity;
import com.renbevan.gpc.droid.activity.RegionActivity;
import com.renbevan.gpc.droid.activity.RegionListActivity;
import com.renbevan.gpc.droid.activity.ShopActivity;
import com.renbevan.gpc.droid.activity.ShopListActivity;
import com.renbevan.gpc.droid.activity.StrategyActivity;
import com.renbevan.gpc.droid.activity.StrategyDetailActivity;
import com.renbevan.gpc.droid.activity.TitleSearchActivity;
import com.renbevan.gpc.droid.activity.WebViewActivity;
import com.renbevan.gpc.droid.activity.WorthyBuyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegionShopTest extends AppTestCase {

    /**
     * Takes a ready Intent so a page can be opened exactly as another page asked for it; setup
     * runs the activity through its start-up lifecycle to resumed and visible.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static TextView await(final Activity a, final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Passing a frame on each poll lets posted work and paused-Choreographer drawing
                // happen; without it a paused page would never show the text.
                frame();
                return find(a.getWindow().getDecorView(), text) != null;
            }
        });
        // Searches the decor view again after the wait to return the view that matched.
        return find(a.getWindow().getDecorView(), text);
    }

    private static AdapterView<?> rows(final Activity a, final int id, final int count) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                frame();
                // Looked up anew on each poll because the list may appear only once a fragment
                // attaches. The condition is "at least count", so tests that need an exact size
                // assert it themselves.
                AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() >= count;
            }
        });
        return (AdapterView<?>) a.findViewById(id);
    }

    private static View row(AdapterView<?> list, int position) {
        // A null convertView builds a fresh row that is not attached to the list, so a click acts
        // through the row's own listeners.
        return list.getAdapter().getView(position, null, list);
    }

    /** Lets the clock pass one frame: a paused Choreographer draws (and animates) only then. */
    private static void frame() {
        // 17 ms is about one frame at 60 frames a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** Lets the clock pass n frames of 100 ms. */
    private static void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Example: frames(80) moves the clock 8 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The region page's rate ticker animates for ever: frames run only when a test advances the clock. */
    private static RegionActivity region(String regionId) {
        // The pause is static and stays in force for the rest of the test, including pages opened
        // after this one.
        ShadowChoreographer.setPaused(true);
        return open(RegionActivity.class, "regionId", regionId);
    }

    @Test
    public void regionPageShowsItsBannerStrategiesAndShops() {
        RegionActivity a = region("2");
        await(a, "日本");
        AdapterView<?> shops = rows(a, R.id.fm_region_storelist_lv, 2);
        // the banner fragment's pager, maybe in a frame the fragment manager wraps it in
        View banner = ((ViewGroup) a.findViewById(R.id.regionfm_banner_fl)).getChildAt(0);
        // The banner container's first child is the pager itself or a wrapper whose first child is
        // the pager.
        View pager = banner instanceof ViewPager ? banner : ((ViewGroup) banner).getChildAt(0);
        assertEquals(2, ((ViewPager) pager).getAdapter().getCount());
        row(shops, 1).findViewById(R.id.item_region_fm_shop_fl).performClick();
        assertEquals("4", next(a, ShopActivity.class).getStringExtra("shopId"));
        ((ViewGroup) a.findViewById(R.id.fm_region_ll_strategy)).getChildAt(0).performClick();
        Intent detail = next(a, StrategyDetailActivity.class);
        assertEquals("3", detail.getStringExtra("strategyId"));
        assertEquals("日本免税购物攻略", detail.getStringExtra("strategyTitle"));
        a.findViewById(R.id.fm_region_localstrategy_title_more).performClick();
        Intent more = next(a, StrategyActivity.class);
        assertEquals("2", more.getStringExtra("srcId"));
        assertEquals("日本", more.getStringExtra("titleName"));
        a.findViewById(R.id.regionfm_search).performClick();
        Intent search = next(a, TitleSearchActivity.class);
        assertEquals("2", search.getStringExtra("regionId"));
        assertEquals("1", search.getStringExtra("sceneType"));
        a.findViewById(R.id.fm_region_ll_ratetools).performClick();
        // For region 2 the rate tools page is a web page whose url ends in the JPY currency.
        assertTrue(next(a, WebViewActivity.class).getStringExtra("url").endsWith("currency=JPY"));
    }

    @Test
    public void pausedRegionPageStopsItsRateTickerTillResumed() {
        ShadowChoreographer.setPaused(true);
        // Built by hand because the test must pause and resume the same controller.
        ActivityController<RegionActivity> c = Robolectric.buildActivity(RegionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegionActivity.class).putExtra("regionId", "2")).setup();
        View root = await(c.get(), "日本").getRootView();
        c.pause();
        // The rate text is read once the page is paused; 80 frames of 100 ms must leave it
        // unchanged, and the same span after resume must change it.
        String rate = text(root, R.id.fm_region_tv_rateinfo);
        frames(80);
        assertEquals(rate, text(root, R.id.fm_region_tv_rateinfo));
        c.resume();
        frames(80);
        assertNotEquals(rate, text(root, R.id.fm_region_tv_rateinfo));
    }

    @Test
    public void pickedRegionReloadsTheRegionPage() {
        RegionListActivity list = open(RegionListActivity.class);
        // The row view is built while the list page is open, and its click later acts on that list
        // page.
        View row = row(rows(list, R.id.region_list_gv, 3), 2);
        RegionActivity region = region("2");
        // Tapping the region name on the region page opens the region list.
        await(region, "日本").performClick();
        next(region, RegionListActivity.class);
        // Picking the third region must finish the list page and reload the waiting region page
        // with the new region.
        row.findViewById(R.id.item_region_fl).performClick();
        assertTrue(list.isFinishing());
        await(region, "香港");
    }

    @Test
    public void shopListOpensItsShops() {
        ShopListActivity a = open(ShopListActivity.class, "fromType", "1", "target", "3", "titleName", "香港");
        AdapterView<?> list = rows(a, R.id.shop_list_gv, 2);
        // rows waited for at least 2, so the exact count is checked here.
        assertEquals(2, list.getAdapter().getCount());
        row(list, 1).findViewById(R.id.item_region_fm_shop_fl).performClick();
        assertEquals("6", next(a, ShopActivity.class).getStringExtra("shopId"));
    }

    @Test
    public void memberFollowsAndUnfollowsAShopAndItsJumpsCarryOnlyTheirKeys() throws Exception {
        final String member = loginAs("13800000009");
        ShopActivity a = open(ShopActivity.class, "shopId", "1");
        await(a, "仁川机场免税店");
        // The follow button's text switches to the followed state only after the stub accepts the
        // follow.
        await(a, "关注").performClick();
        await(a, "已关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The stub keeps followed shop ids in this member's favourites under "2".
        assertEquals(Collections.singleton("1"), ApiServer.favourites(member, "2"));
        final TextView fans = (TextView) a.findViewById(R.id.fansqty);
        // The fan count refreshes separately from the button, so it gets its own wait.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(fans.getText().toString());
            }
        });

        AdapterView<?> brands = (AdapterView<?>) a.findViewById(R.id.shop_brand_gallery);
        // Calls the item listener for position 0 without a view, which is enough to start the
        // brand page.
        brands.performItemClick(null, 0, 0);
        assertEquals("1", next(a, BrandDetailActivity.class).getStringExtra("brandId"));
        a.findViewById(R.id.search_shop).performClick();
        Intent search = next(a, TitleSearchActivity.class);
        // The shop page's search carries the shop id but no brand id.
        assertNull(search.getStringExtra("brandId"));
        assertEquals("1", search.getStringExtra("shopId"));
        a.findViewById(R.id.activity_shop_brand_ll).findViewById(R.id.type_more).performClick();
        assertEquals("1", next(a, MoreCenterBrandActivity.class).getStringExtra("shopId"));
        a.findViewById(R.id.activity_shop_couponqty_bg_rl).performClick();
        assertEquals("1", next(a, CouponActivity.class).getStringExtra("shopId"));
        a.findViewById(R.id.activity_shop_strategy_bg_rl).performClick();
        assertEquals("1", next(a, StrategyActivity.class).getStringExtra("strategyType"));

        // Opened again, the page knows the follow: a tap unfollows.
        ShopActivity again = open(ShopActivity.class, "shopId", "1");
        // A fresh page for the same shop reads the follow back from the stub, and tapping it
        // unfollows.
        await(again, "已关注").performClick();
        await(again, "关注");
        assertTrue(ApiServer.favourites(member, "2").isEmpty());
    }

    @Test
    public void moreBrandsIndexAndOpenABrand() {
        MoreCenterBrandActivity a = open(MoreCenterBrandActivity.class, "shopId", "3");
        AdapterView<?> list = rows(a, R.id.more_center_brand_lv, 1);
        View bar = a.findViewById(R.id.bar);
        long t = SystemClock.uptimeMillis();
        // Touching at 12.5/26 of the bar's height lands halfway down the 13th of 26 equal bands.
        // Example: a 520 px bar gives y = 250, that is 12.5 bands of 20 px, so a little rounding
        // either way still selects the same letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, bar.getHeight() * 12.5f / 26, 0));
        // the bar's 13th letter, M: shop 3 has A, B, M, S and X
        assertEquals(2, list.getSelectedItemPosition());
        row(list, 0).findViewById(R.id.brand_query_click).performClick();
        Intent brand = next(a, BrandDetailActivity.class);
        // Opening a brand from this index passes the shop along.
        assertEquals("3", brand.getStringExtra("shopId"));
    }

    @Test
    public void strategyListOpensADetailWhoseShareReportsTheOutcome() {
        StrategyActivity list = open(StrategyActivity.class, "srcId", "1", "strategyType", "1", "titleName", "仁川机场免税店");
        AdapterView<?> rows = rows(list, R.id.activity_strategy_lv_shopstrategy, 1);
        rows.performItemClick(null, 0, 0);
        Intent intent = next(list, StrategyDetailActivity.class);
        assertEquals("7", intent.getStringExtra("strategyId"));
        // The detail page is opened with the Intent the list produced.
        StrategyDetailActivity a = open(StrategyDetailActivity.class, intent);
        await(a, "营业时间与提货点");
        final View web = a.findViewById(R.id.activity_strategy_detail_wv);
        // The share is tapped only after the article html has reached the WebView.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf((WebView) web).getLastLoadDataWithBaseURL() != null;
            }
        });
        a.findViewById(R.id.activity_strategy_detail_iv_share).performClick();
        // Picks the share target from the popup that the share button opened.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信好友").performClick();
        settle();
        // The test expects the share outcome to be reported as a failure toast.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponRowsShowTheCouponAndItsDetailClaimsForTheMember() throws Exception {
        String member = loginAs("13800000010");
        CouponActivity list = open(CouponActivity.class, "shopId", "1");
        AdapterView<?> rows = rows(list, R.id.activity_coupon_lv, 2);
        // A Glide Request stored as the image view's tag shows that an image load was started for
        // the row.
        assertTrue(row(rows, 0).findViewById(R.id.item_lv_iv).getTag() instanceof Request);
        rows.performItemClick(null, 0, 0);
        Intent intent = next(list, CouponDetailActivity.class);
        // The coupon detail receives the logged-in member's id from the list.
        assertEquals(member, intent.getStringExtra("memberId"));
        CouponDetailActivity a = open(CouponDetailActivity.class, intent);
        await(a, "领取").performClick();
        await(a, "已领取");
        // The stub records exactly the one coupon that was claimed.
        assertEquals(Collections.singleton(intent.getStringExtra("couponId")), ApiServer.claimedCoupons(member));
    }

    @Test
    public void worthyBuyBadgesFollowLowestAndPreorder() {
        WorthyBuyActivity a = open(WorthyBuyActivity.class);
        AdapterView<?> rows = rows(a, R.id.worthy_buy_lw, 4);
        // sku 105: not the lowest, pre-order; sku 127: the lowest, no pre-order
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.item_worth_good_low).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.item_worth_good_buy).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 2).findViewById(R.id.item_worth_good_low).getVisibility());
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.item_worth_good_buy).getVisibility());
    }

    @Test
    public void failedRegionListShowsTheErrorAndRetries() {
        // The stub is stopped before the page opens, so its first load fails.
        ApiServer.stop();
        RegionListActivity a = open(RegionListActivity.class);
        TextView error = await(a, "网络连接失败，请检查网络");
        // The error text replaces the loading text, which must be gone.
        assertNull(find(a.getWindow().getDecorView(), "加载中..."));
        ApiServer.start();
        ((View) error.getParent()).performClick();
        rows(a, R.id.region_list_gv, 3);
    }

    @Test
    public void failedPullOfTheShopListStopsTheHeaderAndShowsTheError() {
        ShopListActivity a = open(ShopListActivity.class, "target", "1");
        // The stub is stopped only after the list has loaded, so the pull is a refresh of a filled
        // list.
        rows(a, R.id.shop_list_gv, 2);
        ApiServer.stop();
        View pull = (View) a.findViewById(R.id.shop_list_gv).getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 10 and moves to 300 and 400 drag the header open by 390 px before release.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
        await(a, "网络连接失败，请检查网络");
        // A second of clock after the error lets the header finish closing, so the scroll must be
        // back at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, pull.getScrollY());
    }

    @Test
    public void failedRegionPageShowsTheNetworkError() {
        ApiServer.stop();
        // The region page shows its own network error text, not the list pages' text.
        await(open(RegionActivity.class, "regionId", "1"), "网络不可用，点击重试");
    }

    @Test
    public void recycledHotSaleCellShowsTheLowestBadgeOnlyForTheLowest() {
        ShopActivity a = open(ShopActivity.class, "shopId", "1");
        AdapterView<?> hot = rows(a, R.id.shop_hotsale_gl, 5);
        // getView with a null convertView builds a new cell for position 3.
        View cell = hot.getAdapter().getView(3, null, hot); // sku 104, the lowest
        assertEquals(View.VISIBLE, cell.findViewById(R.id.title_loser).getVisibility());
        // Passing that cell back as convertView makes the adapter rebind it, so the badge must be
        // cleared on reuse, not only set.
        hot.getAdapter().getView(4, cell, hot); // sku 114, not the lowest
        assertEquals(View.GONE, cell.findViewById(R.id.title_loser).getVisibility());
    }

    @Test
    public void shareOfAShopThatFailedToLoadDoesNothing() {
        ApiServer.stop();
        ShopActivity a = open(ShopActivity.class, "shopId", "1");
        // settle lets the failed load finish; the test passes if the share tap does not throw.
        settle();
        a.findViewById(R.id.shop_share).performClick(); // threw before the load
    }

    @Test
    public void signedOutFollowIsRefusedWithTheReason() {
        ShopActivity a = open(ShopActivity.class, "shopId", "2");
        // The shop loads, but a signed-out follow is refused with the login prompt as a toast, and
        // the refusal must not be shown as a load failure.
        await(a, "关注").performClick();
        waitToast("请先登录");
        assertNull(find(a.getWindow().getDecorView(), "加载失败，点击重试"));
    }
}
