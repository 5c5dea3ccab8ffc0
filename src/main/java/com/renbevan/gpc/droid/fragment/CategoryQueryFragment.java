/*
 * Loads the category tree once, when the views are set up, for the shop and category given in the
 * fragment's arguments. Each first-level category is listed with its second-level names shown as a
 * tag cloud. The response is parsed on the UI thread, appended to queryCategoryList and shown
 * through a newly built adapter. Tapping a tag posts an event with code 1000 carrying that
 * second-level category id, then asks the host activity to switch to fragment 0. Pull-to-refresh
 * only stops the header after two seconds and does not reload anything.
 */
package com.renbevan.gpc.droid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.activity.CategoryBrandQueryActivity;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.BaseFragment;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.QueryCondition;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.LogUtil;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;
import com.renbevan.gpc.droid.widgets.CoogoHeaderView;
import com.renbevan.gpc.droid.widgets.TagCloudView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.layout.RGPullRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CategoryQueryFragment extends BaseFragment implements BaseHeaderView.OnRefreshListener {


    @Bind(R.id.category_query_lv)
    ListView category_query_lv;

    @Bind(R.id.fragment_query_category_header)
    CoogoHeaderView fragment_query_category_header;


    @Bind(R.id.fragment_query_category_pullRefresh)
    RGPullRefreshLayout fragment_query_category_pullRefresh;


    private JavaBeanBaseAdapter<QueryCondition.DetailBean.CategorysBean> adapter;
    private List<QueryCondition.DetailBean.CategorysBean> queryCategoryList = new ArrayList<>();
    /**
     * Holds the tag cloud of the last bound row; each bindView overwrites it.
     */
    private TagCloudView tag_cloud;
    /**
     * Scratch list reused by every row: it is filled with that row's second-level names, handed to
     * setTags, then cleared so the next row starts empty.
     */
    final List<String> tags = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fm_category_query;
    }

    @Override
    protected View getLoadingTargetView() {
        return fragment_query_category_pullRefresh;
    }

    @Override
    protected void initViewsAndEvents() {
        fragment_query_category_header.setOnRefreshListener(this);
        // Arguments are required here: a null bundle throws at the first getString.
        Bundle bundle = getArguments();
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", bundle.getString("categoryId"));
        // The brand is fixed at "0" for this query.
        params.put("brandId", "0");
        params.put("shopId", bundle.getString("shopId"));
        OkHttpRequest.okHttpGet(mContext, Url.QUERYCATOGORYLIST, params, new RespListener() {
            @Override
            public void onRespSucc(final JSONObject data, String code, String msg) {
                if (data != null) {

                    LogUtil.v("JSON", "分类查询标签 = " + data.toString());
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Gson gson = new Gson();
                                QueryCondition been = gson.fromJson(data.toString(), QueryCondition.class);
                                // Adds the parsed first-level categories to the list that the new
                                // adapter wraps.
                                queryCategoryList.addAll(been.getDetail().getCategorys());
                                initAdapter(queryCategoryList);
                                adapter.notifyDataSetChanged();

                            }
                        });
                    }
                }
            }
            @Override
            public void onRespError(String code, String msg) {
            }
        });
    }


    private void initAdapter(final List<QueryCondition.DetailBean.CategorysBean> queryCategoryList) {

        adapter = new JavaBeanBaseAdapter<QueryCondition.DetailBean.CategorysBean>(mContext, R.layout.item_category_query, queryCategoryList) {
            @Override
            protected void bindView(final int position, JavaBeanBaseAdapter.ViewHolder holder, final QueryCondition.DetailBean.CategorysBean object) {

                TextView first_level_categoryName = holder.getView(R.id.first_level_categoryName);
                first_level_categoryName.setText(object.getCategoryName());
                tag_cloud = holder.getView(R.id.tag_cloud);

                // The click handler below uses the tag position as an index into getTwoLevel, so
                // the tags must be added in that list's order.
                for (int i = 0; i < queryCategoryList.get(position).getTwoLevel().size(); i++) {
                    tags.add(object.getTwoLevel().get(i).getCategoryName());

                }
                tag_cloud.setTags(tags);
                tags.clear();

                tag_cloud.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int position) {

                        // Position -1 only shows a toast; any other position sends the category
                        // event and switches fragments.
                        if (position == -1) {
                            ToastUtil.showShortToast(mContext, "点击");
                        } else {

                            // CategoryListFragment handles code 1000 by reloading its products for
                            // this category id. The host must be a CategoryBrandQueryActivity, or
                            // the cast that follows throws.
                            EventCenter ec = new EventCenter<>(1000, object.getTwoLevel().get(position).getCategoryId());
                            EventBus.getDefault().post(ec);


                            ((CategoryBrandQueryActivity) getActivity()).switchFragment(0);
                        }
                    }
                });


            }
        };
        category_query_lv.setAdapter(adapter);
    }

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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onEventBackgroundComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false: this fragment posts events but handles none.
        return false;
    }


    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Nothing is reloaded; the header just stops spinning 2000 ms after the pull.
        baseHeaderView.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment_query_category_header.stopRefresh();
            }
        }, 2000);

    }
}
