/*
 * Drives the product detail page and the title search page against the ApiServer stub, checking
 * what each page shows and which activity each tap starts. The product and search helpers open the
 * pages with the extras their callers pass. waitUntil polls conditions built from text, leaf and
 * row until asynchronous answers have filled the views, and only then do the asserts read them.
 * Some tests stop the stub, log in or store a user id before opening a page, so what the page
 * shows depends on that state at open time.
 */
package com.renbevan.gpc.droid;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renbevan.gpc.droid.activity.BrandDetailActivity;
import com.renbevan.gpc.droid.activity.CategoryBrandQueryActivity;
import com.renbevan.gpc.droid.activity.LoginSelectActivity;
import com.renbevan.gpc.droid.activity.MainActivity;
import com.renbevan.gpc.droid.activity.ProductDetailActivity;
import com.renbevan.gpc.droid.activity.RegionActivity;
import com.renbevan.gpc.droid.activity.ShopActivity;
import com.renbevan.gpc.droid.activity.ShowBigPicture;
import com.renbevan.gpc.droid.activity.TitleSearchActivity;
import com.renbevan.gpc.droid.util.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductSearchTest extends AppTestCase {

    /** Opens the product page as the category page does. */
    private ProductDetailActivity product(String productId, String skuId) {
        // shopId "0" goes with every product opened this way. The wait matters because the name is
        // bound only when the product answer arrives, and reading earlier would see an empty
        // string.
        final ProductDetailActivity a = open(ProductDetailActivity.class, "productId", productId, "skuId", skuId, "shopId", "0");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(a, R.id.product_name).length() > 0;
            }
        });
        return a;
    }

    /**
     * Throws if the id is absent from the activity or is not a TextView, so callers pass only text
     * ids.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Down the first children to a view that holds none. */
    private static View leaf(View v) {
        // Follows child 0 at each level and stops at a non-group or an empty group. Example: a
        // LinearLayout holding a FrameLayout holding an ImageView returns the ImageView.
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return v;
    }

    @Test
    public void productPageShowsTheProductItsRegionsAndShops() {
        ProductDetailActivity a = product("1", "101");
        assertEquals("奥瑞尔植萃精华液 50ml", text(a, R.id.product_name));
        assertEquals("¥820", text(a, R.id.product_price));

        final View images = a.findViewById(R.id.gooddetail_imgs_layout);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll moves the main looper clock 20 ms so posted layout work runs; without
                // it the image keeps width 0 and the click below could land on an unmeasured view.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: the app's layout pass
                return leaf(images) instanceof ImageView && leaf(images).getWidth() > 0;
            }
        });
        leaf(images).performClick();
        // The picture list handed to the big-picture page holds both of product 1's images.
        assertEquals(2, next(a, ShowBigPicture.class).getParcelableArrayListExtra("piclist").size());
        // Scrolling 300 px down must make the title background start to show, so its alpha leaves
        // 0.
        a.findViewById(R.id.gooddetail_pull_scrollview).scrollTo(0, 300);
        assertTrue(a.findViewById(R.id.gooddetail_title_bg_layout).getAlpha() > 0);
        ViewPager desc = (ViewPager) a.findViewById(R.id.filter_viewpager_product);
        assertEquals(2, desc.getAdapter().getCount());
        // The leaf of the pager is the text of its first page, the product description.
        assertTrue(((TextView) leaf(desc)).getText().toString().contains("小棕瓶修护精华"));

        ExpandableListView regions = (ExpandableListView) a.findViewById(R.id.gpc_lv);
        assertEquals(3, regions.getExpandableListAdapter().getGroupCount());
        // A null convertView makes the adapter build a fresh group view, so the test can read and
        // click it without the list laying it out.
        View group = regions.getExpandableListAdapter().getGroupView(1, false, null, regions);
        assertEquals("日本", ((TextView) group.findViewById(R.id.regionName)).getText().toString());
        group.findViewById(R.id.region_item_jump).performClick();
        assertEquals("2", next(a, RegionActivity.class).getStringExtra("regionId"));
        // Child 0 of group 1 is the first shop in that region; its jump opens the same product
        // page for sku 102 in shop 3.
        View shop = regions.getExpandableListAdapter().getChildView(1, 0, true, null, regions);
        assertEquals("成田机场免税店", ((TextView) shop.findViewById(R.id.shopName)).getText().toString());
        shop.findViewById(R.id.shop_item_jump).performClick();
        Intent other = next(a, ProductDetailActivity.class);
        assertEquals("102", other.getStringExtra("skuId"));
        assertEquals("3", other.getStringExtra("shopId"));
    }

    @Test
    public void shareAndPreOrderWaitForTheProduct() {
        // With the stub stopped the product never loads; settle lets the failed requests finish
        // before the taps. The test passes only if neither tap throws and the pre-order box stays
        // unchecked.
        ApiServer.stop();
        ProductDetailActivity a = open(ProductDetailActivity.class, "productId", "1", "skuId", "101");
        settle();
        a.findViewById(R.id.gooddetail_good_share).performClick();
        a.findViewById(R.id.ck_isPreOrder).performClick();
        assertFalse(((CheckBox) a.findViewById(R.id.ck_isPreOrder)).isChecked());
    }

    @Test
    public void preOrderListKeepsEachShopUnderItsOwnRegion() {
        // Product 5 takes pre-orders in Kansai only; Korea and Hong Kong come first in the full list.
        ProductDetailActivity a = product("5", "112");
        // Ticking pre-order filters the region list.
        a.findViewById(R.id.ck_isPreOrder).performClick();
        ExpandableListView regions = (ExpandableListView) a.findViewById(R.id.gpc_lv);
        assertEquals(1, regions.getExpandableListAdapter().getGroupCount());
        // Group 0 of the filtered list must carry its shop's own region, not the region that held
        // position 0 in the full list.
        View group = regions.getExpandableListAdapter().getGroupView(0, false, null, regions);
        assertEquals("日本", ((TextView) group.findViewById(R.id.regionName)).getText().toString());
    }

    @Test
    public void memberAddsToBagFavoursAndOpensTheBag() throws Exception {
        // loginAs returns the member id under which the stub keeps this member's bag and
        // favourites.
        final String member = loginAs("13800000001");
        ProductDetailActivity a = product("0", "101");
        a.findViewById(R.id.gooddetail_good_buy).performClick();
        a.findViewById(R.id.gooddetail_good_collect).performClick();
        // Buy and collect answer asynchronously; the wait ends only when the stub has recorded
        // both.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ApiServer.bag(member).containsKey("101") && ApiServer.favourites(member, "1").contains("101");
            }
        });
        // settle lets the page handle the answers before its bag badge is checked.
        settle();
        // One tap adds exactly one unit of sku 101 and nothing else.
        assertEquals(Collections.singletonMap("101", 1), ApiServer.bag(member));
        assertEquals(View.VISIBLE, a.findViewById(R.id.gooddetail_shopbag_num).getVisibility());
        a.findViewById(R.id.product_title_right_layout).performClick();
        // The bag button opens MainActivity with jumpType 3.
        assertEquals(3, next(a, MainActivity.class).getIntExtra("jumpType", 0));
    }

    @Test
    public void signedOutBagGoesToLogin() {
        ProductDetailActivity a = product("1", "101");
        a.findViewById(R.id.gooddetail_good_buy).performClick();
        // Each tap must start its own login page, so next is asked once per tap.
        next(a, LoginSelectActivity.class);
        a.findViewById(R.id.product_title_right_layout).performClick();
        next(a, LoginSelectActivity.class);
    }

    @Test
    public void refusedAddToBagIsShown() {
        // Stores user id "404", which this test expects the stub's add-to-bag answer to refuse;
        // the page must show the refusal as a toast.
        UserUtil.setUserId(RuntimeEnvironment.getApplication(), "404");
        ProductDetailActivity a = product("1", "101");
        a.findViewById(R.id.gooddetail_good_buy).performClick();
        waitToast("请先登录");
    }

    /** Opens the search as a shop page does. */
    private TitleSearchActivity search(String shopId) {
        // Every search opened by this helper passes sceneType "2" along with the shop.
        return open(TitleSearchActivity.class, "shopId", shopId, "sceneType", "2");
    }

    /** Types the text and waits for the first row of the list. */
    private static View row(Activity a, String typed, int list) {
        ((EditText) a.findViewById(R.id.title_search_edit)).setText(typed);
        // The wait needs more than one item and the row is read at position 1, so position 0 is
        // passed over as a result row. Setting the text is what starts the search.
        final ListView lv = (ListView) a.findViewById(list);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getVisibility() == View.VISIBLE && lv.getAdapter().getCount() > 1;
            }
        });
        return lv.getAdapter().getView(1, null, lv);
    }

    @Test
    public void searchFindsGoodsShopsCategoriesAndBrandsOfTheShop() {
        TitleSearchActivity a = search("2");
        row(a, "Belmonte", R.id.title_search_brand_lv).performClick();
        assertEquals("2", next(a, BrandDetailActivity.class).getStringExtra("brandId"));
        row(a, "香水", R.id.title_search_category_lv).performClick();
        assertEquals("2", next(a, CategoryBrandQueryActivity.class).getStringExtra("categoryId"));
        // The shop row reacts on its name view, so the click goes there rather than to the row.
        row(a, "金浦", R.id.title_search_shop_lv).findViewById(R.id.airport_company_name).performClick();
        assertEquals("2", next(a, ShopActivity.class).getStringExtra("shopId"));
        // Corvane's cologne is not sold in shop 2, its eau de toilette is.
        ListView goods = (ListView) a.findViewById(R.id.title_search_goods_lv);
        row(a, "柯梵", R.id.title_search_goods_lv).performClick();
        // A count of 2 is the passed-over position 0 plus one product, so only one of the brand's
        // goods is listed.
        assertEquals(2, goods.getAdapter().getCount());
        Intent intent = next(a, ProductDetailActivity.class);
        assertEquals("111", intent.getStringExtra("skuId"));
        // Choosing a product also finishes the search page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void noHitsHideTheListsAndShowTheEmptyImage() {
        final TitleSearchActivity a = search("0");
        // First proves the prefix has hits, then extends it so the same lists must empty out.
        row(a, "樱屋", R.id.title_search_goods_lv);
        ((EditText) a.findViewById(R.id.title_search_edit)).setText("樱屋zz");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(R.id.title_search_empty).getVisibility() == View.VISIBLE;
            }
        });
        // The lists must be hidden, not just left empty behind the empty image.
        assertEquals(View.GONE, a.findViewById(R.id.title_search_goods_lv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.title_search_brand_lv).getVisibility());
    }

    @Test
    public void textTypedWhileLoadingIsSearchedWhenTheAnswerComes() {
        TitleSearchActivity a = search("0");
        ((EditText) a.findViewById(R.id.title_search_edit)).setText("樱");
        TextView first = (TextView) row(a, "樱屋四", R.id.title_search_goods_lv);
        ListView goods = (ListView) a.findViewById(R.id.title_search_goods_lv);
        // After settle the list must hold the answer for the later text: one product beyond
        // position 0, named in full.
        settle();
        assertEquals(2, goods.getAdapter().getCount());
        assertEquals("樱屋四色眼影盘", first.getText().toString());
    }
}
