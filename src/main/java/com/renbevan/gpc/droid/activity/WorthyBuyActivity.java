/*
 * Shows the worthy-buy product list. initViewsAndEvents wires the cancel button, then sends one
 * GET to MOREWORTHYBUY with the member id, parses a successful JSON reply with Gson into a
 * WorthyBuy and, on the UI thread, appends its items to list, builds a new adapter over that list
 * and attaches it to the ListView. The adapter's bindView fills each row with image, price, name,
 * description, area and shop plus three badges, and opens ProductDetailActivity when the image is
 * tapped. cancel and lstView must already be bound when initViewsAndEvents runs, since it uses
 * cancel at once.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.WorthyBuy;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/***
 * 值得买
 */
public class WorthyBuyActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Last parsed response; replaced on each successful reply and read only inside the Runnable
     * posted to the UI thread.
     */
    private WorthyBuy been;
    private JavaBeanBaseAdapter<WorthyBuy.WorthbuyBean> adapter;
    /**
     * Backing list handed to the adapter. Each successful response appends to it rather than
     * replacing it, so a second reply would show both sets of items.
     */
    private List<WorthyBuy.WorthbuyBean> list = new ArrayList<>();

    @Bind(R.id.worthy_buy_lw)
    ListView lstView;

    @Bind(R.id.cancel)
    TextView cancel;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_worthy_buy;
    }

    @Override
    protected void initViewsAndEvents() {
        cancel.setOnClickListener(this);
        HashMap<String, String> params = new HashMap<>();
        String userId = UserUtil.getUserId(mContext);
        if (TextUtils.isEmpty(userId))
            userId = "0";
        params.put(Url.REQ_PARAMS_COMMON_MEMBERID, userId);
        OkHttpRequest.okHttpGet(mContext, Url.MOREWORTHYBUY, params, new RespListener() {
            @Override
            public void onRespSucc(JSONObject response, String errCode, String msg) {
                LogUtil.v("JSON", "品牌分类 = " + response.toString());
                // Only errCode "1" counts as success; any other code leaves the list unchanged and
                // nothing is shown.
                if ("1".equals(errCode) && response != null) {
                    Gson gson = new Gson();
                    // Gson maps the whole response object onto WorthyBuy; getWorthbuy then
                    // supplies the row items.
                    been = gson.fromJson(response.toString(), WorthyBuy.class);
                    // 重新设置适配器刷新界面
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread because it changes the adapter's data and the
                            // ListView, whichever thread delivered the callback.
                            list.addAll(been.getWorthbuy());
                            // A fresh adapter is built over the shared list on every successful
                            // reply and set on the list view; notifyDataSetChanged then redraws
                            // the rows.
                            initAdapter(list);
                            lstView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onRespError(String errCode, String msg) {

            }
        });

    }

    /**
     * Creates an adapter that inflates item_main_page_worth for each entry of the given list; it
     * does not attach it, so the caller must call setAdapter.
     */
    private void initAdapter(List<WorthyBuy.WorthbuyBean> list) {

        adapter = new JavaBeanBaseAdapter<WorthyBuy.WorthbuyBean>(WorthyBuyActivity.this, R.layout.item_main_page_worth, list) {

            @Override
            protected void bindView(int position, ViewHolder holder, final WorthyBuy.WorthbuyBean object) {

                /*******************************
                 * 总体背景图
                 ********************************/
                ImageView goodImg = (ImageView) holder.getView(R.id.item_worth_good_img);

                // Forces the image to the full screen width (mScreenWidth, inherited from the base
                // activity) and 320 dp converted to pixels, so every row image has the same
                // height.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mScreenWidth, UiUtil.dip2px(mContext, 320));
                goodImg.setLayoutParams(params);
                Glide.with(mContext).load(object.getProductImg()).centerCrop().into(goodImg);
                goodImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // ProductDetailActivity receives this row's skuId and productId and a
                        // fixed shopId of "0".
                        bundle.putString("skuId", object.getSkuId());
                        bundle.putString("productId", object.getProductId());
                        bundle.putString("shopId", "0");
                        readyGo(ProductDetailActivity.class, bundle);
                    }
                });
                /*******************************
                 * 收藏
                 ********************************/
                ImageView collectImg = (ImageView) holder.getView(R.id.item_worth_collect_good);
                collectImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showShortToast(mContext, "点击收藏");
                    }
                });
                /*******************************
                 * 国际化 $
                 ********************************/

                TextView tvPrice = (TextView) holder.getView(R.id.item_worth_price);
                if (tvPrice != null) {
                    // Looks up the string resource named CNY at run time; if none exists
                    // getIdentifier returns 0 and getString throws Resources.NotFoundException.
                    // The price text is that label, a space, then the CNY price, so label L and
                    // price 99 show as "L 99".
                    int currency = getResources().getIdentifier("CNY", "string", getContext().getPackageName());
                    String strTmp = getResources().getString(currency);
                    tvPrice.setText(strTmp + " " + object.getSkuPriceCNY());
                }

                /*******************************
                 * 商品名称
                 ********************************/
                TextView name = (TextView) holder.getView(R.id.item_worth_good_name);
                name.setText(object.getName());


                /*******************************
                 * 商品的介绍
                 ********************************/
                TextView title = (TextView) holder.getView(R.id.item_worth_good_desc);
                title.setText(object.getTitle());


                /*******************************
                 * 地区和商店
                 ********************************/
                TextView areaShop = (TextView) holder.getView(R.id.item_worth_good_area);
                areaShop.setText(object.getRegionName() + " " + object.getShopName());


                /*******************************
                 * 是否是热销商品
                 ********************************/
                TextView isHot = (TextView) holder.getView(R.id.item_worth_good_hot);//热销
                // Each badge is hidden only when its flag is exactly "0"; any other value,
                // including null, shows it. Both branches set visibility so a recycled row never
                // keeps the previous item's state.
                if ("0".equals(object.getIsHot())) {
                    isHot.setVisibility(View.GONE);
                } else {
                    isHot.setVisibility(View.VISIBLE);
                }


                /*******************************
                 * 是否是低价
                 ********************************/
                TextView isLow = (TextView) holder.getView(R.id.item_worth_good_low);//低价
                if ("0".equals(object.getIsLowest())) {
                    isLow.setVisibility(View.GONE);
                } else {
                    isLow.setVisibility(View.VISIBLE);
                }


                /*******************************
                 * 是否是已经抢购
                 ********************************/
                TextView canBuy = (TextView) holder.getView(R.id.item_worth_good_buy);//抢购
                if ("0".equals(object.getIsPreorder())) {
                    canBuy.setVisibility(View.GONE);
                } else {
                    canBuy.setVisibility(View.VISIBLE);
                }
            }
        };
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

    @Override
    public void onClick(View v) {
        // Only the cancel view is routed here; tapping it closes the activity.
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
        }

    }
}
