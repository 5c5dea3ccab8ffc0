/*
 * Shows the about screen: initViewsAndEvents sets the title and writes the build's version name
 * into the layout's version text. The other overrides answer the base activity's hooks with no
 * extras, no loading view, no event bus, no status-bar translucency and no transition mode.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renbevan.gpc.droid.BuildConfig;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseFragmentActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViewsAndEvents() {
        // The label is 版本 followed by BuildConfig.VERSION_NAME, the versionName the app was built
        // with.
        initTitle("关于我们");
        ((TextView) findViewById(R.id.about_version_tv)).setText("版本 " + BuildConfig.VERSION_NAME);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
