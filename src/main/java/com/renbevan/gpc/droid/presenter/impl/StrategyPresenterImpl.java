/*
 * Loads a strategy list page for a strategy type and source ID through StrategyInteractor, which
 * calls back into this presenter. A success shows data only when its strategy list has at least
 * one entry, and is otherwise treated as empty.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;

import com.renbevan.gpc.droid.bean.Strategy;
import com.renbevan.gpc.droid.interactor.StrategyInteractor;
import com.renbevan.gpc.droid.interactor.impl.StrategyInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.StrategyPresenter;
import com.renbevan.gpc.droid.view.StrategyView;

import java.util.HashMap;

public class StrategyPresenterImpl extends BasePresenterImpl implements StrategyPresenter, BaseMultiLoadedListener<Strategy> {
    private StrategyView view;

    private Activity activity;

    private StrategyInteractor interactor;


    public StrategyPresenterImpl(StrategyView view, Activity activity) {
        super(activity,view);
        this.view = view;
        this.activity = activity;
        interactor = new StrategyInteractorImpl(activity,this);
    }


    @Override
    public void onSuccess(int event_tag, Strategy data) {
       getDataSuccess();
        // Each link is checked for null before the list size, so a missing dataInfo or list takes
        // the empty branch instead of throwing. For example, a list of size 0 runs getDataSuccess
        // and then getDataEmpty.
        if (data != null && data.getDataInfo() != null && data.getDataInfo().getStrategyList() != null && data.getDataInfo().getStrategyList().size() > 0)
            view.showStrategyMainData(data);
        else
            getDataEmpty();
    }

    @Override
    public void onEmpty(int event_tag, Strategy data) {
        // Empty, error and exception callbacks go straight to the view; the base empty and error
        // steps are not called here.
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

    @Override
    public void loadingStrategyMainData(String strStrategyType, String strSrcId) {
        startingGetData();
        HashMap<String,String> parames = new HashMap<>();
        parames.put("srcId",strSrcId);
        parames.put("strategyType",strStrategyType);
        interactor.getStrategyMainPageData(-1,activity,parames);
    }
}
