package com.renbevan.gpc.droid;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CatalogTest extends AppTestCase {

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row {@code i} of a list or grid as its adapter makes it. */
    private static View row(View list, int i) {
        AdapterView<?> v = (AdapterView<?>) list;
        return v.getAdapter().getView(i, null, v);
    }

    private static void waitForCount(final View list, final int count) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.isShown() && ((AdapterView<?>) list).getAdapter().getCount() == count;
            }
        });
    }

    /** Drags a pull-to-refresh layout by dy pixels (down: refresh, up: load more) and lets it go. */
    private static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 6, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** True when a shown TextView under root reads text (e.g. the loading, empty or error state). */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView) {
            return root.isShown() && ((TextView) root).getText().toString().equals(text);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitForText(final Activity a, final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shows(a.getWindow().getDecorView(), text);
            }
        });
    }

    @Test
    public void categoryTabOpensCategoriesGroupsAndGoods() {
        MainActivity a = open(MainActivity.class);
        a.findViewById(R.id.main_tab_category).performClick();
        View grid = a.findViewById(R.id.goods_category_gv);
        waitForCount(grid, 3);
        View tile = row(grid, 0);
        assertEquals("美妆护肤", text(tile, R.id.category_title));
        tile.findViewById(R.id.category_img).performClick();
        Intent category = next(a, CategoryBrandQueryActivity.class);
        assertEquals("1", category.getStringExtra("categoryId"));
        assertEquals("美妆护肤", category.getStringExtra("categoryName"));

        View group = row(a.findViewById(R.id.listView), 0);
        group.findViewById(R.id.group_imgs).performClick();
        assertEquals("1", next(a, CategoryGroupActivity.class).getStringExtra("groupId"));
        ViewGroup strip = (ViewGroup) group.findViewById(R.id.group_goods_layout);
        assertEquals(6, strip.getChildCount());
        strip.getChildAt(0).findViewById(R.id.gallery_img).performClick();
        assertEquals("103", next(a, ProductDetailActivity.class).getStringExtra("skuId"));
        strip.getChildAt(5).findViewById(R.id.look_more_img).performClick();
        Intent more = next(a, CategoryGroupActivity.class);
        assertEquals("1", more.getStringExtra("groupId"));
        assertEquals("春季美妆精选", more.getStringExtra("title"));
    }

    @Test
    public void groupScreenListsRefreshesAndPages() {
        CategoryGroupActivity a = open(CategoryGroupActivity.class, "title", "春季美妆精选", "groupId", "1");
        final View grid = a.findViewById(R.id.category_group_gv);
        waitForCount(grid, 5);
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
        ((AdapterView<?>) grid).setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ApiServer.stop();
        pull(layout, 600);
        waitForText(a, "暂无数据");
        ApiServer.start();
        screen.getChildAt(1).performClick();
        waitForCount(grid, 5);
    }

    @Test
    public void unknownGroupShowsEmptyState() {
        CategoryGroupActivity a = open(CategoryGroupActivity.class, "groupId", "99");
        waitForText(a, "暂无数据");
    }
}
