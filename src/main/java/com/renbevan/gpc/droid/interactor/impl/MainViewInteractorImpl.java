/*
 * Supplies the main screen's four pages as newly built fragments. The class holds no state, and
 * its constructor does nothing.
 */
package com.renbevan.gpc.droid.interactor.impl;

import android.support.v4.app.Fragment;

import com.renbevan.gpc.droid.fragment.GoodsCategoryFragment;
import com.renbevan.gpc.droid.fragment.HandpickFragment;
import com.renbevan.gpc.droid.fragment.MeFragment;
import com.renbevan.gpc.droid.fragment.ShopBagFragment;
import com.renbevan.gpc.droid.interactor.MainViewInteractor;

import java.util.ArrayList;
import java.util.List;

public class MainViewInteractorImpl implements MainViewInteractor {

    public MainViewInteractorImpl(){

    }


    /**
     * The main screen's pages in tab order: home, category, bag, me.
     */
    @Override
    public List<Fragment> getFragments() {
        // Each call builds new fragment instances, so two calls never share fragments.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HandpickFragment());
        fragments.add(new GoodsCategoryFragment());
        fragments.add(new ShopBagFragment());
        fragments.add(new MeFragment());
        return fragments;
    }

}
