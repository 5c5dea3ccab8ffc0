package com.renbevan.gpc.droid.interactor;

import android.content.Context;

import java.util.HashMap;

public interface StrategyInteractor {
    /**
     * Takes the event tag, context and parameter map.
     */
    void getStrategyMainPageData(int id, Context context, HashMap<String, String> hashMap);
}
