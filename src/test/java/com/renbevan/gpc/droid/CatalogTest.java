/*
 * Exercises the category tab, a group's goods screen, a shop's category screen with its brand and
 * category panels, and the brand detail screen. Two helpers poll the screen: waitForCount reads an
 * adapter's count and waitForText looks for a shown text. row builds a fresh view from an adapter,
 * so rows are checked and clicked without being on screen. pull and refresh send synthetic drag
 * gestures to the pull-to-refresh layouts. Failed answers are produced by stopping ApiServer for a
 * while and starting it again, and recycling is checked by passing an existing row back as
 * convertView.
 */
package com.renbevan.gpc.droid;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renbevan.gpc.droid.activity.BrandDetailActivity;
import com.renbevan.gpc.droid.activity.CategoryBrandQueryActivity;
import com.renbevan.gpc.droid.activity.CategoryGroupActivity;
import com.renbevan.gpc.droid.activity.MainActivity;
import com.renbevan.gpc.droid.activity.ProductDetailActivity;
import com.renbevan.gpc.droid.activity.TitleSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CatalogTest extends AppTestCase {

    /** Row {@code i} of a list or grid as its adapter makes it. */
    private static View row(View list, int i) {
        AdapterView<?> v = (AdapterView<?>) list;
        // convertView is null, so the adapter inflates and binds a new row; its click listeners
        // are the adapter's own, so clicks behave like clicks on a shown row.
        return v.getAdapter().getView(i, null, v);
    }

    /** Waits until the list or grid with this id is shown with count rows, and returns it. */
    private static View waitForCount(final Activity a, final int id, final int count) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                View list = a.findViewById(id);
                // The list must also be shown, so a hidden panel whose adapter already has the
                // count does not end the wait.
                return list != null && list.isShown() && ((AdapterView<?>) list).getAdapter().getCount() == count;
            }
        });
        return a.findViewById(id);
    }

    /** Drags a pull-to-refresh layout by dy pixels (down: refresh, up: load more) and lets it go. */
    private static void pull(View layout, float dy) {
        // All events share down time t and are spaced 1 ms apart; the move goes in five even
        // steps, so dy 600 gives offsets of 120, 240, 360, 480 and 600 before the up.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 6, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static View waitForText(final Activity a, final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return find(a.getWindow().getDecorView(), text) != null;
            }
        });
        return find(a.getWindow().getDecorView(), text);
    }

    /** Pulls the list down, waits for the refreshed answer and lets the header close. */
    private static void refresh(Activity a, int layoutId) {
        pull(a.findViewById(layoutId), 600);
        // Waits for the header's done text, which appears only after the answer has arrived.
        waitForText(a, "刷新完成");
        // Advancing the clock a second lets the header close before the next gesture.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void categoryTabOpensCategoriesGroupsAndGoods() {
        MainActivity a = open(MainActivity.class);
        a.findViewById(R.id.main_tab_category).performClick();
        View grid = waitForCount(a, R.id.goods_category_gv, 3);
        View tile = row(grid, 0);
        assertEquals("美妆护肤", text(tile, R.id.category_title));
        // The category tile's image starts CategoryBrandQueryActivity with the category's id and
        // name as extras.
        tile.findViewById(R.id.category_img).performClick();
        Intent category = next(a, CategoryBrandQueryActivity.class);
        assertEquals("1", category.getStringExtra("categoryId"));
        assertEquals("美妆护肤", category.getStringExtra("categoryName"));

        View group = row(a.findViewById(R.id.listView), 0);
        group.findViewById(R.id.group_imgs).performClick();
        assertEquals("1", next(a, CategoryGroupActivity.class).getStringExtra("groupId"));
        ViewGroup strip = (ViewGroup) group.findViewById(R.id.group_goods_layout);
        // Group 1's strip holds five goods followed by the look-more tile at index 5.
        assertEquals(6, strip.getChildCount());
        strip.getChildAt(0).findViewById(R.id.gallery_img).performClick();
        assertEquals("103", next(a, ProductDetailActivity.class).getStringExtra("skuId"));
        strip.getChildAt(5).findViewById(R.id.look_more_img).performClick();
        Intent more = next(a, CategoryGroupActivity.class);
        assertEquals("1", more.getStringExtra("groupId"));
        assertEquals("春季美妆精选", more.getStringExtra("title"));
        // The row recycled for group 2 shows its four goods and look-more alone.
        AdapterView<?> groups = (AdapterView<?>) a.findViewById(R.id.listView);
        // Group 1's row is passed back as convertView for position 1, so the bind has to remove
        // the child that group 2 lacks.
        assertEquals(5, ((ViewGroup) groups.getAdapter().getView(1, group, groups).findViewById(R.id.group_goods_layout)).getChildCount());
    }

    @Test
    public void groupScreenListsRefreshesAndPages() {
        CategoryGroupActivity a = open(CategoryGroupActivity.class, "title", "春季美妆精选", "groupId", "1");
        View grid = waitForCount(a, R.id.category_group_gv, 5);
        assertEquals("春季美妆精选", ((TextView) a.findViewById(R.id.category_name)).getText().toString());
        row(grid, 0).findViewById(R.id.shop_hotsale_iv).performClick();
        assertEquals("103", next(a, ProductDetailActivity.class).getStringExtra("skuId"));

        View layout = a.findViewById(R.id.group_loading_layout);
        ViewGroup screen = (ViewGroup) layout.getParent();
        ((AdapterView<?>) grid).setSelection(4);
        settle();
        pull(layout, -600);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Pull-to-refresh asks again: with the stand-in down, the screen says so; a tap retries.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ((AdapterView<?>) grid).setSelection(0);
        settle();
        // The server is stopped before the pull, so the refresh request fails.
        ApiServer.stop();
        pull(layout, 600);
        waitForText(a, "暂无数据");
        ApiServer.start();
        // The loading layout's parent holds the state view at index 1; tapping it retries now that
        // the server runs again.
        screen.getChildAt(1).performClick();
        waitForCount(a, R.id.category_group_gv, 5);
    }

    @Test
    public void unknownGroupShowsEmptyState() {
        // Group 99 has no goods, so the empty state shows.
        CategoryGroupActivity a = open(CategoryGroupActivity.class, "groupId", "99");
        waitForText(a, "暂无数据");
    }

    @Test
    public void categoryErrorRetries() {
        // Stopped before the screen opens, so the category tab's first load fails.
        ApiServer.stop();
        MainActivity a = open(MainActivity.class);
        a.findViewById(R.id.main_tab_category).performClick();
        View error = waitForText(a, "加载失败，点击重试");
        ApiServer.start();
        ((View) error.getParent()).performClick();
        waitForCount(a, R.id.goods_category_gv, 3);
    }

    @Test
    public void shopCategoryFiltersByBrandAndCategoryAndKeepsThemOnRefresh() {
        // Opened from shop 4, as the shop page does: its goods of category 1 are products 2, 8 and 9.
        CategoryBrandQueryActivity a = open(CategoryBrandQueryActivity.class,
                "categoryId", "1", "categoryName", "美妆护肤", "shopId", "4");
        final View list = waitForCount(a, R.id.fm_categoryList_gv, 3);
        // The cell of the lowest-priced 119, recycled for 105 (not the lowest), drops the tag.
        AdapterView<?> grid = (AdapterView<?>) list;
        View cell = row(list, 2);
        // Row 2 is built fresh and shows the lowest-price tag; the same view, rebound below to
        // position 0, must hide it.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.title_loser).getVisibility());
        assertEquals(View.GONE, grid.getAdapter().getView(0, cell, grid).findViewById(R.id.title_loser).getVisibility());

        a.findViewById(R.id.linearLayout_query_brand).performClick();
        View brands = waitForCount(a, R.id.fm_brand_query_lv, 2);
        ViewGroup a_brands = (ViewGroup) row(brands, 0).findViewById(R.id.query_brand_layout);
        a_brands.getChildAt(0).findViewById(R.id.brand_query_click).performClick();
        // Picking the first brand of the first letter group narrows the grid to one product.
        waitForCount(a, R.id.fm_categoryList_gv, 1);
        refresh(a, R.id.fm_category_list_pullRefresh);
        // the header's arrow is back for the next pull
        assertEquals(View.VISIBLE, a.findViewById(R.id.fm_category_list_header).findViewById(R.id.tag).getVisibility());
        // The refresh keeps the brand filter: still one product, with the same name.
        assertEquals(1, ((AdapterView<?>) list).getCount());
        assertEquals("奥瑞尔焕活面霜 50ml", text(row(list, 0), R.id.shop_product_name));

        a.findViewById(R.id.linearLayout_query_category).performClick();
        // The category panel has one row; index 1 of its tag cloud picks category 12, as the later
        // brand check shows.
        View categories = waitForCount(a, R.id.category_query_lv, 1);
        ((ViewGroup) row(categories, 0).findViewById(R.id.tag_cloud)).getChildAt(1).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // the adapter's count: the grid's own lags until the answer's notify
                return ((AdapterView<?>) list).getAdapter().getCount() == 1
                        && text(row(list, 0), R.id.shop_product_name).equals("樱屋四色眼影盘");
            }
        });
        // The refresh keeps the category filter too.
        refresh(a, R.id.fm_category_list_pullRefresh);
        assertEquals("樱屋四色眼影盘", text(row(list, 0), R.id.shop_product_name));
        // The brands of category 12 in this shop: Sakuraya only.
        a.findViewById(R.id.linearLayout_query_brand).performClick();
        // The brand panel is reloaded for the chosen category and now has one row.
        waitForCount(a, R.id.fm_brand_query_lv, 1);
        assertEquals("S", text(row(brands, 0), R.id.AllBrandItem_ChildLetter));

        row(list, 0).findViewById(R.id.shop_hotsale_iv).performClick();
        // The remaining product opens its detail screen with SKU 121.
        assertEquals("121", next(a, ProductDetailActivity.class).getStringExtra("skuId"));
    }

    @Test
    public void recreatedCategoryScreenHoldsOneListAndItsTwoPanels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryBrandQueryActivity.class)
                .putExtra("categoryId", "1").putExtra("shopId", "4");
        ActivityController<CategoryBrandQueryActivity> screen = Robolectric.buildActivity(
                CategoryBrandQueryActivity.class, intent).setup().recreate();
        settle();
        assertEquals(3, ((ViewGroup) screen.get().findViewById(R.id.category_brand_query_container)).getChildCount());
    }

    @Test
    public void failedAnswersAndQuickPicksLeaveListsRight() {
        CategoryBrandQueryActivity a = open(CategoryBrandQueryActivity.class, "categoryId", "1", "shopId", "4");
        waitForCount(a, R.id.fm_categoryList_gv, 3);
        View brandTab = a.findViewById(R.id.linearLayout_query_brand), categoryTab = a.findViewById(R.id.linearLayout_query_category);
        categoryTab.performClick();
        // Opening the category panel loads its tag cloud; the tags are kept for the quick picks
        // below.
        ViewGroup tags = (ViewGroup) row(waitForCount(a, R.id.category_query_lv, 1), 0).findViewById(R.id.tag_cloud);
        // With the stand-in down, a failed refresh ends its spinner: the last refresh below runs.
        categoryTab.performClick();
        ApiServer.stop();
        pull(a.findViewById(R.id.fm_category_list_pullRefresh), 600);
        // Waits for the empty state that shows after the failed refresh.
        waitForText(a, "暂无数据");
        ApiServer.start();
        // Two quick picks: the brands of the last (category 12 in shop 4: Sakuraya) alone.
        tags.getChildAt(0).performClick();
        // The second pick follows the first without waiting, so two requests overlap.
        tags.getChildAt(1).performClick();
        brandTab.performClick();
        View brands = waitForCount(a, R.id.fm_brand_query_lv, 1);
        settle();
        // After settling the brand panel still has one row: the answer for the first pick did not
        // replace it.
        assertEquals(1, ((AdapterView<?>) brands).getAdapter().getCount());
        assertEquals("S", text(row(brands, 0), R.id.AllBrandItem_ChildLetter));
        brandTab.performClick();
        // Lets the panel and header animations finish before the last refresh, which has to
        // complete for the test to pass.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        refresh(a, R.id.fm_category_list_pullRefresh);
    }

    private BrandDetailActivity brand(String brandId) {
        final BrandDetailActivity a = open(BrandDetailActivity.class, "brandId", brandId);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The brand screen counts as loaded once the brand's name text is non-empty.
                return text(a.getWindow().getDecorView(), R.id.brand_detail_nameZh).length() > 0;
            }
        });
        return a;
    }

    @Test
    public void brandDetailFollowsUnfollowsAndSearches() throws Exception {
        // Signed in, so following is allowed; the member id is used to read the server's
        // favourites.
        final String member = loginAs("13800000010");
        final BrandDetailActivity a = brand("1");
        final View root = a.getWindow().getDecorView();
        assertEquals("奥瑞尔", text(root, R.id.brand_detail_nameZh));
        View grid = a.findViewById(R.id.brand_detail_gl);
        assertEquals(2, ((AdapterView<?>) grid).getCount());
        assertEquals("关注", text(root, R.id.attention_brand));

        a.findViewById(R.id.attention_brand).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // After a follow the count text turns 1, the button text changes, and the server
                // stores brand 1 in the member's favourites under key 4.
                return text(root, R.id.hot_proCount).equals("1");
            }
        });
        assertEquals("已关注", text(root, R.id.attention_brand));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singleton("1"), ApiServer.favourites(member, "4"));

        a.findViewById(R.id.attention_brand).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A second click unfollows: the count returns to 0 and the favourites set is
                // empty.
                return text(root, R.id.hot_proCount).equals("0");
            }
        });
        assertEquals("关注", text(root, R.id.attention_brand));
        assertTrue(ApiServer.favourites(member, "4").isEmpty());

        a.findViewById(R.id.search_brand_detail).performClick();
        Intent search = next(a, TitleSearchActivity.class);
        assertEquals("1", search.getStringExtra("brandId"));
        // Search from the brand screen carries the brand id and scene type 3.
        assertEquals("3", search.getStringExtra("sceneType"));
        row(grid, 0).findViewById(R.id.shop_hotsale_iv).performClick();
        assertEquals("103", next(a, ProductDetailActivity.class).getStringExtra("skuId"));
    }

    @Test
    public void signedOutFollowIsRefused() {
        // No loginAs, so the follow is refused with a toast and the button text stays unchanged.
        BrandDetailActivity a = brand("1");
        a.findViewById(R.id.attention_brand).performClick();
        waitToast("请先登录");
        assertEquals("关注", text(a.getWindow().getDecorView(), R.id.attention_brand));
    }

    @Test
    public void unknownBrandShowsError() {
        // Brand 99 is unknown, so the screen shows its retry error.
        BrandDetailActivity a = open(BrandDetailActivity.class, "brandId", "99");
        waitForText(a, "加载失败，点击重试");
    }
}
