package com.renbevan.gpc.droid.interactor.impl;

import android.support.v4.app.Fragment;

import com.renbevan.gpc.droid.interactor.MainViewInteractor;

import java.util.ArrayList;
import java.util.List;

public class MainViewInteractorImpl implements MainViewInteractor {

    public MainViewInteractorImpl(){

    }


    /**
     * Returns a new empty list on every call.
     */
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        return fragments;
    }

}
