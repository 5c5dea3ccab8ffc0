/*
 * Shows the home page: the first time it becomes visible it asks HandpickPresenter for the goods
 * data, and each answer rebuilds one MainPageTypeLayout inside the scroll view. Errors appear as a
 * toast, or as an error view whose tap repeats the request. It is registered for events but acts
 * on one only while it is resumed and not hidden, so it ignores them while another screen is in
 * front.
 */
package com.renbevan.gpc.droid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.activity.MainActivity;
import com.renbevan.gpc.droid.activity.RegionActivity;
import com.renbevan.gpc.droid.base.BaseFragment;
import com.renbevan.gpc.droid.bean.HandpickType;
import com.renbevan.gpc.droid.presenter.HandpickPresenter;
import com.renbevan.gpc.droid.presenter.impl.HandpickPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.view.HandpickView;
import com.renbevan.gpc.droid.widgets.MainPageTypeLayout;

import java.util.List;

/**
 * The home page: the sections of Url.MAINPAGE in a MainPageTypeLayout. It takes the events its
 * sections post while it is shown: 46 (a "more" link) shows the category page, 316 adds a goods
 * id to the favourites, 5 opens the region's page (also for a region list this screen opened).
 */
public class HandpickFragment extends BaseFragment implements HandpickView {

    private HandpickPresenter presenter;
    private ScrollView scroll;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fm_handpick;
    }

    @Override
    protected void initViewsAndEvents() {
        scroll = (ScrollView) getView().findViewById(R.id.handpick_scroll);
        // The presenter calls back into this view, so scroll must be set before any answer reaches
        // showGoodsList.
        presenter = new HandpickPresenterImpl(getActivity(), this);
    }

    @Override
    protected View getLoadingTargetView() {
        return getView().findViewById(R.id.handpick_layout);
    }

    /**
     * Loads once, on first showing; the two empty methods below mean later visibility changes do
     * not reload.
     */
    @Override
    protected void onFirstUserVisible() {
        presenter.getGoodsList(TAG_LOG);
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void showGoodsList(String goodsList) {
        // A fresh layout for each answer, sized by mScreenWidth, so a refresh never mixes old and
        // new sections.
        MainPageTypeLayout layout = new MainPageTypeLayout(getActivity(), mScreenWidth);
        layout.setData(goodsList);
        // ScrollView accepts only one child, so the old layout is removed before the new one is
        // added; adding a second child throws IllegalStateException.
        scroll.removeAllViews();
        scroll.addView(layout);
    }

    @Override
    public void refreshGoodsList(String goodsList) {
        showGoodsList(goodsList);
    }

    // The home data has no other-goods sections.
    @Override
    public void showOhterGoodsList(List<HandpickType> otherGoodsList) {
    }

    @Override
    public void refreshOhterGoodsList(List<HandpickType> otherGoodsList) {
    }

    @Override
    public void requestError(String message) {
        ToastUtil.showShortToast(getActivity(), message);
    }

    @Override
    public void addFavoSuccess(String msg) {
        ToastUtil.showShortToast(getActivity(), msg);
    }

    /**
     * A failed load offers a retry.
     */
    @Override
    public void showException(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getGoodsList(TAG_LOG);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Computed once per event: resumed means no other activity covers this one, and not hidden
        // means the fragment has not been swapped out within its activity.
        boolean shown = isResumed() && !isHidden();
        switch (eventCenter.getEventCode()) {
            case 46:
                if (shown) {
                    ((MainActivity) getActivity()).switchFragment(1);
                }
                break;
            case 316:
                if (shown) {
                    // The event's data must be a String goods id; any other type fails the cast
                    // with ClassCastException.
                    presenter.addFavorite(TAG_LOG, (String) eventCenter.getData());
                }
                break;
            // && binds tighter than ||, so the page opens when shown, or when not hidden while
            // MainActivity reports its region list open; for example, resumed false because that
            // list is in front, hidden false and isRegionListOpen true still opens it.
            case 5:
                // A region page that is open takes a region picked from its own list.
                if (shown || !isHidden() && ((MainActivity) getActivity()).isRegionListOpen()) {
                    Bundle bundle = new Bundle();
                    // The region id arrives as the event's String data and goes to RegionActivity
                    // under that activity's bundle key.
                    bundle.putString(RegionActivity.BUNDLE_REGIONACTIVITYID, (String) eventCenter.getData());
                    readyGo(RegionActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onEventBackgroundComming(EventCenter eventCenter) {
    }
}
