/*
 * Shows the shopping bag as a pull-to-refresh list of shops, where each shop row holds its own
 * swipe-menu list of products, and keeps a running total of the selected items in a chosen
 * currency. The presenter is created with this fragment as its ShopBagView. It loads the bag and
 * carries out plus, minus, collect and delete requests, and the view methods here apply each
 * result to shopList in place, using the shop and product indexes saved when the action was
 * clicked. After each change, getUnReorderShopList and setPrice run, and then the adapter is
 * refreshed on the UI thread. Selection lives on the beans as shopCheck, productCheck and
 * productCheckNum. setPrice sums price times quantity in CNY, and showTotalPrice scales that sum
 * by mExrate for display.
 */
package com.renbevan.gpc.droid.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.activity.MainActivity;
import com.renbevan.gpc.droid.activity.OrderConfrimActivity;
import com.renbevan.gpc.droid.base.BaseFragment;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.base.PopWindowsCallback;
import com.renbevan.gpc.droid.bean.ExRate;
import com.renbevan.gpc.droid.bean.ProductInfo;
import com.renbevan.gpc.droid.bean.ShopInfo;
import com.renbevan.gpc.droid.presenter.impl.ShopBagPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.PopWindowUtil;
import com.renbevan.gpc.droid.util.StringUtils;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.glidetrans.GlideCircleTransform;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.ShopBagView;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenu;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenuCreator;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenuItem;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenuListView;
import com.ybao.pullrefreshview.layout.PullRefreshLayout;
import com.ybao.pullrefreshview.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopBagFragment extends BaseFragment implements ShopBagView, View.OnClickListener, PopWindowsCallback {

    @Bind(R.id.title_left)
    ImageView titleLeft;
    @Bind(R.id.title_frame_left)
    FrameLayout titleFrameLeft;
    @Bind(R.id.title_content)
    TextView titleContent;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Shows one row per entry of shopList, through adapter.
     */
    @Bind(R.id.shopbag_goods_lv)
    PullableListView shopbagLv;
    @Bind(R.id.shopbag_pull_layout)
    PullRefreshLayout shopbagPullLayout;
    @Bind(R.id.shopbag_total_price)
    TextView shopbagTotalPrice;
    @Bind(R.id.shopbag_recommend_layout)
    LinearLayout recommendLayout;
    /**
     * This is an ImageView, so it has no checked state of its own. isCheckAll holds the state, and
     * the image is swapped to match it.
     */
    @Bind(R.id.shopbag_select_all)
    ImageView checkAll;
    /**
     * When checked, it turns on the pre-order filter: seeReorder becomes true and the shops whose
     * isPreorder is "0" are taken out of shopList.
     */
    @Bind(R.id.shopbag_select_reserver)
    CheckBox checkReserver;

    /**
     * Created at the end of initViewsAndEvents. The visibility callbacks, the retry listeners and
     * every click handler call it.
     */
    private ShopBagPresenterImpl presenter;
    /**
     * Cast in onAttach, so a host activity that is not a MainActivity fails there with a
     * ClassCastException.
     */
    private MainActivity myActivity;

    /**
     * Wraps shopList itself rather than a copy, so any add or remove on shopList appears after
     * notifyDataSetChanged.
     */
    private JavaBeanBaseAdapter<ShopInfo> adapter;

    /**
     * Shop and product indexes saved when a plus, minus, bought or delete action is clicked. The
     * result callbacks read them to find the product, so each callback uses whichever pair was
     * saved last.
     */
    private int mShopPositon;
    private int mProductPosition;

    private Typeface typeFace;

    /**
     * The list that is actually displayed and priced. Shops are removed from it and added back to
     * it as the pre-order filter changes.
     */
    private ArrayList<ShopInfo> shopList = new ArrayList<>();
    /**
     * Despite the name, this holds the shops whose isPreorder is "0". It is rebuilt from shopList
     * by getUnReorderShopList after every change, except while the pre-order filter hides them.
     */
    private ArrayList<ShopInfo> reorderShopList = new ArrayList<>();

    /**
     * Toggled by the title_right button. When true, product rows show the plus/minus controls in
     * place of the "X" quantity text.
     */
    private boolean isEditStatus = false;
    /**
     * Starts as true, which matches the setCheckAll(true) that each load applies.
     */
    private boolean isCheckAll = true;
    /**
     * Mirrors checkReserver. setPrice skips shops whose isPreorder is "0" while this is true, and
     * showShopBagData removes those shops again after a reload.
     */
    private boolean seeReorder = false;

    /**
     * 币种
     */
    private String mCurrency = "CNY";
    /**
     * Label shown on shopbag_price_rate. It is replaced together with mCurrency and mExrate.
     */
    private String mCurrencyName = "人民币";

    /**
     * Multiplier from CNY to mCurrency. It starts at 1 for CNY and is only replaced by a positive
     * rate in onPopWindowsDismiss.
     */
    private float mExrate = 1;

    /**
     * The CNY sum of the selected items. setPrice computes it as an int and stores it here.
     */
    private float totalPrice;

    /**
     * totalPrice multiplied by mExrate, and the value the total label shows.
     */
    private float mtotalDisplayPrice = 0;

    @Bind(R.id.shopbag_price_rate)
    Button shopbag_price_rate;

    @Bind(R.id.fm_shopbag_transcny)
    TextView fm_shopbag_transcny;

    /**
     * Kept so that onBackPressed can close the currency popup if it is still showing.
     */
    private PopupWindow popCurrency;

    public static final String mEventTag_ChangeBuy = "ShopBag_ChangeBuy";


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails for any host other than MainActivity.
        myActivity = (MainActivity) activity;
    }


    @Override
    protected void onFirstUserVisible() {

    }


    @Override
    protected void onUserVisible() {
        // Reloads the bag each time the fragment becomes visible to the user, so server-side
        // changes show up.
        presenter.getShopBagData(TAG_LOG);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, empty and network-error states are drawn over the pull-refresh layout.
        return shopbagPullLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The edit/done toggle is handled in this fragment's onClick.
        titleRight.setOnClickListener(this);
        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips isCheckAll and its image, then applies the new state to every shop and
                // product before pricing. For example, turning it off sets every shopCheck and
                // productCheck to false, and the total becomes 0.
                if (isCheckAll) {
                    isCheckAll = false;
                    checkAll.setImageResource(R.mipmap.ic_no_select);
                } else {
                    isCheckAll = true;
                    checkAll.setImageResource(R.mipmap.ic_select);
                }
                setCheckAll(isCheckAll);
                setPrice();
                adapter.notifyDataSetChanged();
            }
        });

        // Moves the shops held in reorderShopList out of shopList or back into it. addAll appends
        // them at the end, so after the filter is turned off the shop order can differ from the
        // loaded order.
        checkReserver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                seeReorder = isChecked;
                if (isChecked) {
                    shopList.removeAll(reorderShopList);
                } else {
                    shopList.addAll(reorderShopList);
                }
                setPrice();
                adapter.notifyDataSetChanged();
            }
        });

        // Each shop row builds a new product adapter over that shop's product list every time it
        // is bound.
        adapter = new JavaBeanBaseAdapter<ShopInfo>(getActivity(), R.layout.item_shopbag_shop, shopList) {
            @Override
            protected void bindView(final int positionShop, ViewHolder holder, final ShopInfo shopInfo) {
                // productCount is fixed when the row is bound. The product click handler compares
                // against it to decide when every product in the shop is selected.
                final List<ProductInfo> productList = shopInfo.getProductList();
                final int productCount = productList.size();

                final ImageView shopCheck = (ImageView) holder.getView(R.id.item_shopbag_shop_select);
                if (shopInfo.shopCheck) {
                    shopCheck.setImageResource(R.mipmap.ic_select);
                } else {
                    shopCheck.setImageResource(R.mipmap.ic_no_select);
                }
                shopCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecking a shop clears that shop, all of its products and the global
                        // select-all. Checking a shop selects all of its products, but it leaves
                        // isCheckAll as it is, even when every shop ends up checked.
                        if (shopInfo.shopCheck) {
                            shopCheck.setImageResource(R.mipmap.ic_no_select);
                            isCheckAll = false;
                            checkAll.setImageResource(R.mipmap.ic_no_select);
                            setShopCheck(shopInfo, false);
                        } else {
                            shopCheck.setImageResource(R.mipmap.ic_select);
                            setShopCheck(shopInfo, true);
                        }
                        // The filter list is rebuilt before pricing, so shops that were just
                        // changed are counted in it.
                        getUnReorderShopList();
                        adapter.notifyDataSetChanged();
                        setPrice();
                    }
                });

                final ImageView shopIcon = (ImageView) holder.getView(R.id.item_shopbag_shop_icon);
                // Loads the shop image cropped to a circle, with a placeholder while it loads.
                Glide.with(mContext).load(shopInfo.getShopImg()).placeholder(R.mipmap.holder_290).dontAnimate().
                        transform(new GlideCircleTransform(getContext())).into(shopIcon);

                TextView shopName = (TextView) holder.getView(R.id.item_shopbag_shop_name);
                shopName.setText(shopInfo.getShopName());

                ViewGroup shopReserver = (ViewGroup) holder.getView(R.id.item_shopbag_shop_reserver);
                // Only the exact value "0" hides the reserve entry. Any other value, including
                // null, shows it.
                if ("0".equals(shopInfo.getIsPreorder())) {
                    shopReserver.setVisibility(View.GONE);
                } else {
                    shopReserver.setVisibility(View.VISIBLE);
                    shopReserver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Collects the products of this shop that have productCheck set and
                            // sums price times quantity for them. For example, a price of "120"
                            // with quantity "2" adds 240.
                            ArrayList<ProductInfo> tmp = shopInfo.getProductList();
                            ArrayList<ProductInfo> preOrder = new ArrayList<ProductInfo>();
                            int shopPrice = 0;
                            for (ProductInfo pi : tmp) {
                                if (pi.productCheck) {
                                    preOrder.add(pi);
                                    shopPrice += StringUtils.parseInt(pi.getSkuPriceCNY()) * StringUtils.parseInt(pi.getQuantity());
                                }
                            }
                            // Only products with productCheck set are sent, with this shop's total.
                            if (preOrder.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("orderGoodsList", preOrder);
                                bundle.putString("twoCode", shopInfo.getTwoCode());
                                bundle.putString("airline", shopInfo.getAirline());
                                bundle.putString("shopId", shopInfo.getShopId());
                                // The value passed is this shop's CNY total as an int, not the
                                // fragment's totalPrice.
                                bundle.putInt("totalPrice", shopPrice);
                                readyGo(OrderConfrimActivity.class, bundle);
                            } else {
                                ToastUtil.showShortToast(getContext(), "还没有选择商品哦！");
                            }
                        }
                    });
                }

                // The product list of this shop row. The swipe menu creator and its click listener
                // are set on it.
                SwipeMenuListView productListView = (SwipeMenuListView) holder.getView(R.id.item_shopbag_goods_listview);
                // Wraps the shop's own product list, so removing a product in the callbacks
                // changes what this adapter shows.
                JavaBeanBaseAdapter<ProductInfo> productAdapter = new JavaBeanBaseAdapter<ProductInfo>(mContext, R.layout.item_shopbag_good, productList) {
                    @Override
                    protected void bindView(final int position, ViewHolder holder, final ProductInfo productInfo) {
                        final ImageView goodCheck = (ImageView) holder.getView(R.id.item_shopbag_good_select);
                        // A checked shop shows all of its products as selected, whatever their own
                        // flags say.
                        if (shopInfo.shopCheck) {
                            //整个店铺选中
                            goodCheck.setImageResource(R.mipmap.ic_select);
                        } else if (productInfo.productCheck) {
                            //商品选中
                            goodCheck.setImageResource(R.mipmap.ic_select);
                        } else {
                            //没选中
                            goodCheck.setImageResource(R.mipmap.ic_no_select);
                        }
                        goodCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Keeps productCheckNum in step with the clicks. For example, in a
                                // shop with 3 products and 2 checked, checking the third makes
                                // count 3, which equals productCount, so the shop becomes checked.
                                // Any uncheck clears both shopCheck and isCheckAll.
                                int count = shopInfo.productCheckNum;
                                if (productInfo.productCheck) {
                                    //控件选中，点击的时候取消选中
                                    goodCheck.setImageResource(R.mipmap.ic_no_select);
                                    productInfo.productCheck = false;
                                    shopInfo.shopCheck = false;
                                    isCheckAll = false;
                                    checkAll.setImageResource(R.mipmap.ic_no_select);
                                    --count;
                                    shopInfo.productCheckNum = count;
                                } else {
                                    //控件没有选中，点击的时候选中
                                    goodCheck.setImageResource(R.mipmap.ic_select);
                                    productInfo.productCheck = true;
                                    ++count;
                                    shopInfo.productCheckNum = count;
                                    if (productCount == count) {
                                        shopInfo.shopCheck = true;
                                    }
                                }
                                getUnReorderShopList();
                                setPrice();
                                adapter.notifyDataSetChanged();
                            }
                        });
                        TextView goodName = (TextView) holder.getView(R.id.item_shopbag_good_name);
                        goodName.setText(productInfo.getProductName());
                        TextView goodsNum = (TextView) holder.getView(R.id.item_shopbag_goods_num);
                        goodsNum.setText("X" + productInfo.getQuantity());
                        ImageView goodImg = (ImageView) holder.getView(R.id.item_shopbag_good_img);
                        Glide.with(mContext).load(productInfo.getProductImg()).placeholder(R.mipmap.holder_290).dontAnimate().centerCrop().into(goodImg);
                        TextView goodPrice = (TextView) holder.getView(R.id.item_shopbag_good_price);
                        // Looks up the string resource named CNY by its name, so this label always
                        // shows CNY prices, whatever mCurrency is set to.
                        goodPrice.setText(getResources().getString(getResources().getIdentifier("CNY", "string", getContext().getPackageName())) + " " + productInfo.getSkuPriceCNY());

                        TextView goodStatus = (TextView) holder.getView(R.id.item_shopbag_goods_status);
                        View goodsStatusBg = holder.getView(R.id.item_shopbag_goods_status_bg);
                        // The bought overlay is half transparent. It shows whenever isBuy is not
                        // "0", and addCollectSucc sets isBuy to "1".
                        goodsStatusBg.setAlpha(0.5f);
                        if ("0".equals(productInfo.getIsBuy())) {
                            goodStatus.setVisibility(View.GONE);
                            goodsStatusBg.setVisibility(View.GONE);
                        } else {
                            goodStatus.setVisibility(View.VISIBLE);
                            goodsStatusBg.setVisibility(View.VISIBLE);
                        }

                        TextView goodHot = (TextView) holder.getView(R.id.item_shopbag_good_hot);
                        if ("0".equals(productInfo.getIsHot())) {
                            goodHot.setVisibility(View.GONE);
                        } else {
                            goodHot.setVisibility(View.VISIBLE);
                        }

                        TextView goodLowest = (TextView) holder.getView(R.id.item_shopbag_good_lowest);
                        if ("0".equals(productInfo.getIsLowest())) {
                            goodLowest.setVisibility(View.GONE);
                        } else {
                            goodLowest.setVisibility(View.VISIBLE);
                        }

                        TextView goodReserver = (TextView) holder.getView(R.id.item_shopbag_good_reserver);
                        if ("0".equals(productInfo.getIsPreorder())) {
                            goodReserver.setVisibility(View.GONE);
                        } else {
                            goodReserver.setVisibility(View.VISIBLE);
                        }

                        TextView item_shopbag_good_tradeprice = (TextView) holder.getView(R.id.item_shopbag_good_tradeprice);
                        // Shows the trade price in the product's own trade currency, with the sign
                        // taken from UiUtil.
                        item_shopbag_good_tradeprice.setText("交易单价 " + UiUtil.getCurrencySign(mContext, productInfo.getTradeCurrency()) + " " + productInfo.getTradePrice());

                        LinearLayout changeLayout = (LinearLayout) holder.getView(R.id.item_shopbag_change_layout);
                        // Edit mode swaps the quantity text for the plus/minus controls.
                        if (isEditStatus) {
                            goodsNum.setVisibility(View.GONE);
                            changeLayout.setVisibility(View.VISIBLE);
                        } else {
                            goodsNum.setVisibility(View.VISIBLE);
                            changeLayout.setVisibility(View.GONE);
                        }
                        ImageView addGood = (ImageView) holder.getView(R.id.item_shopbag_good_plus);
                        ImageView removeGood = (ImageView) holder.getView(R.id.item_shopbag_good_minus);
                        final TextView changeGoodsNum = (TextView) holder.getView(R.id.item_shopbag_change_num);
                        // Integer.parseInt throws a NumberFormatException on a quantity that is
                        // not numeric, unlike StringUtils.parseInt, which the price sums use.
                        final int goodNums = Integer.parseInt(productInfo.getQuantity());
                        // Minus is disabled at a quantity of 1, so it cannot request a quantity of
                        // 0 from this row.
                        if (1 == goodNums) {
                            removeGood.setEnabled(false);
                            removeGood.setImageResource(R.mipmap.ic_buy_minus1);
                        } else {
                            removeGood.setEnabled(true);
                            removeGood.setImageResource(R.drawable.shopbag_good_minus_selector);
                        }
                        changeGoodsNum.setText(productInfo.getQuantity());
                        // Saves the positions and shows loading, then asks for the quantity plus
                        // one. The local quantity only changes when the result arrives in
                        // addGoodsSucc.
                        addGood.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mShopPositon = positionShop;
                                mProductPosition = position;
                                getLoading();
                                presenter.clickAddGood(TAG_LOG, ShopBagPresenterImpl.TAG_PLUS, productInfo.getSkuId(), goodNums + 1);
                            }
                        });
                        // The same as plus, but asks for the quantity minus one. The local
                        // quantity is lowered in reduceGoodsSucc.
                        removeGood.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mShopPositon = positionShop;
                                mProductPosition = position;
                                getLoading();
                                presenter.clickAddGood(TAG_LOG, ShopBagPresenterImpl.TAG_MINUS, productInfo.getSkuId(), goodNums - 1);
                            }
                        });

                        // Swipe item 0 is the bought action and item 1 is delete. The
                        // onMenuItemClick switch depends on this order.
                        SwipeMenuCreator creator = new SwipeMenuCreator() {
                            @Override
                            public void create(SwipeMenu menu) {
                                SwipeMenuItem boughtItem = new SwipeMenuItem(getActivity());
                                boughtItem.setBackground(new ColorDrawable(Color.rgb(0xE6, 0xE6, 0xE6)));
                                boughtItem.setWidth(UiUtil.dip2px(getActivity(), 90));
                                boughtItem.setTitle("已 购");
                                boughtItem.setTitleColor(Color.WHITE);
                                boughtItem.setTitleSize(16);
                                menu.addMenuItem(boughtItem);
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x33, 0x34)));
                                deleteItem.setWidth(UiUtil.dip2px(getActivity(), 90));
                                deleteItem.setIcon(R.mipmap.text_delete);
                                menu.addMenuItem(deleteItem);
                            }
                        };
                        // The creator and listener are set on the shop's list view each time one
                        // of its products is bound, so the last one set is the one in effect.
                        productListView.setMenuCreator(creator);
                        productListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                                switch (index) {
                                    case 0:
                                        getLoading();
                                        mShopPositon = positionShop;
                                        mProductPosition = position;
                                        // Sends the SKU of the swiped product, found through
                                        // shopList using the saved indexes.
                                        presenter.clickAddCollect(TAG_LOG, shopList.get(mShopPositon).getProductList().get(mProductPosition).getSkuId());
                                        break;
                                    case 1:
                                        // Delete sends a one-item list holding the swiped product.
                                        List<ProductInfo> goodsInfos = new ArrayList<>();
                                        getLoading();
                                        mShopPositon = positionShop;
                                        mProductPosition = position;
                                        goodsInfos.add(shopList.get(mShopPositon).getProductList().get(mProductPosition));
                                        presenter.clickDeleteShopBag(TAG_LOG, goodsInfos);
                                        break;
                                }
                                return false;
                            }
                        });
                    }
                };
                productListView.setAdapter(productAdapter);
            }
        };
        shopbagLv.setAdapter(adapter);

        shopbag_price_rate.setText(mCurrencyName);
        shopbag_price_rate.setOnClickListener(this);

        // Created last. The listeners set above only use presenter when clicked, which happens
        // after this line.
        presenter = new ShopBagPresenterImpl(getActivity(), this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fm_shopbag;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void showShopBagData(List<ShopInfo> infos) {
        // Replaces the whole list with the new load.
        if (shopList.size() > 0) {
            shopList.clear();
        }

        // The edit button only shows when the bag has at least one shop.
        if (infos.size() > 0) {

            showEditBtn();
        } else {

            hideEditBtn();
        }

        shopList.addAll(infos);
        // A fresh load holds every shop: the ones the pre-order filter hides are collected anew
        // and, once selected with the rest, taken out again while it is on.
        reorderShopList.clear();
        getUnReorderShopList();
        // Each load marks every shop and product as selected, so selections are not kept across
        // reloads.
        setCheckAll(true);
        if (seeReorder) {
            shopList.removeAll(reorderShopList);
        }
        setPrice();
        // Runs the view updates on the UI thread, whichever thread calls this method.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleShowLoading(false, null);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showTopGoods(List<ShopInfo> infos) {

    }

    @Override
    public void showEditBtn() {
        // Posted to the view's queue, so the visibility change happens on the UI thread.
        titleRight.post(new Runnable() {
            @Override
            public void run() {
                titleRight.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    public void hideEditBtn() {

        titleRight.post(new Runnable() {
            @Override
            public void run() {
                titleRight.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void deleteShopBagSucc(String msg) {
        // A msg of "0" changes nothing. Otherwise the product at the saved indexes is removed, and
        // its shop is removed once it has no products left. For example, deleting the only product
        // of the only shop leaves shopList empty, and the empty state is shown.
        dismissLoading();
        if (!msg.equals("0")) {
            if (shopList.get(mShopPositon).getProductList().size() > 0) {
                shopList.get(mShopPositon).getProductList().remove(mProductPosition);
                if (shopList.get(mShopPositon).getProductList().size() < 1) {
                    shopList.remove(mShopPositon);
                }
            } else {
                shopList.remove(mShopPositon);
            }
            getUnReorderShopList();
            setPrice();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
            if (shopList.size() < 1) {
                showEmpty(null, 0);
            }
        }
    }

    @Override
    public void confirmShopBag() {
    }

    @Override
    public void addGoodsSucc(String msg) {
        dismissLoading();
        // Only a msg of "1" applies the change, for example turning quantity "2" into "3". Any
        // other value shows a network toast.
        if (msg.equals("1")) {
            ProductInfo product = shopList.get(mShopPositon).getProductList().get(mProductPosition);
            int num = Integer.parseInt(product.getQuantity());
            ++num;
            product.setQuantity(num + "");
            getUnReorderShopList();
            setPrice();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else ToastUtil.showShortToast(getContext(), "网络不太好哦!");
    }

    @Override
    public void reduceGoodsSucc(String msg) {
        dismissLoading();
        // Does not check msg. It lowers the quantity by one unless the quantity is already "1".
        ProductInfo product = shopList.get(mShopPositon).getProductList().get(mProductPosition);
        if (product != null && !product.getQuantity().equals("1")) {
            int num = Integer.parseInt(product.getQuantity());
            --num;
            product.setQuantity(num + "");
            getUnReorderShopList();
            setPrice();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void removeGoodsSucc(String msg) {
        dismissLoading();
        // Removes the product at the saved indexes, and removes its shop if that shop is now
        // empty.
        ShopInfo shopInfo = shopList.get(mShopPositon);
        shopInfo.getProductList().remove(mProductPosition);
        if (shopInfo.getProductList().size() == 0) {
            shopList.remove(shopInfo);
        }

        getUnReorderShopList();
        setPrice();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void addCollectSucc(String msg) {
        dismissLoading();
        // On "1", marks the product as bought, so its row shows the status overlay on the next
        // refresh.
        if (msg.equals("1")) {
            ProductInfo productInfo = shopList.get(mShopPositon).getProductList().get(mProductPosition);
            productInfo.setIsBuy("1");
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public void checkGoods(ProductInfo info) {


    }

    @Override
    public void noCheckGoods(int position) {


    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onEventBackgroundComming(EventCenter eventCenter) {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When shown again, it reloads if the network is up. Otherwise it shows the network
            // error view, whose click retries the load.
            if (NetUtils.isNetworkConnected(getActivity())) {//有网络,就请求数据
                presenter.getShopBagData(TAG_LOG);
            } else {
                toggleNetworkError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.getShopBagData(TAG_LOG);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                // Switches the button text between edit and done. The refresh then redraws the
                // product rows in the new mode.
                if (isEditStatus) {
                    isEditStatus = false;
                    titleRight.setText(getResources().getString(R.string.edit));
                } else {
                    isEditStatus = true;
                    titleRight.setText(getResources().getString(R.string.shopbag_edit_done));
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.shopbag_price_rate:
                // The chosen rate comes back through onPopWindowsDismiss. The popup is kept so
                // that back can close it.
                popCurrency = PopWindowUtil.showCurrencyPop(getActivity(), ShopBagFragment.this);
                break;
        }
    }

    /**
     * Sums price times quantity, in CNY and as an int, over the selected items. A checked shop
     * counts all of its products, and an unchecked shop counts only its products with productCheck
     * set. For example, 2 × 150 plus 1 × 99 gives 399.
     */
    private void setPrice() {
        int price = 0;
        int shopSize = shopList.size();
        if (shopSize > 0) {
            for (ShopInfo shopInfo : shopList) {
                // While the pre-order filter is on, shops whose isPreorder is "0" are left out,
                // even if one of them is in shopList.
                if (seeReorder) {
                    if ("0".equals(shopInfo.getIsPreorder())) {
                        continue;
                    }
                }
                if (shopInfo.shopCheck) {
                    List<ProductInfo> productList = shopInfo.getProductList();
                    int num;
                    for (ProductInfo productInfo : productList) {
                        num = StringUtils.parseInt(productInfo.getQuantity());
                        int productPrice = StringUtils.parseInt(productInfo.getSkuPriceCNY());
                        price += (productPrice * num);
                    }
                } else {
                    List<ProductInfo> productList = shopInfo.getProductList();
                    int num;
                    for (ProductInfo productInfo : productList) {
                        if (productInfo.productCheck) {
                            num = StringUtils.parseInt(productInfo.getQuantity());
                            int productPrice = StringUtils.parseInt(productInfo.getSkuPriceCNY());
                            price += (productPrice * num);
                        }
                    }
                }
            }
        }
        // Stored in CNY. The currency conversion happens later, in showTotalPrice.
        totalPrice = price;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showTotalPrice();
            }
        });
    }


    // 重新设置合计币种,更新总金额.
    private void showTotalPrice() {
        // Finds the currency sign as a string resource named by the currency code. If there is no
        // such resource, getString throws, the exception is swallowed, and strTmp stays empty.
        int currency = getResources().getIdentifier(mCurrency, "string", getContext().getPackageName());
        String strTmp = "";
        try {
            strTmp = getResources().getString(currency);
        } catch (Exception e) {
        }

        // For example, with mExrate at 0.5, a totalPrice of 399 displays as 199.5.
        mtotalDisplayPrice = totalPrice * mExrate;

        shopbagTotalPrice.setText(strTmp + StringUtils.getSumMoney(mtotalDisplayPrice + ""));

        shopbag_price_rate.setText(mCurrencyName);

        fm_shopbag_transcny.setText("折合CNY：" + totalPrice);

        // The CNY equivalent line is hidden when the chosen currency is CNY, since it would repeat
        // the total.
        if (mCurrency != null && mCurrency.toLowerCase() != null && mCurrency.toLowerCase().equals("cny")) {
            fm_shopbag_transcny.setVisibility(View.GONE);
        } else {
            fm_shopbag_transcny.setText("折合CNY：" + totalPrice);
            fm_shopbag_transcny.setVisibility(View.VISIBLE);
        }
    }

    // 收集非预订的店铺; while the pre-order filter is on they are out of shopList, and those
    // collected stay.
    private void getUnReorderShopList() {
        // The list is only cleared while the filter is off. While the filter is on, those shops
        // are out of shopList, so clearing the list would lose the shops that turning the filter
        // off needs to add back.
        if (reorderShopList.size() > 0 && !seeReorder) {
            reorderShopList.clear();
        }
        if (shopList.size() > 0) {
            for (ShopInfo info : shopList) {
                if ("0".equals(info.getIsPreorder())) {
                    reorderShopList.add(info);
                }
            }
        }
    }

    /**
     * Sets the shop flag, the productCheckNum count and every product flag together, so that the
     * row icons and setPrice agree.
     */
    private void setCheckAll(boolean isChecked) {
        if (shopList.size() > 0) {
            for (ShopInfo info : shopList) {
                info.shopCheck = isChecked;
                List<ProductInfo> productList = info.getProductList();
                if (isChecked) {
                    info.productCheckNum = productList.size();
                } else {
                    info.productCheckNum = 0;
                }
                if (productList.size() > 0) {
                    for (ProductInfo productInfo : productList) {
                        productInfo.productCheck = isChecked;
                    }
                }
            }
        }
    }

    /**
     * The single-shop form of setCheckAll: a checked shop counts all of its products, and an
     * unchecked shop counts none.
     */
    private void setShopCheck(ShopInfo info, boolean isChecked) {
        info.shopCheck = isChecked;
        List<ProductInfo> productList = info.getProductList();
        if (isChecked) {
            info.productCheckNum = productList.size();
        } else {
            info.productCheckNum = 0;
        }
        if (productList.size() > 0) {
            for (ProductInfo productInfo : productList) {
                productInfo.productCheck = isChecked;
            }
        }
    }

    @Override
    public void requestDataError(String msg) {
        // Each error path shows the network error view, and tapping it reloads the bag.
        toggleNetworkError(true, onErrorEmptyClickListener);
    }

    @Override
    public void requestError(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleNetworkError(true, onErrorEmptyClickListener);
            }
        });

    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, onErrorEmptyClickListener);
    }

    /**
     * The retry action shared by the error views: it reloads the bag.
     */
    private View.OnClickListener onErrorEmptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.getShopBagData(TAG_LOG);
        }
    };

    @Override
    public void showEmpty(String msg, int imgId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tapping the empty view asks MainActivity to switch to its fragment 0.
                toggleShowEmpty(true, "", 0,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).switchFragment(0);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // 处理该页面返回键.popWindoww关闭。
        if (popCurrency != null && popCurrency.isShowing()) {
            popCurrency.dismiss();
            // Returning true means the back press was consumed by closing the popup.
            return true;
        }
        return false;
    }

    @Override
    public void onPopWindowsDismiss(Object obj) {
        // 获得汇率.重新设置价格.
        if (obj != null && obj instanceof ExRate.DataListBean) {
            ExRate.DataListBean bean = (ExRate.DataListBean) obj;
            float exrate = StringUtils.toFloat(bean.getExchRate());
            if (exrate > 0) {
                mExrate = exrate;
                mCurrency = bean.getCurrencyCode();
                mCurrencyName = bean.getCurrencyName();
                setPrice();
            }
        }
    }
}
