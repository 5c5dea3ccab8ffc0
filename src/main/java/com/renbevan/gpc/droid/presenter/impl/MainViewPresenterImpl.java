/*
 * Relays tab selections straight to the matching show-page call on the view, and passes the
 * interactor's fragment list to the view when initAllFragments is called. No state is kept beyond
 * the view and the interactor built in the constructor, and initAllFragments is the only call that
 * reaches the interactor.
 */
package com.renbevan.gpc.droid.presenter.impl;

import com.renbevan.gpc.droid.interactor.MainViewInteractor;
import com.renbevan.gpc.droid.interactor.impl.MainViewInteractorImpl;
import com.renbevan.gpc.droid.presenter.MainViewPresenter;
import com.renbevan.gpc.droid.view.MainView;

/**
 * Hands the main view its pages and shows the page of the tab checked.
 */
public class MainViewPresenterImpl implements MainViewPresenter {

    private MainView view;
    private MainViewInteractor interactor;

    public MainViewPresenterImpl(MainView view) {
        this.view = view;
        interactor = new MainViewInteractorImpl();
    }

    @Override
    public void handpickChecked() {
        view.showHandpickPage();
    }

    @Override
    public void categoryChecked() {
        view.showCategoryPage();
    }

    @Override
    public void shopBagsChecked() {
        view.showShopBagsPage();
    }

    @Override
    public void meChecked() {
        view.showMePage();
    }

    @Override
    public void initAllFragments() {
        view.showAllFragment(interactor.getFragments());
    }
}
