/*
 * Screen that loads a shop's brands through the presenter, sorts them with a pinyin comparator and
 * shows them in a list where each row holds one initial letter and every brand under it. Tapping a
 * brand opens its detail screen with the brand id and shop id, and touching a letter on the side
 * indexer scrolls to the first row with that initial. The shop id comes from the launching extras
 * in getBundleExtras and must be set before initViewsAndEvents asks the presenter for data. The
 * presenter reports back through showBrandDate, which builds the adapter on the UI thread.
 */
package com.renbevan.gpc.droid.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.bean.MoreBrands;
import com.renbevan.gpc.droid.presenter.impl.MoreCenterBrandPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.PinyinComparator3;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.MoreCenterBrandView;
import com.renbevan.gpc.droid.widgets.FancyIndexer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoreCenterBrandActivity extends BaseFragmentActivity implements MoreCenterBrandView, View.OnClickListener {

    @Bind(R.id.more_center_brand_lv)
    ListView moreBrandLV;

    @Bind(R.id.go_back)
    TextView goBack;
    @Bind(R.id.bar)
    FancyIndexer mFancyIndexer;

    /**
     * Rows backing the list; showBrandDate appends to it and sorts it, and the adapter and the
     * indexer listener both read this same list instance.
     */
    private List<MoreBrands.BrandsBean> brandList = new ArrayList<>();

    private MoreCenterBrandPresenterImpl presenter;

    /**
     * Read from the extras and sent both with the brand request and with each brand detail launch;
     * it stays null when no extras arrive.
     */
    private String shopId;
    private SortBrandAdapterMoreBrand adapter;

    private PinyinComparator3 pinyinComparator;

    /**
     * One bundle shared by every brand tap; each tap overwrites brandId and shopId before
     * launching, so the tapped brand's values are the ones sent.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            shopId = extras.getString("shopId");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_more_center_brand;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        goBack.setOnClickListener(this);
        pinyinComparator = new PinyinComparator3();

        presenter = new MoreCenterBrandPresenterImpl(this, this);
        // With no connection the error view is shown instead, and tapping it requests the brands
        // again with the same shop id.
        if (NetUtils.isNetworkConnected(this)) {
            presenter.getBrandList(TAG_LOG, shopId);
        } else {

            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getBrandList(TAG_LOG, shopId);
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

    @Override
    public void showBrandDate(final MoreBrands data) {
        // Posts the work to the UI thread, so the list, adapter and listener changes all happen
        // there whatever thread the call arrives on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result adds nothing, but the list is still sorted and bound, so the
                // screen shows whatever the list held before, which is empty on the first call.
                if (data != null) {
                    brandList.addAll(data.getBrands());
                }
                Collections.sort(brandList, pinyinComparator);
                // the indexer looks positions up in the sorted list, so the list shows it too
                adapter = new SortBrandAdapterMoreBrand(mContext, brandList);
                moreBrandLV.setAdapter(adapter);


                // Scans from the top and selects the first row whose initial starts with exactly
                // the touched letter; for a touch on "B" with rows A, B, C it selects row 1, and a
                // letter with no matching row leaves the position unchanged.
                mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
                    @Override
                    public void onTouchLetterChanged(String s) {

                        for (int i = 0; i < adapter.getCount(); i++) {
                            MoreBrands.BrandsBean goodBrand = brandList.get(i);
                            final String sortString = goodBrand.getInitial().charAt(0) + "";
                            if (TextUtils.equals(sortString, s)) {
                                moreBrandLV.setSelection(i);
                                break;
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Adapter over the sorted brand groups: each position is one initial, and its view lists every
     * brand in that group as an inflated child row.
     */
    public class SortBrandAdapterMoreBrand extends BaseAdapter implements SectionIndexer {
        private List<MoreBrands.BrandsBean> list = null;
        private Context mContext;

        public SortBrandAdapterMoreBrand(Context mContext, List<MoreBrands.BrandsBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        /**
         * 当ListView数据发生变化时,调用此方法来更新ListView
         *
         * @param list
         */
        public void updateListView(List<MoreBrands.BrandsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final MoreBrands.BrandsBean mContent = list.get(position);
            ViewHolder viewHolder;

            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_query_brand, null);
                viewHolder.layout = (LinearLayout) view.findViewById(R.id.query_brand_layout);
                viewHolder.tvLetter = (TextView) view.findViewById(R.id.AllBrandItem_ChildLetter);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.tvLetter.setText(mContent.getInitial());

            // A recycled cell still holds the previous group's brand rows, so they are cleared
            // before this group's rows are added.
            if (viewHolder.layout != null && viewHolder.layout.getChildCount() > 0) {
                viewHolder.layout.removeAllViews();
            }
            for (final MoreBrands.BrandsBean.BrandListBean been : mContent.getBrandList()) {
                View v = View.inflate(mContext, R.layout.item_query_brand_second, null);

                TextView enName = (TextView) v.findViewById(R.id.enName);
                TextView cnNam = (TextView) v.findViewById(R.id.cnName);
                LinearLayout brand_query_click = (LinearLayout) v.findViewById(R.id.brand_query_click);
                enName.setText(been.getNameEn());
                cnNam.setText(been.getNameZh());

                if (viewHolder.layout.getChildCount() < mContent.getBrandList().size()) {
                    viewHolder.layout.addView(v);
                }

                // The listener captures this row's brand, so each child opens the detail screen
                // for its own brand id together with the screen's shop id.
                brand_query_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("brandId", been.getBrandId());
                        bundle.putString("shopId", shopId);
                        readyGo(BrandDetailActivity.class, bundle);
                    }
                });

            }
            return view;
        }

        @Override
        public int getSectionForPosition(int position) {
            // The section number is the character code of the initial's first letter as stored; an
            // initial "B" yields 66.
            return list.get(position).getInitial().charAt(0);
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Returns the first position whose upper-cased initial starts with the character whose
            // code is sectionIndex, so 66 finds the first "B" or "b" row; it returns -1 when none
            // matches.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getInitial();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        /**
         * ViewHolder实体类
         */
        final class ViewHolder {
            LinearLayout layout;
            TextView tvLetter;
        }
    }

}
