/*
 * Turns one search into a flat string map and hands it to the interactor under event tag 256. The
 * map holds the keyword, the scene, the type id and page/size pairs for products, shops and
 * brands. The interactor reports back through this object as its listener. A success or empty
 * result with tag 256 reaches the view as a SearchInfo list or the empty state, and any error
 * message is passed on.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.bean.SearchInfo;
import com.renbevan.gpc.droid.interactor.SearchGoodsInteractor;
import com.renbevan.gpc.droid.interactor.impl.SearchGoodsInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.SearchGoodsPresenter;
import com.renbevan.gpc.droid.view.SearchGoodsView;

import java.util.HashMap;

public class SearchGoodsPresenterImpl implements SearchGoodsPresenter,BaseMultiLoadedListener<Object> {

    private Activity activity;

    private SearchGoodsView searchGoodsView;

    private SearchGoodsInteractor interactor;

    public SearchGoodsPresenterImpl(Activity activity,SearchGoodsView searchGoodsView){
        this.activity = activity;
        this.searchGoodsView = searchGoodsView;
        // Passing this makes the presenter the interactor's listener, so each result of
        // getGoodsList comes back through the callbacks below.
        interactor = new SearchGoodsInteractorImpl(this);
    }


    @Override
    public void onSuccess(int event_tag, Object data) {
        // Only tag 256 reaches the view, and data is cast to SearchInfo, so the interactor must
        // deliver that type for this tag.
        if (event_tag == 256){
            searchGoodsView.showGoodsList((SearchInfo) data);
        }
    }

    @Override
    public void onEmpty(int event_tag, Object data) {
        if (event_tag == 256){
            searchGoodsView.showEmptyData();
        }
    }

    @Override
    public void onError(int event_tag, String msg) {
        // Unlike success and empty, errors are forwarded for every tag.
        searchGoodsView.requestError(msg);
    }

    @Override
    public void onException(String msg) {

    }

    @Override
    public void getGoodsList(String sceneType,String searchKeyWords,String pageType,int pageSub,int pageSubSize,
                             int pageShop,int pageShopSize,
                             int pageBrand,int pageBrandSize) {

        // Numbers become decimal strings: pageSub 2 and pageSubSize 20 give productPage "2" and
        // productSize "20". pageType is sent under the key id.
        HashMap<String,String> parames = new HashMap<>();
        parames.put("sceneType",sceneType);
        parames.put("keyword",searchKeyWords);
        parames.put("id",pageType);
        parames.put("productPage", String.valueOf(pageSub));
        parames.put("productSize", String.valueOf(pageSubSize));
        parames.put("shopPage", String.valueOf(pageShop));
        parames.put("shopSize", String.valueOf(pageShopSize));
        parames.put("brandPage", String.valueOf(pageBrand));
        parames.put("brandSize",String.valueOf(pageBrandSize));
        interactor.getGoodsList(256,activity,parames);
    }
}
