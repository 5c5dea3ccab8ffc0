/*
 * Builds the home page as a vertical stack of sections from one JSON string. setData parses the
 * string and appends, in a fixed order, a banner strip, a comparison grid, a brand gallery, a
 * region list and a product list, each built from its matching array. Every section is inflated,
 * sized from width (passed only to the two-argument constructor) and filled by an adapter whose
 * click handlers start activities or post EventCenter events on the default EventBus. setData
 * never removes existing children, so calling it twice stacks a second copy of every section. Two
 * inner listener classes handle order and favourite clicks for GoodsInfo items.
 */
package com.renbevan.gpc.droid.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.activity.LoginActivity;
import com.renbevan.gpc.droid.activity.OrderConfrimActivity;
import com.renbevan.gpc.droid.activity.ProductDetailActivity;
import com.renbevan.gpc.droid.activity.RegionListActivity;
import com.renbevan.gpc.droid.adapter.MyGalleryAdapter;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.GoodsInfo;
import com.renbevan.gpc.droid.bean.HandpickType;
import com.renbevan.gpc.droid.bean.ShowTypeBean;
import com.renbevan.gpc.droid.util.ActivityJumpUtil;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.JsonAnalysis;
import com.renbevan.gpc.droid.util.StringUtils;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页广告类型显示的View
 */
public class MainPageTypeLayout extends LinearLayout {

    /**
     * Assigned by init in every constructor; the section builders and adapters use it to inflate
     * views, convert dp and start activities.
     */
    private Context mContext;
    /**
     * Only the two-argument constructor sets this; the attribute-set constructors leave it 0, and
     * every section size below is derived from it.
     */
    private int width = 0;//被嵌套布局的宽度
    /**
     * The height of the region rows.
     */
    private int mImageHeight;


    public MainPageTypeLayout(Context context, int mWidth) {
        super(context);
        width = mWidth;
        init(context);
        // This must run after init, because heightRateWidth is given mContext, which stays null
        // until init assigns it. The attribute-set constructors never compute mImageHeight.
        mImageHeight = UiUtil.heightRateWidth(mContext, width, 28, 64);
    }

    public MainPageTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainPageTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * defStyleRes is accepted but not passed on; the three-argument super constructor is used
     * instead.
     */
    public MainPageTypeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(String data) {

        // Each key is optional, and sections are appended in this fixed order: banner, fashion,
        // brand, regions, worth. A missing key or empty list adds nothing. Malformed JSON is only
        // logged.
        try {
            JSONObject jsonData = new JSONObject(data);
            if (jsonData.has("banner")) {
                // optJSONArray returns null when the key holds something other than an array, so
                // that case and an empty array both reach the size check below.
                List<ShowTypeBean> bannerType = JsonAnalysis.getShowTypeList(jsonData.optJSONArray("banner"));
                if (bannerType != null && bannerType.size() > 0) {
                    showBannerType(bannerType);//广告
                }
            }
            if (jsonData.has("globalfashion")) {
                List<ShowTypeBean> fashionType = JsonAnalysis.getShowTypeList(jsonData.optJSONArray("globalfashion"));
                if (fashionType != null && fashionType.size() > 0) {
                    showfashionType(fashionType);//全球比价
                }
            }
            if (jsonData.has("globalbrand")) {
                List<ShowTypeBean> brandType = JsonAnalysis.getShowTypeList(jsonData.optJSONArray("globalbrand"));
                if (brandType != null && brandType.size() > 0) {
                    showBrandType(brandType);//全球大牌
                }
            }
            if (jsonData.has("regions")) {
                List<ShowTypeBean> regionsType = JsonAnalysis.getShowTypeList(jsonData.optJSONArray("regions"));
                if (regionsType != null && regionsType.size() > 0) {
                    showregionsType(regionsType);//全球免税
                }
            }
            if (jsonData.has("worthbuy")) {
                List<ShowTypeBean> worthType = JsonAnalysis.getShowTypeList(jsonData.optJSONArray("worthbuy"));
                if (worthType != null && worthType.size() > 0) {
                    showWorthType(worthType);//全球值得买
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 顶部的广告
     *
     * @param typeList
     */
    private void showBannerType(List<ShowTypeBean> typeList) {

        // The strip's height and its image sizes all come from mwidth. Example: with width 1080
        // and 80dp converting to 240px, mwidth is 840, the strip is 280 high, and each image is
        // 280 minus 20dp (60px), which is 220 square.
        int mwidth = width - UiUtil.dip2px(mContext, 80);

        // Inflated with no parent, so the layout root's own params are dropped and the params set
        // below decide the strip's size.
        View bannerTypeLayout = View.inflate(mContext, R.layout.main_page_banner, null);

        LinearLayout.LayoutParams typeParmas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, mwidth / 3);

        bannerTypeLayout.setLayoutParams(typeParmas);


        LinearLayout horLayout = (LinearLayout) bannerTypeLayout.findViewById(R.id.main_banner_layout);

        for (final ShowTypeBean bean : typeList) {
            View view = View.inflate(mContext, R.layout.item_brand, null);
            final ImageView goodImg = (ImageView) view.findViewById(R.id.brand_logo);


            // Three of these squares plus their 10dp left margins take up mwidth minus 30dp, so a
            // row of three fits within mwidth.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mwidth / 3 - UiUtil.dip2px(mContext, 20), mwidth / 3 - UiUtil.dip2px(mContext, 20));
            params.leftMargin = UiUtil.dip2px(mContext,10);

            goodImg.setLayoutParams(params);

            Glide.with(mContext).load(bean.getImg()).centerCrop().into(goodImg);


            goodImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked bean is handed to ActivityJumpUtil, which picks the destination
                    // from it.
                    ActivityJumpUtil.activityJump(mContext, bean);
                }
            });
            horLayout.addView(view);
        }

        // The banner is added without a top margin, unlike the sections below it.
        addView(bannerTypeLayout);
    }

