/*
 * Declares a callback taking a RegionMain.DataInfoBean and a parameterless network error hook.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.RegionMain;

public interface RegionMainView {

    void showRegionMainData(RegionMain.DataInfoBean dataInfoBean);
    void showNetworkError();
}
