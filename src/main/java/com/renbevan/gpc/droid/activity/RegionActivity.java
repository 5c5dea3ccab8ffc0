/*
 * Hosts a RegionFragment in a container and passes it the region id from the launching intent.
 * getBundleExtras copies a non-empty "regionId" into a new Bundle. initFragmentView hands that
 * Bundle to the fragment as its arguments before adding it. The other overrides turn base-class
 * features off, except the fade transition.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.fragment.RegionFragment;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;

public class RegionActivity extends BaseFragmentActivity {
    /** 腹地Fragment的ID */
    public final static String BUNDLE_REGIONACTIVITYID = "regionId";

    private Bundle bundle;
    private FragmentTransaction transaction;
    private Fragment destinationFragment;
    private String strTmp;

    /**
     * 获取Activity即将启动页面的Bundle信息
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            strTmp = extras.getString(BUNDLE_REGIONACTIVITYID);
            // When the id is missing or empty, bundle stays null and the fragment receives null
            // arguments.
            if(strTmp != null && !strTmp.isEmpty()) {
                bundle = new Bundle();
                bundle.putString(BUNDLE_REGIONACTIVITYID, strTmp);
            }
        }
    }

    /**
     * 初始化View事件
     */
    @Override
    protected void initViewsAndEvents() {
        initFragmentView();
    }

    private void initFragmentView(){
        destinationFragment = new RegionFragment();
        // The arguments are set before the fragment is added, since Fragment only accepts
        // arguments before it is attached.
        destinationFragment.setArguments(bundle);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.region_activity_container, destinationFragment);
        transaction.show(destinationFragment);
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved, at the cost that the transaction may be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 加载提示所覆盖的视图，此页面没有
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 获得Activity的layout id
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_region;
    }

    /**
     * 处理消息总线传来的消息
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * 网络连接成功后回调
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    /**
     * 网络连接关闭后回调
     */
    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 是否开启状态栏透明
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * 当前界面是否绑定EventBus使用
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 是否开启切换动画
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    /**
     * 切换动画效果
     */
    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }
}
