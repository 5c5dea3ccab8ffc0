/*
 * Shows brands for a category, grouped under initials, and lets the user jump by letter or pick a
 * brand. On setup it sends a request built from the fragment arguments. A matching success answer
 * is parsed with Gson on the UI thread, appended to the shared list, sorted, and shown through a
 * new SortBrandAdapter. An event with code 1000 clears the list and requests brands for another
 * category. Tapping a brand posts an event with code 2000 and the brand id, then asks the host
 * activity to switch fragments.
 */
package com.renbevan.gpc.droid.fragment;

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

import com.google.gson.Gson;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.activity.CategoryBrandQueryActivity;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragment;
import com.renbevan.gpc.droid.bean.QueryCondition;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.PinyinComparator2;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;
import com.renbevan.gpc.droid.widgets.FancyIndexer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BrandQueryFragment extends BaseFragment {
    @Bind(R.id.fm_brand_query_lv)
    ListView listView;

    @Bind(R.id.bar)
    FancyIndexer mFancyIndexer;

    private SortBrandAdapter adapter;
    private PinyinComparator2 pinyinComparator;
    /**
     * The one list the fragment fills. initAdapter hands this same object to the adapter, so
     * clearing or appending here changes what the adapter shows once it is notified.
     */
    private List<QueryCondition.DetailBean.BrandsBean> list = new ArrayList<>();
    /**
     * The params of the latest brand request; only its answer fills the list.
     */
    private HashMap<String, String> mParams;

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments the map stays empty, and the request still goes out with no
        // parameters.
        Bundle bundle = getArguments();

        HashMap<String, String> params = new HashMap<>();
        if (bundle != null) {
            params.put("categoryId", bundle.getString("categoryId"));
            params.put("brandId", "0");
            params.put("shopId", bundle.getString("shopId"));
        }
        getBrandList(params);

    }

    /**
     * Called after every successful answer. It sorts the list in place with PinyinComparator2,
     * builds a fresh adapter over it and replaces the letter listener, so earlier adapters are no
     * longer used.
     */
    private void initAdapter(final List<QueryCondition.DetailBean.BrandsBean> list) {
        pinyinComparator = new PinyinComparator2();
        Collections.sort(list, pinyinComparator);
        adapter = new SortBrandAdapter(mContext, list);
        listView.setAdapter(adapter);
        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String letter) {
                // Scans rows in order and scrolls to the first row whose initial starts with the
                // touched letter. The compare is exact, so "b" does not match "B", and with no
                // match the list does not move. Example: initials A, B, D and letter B select row
                // 1.
                for (int i = 0; i < adapter.getCount(); i++) {
                    QueryCondition.DetailBean.BrandsBean goodBrand = list.get(i);
                    String s = goodBrand.getInitial().charAt(0) + "";//找到每个item的分组的第一个字符并且转换成String
                    if (TextUtils.equals(s, letter)) {
                        listView.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    private void getBrandList(final HashMap<String, String> params) {
        // Recorded before the call so the callback can tell, by comparing map references, whether
        // it still belongs to the newest request.
        mParams = params;
        OkHttpRequest.okHttpGet(mContext, Url.QUERYCATOGORYLIST, params, new RespListener() {

            @Override
            public void onRespSucc(final JSONObject data, String code, String msg) {
                // A null data object ends the callback with no change.
                if (data != null) {
                    LogUtil.v("JSON", "品牌查询标签 = " + data.toString());
                    // A response can arrive after the fragment is detached, or after a later
                    // request (a new category) went out. Then the update is dropped.
                    if (getActivity() != null && params == mParams) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Parsing and list changes run on the UI thread because the
                                // adapter and ListView read this same list.
                                Gson gson = new Gson();
                                QueryCondition been = gson.fromJson(data.toString(), QueryCondition.class);
                                // Appends rather than replaces. The event path empties the list
                                // first, and on first load the list is still empty.
                                list.addAll(been.getDetail().getBrands());
                                initAdapter(list);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

            }

            // On error the list and any adapter stay as they were.
            @Override
            public void onRespError(String code, String msg) {
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fm_brand_query;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if(eventCenter == null ) return;
        // Event 1000 carries the new category id; the shop filter stays the argument's. The clear
        // must happen before the request or the new brands would be appended to the old ones, and
        // the list is told of it at once (the adapter exists once a first answer came).
        if(eventCenter.getEventCode() == 1000){
            // The category id comes from the event data's toString, so data of any type is
            // accepted as text.
            String mCategoryId =  eventCenter.getData().toString();
            HashMap<String, String> params = new HashMap<>();
            params.put("categoryId", mCategoryId);
            params.put("brandId", "0");
            params.put("shopId", getArguments().getString("shopId"));
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getBrandList(params);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventBackgroundComming(EventCenter eventCenter) {

    }



    /**
     * An inner class rather than a static one, so the click handler can reach the fragment's
     * getActivity.
     */
    public class SortBrandAdapter extends BaseAdapter implements SectionIndexer {

        private Context mContext;
        private List<QueryCondition.DetailBean.BrandsBean> list = null;

        public SortBrandAdapter(Context mContext, List<QueryCondition.DetailBean.BrandsBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        public void updateListView(List<QueryCondition.DetailBean.BrandsBean> list) {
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

        /**
         * Each row shows one initial group: the letter header plus one inflated entry per brand in
         * that group's brand list, rebuilt on every call.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            final QueryCondition.DetailBean.BrandsBean mContent = list.get(position);
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_query_brand, null);
                viewHolder.layout = (LinearLayout) view.findViewById(R.id.query_brand_layout);
                viewHolder.tvLetter = (TextView) view.findViewById(R.id.AllBrandItem_ChildLetter);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // 显示分组的首字母，并清空上次填充的品牌条目
            viewHolder.tvLetter.setText(mContent.getInitial());
            if(viewHolder.layout != null && viewHolder.layout.getChildCount()>0){
                viewHolder.layout.removeAllViews();
            }
            // Each brand gets its own view and click handler; the final loop variable lets the
            // handler read that brand's id later.
            for (final QueryCondition.DetailBean.BrandsBean.BrandListBean been : mContent.getBrandList()) {
                View v = View.inflate(mContext, R.layout.item_query_brand_second, null);
                TextView enName = (TextView) v.findViewById(R.id.enName);
                TextView cnNam = (TextView) v.findViewById(R.id.cnName);
                LinearLayout brand_query_click = (LinearLayout) v.findViewById(R.id.brand_query_click);
                enName.setText(been.getBrandEnName());
                cnNam.setText(been.getBrandName());
                // Caps the nested entries at the group's brand count, so one call never adds more
                // children than there are brands.
                if(viewHolder.layout.getChildCount() < mContent.getBrandList().size()){
                    viewHolder.layout.addView(v);
                }

                brand_query_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 2000 with the brand id goes to the default EventBus. The cast means
                        // the host must be a CategoryBrandQueryActivity, or the click throws
                        // ClassCastException.
                        EventCenter ec = new EventCenter<>(2000, been.getBrandId());
                        EventBus.getDefault().post(ec);
                        ((CategoryBrandQueryActivity) getActivity()).switchFragment(0);
                    }
                });
            }

            return view;

        }

        @Override
        public int getSectionForPosition(int position) {
            // The section is the character code of the first initial character, upper-cased as
            // getPositionForSection compares it, e.g. initial "B" or "b" gives 66.
            return list.get(position).getInitial().toUpperCase().charAt(0);
        }

        @Override
        public int getPositionForSection(int section) {
            // A linear scan that returns the first row whose upper-cased initial starts with the
            // section code, or -1 if none does. Example: initials a, C and section 67 give 1,
            // since 'C' is 67.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getInitial();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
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
         * Caches the brand container and letter view of one row, so recycled rows skip
         * findViewById.
         */
        final class ViewHolder {
            LinearLayout layout;
            TextView tvLetter;
        }
    }
}
