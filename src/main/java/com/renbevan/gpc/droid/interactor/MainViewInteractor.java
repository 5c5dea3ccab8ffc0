/*
 * Contract that supplies a list of support-library fragments for a main view.
 */
package com.renbevan.gpc.droid.interactor;

import android.support.v4.app.Fragment;

import java.util.List;

public interface MainViewInteractor {
    List<Fragment> getFragments();
}
