/*
 * Shows the products of one category for a shop, with header controls that switch to a category
 * filter panel or a brand filter panel, or flip the price sort. getBundleExtras reads the ids and
 * the title first, and then initViewsAndEvents wires the header clicks and builds three fragments.
 * The fragments are added to one container under the tags "0", "1" and "2", in the same order as
 * the fragments list, and switchFragment indexes that list. onClick flips the panel flags and
 * calls switchFragment, which recomputes those flags from the shown index. Price taps reorder the
 * list fragment and swap the arrow icons.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.fragment.BrandQueryFragment;
import com.renbevan.gpc.droid.fragment.CategoryListFragment;
import com.renbevan.gpc.droid.fragment.CategoryQueryFragment;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryBrandQueryActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * These keys are used both to read this activity's extras and to pass arguments on to each
     * fragment.
     */
    public final static String BUNDLE_CATEGORYID="categoryId";
    public final static String BUNDLE_SHOPID="shopId";
    @Bind(R.id.linearLayout_query_category)
    LinearLayout linearLayout_query_category;
    @Bind(R.id.linearLayout_query_brand)
    LinearLayout linearLayout_query_brrand;
    @Bind(R.id.linearLayout_query_price)
    LinearLayout linearLayout_query_price;

    @Bind(R.id.category_name)
    TextView category_name;
    @Bind(R.id.category_list_backup)
    ImageView category_list_backup;

    @Bind(R.id.price_down)
    ImageView price_down;
    @Bind(R.id.price_up)
    ImageView price_up;
    private Fragment categoryListFragment ;//选择后的商品品类列表
    private Fragment categoryQueryFragment;
    private Fragment brandQueryFragment;
    /**
     * 管理Fragment的事务
     */
    private FragmentTransaction transaction;

    /**
     * The position in this list is the same as the tag and the switchFragment index: 0 is the
     * product list, 1 the category query and 2 the brand query.
     */
    private List<Fragment> fragments;
    /**
     * The two panel flags follow the fragment shown (switchFragment), so a header tap opens its
     * panel unless that panel is the one shown.
     */
    private boolean isShowQueryCategory = true;//筛选品类
    private boolean isShowQueryBrand = true;//筛选品牌
    /**
     * While true, the next price tap sorts descending and shows price_down; while false, it sorts
     * ascending and shows price_up.
     */
    private boolean isShowPrice = true;//下次点击价格时按降序排列

    /**
     * "0" stays in place whenever the matching extra is absent.
     */
    private String mCategoryId = "0";
    private String mShopId = "0";
    private String categoryName;




    @Override
    protected void getBundleExtras(Bundle extras) {
        // A key only overwrites its field when the extra is present, so categoryName stays null if
        // no title was passed.
        if (extras!=null){
            if (extras.getString(BUNDLE_CATEGORYID)!=null){
                mCategoryId = extras.getString(BUNDLE_CATEGORYID);
            }
            if (extras.getString(BUNDLE_SHOPID)!=null){
                mShopId = extras.getString(BUNDLE_SHOPID);
            }
            if (extras.getString("categoryName")!=null){
                categoryName = extras.getString("categoryName");
            }
        }
    }

    private void initFragmentView(){
        // The same Bundle instance goes to all three setArguments calls, and the repeated puts
        // write the same two keys with the same values each time.
        Bundle bundle = new Bundle();
        category_list_backup.setOnClickListener(this);
        category_name.setText(categoryName);

        // The null checks create each fragment at most once, so a second call does not append
        // duplicates to fragments.
        if (fragments == null){
            fragments = new ArrayList<>();
        }
        if (categoryListFragment == null){
            categoryListFragment = new CategoryListFragment();
            bundle.putString(BUNDLE_CATEGORYID,mCategoryId);
            bundle.putString(BUNDLE_SHOPID,mShopId);
            categoryListFragment.setArguments(bundle);
            fragments.add(categoryListFragment);
        }
        if (categoryQueryFragment == null){
            categoryQueryFragment = new CategoryQueryFragment(); //查询品类
            bundle.putString(BUNDLE_CATEGORYID,mCategoryId);
            bundle.putString(BUNDLE_SHOPID,mShopId);
            categoryQueryFragment.setArguments(bundle);
            fragments.add(categoryQueryFragment);
        }
        if (brandQueryFragment == null){
            brandQueryFragment = new BrandQueryFragment(); //查询品牌类
            bundle.putString(BUNDLE_CATEGORYID,mCategoryId);
            bundle.putString(BUNDLE_SHOPID,mShopId);
            brandQueryFragment.setArguments(bundle);
            fragments.add(brandQueryFragment);
        }

        transaction = getSupportFragmentManager().beginTransaction();
        // After a recreation the fragment manager has put back the old three: they go, so the
        // new ones are not laid over them.
        for (int i = 0; i < fragments.size(); i++){
            // The tags looked up here are the string indexes "0" to "2", the same tags the add
            // calls below use.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null){
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.category_brand_query_container,categoryListFragment,"0");
        transaction.add(R.id.category_brand_query_container,categoryQueryFragment,"1");
        transaction.add(R.id.category_brand_query_container,brandQueryFragment,"2");

        // The product list is shown first, which matches both panel flags starting as true.
        transaction.show(categoryListFragment).hide(categoryQueryFragment).hide(brandQueryFragment);
        // commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, but the change may then not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_categary_brand_query;
    }

    @Override
    protected void initViewsAndEvents() {
        linearLayout_query_category .setOnClickListener(this);
        linearLayout_query_brrand .setOnClickListener(this);
        linearLayout_query_price .setOnClickListener(this);
        initFragmentView();

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    /**
     *  切换页面 0 品类商品列表 1 查询品类 2 查询品牌
     */
    public void switchFragment(int index){
        //显示选中的fragment，隐藏其余fragment
        isShowQueryCategory = index != 1;
        // For example, switchFragment(1) leaves isShowQueryCategory false and isShowQueryBrand
        // true, so the next category tap goes back to 0 and a brand tap opens 2.
        isShowQueryBrand = index != 2;
        transaction = getSupportFragmentManager().beginTransaction();
        //页面切换动画
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Only the fragment at index is shown and every other one is hidden; an index outside 0 to
        // 2 hides all three.
        for( int i = 0; i< fragments.size(); i++ ){
            if(index == i){
                transaction.show(fragments.get(index));
            }else{
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.category_list_backup:
                finish();
                break;
            case R.id.linearLayout_query_category:
                // The flag is set here and then set to the same value again by switchFragment,
                // because index 1 gives false and index 0 gives true.
                if(isShowQueryCategory){
                    isShowQueryCategory = false;
                    switchFragment(1);
                }else{
                    isShowQueryCategory = true;
                    switchFragment(0);
                }
                break;
            case R.id.linearLayout_query_brand:
                if(isShowQueryBrand){
                    isShowQueryBrand = false;
                    switchFragment(2);
                }else{
                    isShowQueryBrand = true;
                    switchFragment(0);
                }
                break;
            case R.id.linearLayout_query_price:
                // This toggle is separate from the panel flags, so the sort direction alternates
                // across taps whichever panel was open.
                if(isShowPrice){
                    isShowPrice = false;
                    //desc
                    ((CategoryListFragment)categoryListFragment).changePriceOrderby("desc");
                    price_down.setVisibility(View.VISIBLE);
                    price_up.setVisibility(View.GONE);
                }else{
                    isShowPrice = true;
                    //asc
                    ((CategoryListFragment)categoryListFragment).changePriceOrderby("asc");
                    price_down.setVisibility(View.GONE);
                    price_up.setVisibility(View.VISIBLE);
                }

                // Each price tap returns to the list, which resets both panel flags to true so the
                // next header tap opens a panel.
                switchFragment(0);
                break;

        }
    }



}
