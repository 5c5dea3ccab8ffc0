package com.renbevan.gpc.droid.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbevan.gpc.droid.util.EventCenter;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Base of every fragment: inflates the layout and binds its views, joins the EventBus when asked,
 * tells when it becomes visible to the user, and shows the loading, empty and error states over
 * its loading target view. The BaseView methods default to those states.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected String TAG_LOG;
    protected int mScreenWidth;
    protected int mScreenHeight;

    private LoadingViewHelper mLoadingViewHelper;
    private boolean isFirstVisible = true;
    private boolean isFirstResume = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG_LOG = getClass().getSimpleName();
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        mLoadingViewHelper = new LoadingViewHelper(getActivity(), getLoadingTargetView());
        initViewsAndEvents();
        if (getUserVisibleHint()) {
            userVisible();
        }
    }

    /**
     * A pager tells here which page the user sees.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() == null) {
            return;
        }
        if (isVisibleToUser) {
            userVisible();
        } else {
            onUserInvisible();
        }
    }

    private void userVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    /**
     * Coming back to the screen shows the fragment again (the first resume follows
     * onFirstUserVisible); a hidden fragment stays unseen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else if (getUserVisibleHint() && !isHidden()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoadingViewHelper.dismissLoading();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers each EventCenter here on the main thread ...
     */
    public void onEventMainThread(EventCenter eventCenter) {
        onEventComming(eventCenter);
    }

    /**
     * ... and here on a background thread.
     */
    public void onEventBackgroundThread(EventCenter eventCenter) {
        onEventBackgroundComming(eventCenter);
    }

    public Context getContext() {
        return getActivity();
    }

    /**
     * Support-v4 r7 has no child fragment manager: the host's manager holds the inner fragments,
     * whose containers lie in this fragment's view.
     */
    protected FragmentManager getChildFragmentManager() {
        return getFragmentManager();
    }

    /**
     * The host's back key asks here first; true means the fragment used it.
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void toggleShowLoading(boolean toggle, String msg) {
        mLoadingViewHelper.toggleShowLoading(toggle, msg);
    }

    protected void toggleShowEmpty(boolean toggle, String msg, int imgId, View.OnClickListener onClickListener) {
        mLoadingViewHelper.toggleShowEmpty(toggle, msg, imgId, onClickListener);
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        mLoadingViewHelper.toggleShowError(toggle, msg, onClickListener);
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        mLoadingViewHelper.toggleNetworkError(toggle, onClickListener);
    }

    /**
     * Shows the loading dialog over the whole screen.
     */
    protected void getLoading() {
        mLoadingViewHelper.getLoading();
    }

    protected void dismissLoading() {
        mLoadingViewHelper.dismissLoading();
    }

    // The BaseView methods, for fragments that show a view's states as they are.

    public void showNetError() {
        toggleNetworkError(true, null);
    }

    public void showException(String msg) {
        toggleShowError(true, msg, null);
    }

    public void showLoading(String msg) {
        toggleShowLoading(true, msg);
    }

    public void hideLoading() {
        toggleShowLoading(false, null);
    }

    public void showEmpty(String msg, int imgId) {
        toggleShowEmpty(true, msg, imgId, null);
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /** The view that the loading, empty and error states cover; null for none. */
    protected abstract View getLoadingTargetView();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract boolean isBindEventBusHere();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract void onEventBackgroundComming(EventCenter eventCenter);
}
