/*
 * Shows one strategy's HTML description in a web view, with a back button and a share button.
 * getBundleExtras takes the strategy id and title. initViewsAndEvents sets the title, configures
 * the web view, wires both buttons and asks the presenter to load the detail for that id.
 * showDetailData then loads the description HTML and keeps the detail so that sharing can use it.
 * The back key and the back button both step back through the web view's history before closing,
 * and tapping an error or empty state requests the same id again.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.bean.StrategyDetail;
import com.renbevan.gpc.droid.presenter.StrategyDetailPresenter;
import com.renbevan.gpc.droid.presenter.impl.StrategyDetailPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.PopWindowUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.StrategyDetailView;
import com.ybao.pullrefreshview.view.PullableWebView;

/**
 * @packageName： com.renbevan.gpc.droid.activity
 * @desc:攻略详情
 */
public class StrategyDetailActivity extends BaseFragmentActivity implements StrategyDetailView{

    @Bind(R.id.activity_strategy_detail_wv)
    PullableWebView  activityStrategyDetailWv;

    WebSettings webSettings;

    @Bind(R.id.activity_strategy_detail_iv_back)
    ImageView activityStrategyDetailIvBack;

    @Bind(R.id.activity_strategy_detail_iv_share)
    ImageView activity_strategy_detail_iv_share;

    @Bind(R.id.activity_strategy_detail_toploading_fl)
    FrameLayout activity_strategy_detail_toploading_fl;

    @Bind(R.id.activity_strategy_detail_title_tv)
    TextView activity_strategy_detail_title_tv;

    /**
     * Passed with the HTML in showDetailData.
     */
    private String mimeType = "text/html;charset=UTF-8";

    //攻略ID
    private String mStrategyId = "";

    //攻略标题
    private String mStrategyTitle = "攻略详情";

    private StrategyDetailPresenter presenter;

    /**
     * Null until the first non-null detail arrives; until then the share button does nothing.
     */
    private StrategyDetail mStrategyDetail;

    //传入标题
    public static final String STRATEGYDETAIL_TITLE = "strategyTitle";

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // The id is taken whenever it is non-null, even if empty; the title replaces the
            // default only when non-empty.
            if (extras.getString("strategyId") != null) {
                mStrategyId = extras.getString("strategyId");
            }

            if (extras.getString(STRATEGYDETAIL_TITLE) != null && !extras.getString(STRATEGYDETAIL_TITLE).isEmpty()) {
                mStrategyTitle = extras.getString(STRATEGYDETAIL_TITLE);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_strategy_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, empty and error states are shown in this frame.
        return activity_strategy_detail_toploading_fl;
    }

    @Override
    protected void initViewsAndEvents() {
        activity_strategy_detail_title_tv.setText(mStrategyTitle);

        webSettings = activityStrategyDetailWv.getSettings();
        //设置启用javascript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true); //将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);      //支持内容重新布局
        webSettings.setDefaultTextEncodingName("UTF-8");

        activityStrategyDetailIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnPrePage4WebView();
            }
        });

        activity_strategy_detail_iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share button does nothing until a detail has loaded.
                if (mStrategyDetail == null) {
                    return;
                }
                StrategyDetail.StrategyInfoBean bean = mStrategyDetail.getStrategyInfo();
                //分享
                if (bean != null) {
                    // The id is appended as a query string; for example, a share URL "S" and id
                    // "12" give "S?strategyId=12".
                    String str = "strategyId=%s";
                    String strShareParams = String.format(str,bean.getStrategyId());
                    String strShareUrl = bean.getShareUrl() + "?" + strShareParams;

                    PopWindowUtil.showSharePop(StrategyDetailActivity.this,bean.getShareTitle(),bean.getShareImg(),strShareUrl,bean.getShareDes(), mShareListener);
                }
            }
        });

        presenter = new StrategyDetailPresenterImpl(this,this);
        presenter.loadingStrateDetailData(mStrategyId);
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    /**
     * 重写返回键，看WebView是否有返回网址浏览
     *
     * @param keyCode 按下的键
     * @param event   事件
     * @return 返回boolean类型
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, because returnPrePage4WebView always returns true.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return returnPrePage4WebView();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * WebView返回上一页
     *
     * @return 返回boolean值重写返回键
     */
    private boolean returnPrePage4WebView() {
        // The web view's history is stepped back first, and the screen closes only when there is
        // no earlier page.
        if (activityStrategyDetailWv.canGoBack()) {
            activityStrategyDetailWv.goBack();
        } else {
            this.finish();
        }
        return true;
    }

    @Override
    public void showDetailData(final StrategyDetail strategyDetail) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (strategyDetail != null && strategyDetail.getStrategyInfo() != null) {
                    // With a null base URL, relative links in the description have no page to
                    // resolve against.
                    activityStrategyDetailWv.loadDataWithBaseURL(null, strategyDetail.getStrategyInfo().getDescription(), mimeType, "UTF-8", null);
                    // The detail is kept only when it has strategy info, so a later null result
                    // leaves the previous detail in place for sharing.
                    mStrategyDetail = strategyDetail;
                }
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true, msg);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
    }

    @Override
    public void showEmpty(String msg, int imgId) {
        // Unlike the list screen, the image id from the presenter is passed through.
        toggleShowEmpty(true,msg, imgId, onErrorEmptyClickListener);
    }

    @Override
    public void showException(String msg) {
        toggleShowError(true, msg, onErrorEmptyClickListener);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, onErrorEmptyClickListener);
    }

    /**
     * Tapping an error or empty state requests the same strategy id again rather than closing the
     * screen.
     */
    private View.OnClickListener onErrorEmptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.loadingStrateDetailData(mStrategyId);
        }
    };

}
