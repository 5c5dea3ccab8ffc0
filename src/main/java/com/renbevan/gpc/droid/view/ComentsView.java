/*
 * Extends BaseView with comment-list callbacks. The first show takes the whole GoodComents object,
 * while later loads take only a list of ComentsInfo.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.ComentsInfo;
import com.renbevan.gpc.droid.bean.GoodComents;
import com.renbevan.gpc.droid.view.base.BaseView;

import java.util.List;

public interface ComentsView extends BaseView {
    void showComentsListData(GoodComents goodComents);
    void loadComtensListData(List<ComentsInfo> comentsInfo);
    void requestError(String message);
}
