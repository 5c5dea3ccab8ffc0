/*
 * Sends the bag's member-scoped requests and relays plain UI events to the view. Each request
 * carries one of the public tags, and because the presenter is its own listener, onSuccess picks
 * the view callback by tag: the shop list for a load, and a result message for quantity changes,
 * buy marks and deletes. Only the load shows the base class's loading state. An empty shop list is
 * passed on and then followed by the empty state, and failures of any request go to requestError.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.bean.ProductInfo;
import com.renbevan.gpc.droid.bean.ShopInfo;
import com.renbevan.gpc.droid.interactor.impl.ShopBagsInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.ShopBagPresenter;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.ShopBagView;

import java.util.HashMap;
import java.util.List;

/**
 * The bag: load, change a quantity, mark bought, delete. Tags: 296 plus and 376 minus (as the bag
 * passes them), 256 load, 316 mark bought, 306 delete.
 */
public class ShopBagPresenterImpl extends BasePresenterImpl implements ShopBagPresenter, BaseMultiLoadedListener<Object> {

    /**
     * clickAddGood takes TAG_PLUS or TAG_MINUS from its caller, and onSuccess picks its branch
     * from these values; a tag matching none of them is ignored.
     */
    public static final int TAG_BAG = 256, TAG_PLUS = 296, TAG_MINUS = 376, TAG_BUY = 316, TAG_DELETE = 306;

    private ShopBagView bagView;
    private ShopBagsInteractorImpl interactor;

    public ShopBagPresenterImpl(Activity activity, ShopBagView view) {
        super(activity, view);
        this.bagView = view;
        this.interactor = new ShopBagsInteractorImpl(this);
    }

    /**
     * A fresh map for each request, with the member id read from UserUtil every time and "0" when
     * there is none.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        String memberId = UserUtil.getUserId(activity);
        params.put("memberId", TextUtils.isEmpty(memberId) ? "0" : memberId);
        return params;
    }

    /**
     * Selection events go straight to the view; the presenter keeps no selection state.
     */
    @Override
    public void checkGoods(ProductInfo goods) {
        bagView.checkGoods(goods);
    }

    @Override
    public void noCheckGoods(int position) {
        bagView.noCheckGoods(position);
    }

    /**
     * tag: TAG_PLUS or TAG_MINUS; quantity: the new one.
     */
    @Override
    public void clickAddGood(String logTag, int tag, String skuId, int quantity) {
        // Turning 3 into 4 sends quantity "4" with TAG_PLUS; the tag only decides which success
        // callback runs.
        HashMap<String, String> params = params();
        params.put("skuId", skuId);
        params.put("quantity", String.valueOf(quantity));
        interactor.changeShopbag(logTag, tag, activity, params);
    }

    @Override
    public void clickRemoveGood(String logTag, String skuId, int quantity) {
        // Removing reuses the same change request with TAG_MINUS, so only the success callback
        // differs from adding.
        clickAddGood(logTag, TAG_MINUS, skuId, quantity);
    }

    /**
     * Marks the goods bought.
     */
    @Override
    public void clickAddCollect(String logTag, String skuId) {
        HashMap<String, String> params = params();
        params.put("skuId", skuId);
        // isBuy "1" is what sets this request apart from the other sku requests, and its success
        // goes to addCollectSucc under TAG_BUY.
        params.put("isBuy", "1");
        interactor.addCollect(logTag, TAG_BUY, activity, params);
    }

    @Override
    public void clickDeleteShopBag(String logTag, List<ProductInfo> productList) {
        // Sku ids are joined with commas in list order; ids "a", "b" and "c" give "a,b,c".
        StringBuilder skuIds = new StringBuilder();
        for (ProductInfo info : productList) {
            skuIds.append(skuIds.length() > 0 ? "," : "").append(info.getSkuId());
        }
        HashMap<String, String> params = params();
        params.put("skuIds", skuIds.toString());
        interactor.getDeleteShopBagData(logTag, TAG_DELETE, activity, params);
    }

    @Override
    public void clickConfirmShopBag(List<ProductInfo> productList, int totalCount) {
        // Confirming makes no request, and neither the list nor the count is used here.
        bagView.confirmShopBag();
    }

    @Override
    public void getShopBagData(String logTag) {
        // Loading is shown first; onSuccess does not call the base class's hideLoading, it only
        // hands the list to the view.
        startingGetData();
        interactor.getShopBagData(logTag, TAG_BAG, activity, params());
    }

    /**
     * No caller: the bag shows no top goods.
     */
    @Override
    public void getTopGoods(String userName) {
    }

    @Override
    public void showEditBtn() {
        bagView.showEditBtn();
    }

    @Override
    public void hideEditBtn() {
        bagView.hideEditBtn();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int tag, Object data) {
        if (tag == TAG_BAG) {
            // A load's data is expected to be a list of shops, and this unchecked cast is why the
            // method suppresses the warning.
            List<ShopInfo> shops = (List<ShopInfo>) data;
            bagView.showShopBagData(shops);
            // An empty list is still passed to showShopBagData before showEmpty, which here is
            // called directly instead of being posted like the base class's getDataEmpty.
            if (shops.isEmpty()) {
                bagView.showEmpty(null, 0);
            }
        } else if (tag == TAG_PLUS) {
            bagView.addGoodsSucc((String) data);
        } else if (tag == TAG_MINUS) {
            bagView.reduceGoodsSucc((String) data);
        } else if (tag == TAG_BUY) {
            bagView.addCollectSucc((String) data);
        } else if (tag == TAG_DELETE) {
            bagView.deleteShopBagSucc((String) data);
        }
    }

    @Override
    public void onEmpty(int tag, Object data) {
    }

    @Override
    public void onError(int tag, String message) {
        bagView.requestError(message);
    }

    @Override
    public void onException(String message) {
        bagView.requestError(message);
    }
}
