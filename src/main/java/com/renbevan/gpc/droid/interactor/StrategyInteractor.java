package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface StrategyInteractor {
    /**
     * Takes the strategy id, context and parameter map.
     */
    void getStrategyMainPageData(int strategyID, Context context, HashMap<String, String> hashMap);
}
