/*
 * Loads a product's detail and handles adding it to the shopping bag and adding or removing it as
 * a favorite, all through ProductDetailInteractorImpl. Each call carries its own event tag: 256
 * for the detail, 326 for the bag, 316 to add a favorite and 306 to remove one. onSuccess and
 * onError use the tag to choose the view method and the cast. This class keeps no shared loading,
 * empty or error state, so every outcome reaches the view directly. Each request sends memberId,
 * with "0" used when the user id is empty.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.bean.ProductDetail;
import com.renbevan.gpc.droid.interactor.impl.ProductDetailInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.ProductDetailPresenter;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.ProductDetailView;

import java.util.HashMap;

public class ProductDetailPresenterImpl implements ProductDetailPresenter,
        BaseMultiLoadedListener<Object> {
    private Activity activity;
    private ProductDetailView detailView;
    private ProductDetailInteractorImpl interactor;

    public ProductDetailPresenterImpl(Activity activity, ProductDetailView detailView) {
        this.activity = activity;
        this.detailView = detailView;
        // The interactor reports back to this presenter, so each tag sent below returns in the
        // callbacks.
        this.interactor = new ProductDetailInteractorImpl(activity, this);
    }

    @Override
    public void getProductDetail(String log_tag, String productId,String srcType,String skuId,String shopId) {
        HashMap<String,String> params=new HashMap<>();
        String memberId=UserUtil.getUserId(activity);
        // An empty or null user id is sent as "0".
        if(TextUtils.isEmpty(memberId)){
            memberId="0";
        }
        params.put("memberId",memberId);
        params.put("productId",productId);
        params.put("srcType",srcType);
        params.put("skuId",skuId);
        params.put("shopId",shopId);
        // The detail request passes only the tag and the parameters; log_tag is not forwarded.
        interactor.getProductDetail(256, params);
    }

    @Override
    public void addShopBag(String log_tag, String productId,String skuId) {
        HashMap<String,String> params=new HashMap<>();
        String memberId=UserUtil.getUserId(activity);
        if(TextUtils.isEmpty(memberId)){
            memberId="0";
        }
        params.put("memberId",memberId);
        params.put("productId",productId);
        params.put("skuId",skuId);
        // Tag 326 leads to addShopBagSuccess on success.
        interactor.addShopBag(log_tag, 326,params);
    }

    @Override
    public void addFavorite(String log_tag, String srcType, String srcId) {
        HashMap<String,String> params=new HashMap<>();
        String memberId=UserUtil.getUserId(activity);
        if(TextUtils.isEmpty(memberId)){
            memberId="0";
        }
        params.put("memberId",memberId);
        params.put("srcType",srcType);
        params.put("srcId",srcId);
        // Tag 316 leads to addFavoriteSuccess.
        interactor.addCollect(log_tag, 316,params);
    }

    @Override
    public void removeFavorite(String log_tag, String srcType, String srcId) {
        HashMap<String,String> params=new HashMap<>();
        String memberId=UserUtil.getUserId(activity);
        if(TextUtils.isEmpty(memberId)){
            memberId="0";
        }
        params.put("memberId",memberId);
        params.put("srcType",srcType);
        params.put("srcId",srcId);
        // Tag 306 leads to removeFavoriteSuccess.
        interactor.deleteCollect(log_tag, 306,params);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // Tag 256 expects a ProductDetail.ProductDetailBean, and the other tags expect a String
        // message. Any other tag is ignored.
        if(event_tag==256){
            detailView.showProductDetaiData((ProductDetail.ProductDetailBean) data);
        }else if(event_tag==326){
            detailView.addShopBagSuccess((String) data);
        }else if(event_tag==316){
            detailView.addFavoriteSuccess((String) data);
        }else if(event_tag==306){
            detailView.removeFavoriteSuccess((String) data);
        }
    }

    /**
     * An empty result reaches neither the view nor any state.
     */
    @Override
    public void onEmpty(int event_tag, Object data) {

    }

    @Override
    public void onError(int event_tag, String msg) {

        // Tags 256, 326, 316 and 306 forward the message to the view. Errors with any other
        // tag are dropped.
        if(event_tag==256){
            detailView.requestError(msg);
        }else if(event_tag==326){
            detailView.requestError(msg);
        }else if(event_tag==316){
            detailView.requestError(msg);
        }else if(event_tag==306){
            detailView.requestError(msg);
        }
    }

    /**
     * Exceptions are not passed to the view.
     */
    @Override
    public void onException(String msg) {

    }
}
