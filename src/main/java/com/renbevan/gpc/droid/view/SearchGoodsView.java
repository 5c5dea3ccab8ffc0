/*
 * Declares callbacks for a search result, an error message and empty data, and does not extend
 * BaseView.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.SearchInfo;

public interface SearchGoodsView {

    void showGoodsList(SearchInfo searchInfo);

    void requestError(String errorMsg);

    void showEmptyData();
}
