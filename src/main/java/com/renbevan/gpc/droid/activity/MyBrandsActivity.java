/*
 * Screen listing the brands the current member follows in a grid, fetched directly over HTTP
 * rather than through the presenter. getData sends the member id, parses the reply with Gson into
 * the shared list, and then rebinds the grid on the UI thread or shows an empty or error state.
 * Each cell opens the brand's detail screen from its image and can unfollow through the presenter.
 * The presenter's removeAttentionSuccess callback calls getData again, so the grid is rebuilt from
 * the server after each unfollow.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.BrandDetail;
import com.renbevan.gpc.droid.bean.MyBrands;
import com.renbevan.gpc.droid.presenter.BrandDetailPresenter;
import com.renbevan.gpc.droid.presenter.impl.BrandDetailPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.SharePreUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.glidetrans.GlideCircleTransform;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;
import com.renbevan.gpc.droid.view.BrandDetailView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyBrandsActivity extends BaseFragmentActivity implements BrandDetailView {

    @Bind(R.id.my_brands_gv)
    GridView my_brands_gv;

    private BrandDetailPresenter mPresenter;
    @Bind(R.id.mybrands_pull_layout)
    PullRefreshLayout mybrandsPullLayout;

    /**
     * Filled only by getData and cleared before each refill; the adapter from initAdapter is given
     * this same list.
     */
    private List<MyBrands.BrandListBean> myBrandsList = new ArrayList<>();
    private JavaBeanBaseAdapter adapter;
    /**
     * Request parameters kept across calls; getData overwrites memberId each time, so repeated
     * loads send the current user.
     */
    private HashMap<String, String> params = new HashMap<String, String>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_mybrands;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mybrandsPullLayout;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitle("关注的品牌");

        mPresenter = new BrandDetailPresenterImpl(this, this);
        // Offline, the error view is shown; its tap hides that view, shows loading and loads
        // again.
        if (NetUtils.isNetworkConnected(this)) {
            getData();
        } else {

            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleNetworkError(false, null);
                    toggleShowLoading(true, null);
                    getData();
                }
            });
        }
    }

    /**
     * Builds a new adapter over the given list, stores it in the adapter field and returns that
     * same instance.
     */
    private JavaBeanBaseAdapter initAdapter(List<MyBrands.BrandListBean> list) {
        // Each bind fills one cell from its brand: a circle-cropped image with a placeholder while
        // loading, the English and Chinese names, and the click handlers.
        adapter = new JavaBeanBaseAdapter<MyBrands.BrandListBean>(mContext, R.layout.item_mybrands, list) {

            @Override
            protected void bindView(int position, JavaBeanBaseAdapter.ViewHolder holder, final MyBrands.BrandListBean myBrands) {
                ImageView my_brands_img = (ImageView) holder.getView(R.id.iv_my_brands_img);

                Glide.with(mContext).load(myBrands.getBrandImg()).transform(new GlideCircleTransform(mContext))
                        .placeholder(R.mipmap.default_photo_1_my_center).into(my_brands_img);

                TextView my_brands_name_eng = (TextView) holder.getView(R.id.tv_my_brands_name_eng);
                my_brands_name_eng.setText(myBrands.getBrandNameEn());

                TextView my_brands_name_chi = (TextView) holder.getView(R.id.tv_my_brands_name_chi);
                my_brands_name_chi.setText(myBrands.getBrandNameZh());

                LinearLayout myBrandsItemLayout = (LinearLayout) holder.getView(R.id.my_brands_item_ll);
                // Only the image opens the detail screen, and its bundle carries the brand id
                // alone, with no shop id.
                my_brands_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("brandId", myBrands.getBrandId());
                        readyGo(BrandDetailActivity.class, bundle);
                    }
                });

                final Button btn_my_brands_unfollow = (Button) holder.getView(R.id.btn_my_brands_unfollow);
                final Button btnMyBrandsFollow = (Button) holder.getView(R.id.btn_my_brands_follow);
                // The unfollow button is hidden at once, before the presenter reports any result;
                // cells are reused, so it is shown again on each bind.
                btn_my_brands_unfollow.setVisibility(View.VISIBLE);
                btn_my_brands_unfollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btn_my_brands_unfollow.setVisibility(View.GONE);
                        // The stored isAttention flag is set to false before the request is sent,
                        // whatever the request's outcome.
                        SharePreUtil.saveBooleanData(mContext, "isAttention", false);
                        mPresenter.removeAttion(TAG_LOG, "4", myBrands.getBrandId());
                    }
                });

            }
        };
        return adapter;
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
    public void showBrandDetailData(BrandDetail.BrandDetailBean data) {

    }

    @Override
    public void addAttentionSuccess(String s) {

    }

    @Override
    public void removeAttentionSuccess(String msg) {
        // Reloading the full list makes the unfollowed brand drop out of the grid once the server
        // confirms the removal.
        getData();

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

    public void getData() {
        // One Gson instance is created per load and captured by the callback for parsing.
        final Gson gson = new Gson();
        String UserId = UserUtil.getUserId(mContext);
        // A missing or empty user id is sent as "0", so a session with no user still makes the
        // request.
        params.put("memberId", TextUtils.isEmpty(UserId) ? "0" : UserId);
        OkHttpRequest.okHttpGet(mContext, Url.MYFAVORITEBRANDS, params, new RespListener() {

            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                // The whole reply is logged before its code is checked.
                LogUtil.v("JSON", "我的品牌 = " + data.toString());

                // Only response code "1" fills the grid; any other code shows the error view,
                // whose tap loads again.
                if ("1".equals(code)) {
                    // The reply is parsed as a whole into MyBrands, and only its brand list is
                    // kept.
                    MyBrands myBrands = gson.fromJson(data.toString(), MyBrands.class);
                    // Parsing runs on the callback's thread and only the view update is posted to
                    // the UI thread. Each answer replaces the earlier entries.
                    myBrandsList.clear();
                    myBrandsList.addAll(myBrands.getBrandList());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toggleShowLoading(false, null);
                            // An empty list shows the no-data page rather than an empty grid; a
                            // non-empty list gets a fresh adapter on each load.
                            if (myBrandsList.size() > 0) {
                                adapter = initAdapter(myBrandsList);
                                my_brands_gv.setAdapter(adapter);
                            } else {
                                //显示缺省页面
                                toggleShowEmpty(true, null, R.mipmap.shopbag_no_data, null);
                            }
                        }
                    });
                } else {
                    onRespError(code, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                // The server's message is shown in the error view, and tapping it starts a fresh
                // load with the loading view shown.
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
}
