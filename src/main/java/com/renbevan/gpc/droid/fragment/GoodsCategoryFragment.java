/*
 * Shows one category's subcategories in a grid and its product groups in a list, with both loaded
 * by a presenter for a category id. initViewsAndEvents reads the id from the arguments, sizes the
 * tiles from the screen width, builds two adapters over lists the fragment owns, and asks the
 * presenter for data. The presenter answers through the view methods, and
 * showGoodsCategoryAndGroup refills both lists on the UI thread before notifying the adapters.
 * Taps on a subcategory, a group banner, a product or a look-more tile write keys into one Bundle
 * and open the matching activity. The error, empty and network-error views retry by asking the
 * presenter again for the same id.
 */
package com.renbevan.gpc.droid.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.activity.CategoryBrandQueryActivity;
import com.renbevan.gpc.droid.activity.CategoryGroupActivity;
import com.renbevan.gpc.droid.activity.ProductDetailActivity;
import com.renbevan.gpc.droid.base.BaseFragment;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.GlobalPrice;
import com.renbevan.gpc.droid.presenter.GoodsCategoryPresenter;
import com.renbevan.gpc.droid.presenter.impl.GoodsCategoryPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.view.GoodsCategoryView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.ybao.pullrefreshview.view.PullableScrollView;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryFragment extends BaseFragment implements BaseHeaderView.OnRefreshListener,GoodsCategoryView{
    /**
     * The generated binder fills these once the layout is inflated and resets them to null on
     * unbind.
     */
    @Bind(R.id.goods_category_gv)
    GridView goodsCategoryGv;
    @Bind(R.id.goods_category_pullScr)
    PullableScrollView goods_category_pullScr;
    @Bind(R.id.listView)
    ListView listView;
    private GoodsCategoryPresenter presenter;
    /**
     * The adapters keep these same list instances, so the lists are refilled in place rather than
     * replaced.
     */
    private List<GlobalPrice.CategoryListBean> categoryList=new ArrayList<GlobalPrice.CategoryListBean>();
    private List<GlobalPrice.GroupListBean> groupList=new ArrayList<>();
    /**
     * Every click handler below puts its keys into this same instance before it starts an
     * activity.
     */
    private Bundle bundle=new Bundle();
    /**
     * This is the category sent to the presenter, and it stays "0" when the fragment has no
     * arguments.
     */
    private String mCategoryId="0";
    private Bundle mArguments;
    /**
     * The subcategory tile size is computed once in initViewsAndEvents and applied on every bind.
     */
    private int mCategoryPicWidth;
    private int mCategoryPicHeight;
    private JavaBeanBaseAdapter<GlobalPrice.CategoryListBean> categoryAdapter;
    private JavaBeanBaseAdapter<GlobalPrice.GroupListBean> groupAdapter;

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
        // The base class receives this as the target view for its loading states.
        return goods_category_pullScr;
    }

    @Override
    protected void initViewsAndEvents() {
        mArguments = getArguments();
        if (mArguments != null) {
            // When arguments are present, their "categoryId" value replaces the default.
            mCategoryId = mArguments.getString("categoryId");
        }
        // This is half of the screen width left after 40dp; for example, a 1080px screen at
        // density 3 gives (1080 - 120) / 2 = 480px.
        mCategoryPicWidth=(mScreenWidth-UiUtil.dip2px(mContext,40))/2;
        // The height comes from that width through UiUtil.heightRateWidth with 30 and 42.
        mCategoryPicHeight=UiUtil.heightRateWidth(mContext,mCategoryPicWidth,30,42);
        categoryAdapter=new JavaBeanBaseAdapter<GlobalPrice.CategoryListBean>(getActivity(), R.layout.item_category, categoryList) {
            @Override
            protected void bindView(int position, ViewHolder holder, GlobalPrice.CategoryListBean object) {

                ImageView categoryImg = holder.getView(R.id.category_img);
                TextView categoryTitle = holder.getView(R.id.category_title);
                // Every recycled tile gets the same fixed size, so grid cells stay uniform
                // whatever the image's own size.
                ViewGroup.LayoutParams params = categoryImg.getLayoutParams();
                params.width=mCategoryPicWidth;
                params.height=mCategoryPicHeight;
                categoryImg.setLayoutParams(params);
                categoryImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final GlobalPrice.CategoryListBean category = getItem(position);
                categoryTitle.setText(category.getCategoryName());
                Glide.with(mContext).load(category.getListImg()).dontAnimate().placeholder(R.mipmap.holder_640_320).fitCenter().into(categoryImg);
                categoryImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This opens the brand query screen with the subcategory's id and name.
                        bundle.putString("categoryId", category.getCategoryId());
                        bundle.putString("categoryName", category.getCategoryName());
                        readyGo(CategoryBrandQueryActivity.class, bundle);
                    }
                });

            }
        };
        goodsCategoryGv.setAdapter(categoryAdapter);

        groupAdapter=new JavaBeanBaseAdapter<GlobalPrice.GroupListBean>(getActivity(), R.layout.item_group_gv, groupList) {
            @Override
            protected void bindView(int position, ViewHolder holder, final GlobalPrice.GroupListBean object) {
                ImageView img = holder.getView(R.id.group_imgs);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final GlobalPrice.GroupListBean group=getItem(position);
                // The banner is decoded at full screen width and a third of that in height, for
                // example 1080 x 360 on a 1080px screen.
                Glide.with(mContext).load(group.getImg()).override(mScreenWidth,mScreenWidth/3).into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("title",group.getGroupName());
                        bundle.putString("groupId",group.getGroupId());
                        readyGo(CategoryGroupActivity.class,bundle);
                    }
                });

                LinearLayout goodsLayout = holder.getView(R.id.group_goods_layout);
                // The strip is rebuilt on every bind, so a recycled row does not keep another
                // group's products.
                if (goodsLayout!=null) {
                    goodsLayout.removeAllViews();
                        // Each product gets one gallery cell, which opens the product detail
                        // screen with its sku id, its product id and shop id "0".
                        for (final GlobalPrice.GroupListBean.ProductListBean info : object.getProductList()) {
                            View view = View.inflate(mContext, R.layout.item_gallery, null);
                            ImageView imgList = (ImageView) view.findViewById(R.id.gallery_img);
                            TextView name = (TextView) view.findViewById(R.id.name);
                            TextView price = (TextView) view.findViewById(R.id.price);
                            TextView shop = (TextView) view.findViewById(R.id.shop);
                            Glide.with(mContext).load(info.getProductImg()).placeholder(R.mipmap.holder_290).into(imgList);
                            imgList.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bundle.putString("skuId",info.getSkuId());
                                    bundle.putString("productId",info.getProductId());
                                    bundle.putString("shopId","0");
                                    readyGo(ProductDetailActivity.class,bundle);
                                }
                            });
                            name.setText(info.getProductName());
                            price.setText(info.getLowestPrice());
                            shop.setText(info.getRegionName());
                            // After removeAllViews the child count equals the number of products
                            // already added, so the guard passes on each pass; three products give
                            // counts 0, 1 and 2 before their adds.
                            if (goodsLayout.getChildCount() < object.getProductList().size())
                            goodsLayout.addView(view);
                        }
                        // A trailing look-more tile follows the products and opens the same group
                        // screen as the banner.
                        View v = View.inflate(mContext, R.layout.item_look_more, null);
                        ImageView look_more_img = (ImageView) v.findViewById(R.id.look_more_img);
                        // The tile is a square a third of the screen width, for example 360px on a
                        // 1080px screen, with a 15dp top margin.
                        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(mScreenWidth / 3, mScreenWidth / 3);
                        param1.topMargin = UiUtil.dip2px(mContext, 15);
                        look_more_img.setLayoutParams(param1);
                        Glide.with(mContext).load(R.mipmap.look_more_icon).into(look_more_img);
                        look_more_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bundle.putString("title",group.getGroupName());
                                bundle.putString("groupId",group.getGroupId());
                                readyGo(CategoryGroupActivity.class,bundle);
                            }
                        });
                        goodsLayout.addView(v);
                }
            }
        };
        listView.setAdapter(groupAdapter);
        // The presenter receives this fragment as its view, and getData starts the load whose
        // result returns through showGoodsCategoryAndGroup and the show and hide methods below.
        presenter=new GoodsCategoryPresenterImpl(getActivity(),this);
        presenter.getData(mCategoryId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fm_goods_category;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Pulling to refresh does not reload data here; it only turns the loading state off with a
        // completion message on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleShowLoading(false,"加载完成！");
            }
        });
    }

    @Override
    public void showGoodsCategoryAndGroup(final GlobalPrice gp) {
        // The presenter may call back off the main thread; the lists and adapters are touched only
        // on the UI thread. An answer that arrives after the fragment was detached is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the response or its category list is missing, nothing changes, and that
                // includes the group list.
                if (gp!=null&&gp.getCategoryList()!=null){
                    categoryList.clear();
                    categoryList.addAll(gp.getCategoryList());
                    categoryAdapter.notifyDataSetChanged();

                    // Groups are cleared even when the response has none, so a missing group list
                    // empties the list view.
                    groupList.clear();
                    if (gp.getGroupList() != null) {
                        groupList.addAll(gp.getGroupList());
                    }
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onEventBackgroundComming(EventCenter eventCenter) {

    }

    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true,msg);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void showEmpty(String msg, int imgId) {
        // Tapping the empty or error view requests the same category again.
        toggleShowEmpty(true,msg, imgId, onErrorEmptyClickListener);
    }

    @Override
    public void showException(String msg) {
        toggleShowError(true,msg, onErrorEmptyClickListener);
    }

    @Override
    public void showNetError() {
        // The network-error view gets its own listener, which also reloads the current category.
        toggleNetworkError(true,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getData(mCategoryId);
            }
        });
    }

    /**
     * This listener is built at construction, and its click reads presenter, which is set in
     * initViewsAndEvents.
     */
    private View.OnClickListener onErrorEmptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.getData(mCategoryId);
        }
    };
}
