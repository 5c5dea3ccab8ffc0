package com.renbevan.gpc.droid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragment;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.presenter.MainViewPresenter;
import com.renbevan.gpc.droid.presenter.impl.MainViewPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.MainView;

import java.util.List;

/**
 * The start screen: the pages home, category, bag and me over a row of four tabs. The pages are
 * all added once and then shown and hidden. The int extra jumpType 3 opens the bag, any other the
 * home page.
 */
public class MainActivity extends BaseFragmentActivity implements MainView {

    private MainViewPresenter presenter;
    private List<Fragment> fragments;
    private RadioGroup tabs;
    private int jumpType;
    private boolean regionListOpen;

    @Override
    protected void getBundleExtras(Bundle extras) {
        jumpType = extras.getInt("jumpType", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        tabs = (RadioGroup) findViewById(R.id.main_tabs);
        presenter = new MainViewPresenterImpl(this);
        presenter.initAllFragments();
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.main_tab_handpick) {
                    presenter.handpickChecked();
                } else if (checkedId == R.id.main_tab_category) {
                    presenter.categoryChecked();
                } else if (checkedId == R.id.main_tab_shopbag) {
                    presenter.shopBagsChecked();
                } else if (checkedId == R.id.main_tab_me) {
                    presenter.meChecked();
                }
            }
        });
        switchFragment(jumpType == 3 ? 2 : 0);
    }

    /**
     * Adds every page, all hidden: the first show of each page then reaches its onHiddenChanged.
     */
    @Override
    public void showAllFragment(List<Fragment> fragmentList) {
        fragments = fragmentList;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_container, fragment);
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Checks the tab of the page: 0 home, 1 category, 2 bag, 3 me.
     */
    public void switchFragment(int index) {
        ((RadioButton) tabs.getChildAt(index)).setChecked(true);
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showHandpickPage() {
        showPage(0);
    }

    @Override
    public void showCategoryPage() {
        showPage(1);
    }

    @Override
    public void showShopBagsPage() {
        showPage(2);
    }

    @Override
    public void showMePage() {
        showPage(3);
    }

    /**
     * True when the last screen this one opened is a region list (the home page's "more" or a
     * banner): a region picked there is for the home page to open.
     */
    public boolean isRegionListOpen() {
        return regionListOpen;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        regionListOpen = intent.getComponent() != null
                && RegionListActivity.class.getName().equals(intent.getComponent().getClassName());
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Back goes first to the page shown.
     */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : fragments) {
            if (!fragment.isHidden() && fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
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
