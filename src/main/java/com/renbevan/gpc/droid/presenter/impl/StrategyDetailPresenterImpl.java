/*
 * Loads one strategy's detail by its ID through StrategyDetailInteractor, which reports back to
 * this presenter as its listener. Loading starts the base loading step. A success passes through
 * the base success step and then to the view, while empty, error and exception results go straight
 * to the view with no further base calls.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.bean.StrategyDetail;
import com.renbevan.gpc.droid.interactor.StrategyDetailInteractor;
import com.renbevan.gpc.droid.interactor.impl.StrategyDetailInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.StrategyDetailPresenter;
import com.renbevan.gpc.droid.view.StrategyDetailView;

import java.util.HashMap;

public class StrategyDetailPresenterImpl extends BasePresenterImpl implements StrategyDetailPresenter,BaseMultiLoadedListener<StrategyDetail> {

    private Activity activity;

    private StrategyDetailInteractor interactor;

    private StrategyDetailView view;

    public StrategyDetailPresenterImpl(Activity activity,StrategyDetailView view){
        super(activity,view);
        this.activity  = activity;
        this.view = view;
        interactor = new StrategyDetailInteractorImpl(this,activity);
    }

    @Override
    public void loadingStrateDetailData(String strategyId){
        startingGetData();
        HashMap<String,String> parames = new HashMap<>();
        parames.put("strategyId",strategyId);
        // Tag -1 is sent, and none of the callbacks looks at the tag.
        interactor.loadingStrategyDetailData(-1,activity,parames);
    }

    @Override
    public void onSuccess(int event_tag, StrategyDetail data) {
        getDataSuccess();
        view.showDetailData(data);
    }

    @Override
    public void onEmpty(int event_tag, StrategyDetail data) {
        // An empty result shows the view's empty state with an empty message and 0.
        view.showEmpty("",0);
    }

    @Override
    public void onError(int event_tag, String msg) {
        view.showNetError();
    }

    @Override
    public void onException(String msg) {
        view.showNetError();
    }
}