    /**
     * 全球比价
     *
     * @param typeList
     */
    private void showfashionType(final List<ShowTypeBean> typeList) {
        View fashionTypeLayout = View.inflate(mContext, R.layout.main_page_fashion, null);
        LinearLayout.LayoutParams typeParmas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 10dp gap separates this section from the one above it.
        typeParmas.topMargin = UiUtil.dip2px(getContext(), 10);
        fashionTypeLayout.setLayoutParams(typeParmas);
        TextView title = (TextView) fashionTypeLayout.findViewById(R.id.type_title);
        title.setText("全球比价");
        TextView subTitle = (TextView) fashionTypeLayout.findViewById(R.id.type_subtitle);
        subTitle.setText("GLobal Fashion");
        ImageView view1 = (ImageView) fashionTypeLayout.findViewById(R.id.type_img);

        TextView typeMore = (TextView) fashionTypeLayout.findViewById(R.id.type_more);
        typeMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The more link posts event 46 with "category". The brand section posts the same
                // code with "brand", so subscribers tell the two apart by the payload.
                EventCenter ec = new EventCenter<>(46, "category");
                EventBus.getDefault().post(ec);
            }
        });

        // The adapter binds each bean to an item_handpick_brand cell in the grid: a logo and its
        // group title.
        JavaBeanBaseAdapter<ShowTypeBean> adapter = new JavaBeanBaseAdapter<ShowTypeBean>(mContext, R.layout
                .item_handpick_brand, typeList) {
            @Override
            protected void bindView(int position, final ViewHolder holder, final ShowTypeBean bean) {

                ImageView goodImg = (ImageView) holder.getView(R.id.brand_logo);
                TextView gpc_group_name = (TextView) holder.getView(R.id.gpc_group_name);

                // Each logo is a square one quarter of width on a side; for example, 1080 gives
                // 270.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width / 4, width / 4);
                goodImg.setLayoutParams(params);
                gpc_group_name.setText(bean.getTitle());


                // The placeholder shows until the image loads, and dontAnimate turns off Glide's
                // transition, so a reused cell swaps its image without a fade.
                Glide.with(mContext).load(bean.getImg()).placeholder(R.mipmap.holder_290).dontAnimate().centerCrop
                        ().into(goodImg);


                goodImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumpUtil.activityJump(mContext, bean);
                        Bundle bundle = new Bundle();
                        bundle.putString("groupId",bean.getId());
                        bundle.putString("title",bean.getTitle());
                    }
                });

            }
        };

        // The grid is found inside the inflated section rather than in this layout, so the adapter
        // is attached before the section is added.
        GridViewForScrollView fashionGv = (GridViewForScrollView) fashionTypeLayout.findViewById(R.id.main_fashion_gv);
        fashionGv.setAdapter(adapter);
        addView(fashionTypeLayout);
    }

    /**
     * 全球大牌
     *
     * @param typeList
     */
    private void showBrandType(final List<ShowTypeBean> typeList) {
        View brandTypeLayout = View.inflate(mContext, R.layout.main_page_brand, null);
        LinearLayout.LayoutParams typeParmas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typeParmas.topMargin = UiUtil.dip2px(getContext(), 10);
        brandTypeLayout.setLayoutParams(typeParmas);
        TextView title = (TextView) brandTypeLayout.findViewById(R.id.type_title);
        title.setText("全球大牌");
        TextView subTitle = (TextView) brandTypeLayout.findViewById(R.id.type_subtitle);
        subTitle.setText("Famous Brand");

        ImageView view1 = (ImageView) brandTypeLayout.findViewById(R.id.type_img);

        // The more link's handler is set here; its event payload differs from the fashion
        // section's, as described there.
        TextView typeMore = (TextView) brandTypeLayout.findViewById(R.id.type_more);
        typeMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventCenter ec = new EventCenter<>(46, "brand");
                EventBus.getDefault().post(ec);

            }
        });
        final TextView brandDesc = (TextView) brandTypeLayout.findViewById(R.id.main_brand_title);
        // Fake bold on the paint draws the caption bold without needing a bold typeface.
        brandDesc.getPaint().setFakeBoldText(true);
        // The gallery adapter gets the same list that the click and selection handlers index into
        // below.
        MyGalleryAdapter adapter = new MyGalleryAdapter(mContext, typeList);
        Gallery brandGallery = (Gallery) brandTypeLayout.findViewById(R.id.main_brand_gallery);
        brandGallery.setAdapter(adapter);
        // The gallery starts on the second item only when one exists; with a single brand, the
        // default selection is kept.
        if (typeList.size() > 1) {
            brandGallery.setSelection(1);
        }
        brandGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The modulo maps any position the gallery reports back into the list. For
                // example, with 3 brands, position 7 opens item 1.
                ActivityJumpUtil.activityJump(mContext, typeList.get(position % typeList.size()));

            }
        });
        brandGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The caption tracks the selected item, using the same modulo mapping as clicks,
                // so it always names the brand that a click would open.
                brandDesc.setText(typeList.get(position % typeList.size()).getTitle());


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        addView(brandTypeLayout);
    }

    /**
     * 全球免税
     *
     * @param typeList
     */
    private void showregionsType(final List<ShowTypeBean> typeList) {
        // Reuses the worth section's layout and its main_worth_lv list. Only the title, subtitle,
        // more link and row layout differ.
        View regionsTypeLayout = View.inflate(mContext, R.layout.main_page_worth, null);
        LinearLayout.LayoutParams typeParmas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typeParmas.topMargin = UiUtil.dip2px(getContext(), 10);
        regionsTypeLayout.setLayoutParams(typeParmas);
        TextView title = (TextView) regionsTypeLayout.findViewById(R.id.type_title);
        title.setText("全球免税");
        TextView subTitle = (TextView) regionsTypeLayout.findViewById(R.id.type_subtitle);
        subTitle.setText("Duty Free");
        ImageView view1 = (ImageView) regionsTypeLayout.findViewById(R.id.type_img);

        TextView typeMore = (TextView) regionsTypeLayout.findViewById(R.id.type_more);
        typeMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other more links, this one opens RegionListActivity directly instead
                // of posting an event.
                Intent regionList = new Intent();
                regionList.setClass(mContext, RegionListActivity.class);
                mContext.startActivity(regionList);

            }
        });

        JavaBeanBaseAdapter<ShowTypeBean> adapter = new JavaBeanBaseAdapter<ShowTypeBean>(mContext, R.layout
                .item_region, typeList) {
            @Override
            protected void bindView(final int position, final ViewHolder holder, final ShowTypeBean bean) {
                final ImageView fgImg = (ImageView) holder.getView(R.id.item_region_fgimg);
                final ImageView bgImg = (ImageView) holder.getView(R.id.item_region_bgimg);
                FrameLayout item_region_fl = (FrameLayout) holder.getView(R.id.item_region_fl);

                // One params object, width by mImageHeight, is shared by the background and
                // foreground images, so they overlap exactly inside the frame.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, mImageHeight);
                bgImg.setLayoutParams(lp);
                fgImg.setLayoutParams(lp);

                // The background is decoded at 640 by 360 pixels whatever its source size; the
                // foreground loads without an override.
                Glide.with(getContext()).load(bean.getRegion_bgImg()).override(640, 360).into(bgImg);
                Glide.with(getContext()).load(bean.getRegion_fgImg()).into(fgImg);
                item_region_fl.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (position >= 0 && position <= typeList.size()) {
                            // Event 5 carries this region's target string from the bean.
                            EventCenter ec = new EventCenter<>(5, bean.getTarget());
                            EventBus.getDefault().post(ec);
                        }
                    }
                });
            }
        };
        // The list type is one built for nesting inside a scrolling parent, which this stacked
        // page is.
        ListViewForScrollView regionsLv = (ListViewForScrollView) regionsTypeLayout.findViewById(R.id.main_worth_lv);
        regionsLv.setAdapter(adapter);
        addView(regionsTypeLayout);
    }

    /**
     * 全球值得买
     *
     * @param typeList
     */
    private void showWorthType(final List<ShowTypeBean> typeList) {
        View worthTypeLayout = View.inflate(mContext, R.layout.main_page_worth, null);
        LinearLayout.LayoutParams typeParmas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typeParmas.topMargin = UiUtil.dip2px(getContext(), 10);
        worthTypeLayout.setLayoutParams(typeParmas);
        TextView title = (TextView) worthTypeLayout.findViewById(R.id.type_title);
        title.setText("全球值得买");
        TextView subTitle = (TextView) worthTypeLayout.findViewById(R.id.type_subtitle);
        subTitle.setText("Must Buy");
        ImageView view1 = (ImageView) worthTypeLayout.findViewById(R.id.type_img);
        // The divider and the more link are hidden in this section only; the other sections keep
        // them.
        View lineImg = worthTypeLayout.findViewById(R.id.type_title_spac_line);
        lineImg.setVisibility(View.GONE);

        TextView typeMore = (TextView) worthTypeLayout.findViewById(R.id.type_more);
        typeMore.setVisibility(View.GONE);

        // Each item_main_page_worth row shows an image, collect button, price, name, description,
        // area and three badges for one bean.
        JavaBeanBaseAdapter<ShowTypeBean> adapter = new JavaBeanBaseAdapter<ShowTypeBean>(mContext, R.layout
                .item_main_page_worth, typeList) {
            @Override
            protected void bindView(int position, final ViewHolder holder, final ShowTypeBean bean) {

                final ImageView goodImg = (ImageView) holder.getView(R.id.item_worth_good_img);
                // The product image is a square as wide as the whole layout.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
                goodImg.setLayoutParams(params);
                Glide.with(mContext).load(bean.getProductImg()).centerCrop().into(goodImg);

                goodImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // Only skuId carries a value; productId, srcType and shopId are sent as
                        // empty strings.
                        bundle.putString("productId","");//商品ID
                        bundle.putString("skuId",bean.getSkuId());
                        bundle.putString("srcType","");//来源
                        bundle.putString("shopId","");//店铺id
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });

                // This row's collect button; the branch for signed-in and signed-out users is
                // described inside it.
                ImageView collectImg = (ImageView) holder.getView(R.id.item_worth_collect_good);
                collectImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Signed-out users are sent to login; otherwise event 316 carries the
                        // goods' skuId to the home page, which adds the favourite.
                        if (TextUtils.isEmpty(UserUtil.getUserId(mContext))) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            EventBus.getDefault().post(new EventCenter<>(316, bean.getSkuId()));
                        }
                    }
                });

                TextView tvPrice = (TextView) holder.getView(R.id.item_worth_price);
                if (tvPrice != null) {
                    // The currency string resource is looked up by the name CNY. getIdentifier
                    // returns 0 when no such resource exists, and getString(0) then throws
                    // Resources.NotFoundException, so the resource must be defined.
                    int currency = getResources().getIdentifier("CNY", "string", getContext().getPackageName());// 国际化 货币符号
                    String strTmp = getResources().getString(currency);

                    // The label is the currency symbol, a space, and then the text of
                    // getSkuPriceCNY.
                    tvPrice.setText(strTmp + " " + bean.getSkuPriceCNY());
                }
                TextView name = (TextView) holder.getView(R.id.item_worth_good_name);
                name.setText(bean.getName());
                name.getPaint().setFakeBoldText(true);
                TextView title = (TextView) holder.getView(R.id.item_worth_good_desc);
                title.setText(bean.getTitle());
                TextView areaShop = (TextView) holder.getView(R.id.item_worth_good_area);
                // The region name and shop name are joined by a space; a null value is printed as
                // the text null.
                areaShop.setText(bean.getReginName() + " " + bean.getShopName());
                TextView isHot = (TextView) holder.getView(R.id.item_worth_good_hot);
                // Only the exact string "0" hides this badge. Null, an empty string or any other
                // value shows it. Calling equals on the literal means a null flag does not throw.
                // The low and preorder badges below follow the same rule.
                if ("0".equals(bean.getIsHot())) {
                    isHot.setVisibility(View.GONE);
                } else {
                    isHot.setVisibility(View.VISIBLE);
                }
                TextView isLow = (TextView) holder.getView(R.id.item_worth_good_low);
                if ("0".equals(bean.getIsLowest())) {
                    isLow.setVisibility(View.GONE);
                } else {
                    isLow.setVisibility(View.VISIBLE);
                }
                TextView canBuy = (TextView) holder.getView(R.id.item_worth_good_buy);
                if ("0".equals(bean.getIsPreorder())) {
                    canBuy.setVisibility(View.GONE);
                } else {
                    canBuy.setVisibility(View.VISIBLE);

                }
            }
        };
        // Like the region section, this list is found inside its own inflated copy of
        // main_page_worth, so the two lists never share an adapter.
        ListViewForScrollView worthLv = (ListViewForScrollView) worthTypeLayout.findViewById(R.id.main_worth_lv);
        worthLv.setAdapter(adapter);
        addView(worthTypeLayout);
    }

    /**
     * 前往商品详情页
     * @param goodId
     * @param srcType
     * @param srcId
     */
    private void gotoGoodDetail(String goodId, String srcType, String srcId) {
        // Extras go under goodId, srcType and srcId. These keys differ from the productId and
        // skuId keys sent by the worth list's image click.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(mContext, ProductDetailActivity.class);
        bundle.putString("goodId", goodId);
        bundle.putString("srcType", srcType);
        bundle.putString("srcId", srcId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 前往活动相关页面
     *
     * @param handpickType
     */
    private void gotoActiveActivity(HandpickType handpickType) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Values 1, 2 and 3 all store the same activeId; any other value leaves the bundle empty.
        if ("1".equals(handpickType.getInsideLayout())) {
            bundle.putString("activeId", handpickType.getActiveId());
        } else if ("2".equals(handpickType.getInsideLayout())) {
            bundle.putString("activeId", handpickType.getActiveId());
        } else if ("3".equals(handpickType.getInsideLayout())) {
            bundle.putString("activeId", handpickType.getActiveId());
        }
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 前往发现详情
     *
     * @param handpickType
     */
    private void gotoSecondDiscoveActivity(HandpickType handpickType) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // getDiscover must return a non-null object, because its find id is read without a check.
        bundle.putString("discoverId", handpickType.getDiscover().getFindId());
        intent.putExtras(bundle);
        mContext.startActivity(intent);

    }

    /**
     * 查看更多商品
     *
     * @param handpickType
     */
    private void gotoMoreGoods(HandpickType handpickType) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The key is the lowercase activeid, unlike activeId in gotoActiveActivity; a receiver
        // must read this exact spelling.
        bundle.putString("activeid", handpickType.getActiveId());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * goto orderConfrimActivity
     */
    public class GotoOrderConfrimClickListener implements View.OnClickListener {
        /**
         * The goods this listener was built for; onClick changes its quantity before sending it.
         */
        private GoodsInfo info;

        public GotoOrderConfrimClickListener(GoodsInfo info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // Signed-out users are sent to login and no order is built.
            if (TextUtils.isEmpty(UserUtil.getUserId(mContext))) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                // The quantity is set to 1 on the passed object itself, so anyone else holding it
                // sees the change. The object is then wrapped as the only entry of orderGoodsList.
                info.setQuantity("1");
                List<GoodsInfo> orderGoods = new ArrayList<>();
                orderGoods.add(info);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("orderGoodsList", (ArrayList<? extends Parcelable>) orderGoods);
                // totalPrice is the goods price converted to int by StringUtils.parseInt. It is
                // not multiplied, since the quantity was just set to 1.
                bundle.putInt("totalPrice", StringUtils.parseInt(info.getGoodsPrice()));
                intent.setClass(mContext, OrderConfrimActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * 添加收藏
     */
    public class AddFavoClickListener implements View.OnClickListener {

        /**
         * The goods whose id is sent in the favourite event.
         */
        private GoodsInfo info;

        public AddFavoClickListener(GoodsInfo info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(UserUtil.getUserId(mContext))) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else {

                // This uses the same event code 316 as the worth list's collect button, but the
                // payload is info.getId() instead of a skuId.
                EventCenter<String> eventCenter = new EventCenter<>(316, info.getId());
                EventBus.getDefault().post(eventCenter);
            }
        }
    }


}
