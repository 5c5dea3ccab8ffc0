/*
 * Template for the app's screens: subclasses supply a layout, extras handling and a set of yes/no
 * hooks, and onCreate calls them in a fixed order. Extras are read before any view exists.
 * initViewsAndEvents runs last, when views are bound and the loading helper is ready. A
 * connectivity receiver sends real network changes through an observer to the subclass hooks.
 * onDestroy undoes each registration that onCreate made, asking the same hooks again.
 */
package com.renbevan.gpc.droid.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.netstatus.NetChangeObserver;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Base of every screen: reads the start extras, sets the layout and binds its views, joins the
 * EventBus and the network changes when asked, and shows the loading, empty and error states over
 * the screen's loading target view.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * FADE is the only mode; a null mode makes overrideTransition do nothing.
     */
    public enum TransitionMode {
        FADE
    }

    protected Context mContext;
    protected String TAG_LOG;
    /**
     * Display size in pixels, read once in onCreate.
     */
    protected int mScreenWidth;
    protected int mScreenHeight;

    /**
     * Tells the user how a share ended.
     */
    protected UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showShortToast(BaseFragmentActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShortToast(BaseFragmentActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShortToast(BaseFragmentActivity.this, "分享已取消");
        }
    };

    /**
     * Created in onCreate just before initViewsAndEvents, so the toggle and loading methods need
     * that point to have passed.
     */
    private LoadingViewHelper mLoadingViewHelper;

    /**
     * Only relays to the abstract hooks; mNetStateReceiver is its only caller.
     */
    private NetChangeObserver mNetChangeObserver = new NetChangeObserver() {
        @Override
        public void onNetConnected(NetUtils.NetType type) {
            onNetworkConnected(type);
        }

        @Override
        public void onNetDisConnect() {
            onNetworkDisConnected();
        }
    };

    /**
     * Registered for every screen, whatever the subclass hooks return.
     */
    private BroadcastReceiver mNetStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The state at registration is not a change.
            if (isInitialStickyBroadcast()) {
                return;
            }
            // When the network is connected, NetUtils.getAPNType supplies the network type passed
            // on to onNetworkConnected.
            if (NetUtils.isNetworkConnected(context)) {
                mNetChangeObserver.onNetConnected(NetUtils.getAPNType(context));
            } else {
                mNetChangeObserver.onNetDisConnect();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Asked before super.onCreate, as the screen opens, so the chosen transition applies to
        // its entrance.
        if (toggleOverridePendingTransition()) {
            overrideTransition();
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG_LOG = getClass().getSimpleName();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;

        // getExtras is null for an intent with no extras, so fields filled in getBundleExtras must
        // have their own defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // onDestroy unregisters only if this hook still returns true, so it must give the same
        // answer each time.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        // FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19) on, so older versions skip it.
        if (isApplyStatusBarTranslucency() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // A sticky CONNECTIVITY_ACTION arrives right after registering; the receiver's first check
        // skips it.
        registerReceiver(mNetStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Must come before ButterKnife.bind and getLoadingTargetView, which look up views in this
        // layout.
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        // getLoadingTargetView is asked after binding, so it may return a bound field.
        mLoadingViewHelper = new LoadingViewHelper(this, getLoadingTargetView());
        initViewsAndEvents();
    }

    @Override
    public void finish() {
        super.finish();
        // Asked again after super.finish, so the same transition covers the screen's exit.
        if (toggleOverridePendingTransition()) {
            overrideTransition();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes down a loading dialog left open, so it doesn't outlive its closed window.
        mLoadingViewHelper.dismissLoading();
        // Pairs with the registerReceiver in onCreate.
        unregisterReceiver(mNetStateReceiver);
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
    }

    private void overrideTransition() {
        if (getOverridePendingTransitionMode() == TransitionMode.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * EventBus delivers each EventCenter here on the main thread.
     */
    public void onEventMainThread(EventCenter eventCenter) {
        onEventComming(eventCenter);
    }

    /**
     * Sets the title bar's text; its back button closes the screen.
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.title_content)).setText(title);
        // The layout must contain title_content and title_left_layout, or these lookups return
        // null and the calls throw.
        findViewById(R.id.title_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /**
     * With a null loading target, this and the other state toggles do nothing.
     */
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

    protected boolean isShowLoadingPop() {
        // True only while the dialog made by getLoading is on screen.
        return mLoadingViewHelper.isShowLoadingPop();
    }

    /** The start intent's extras; called only when there are some. */
    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /** The view that the loading, empty and error states cover; null for none. */
    protected abstract View getLoadingTargetView();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract boolean isBindEventBusHere();

    /**
     * Called on the main thread, because the receiver is registered without a handler.
     */
    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    protected abstract boolean isApplyStatusBarTranslucency();

    protected abstract boolean toggleOverridePendingTransition();

    /**
     * Read only when toggleOverridePendingTransition returns true.
     */
    protected abstract TransitionMode getOverridePendingTransitionMode();
}
