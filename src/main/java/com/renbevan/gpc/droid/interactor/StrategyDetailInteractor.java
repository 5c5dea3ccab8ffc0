package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface StrategyDetailInteractor {
    /**
     * Takes the strategy id, context and parameter map.
     */
    void loadingStrategyDetailData(int strategyID, Context context, HashMap<String, String> hashMap);
}
