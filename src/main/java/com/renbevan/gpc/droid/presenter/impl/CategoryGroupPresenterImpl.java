/*
 * Pages through a category group's items for the current member using CategoryGroupInteractorImpl.
 * getCategoryGroupList picks tag 256 for page 1 and tag 276 for later pages. onSuccess uses that
 * tag to decide whether the view replaces its list or appends to it. Every failure path, including
 * errors and exceptions, moves the base presenter to its empty state rather than an error state.
 */
package com.renbevan.gpc.droid.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.renbevan.gpc.droid.bean.CategoryGroup;
import com.renbevan.gpc.droid.interactor.impl.CategoryGroupInteractorImpl;
import com.renbevan.gpc.droid.listener.BaseMultiLoadedListener;
import com.renbevan.gpc.droid.presenter.CategoryGroupPresenter;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.view.CategoryGroupView;

import java.util.HashMap;

public class CategoryGroupPresenterImpl extends BasePresenterImpl implements CategoryGroupPresenter,
        BaseMultiLoadedListener<CategoryGroup> {
    private Activity activity;
    private CategoryGroupView categoryGroupView;
    private CategoryGroupInteractorImpl interactor;

    public CategoryGroupPresenterImpl(Activity activity, CategoryGroupView categoryGroupView) {
        super(activity,categoryGroupView);
        this.activity = activity;
        this.categoryGroupView = categoryGroupView;
        // Only the listener is given at construction; the activity is passed with each request.
        this.interactor = new CategoryGroupInteractorImpl(this);
    }

    @Override
    public void getCategoryGroupList(String groupId, int curPage, int pageSize) {
        // Put the base presenter into its loading state before the first page's request starts.
        if (curPage == 1) {
            startingGetData();
        }
        HashMap<String, String> params = new HashMap<>();
        String memberId=UserUtil.getUserId(activity);
        // An empty or null user id is sent as "0".
        if(TextUtils.isEmpty(memberId)){
            memberId="0";
        }
        params.put("memberId",memberId);
        params.put("groupId", groupId);
        // Paging values are sent as strings; for example, curPage 3 and pageSize 20 become "3" and
        // "20".
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(pageSize));
        // Page 1 (tag 256) replaces the list in showCategoryGroupData; later pages (tag 276) are
        // appended by loadCategoryGroupData.
        interactor.getCategoryGroup(curPage == 1 ? 256 : 276, activity, params);
    }

    @Override
    public void onSuccess(int event_tag, CategoryGroup data) {
        if(event_tag==256){
            categoryGroupView.showCategoryGroupData(data);
        }else if(event_tag==266){
            // getCategoryGroupList only sends 256 or 276, so this refresh branch runs only for a
            // 266 tag coming from elsewhere.
            categoryGroupView.refreshCategoryGroupData(data);
        }else if(event_tag==276){
            categoryGroupView.loadCategoryGroupData(data);
        }
        // Runs for every tag, after the view has been updated.
        getDataSuccess();
    }

    @Override
    public void onEmpty(int event_tag, CategoryGroup data) {
        getDataEmpty();
    }

    @Override
    public void onError(int event_tag, String msg) {
        // The error message is not used. The view sees the same empty state as for a result with
        // no data.
        getDataEmpty();
    }

    @Override
    public void onException(String msg) {
        // Exceptions also end in the empty state.
        getDataEmpty();
    }
}
