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

    private static final int TAG_BAG = 256, TAG_PLUS = 296, TAG_MINUS = 376, TAG_BUY = 316, TAG_DELETE = 306;

    private ShopBagView bagView;
    private ShopBagsInteractorImpl interactor;

    public ShopBagPresenterImpl(Activity activity, ShopBagView view) {
        super(activity, view);
        this.bagView = view;
        this.interactor = new ShopBagsInteractorImpl(this);
    }

    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        String memberId = UserUtil.getUserId(activity);
        params.put("memberId", TextUtils.isEmpty(memberId) ? "0" : memberId);
        return params;
    }

    @Override
    public void checkGoods(ProductInfo goods) {
        bagView.checkGoods(goods);
    }

    @Override
    public void noCheckGoods(int position) {
        bagView.noCheckGoods(position);
    }

    /**
     * Called as (routeKey, tag, skuId, new quantity): tag 296 for plus, 376 for minus.
     */
    @Override
    public void clickAddGood(String token, int position, String version, int currentCount) {
        HashMap<String, String> params = params();
        params.put("skuId", version);
        params.put("quantity", String.valueOf(currentCount));
        interactor.changeShopbag(token, position, activity, params);
    }

    @Override
    public void clickRemoveGood(String version, String goodsId, int currentCount) {
        clickAddGood(version, TAG_MINUS, goodsId, currentCount);
    }

    /**
     * Called as (routeKey, skuId): marks the goods bought.
     */
    @Override
    public void clickAddCollect(String token, String version) {
        HashMap<String, String> params = params();
        params.put("skuId", version);
        params.put("isBuy", "1");
        interactor.addCollect(token, TAG_BUY, activity, params);
    }

    @Override
    public void clickDeleteShopBag(String version, List<ProductInfo> productList) {
        StringBuilder skuIds = new StringBuilder();
        for (ProductInfo info : productList) {
            skuIds.append(skuIds.length() > 0 ? "," : "").append(info.getSkuId());
        }
        HashMap<String, String> params = params();
        params.put("skuIds", skuIds.toString());
        interactor.getDeleteShopBagData(version, TAG_DELETE, activity, params);
    }

    @Override
    public void clickConfirmShopBag(List<ProductInfo> productList, int totalCount) {
        bagView.confirmShopBag();
    }

    @Override
    public void getShopBagData(String version) {
        startingGetData();
        interactor.getShopBagData(version, TAG_BAG, activity, params());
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
            List<ShopInfo> shops = (List<ShopInfo>) data;
            bagView.showShopBagData(shops);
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
