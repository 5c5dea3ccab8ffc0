/*
 * Lists the shops the member follows, grouped by region: each row shows the region's flag and name
 * over a grid of its shops. initViewsAndEvents creates the shop presenter and, when online, calls
 * getData, which requests the list by member id, replaces dataList and, on the main thread, sets a
 * fresh adapter from initAdapter or shows the empty view. Tapping a shop opens ShopActivity; its
 * unfollow button hides itself and asks the presenter to remove the follow, and
 * removeAttentionSuccess then calls getData so the whole list is rebuilt.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.MyDutyFreeShop;
import com.renbevan.gpc.droid.bean.ShopDetail;
import com.renbevan.gpc.droid.presenter.ShopPresenter;
import com.renbevan.gpc.droid.presenter.impl.ShopPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.glidetrans.GlideCircleTransform;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;
import com.renbevan.gpc.droid.view.ShopView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyDutyFreeShopActivity extends BaseFragmentActivity implements ShopView {

    @Bind(R.id.mydutyfree_pull_layout)
    PullRefreshLayout myDutyFreePullLayout;
    @Bind(R.id.lv_my_dutyfree_shop)
    ListView lv_my_dutyfree_shop;

    /**
     * Replaced by a new instance on every successful reply; rows are never patched in place.
     */
    private JavaBeanBaseAdapter<MyDutyFreeShop.DataListBean> adapter;
    /**
     * Rows from the last reply; cleared and refilled before each new adapter is built, and handed
     * to that adapter as its data.
     */
    private List<MyDutyFreeShop.DataListBean> dataList = new ArrayList<>();
    private HashMap<String, String> params = new HashMap<>();

    /**
     * Created in initViewsAndEvents with this activity as its view; shop cells call it to remove a
     * follow.
     */
    private ShopPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_duty_free_shop;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return myDutyFreePullLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("关注的免税店");
        // The presenter must exist before any grid cell is bound, since the unfollow tap calls it.
        presenter = new ShopPresenterImpl(this, this);
        if (NetUtils.isNetworkConnected(this)) {
            getData();
        } else {
            //如果网络异常，则展示网络异常的View，并且为网络异常的View设置重新加载的监听器
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //第一步，隐藏网络异常View
                    toggleNetworkError(false, null);
                    //第二步，展示加载中的View
                    toggleShowLoading(true, null);
                    //第三步，获取网络数据
                    getData();
                }
            });
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Builds the region list adapter, stores it in the adapter field and also returns it. Each
     * region row loads its flag circle-cropped with a placeholder, sets the region name, and gives
     * its grid a new adapter over a copy of that region's shops; a region with three shops, for
     * example, gets a three-cell grid.
     */
    private JavaBeanBaseAdapter<MyDutyFreeShop.DataListBean> initAdapter(List<MyDutyFreeShop.DataListBean> list) {
        adapter = new JavaBeanBaseAdapter<MyDutyFreeShop.DataListBean>(mContext, R.layout.item_lv_my_dutyfree_shop_area, list) {
            @Override
            protected void bindView(int position, ViewHolder holder, final MyDutyFreeShop.DataListBean countryData) {

                ImageView my_duty_free_area_flag = holder.getView(R.id.my_duty_free_area_flag);
                Glide.with(mContext)
                        .load(countryData.getRegionFlag())
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.mipmap.default_photo_1_my_center)
                        .into(my_duty_free_area_flag);

                TextView my_duty_free_area_name = holder.getView(R.id.my_duty_free_area_name);
                my_duty_free_area_name.setText(countryData.getRegionName());

                GridView gv_my_duty_free_shop = holder.getView(R.id.gv_my_duty_free_shop);
                // Copied into a fresh list so each grid adapter holds its own data.
                List<MyDutyFreeShop.DataListBean.ShopListBean> shopList = new ArrayList<>();
                if (countryData.getShopList().size() > 0) {
                    shopList.addAll(countryData.getShopList());
                }

                // With no shops, the grid is emptied, so a reused row shows no other region's shops.
                if (shopList.size() > 0) {
                    JavaBeanBaseAdapter<MyDutyFreeShop.DataListBean.ShopListBean> gridViewAdapter = new JavaBeanBaseAdapter<MyDutyFreeShop.DataListBean.ShopListBean>(mContext, R.layout.item_gv_my_duty_free_shop, shopList) {
                        @Override
                        protected void bindView(int position, ViewHolder holder, final MyDutyFreeShop.DataListBean.ShopListBean shopData) {
                            // Each shop cell shows the shop image circle-cropped and its name;
                            // tapping the cell opens ShopActivity with the shop's id.
                            ImageView iv_my_duty_free_shop_img = holder.getView(R.id.iv_my_duty_free_shop_img);
                            Glide.with(mContext)
                                    .load(shopData.getShopImg())
                                    .transform(new GlideCircleTransform(mContext))
                                    .placeholder(R.mipmap.default_photo_1_my_center)
                                    .into(iv_my_duty_free_shop_img);

                            TextView tv_my_my_duty_free_shop_name_chi = holder.getView(R.id.tv_my_my_duty_free_shop_name_chi);
                            tv_my_my_duty_free_shop_name_chi.setText(shopData.getShopName());

                            final Button btn_my_my_duty_free_shop_unfollow = holder.getView(R.id.btn_my_my_duty_free_shop_unfollow);

                            LinearLayout my_duty_free_item_ll = holder.getView(R.id.my_duty_free_item_ll);
                            my_duty_free_item_ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("shopId", shopData.getShopId());
                                    readyGo(ShopActivity.class, bundle);
                                }
                            });
                            Button btn_my_my_duty_free_shop_follow = holder.getView(R.id.btn_my_my_duty_free_shop_follow);
                            // Made visible on every bind because the tap below hides it and cells
                            // are reused; without this a reused cell could keep the button hidden.
                            btn_my_my_duty_free_shop_unfollow.setVisibility(View.VISIBLE);
                            btn_my_my_duty_free_shop_unfollow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The button is hidden at once, before the presenter reports
                                    // back. removeAttentionSuccess reloads the list.
                                    btn_my_my_duty_free_shop_unfollow.setVisibility(View.GONE);
                                    presenter.removeAttion(TAG_LOG, "2", shopData.getShopId());
                                }
                            });
                        }
                    };
                    gv_my_duty_free_shop.setAdapter(gridViewAdapter);
                } else {
                    gv_my_duty_free_shop.setAdapter(null);
                }
            }
        };
        return adapter;
    }

    /**
     * 添加关注免税店接口
     *
     * @param msg
     */
    @Override
    public void addAttentionSuccess(String msg) {

    }

    /**
     * 删除关注免税店接口
     *
     * @param msg
     */
    @Override
    public void removeAttentionSuccess(String msg) {
        // Fetches the full list again instead of dropping the one shop locally, so rows and grids
        // come back as the server now reports them.
        getData();
    }

    /**
     * These ShopView callbacks do nothing here; loading, empty and error states come from getData
     * through the base class toggles.
     */
    @Override
    public void showShopData(ShopDetail.DataInfoBean data) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg, int imgId) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    /**
     * 获取网络数据
     */
    public void getData() {
        final Gson gson = new Gson();
        // The member id is read on every call, so a later sign-in is picked up; with none, "0" is
        // sent, and the shared params map has this key overwritten each time.
        String UserId = UserUtil.getUserId(mContext);
        params.put("memberId", TextUtils.isEmpty(UserId) ? "0" : UserId);
        OkHttpRequest.okHttpGet(mContext, Url.MYFAVORITEDUTUFREESHOP, params, new RespListener() {

            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                LogUtil.v("JSON", "我的免税店 = " + data.toString());
                // Only code "1" fills the list; other codes and onRespError show the error view,
                // whose tap loads again.
                if ("1".equals(code)) {
                    final MyDutyFreeShop myDutyFreeShop = gson.fromJson(data.toString(), MyDutyFreeShop.class);
                    // Each reply replaces the rows; an empty one shows the empty view.
                    dataList.clear();
                    // A null data list leaves dataList empty, which leads to the empty view below.
                    if (myDutyFreeShop.getDataList() != null) {
                        dataList.addAll(myDutyFreeShop.getDataList());
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Loading is hidden first in both outcomes; an empty list then shows
                            // the empty view instead of rows.
                            toggleShowLoading(false, null);
                            if (dataList.size() > 0) {
                                // A new adapter over dataList replaces the old one, so every row
                                // and grid is rebuilt.
                                adapter = initAdapter(dataList);
                                lv_my_dutyfree_shop.setAdapter(adapter);
                            } else {
                                toggleShowEmpty(true, null, R.mipmap.shopbag_no_data, null);
                            }
                        }
                    });
                } else {
                    // Sends a bad code through the same error view as a transport failure.
                    onRespError(code, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                // Tapping the error view shows loading and repeats the request.
                toggleShowError(true, msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleShowLoading(true, null);
                        getData();
                    }
                });
            }

        });
    }


    /**
     * These hooks answer the base class's setup questions: no translucent status bar, no event bus
     * binding, no pending transition override and hence no transition mode.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
