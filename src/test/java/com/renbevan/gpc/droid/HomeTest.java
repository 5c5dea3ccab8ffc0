/*
 * Drives MainActivity under Robolectric against the ApiServer. Each test starts the activity with
 * a jumpType extra and waits for the home scroll view to fill. It then clicks home sections or
 * tabs and checks which page becomes visible or which activity is started next. The helpers share
 * no state: section blocks until the scroll view has a child, row builds a list row through the
 * adapter instead of reading laid-out children, and shownPage drains the main looper before
 * counting visible pages, so assertions see queued UI work.
 */
package com.renbevan.gpc.droid;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renbevan.gpc.droid.activity.LoginActivity;
import com.renbevan.gpc.droid.activity.MainActivity;
import com.renbevan.gpc.droid.activity.RegionActivity;
import com.renbevan.gpc.droid.activity.RegionListActivity;
import com.renbevan.gpc.droid.activity.ShopListActivity;
import com.renbevan.gpc.droid.activity.ShowBigPicture;
import com.renbevan.gpc.droid.bean.ShowTypeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    // The home page's sections, in MainPageTypeLayout's order.
    private static final int BANNER = 0, FASHION = 1, BRAND = 2, REGIONS = 3, WORTH = 4;

    /**
     * setup() takes the activity through create, start and resume, so the returned controller's
     * activity is already running; jumpType picks the first page, e.g. 3 gives page index 2 in the
     * first test.
     */
    private static ActivityController<MainActivity> start(int jumpType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("jumpType", jumpType);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** A section of the home page, once it is filled. */
    private static View section(final MainActivity a, int index) {
        final ScrollView scroll = (ScrollView) a.findViewById(R.id.handpick_scroll);
        // The home content is bound after an asynchronous answer, so the scroll view stays empty
        // until then and getChildAt(0) would be null without this wait.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return scroll.getChildCount() > 0;
            }
        });
        // A ScrollView hosts one direct child, so the sections are that child's children.
        return ((ViewGroup) scroll.getChildAt(0)).getChildAt(index);
    }

    private static View row(View section, int position) {
        AdapterView<?> list = (AdapterView<?>) section.findViewById(R.id.main_worth_lv);
        // Asking the adapter for a fresh row with no convertView yields a bound row even before
        // the list is laid out, so tests do not depend on layout.
        return list.getAdapter().getView(position, null, list);
    }

    /** The index of the one page shown. */
    private static int shownPage(MainActivity a) {
        // Tab clicks switch pages through posted work; idling the main looper first lets it run
        // before visibility is read.
        shadowOf(a.getMainLooper()).idle();
        ViewGroup pages = (ViewGroup) a.findViewById(R.id.main_container);
        int shown = -1;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getVisibility() == View.VISIBLE) {
                // This fails the test if a second page is also visible, so the result is the
                // single visible index, or -1 when none is.
                assertEquals(-1, shown);
                shown = i;
            }
        }
        return shown;
    }

    @Test
    public void startShowsTheHomeSectionsAndEachTabItsPage() {
        MainActivity a = start(0).get();
        View worth = section(a, WORTH);
        assertEquals("全球比价", ((TextView) section(a, FASHION).findViewById(R.id.type_title)).getText().toString());
        assertEquals(3, ((AdapterView<?>) section(a, REGIONS).findViewById(R.id.main_worth_lv)).getCount());
        assertEquals("奥瑞尔焕活面霜 50ml", ((TextView) row(worth, 0).findViewById(R.id.item_worth_good_name)).getText().toString());
        // The tabs and pages arrays pair up: category shows page 1, shopbag page 2, me page 3 and
        // handpick page 0.
        assertEquals(0, shownPage(a));
        int[] tabs = {R.id.main_tab_category, R.id.main_tab_shopbag, R.id.main_tab_me, R.id.main_tab_handpick};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            a.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], shownPage(a));
        }
        // A fresh activity started with jumpType 3 opens on page index 2, the shopbag page.
        assertEquals(2, shownPage(start(3).get()));
    }

    @Test
    public void moreLinksOfFashionAndBrandsShowTheCategoryPage() {
        MainActivity a = start(0).get();
        for (int s : new int[] {FASHION, BRAND}) {
            // The handpick tab is clicked each round because the previous round left the category
            // page shown.
            a.findViewById(R.id.main_tab_handpick).performClick();
            assertEquals(0, shownPage(a));
            section(a, s).findViewById(R.id.type_more).performClick();
            assertEquals(1, shownPage(a));
            assertTrue(((RadioButton) a.findViewById(R.id.main_tab_category)).isChecked());
        }
    }

    @Test
    public void worthFavouriteAsksToLogInThenAddsTheGoodsForTheMember() throws Exception {
        MainActivity a = start(0).get();
        View favourite = row(section(a, WORTH), 0).findViewById(R.id.item_worth_collect_good);
        favourite.performClick();
        // Signed out, the favourite click starts LoginActivity; after loginAs, the second click on
        // the same row view reaches the server.
        next(a, LoginActivity.class);
        final String member = loginAs("13800000081");
        favourite.performClick();
        // Polls until the member's type "1" favourites include goods 105, which shows the second
        // click's request arrived.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ApiServer.favourites(member, "1").contains("105");
            }
        });
        // Lets the answer's callback run so its toast exists before it is read.
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void regionRowAndShopListCellOpenTheirPages() {
        MainActivity a = start(0).get();
        row(section(a, REGIONS), 1).findViewById(R.id.item_region_fl).performClick();
        assertEquals("2", next(a, RegionActivity.class).getStringExtra("regionId"));
        AdapterView<?> fashion = (AdapterView<?>) section(a, FASHION).findViewById(R.id.main_fashion_gv);
        // Cell 4 of the fashion grid has targetType 9, so its click starts ShopListActivity with
        // target "2".
        fashion.getAdapter().getView(4, null, fashion).findViewById(R.id.brand_logo).performClick(); // targetType 9
        assertEquals("2", next(a, ShopListActivity.class).getStringExtra("target"));
    }

    @Test
    public void bannerOfTypeZeroShowsItsPictureAndOneWithoutATypeOpensNothing() {
        MainActivity a = start(0).get();
        ViewGroup banners = (ViewGroup) section(a, BANNER).findViewById(R.id.main_banner_layout);
        // Banner 3 has targetType 0, so its click opens ShowBigPicture with a picture list whose
        // first image is that banner's poster.
        banners.getChildAt(3).findViewById(R.id.brand_logo).performClick(); // targetType 0
        Intent pictures = next(a, ShowBigPicture.class);
        assertTrue(pictures.<ShowTypeBean>getParcelableArrayListExtra("piclist").get(0).getImg().endsWith("/poster4.png"));
        banners.getChildAt(5).findViewById(R.id.brand_logo).performClick(); // no targetType
        // Banner 5 carries no targetType, so its click starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void regionPickedFromTheHomeListOpensItsPageButNotFromARegionPagesList() {
        ActivityController<MainActivity> c = start(0);
        MainActivity a = c.get();
        section(a, REGIONS).findViewById(R.id.type_more).performClick();
        Intent more = next(a, RegionListActivity.class);
        // The home activity is paused and stopped as it would be while the region list covers it,
        // before the list reports a pick.
        c.pause().stop();
        // Picking row 1 in a list opened from the home page makes the home activity start
        // RegionActivity with regionId "2".
        pick(more, 1);
        assertEquals("2", next(a, RegionActivity.class).getStringExtra("regionId"));
        // A list opened by that region page (no extras): the page takes the pick, the home page opens none.
        pick(new Intent(RuntimeEnvironment.getApplication(), RegionListActivity.class), 2);
        // The pick from a list built without extras starts nothing from the home activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static void pick(Intent listIntent, int position) {
        // setup() resumes the list, which loads its regions from the ApiServer by itself.
        final RegionListActivity list = Robolectric.buildActivity(RegionListActivity.class, listIntent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                AdapterView<?> rows = (AdapterView<?>) list.findViewById(R.id.region_list_gv);
                // The view or its adapter may not exist yet while loading, so both are
                // null-checked; more than three rows means the data has arrived.
                return rows != null && rows.getAdapter() != null && rows.getAdapter().getCount() > 3;
            }
        });
        AdapterView<?> rows = (AdapterView<?>) list.findViewById(R.id.region_list_gv);
        rows.getAdapter().getView(position, null, rows).findViewById(R.id.item_region_fl).performClick();
        // Each pick must finish the list, whether or not the home page acts on it.
        assertTrue(list.isFinishing());
    }
}
