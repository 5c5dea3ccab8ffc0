package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface StrategyDetailInteractor {
    /**
     * Takes the event tag, context and parameter map.
     */
    void loadingStrategyDetailData(int id, Context context, HashMap<String, String> hashMap);
}
