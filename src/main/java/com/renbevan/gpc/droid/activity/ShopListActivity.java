/*
 * Shows a list of shops fetched from the server and opens a shop's detail screen when a row is
 * tapped. Extras choose the title and the target sent with the request; initViewsAndEvents wires
 * the views and adapter, then starts the first load. Pull-to-refresh calls the same loader, and
 * its success or error callback updates the shared data list, the loading and error views, and the
 * refresh header. A scroll listener snaps header views into place and shifts background images to
 * give a parallax effect.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.ShopList;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class ShopListActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, BaseHeaderView.OnRefreshListener {
	@Bind(R.id.shop_list_header_layout)
	BaseHeaderView shop_list_header_layout;
	@Bind(R.id.shop_list_cancel)
	TextView shop_list_cancel;
	@Bind(R.id.shop_list_gv)
	ListView shop_list_gv;
	@Bind(R.id.shop_list_title)
	RelativeLayout shop_list_title;
	@Bind(R.id.activity_shop_list_rootview_ll)
	LinearLayout activity_shop_list_rootview_ll;
	@Bind(R.id.activity_shop_list_title_tv)
	TextView activity_shop_list_title_tv;
	@Bind(R.id.shop_list_pull_layout)
	FrameLayout shop_list_pull_layout;

	/**
	 * The adapter wraps this same list instance, so onSuccess refills it in place rather than
	 * replacing it.
	 */
	private JavaBeanBaseAdapter<ShopList.ShopListBean> adapter;
	private List<ShopList.ShopListBean> data = new ArrayList<>();
	/**
	 * Each of these defaults stays when the matching extra is missing or empty.
	 */
	private String mFromType = "0";
	public final static String BUNDLE_TYPE = "fromType";
	private String mTitleName = "店铺列表";
	public final static String BUNDLE_TITLENAME = "titleName";
	private String mTarget = "";
	public final static String BUNDLE_TARGET = "target";
	private String userId = "";
	/**
	 * 位图裁剪参数
	 */
	private int mOffset, mImageHeight, mItemHeight;
	private Random mRandomizer = new Random();

	@Override
	protected void getBundleExtras(Bundle extras) {
		if (extras != null) {
			if (extras.getString(BUNDLE_TYPE) != null && !extras.getString(BUNDLE_TYPE).isEmpty()) {
				mFromType = extras.getString(BUNDLE_TYPE);
			}
			if (extras.getString(BUNDLE_TITLENAME) != null && !extras.getString(BUNDLE_TITLENAME).isEmpty()) {
				mTitleName = extras.getString(BUNDLE_TITLENAME);
			}

			if (extras.getString(BUNDLE_TARGET) != null && !extras.getString(BUNDLE_TARGET).isEmpty()) {
				mTarget = extras.getString(BUNDLE_TARGET);
			}
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_shop_list;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	protected View getLoadingTargetView() {
		return shop_list_pull_layout;
	}

	@Override
	protected void initViewsAndEvents() {
		// userId has to be read before the first request, because getDataFromNetWork sends it as
		// memberId.
		userId = UserUtil.getUserId(mContext);
		activity_shop_list_title_tv.setText(mTitleName);
		mOffset = UiUtil.dip2px(mContext, 40);
		mImageHeight = UiUtil.heightRateWidth(mContext, mScreenWidth, 28, 64);
		shop_list_header_layout.setOnRefreshListener(this);
		adapter = new JavaBeanBaseAdapter<ShopList.ShopListBean>(mContext, R.layout.item_region_fm_shop, data) {
			@Override
			protected void bindView(int position, JavaBeanBaseAdapter.ViewHolder holder, final ShopList.ShopListBean info) {
				ImageView listImg = holder.getView(R.id.item_region_fm_shop_iv);
				TextView item_region_fm_shopname_tv = holder.getView(R.id.item_region_fm_shopname_tv);
				TextView item_region_fm_issaled_tv = holder.getView(R.id.item_region_fm_issaled_tv);
				TextView item_region_fm_shopsubname_tv = holder.getView(R.id.item_region_fm_shopsubname_tv);

				Glide.with(mContext).load(info.getListImg()).dontAnimate().centerCrop().into(listImg);

				final FrameLayout item_shop_fl = holder.getView(R.id.item_region_fm_shop_fl);
				// Every row image gets a fixed height of 150dp, whatever the size of the loaded
				// picture.
				int height = UiUtil.dip2px(mContext, 150);
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, height);
				listImg.setLayoutParams(lp);

				item_region_fm_shopname_tv.setText(info.getZhName());
				item_region_fm_shopsubname_tv.setText(info.getEnName());
				// The preorder badge appears only for the flag "1"; the else branch is needed so a
				// recycled row does not keep a previous item's badge.
				if (info.getIsPreorder().equals("1")) {
					item_region_fm_issaled_tv.setVisibility(View.VISIBLE);
				} else {
					item_region_fm_issaled_tv.setVisibility(View.GONE);
				}
				// Setting the listener on each bind replaces the old one, so a recycled row opens
				// the shop it currently shows.
				item_shop_fl.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("shopId", info.getId());
						readyGo(ShopActivity.class, bundle);
					}
				});
			}
		};
		shop_list_gv.setAdapter(adapter);
		shop_list_gv.setOnScrollListener(this);
		shop_list_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getDataFromNetWork(false);
	}

	/**
	 * isRefreshed is true for pull-to-refresh, which skips the full loading overlay because the
	 * header already shows progress.
	 */
	private void getDataFromNetWork(boolean isRefreshed) {
		HashMap<String, String> params = new HashMap<>();
		params.put("target", mTarget);
		// A user with no id is sent as memberId "0".
		params.put("memberId", TextUtils.isEmpty(userId) ? "0" : userId);
		if (!isRefreshed) {
			toggleShowLoading(true, "");
		}
		OkHttpRequest.okHttpGet(this, Url.REQ_URL_RECOMMANDSHOPLIST, params, new RespListener() {
			@Override
			public void onRespSucc(JSONObject data, String code, String msg) {
				// A success response with no data object is handled as an error, using the
				// server's message.
				if (data != null) {
					Gson gson = new Gson();
					ShopList st = gson.fromJson(data.toString(), ShopList.class);
					onSuccess(st);
				} else onError(msg);
			}

			@Override
			public void onRespError(String code, String msg) {
				onError(msg);
			}
		});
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
		return true;
	}

	@Override
	protected TransitionMode getOverridePendingTransitionMode() {
		return TransitionMode.FADE;
	}

	private void onError(String msg) {
		// The header is stopped first so a failed pull-to-refresh does not keep spinning behind
		// the error view.
		shop_list_header_layout.stopRefresh();
		// Tapping the error view retries as a first load.
		toggleShowError(true, msg, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getDataFromNetWork(false);
			}
		});
	}

	private void onSuccess(final ShopList st) {
		// runOnUiThread keeps the data list, the adapter and the views touched only on the UI
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shop_list_header_layout.stopRefresh();
				toggleShowLoading(false, "");
				// A null or empty shop list leaves the rows already shown, so a refresh that
				// returns no shops keeps the old list.
				if (st != null && st.getShopList() != null && st.getShopList().size() > 0) {
					data.clear();
					data.addAll(st.getShopList());
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	public void refreshed() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shop_list_header_layout.stopRefresh();
				toggleShowLoading(false, "加载完成！");
			}
		});
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only acts when the list has header views and rows beyond them; with no headers it
		// returns at once.
		ListView list = (ListView) view;
		int headerCount = list.getHeaderViewsCount(), first = list.getFirstVisiblePosition();
		if (headerCount == 0 || list.getCount() <= headerCount)
			return;
		if (first < headerCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			View head = list.getChildAt(headerCount - 1);
			int height = head.getHeight(), top = head.getTop();
			// Unary minus binds tighter than the shift, so this compares top against minus half
			// the header height; for a 200px header, a top of -80 shows the headers again from the
			// top, while -120 jumps to the first row after them.
			if (top > -height >> 1)
				list.setSelectionFromTop(0, 0);
			else
				list.setSelection(headerCount);
		}
	}

	/**
	 * These three fields keep the last first-visible position and the time it changed, between
	 * onScroll calls.
	 */
	private int previousFirstVisibleItem = 0;
	private long previousEventTime = 0;
	private double speed = 0;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ListView list = (ListView) view;
		int headerCount = list.getHeaderViewsCount();

		if (totalItemCount > headerCount) {
			// upbaseline is half the list's height, the reference the parallax shift is measured
			// against.
			int upbaseline = list.getHeight() >> 1;
			if (previousFirstVisibleItem != firstVisibleItem) {
				long currTime = System.currentTimeMillis();
				// speed is 1000 divided by the milliseconds since the last change, so a change
				// 50ms after the previous one gives 20; on the first change the gap runs from zero
				// time and speed comes out near zero.
				speed = ((double) 1 / (currTime - previousEventTime)) * 1000;
				previousFirstVisibleItem = firstVisibleItem;
				previousEventTime = currTime;
			}
			for (int i = 0; i < visibleItemCount; i++) {
				int index = firstVisibleItem + i;
				if (index < headerCount)
					continue;
				ViewGroup child = (ViewGroup) list.getChildAt(i);
				// A missing child ends the whole pass, not only this row.
				if (child == null) return;
				View image = child.findViewById(R.id.item_region_bgimg);
				if (image != null) {
					int top = child.getTop();
					// Example with a 1000px list: upbaseline is 500, so a row whose top is at 250
					// gets no shift, a row at 0 scrolls its image by mOffset/4, and a row at 750
					// by -mOffset/2.
					float diffY = (float) (upbaseline >> 1) - top;
					int scrollY = (int) ((diffY / (upbaseline << 1)) * mOffset);
					// Only rows holding an item_region_bgimg view are shifted; other rows are
					// skipped.
					image.scrollTo(0, scrollY);
				}
			}
		}
	}

	@Override
	public void onRefresh(BaseHeaderView baseHeaderView) {
		getDataFromNetWork(true);
	}
}
