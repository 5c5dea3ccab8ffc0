package com.renbevan.gpc.droid.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The loading, empty and error states of a screen, shown over its loading target view, and the
 * loading dialog over the whole window. A null target (a screen without one) shows no states.
 */
class LoadingViewHelper {

    private final Context context;
    private final View target;
    private View stateView;
    private ProgressDialog loadingDialog;

    LoadingViewHelper(Context context, View target) {
        this.context = context;
        this.target = target;
    }

    void toggleShowLoading(boolean toggle, String msg) {
        toggle(toggle, true, TextUtils.isEmpty(msg) ? "加载中..." : msg, 0, null);
    }

    void toggleShowEmpty(boolean toggle, String msg, int imgId, View.OnClickListener onClickListener) {
        toggle(toggle, false, TextUtils.isEmpty(msg) ? "暂无数据" : msg, imgId, onClickListener);
    }

    void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        toggle(toggle, false, TextUtils.isEmpty(msg) ? "加载失败，点击重试" : msg, 0, onClickListener);
    }

    void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        toggle(toggle, false, "网络不可用，点击重试", 0, onClickListener);
    }

    /**
     * Shows a state (replacing the one shown), or takes any state away and shows the target again.
     */
    private void toggle(boolean toggle, boolean loading, String msg, int imgId, View.OnClickListener onClickListener) {
        if (target == null) {
            return;
        }
        restore();
        if (!toggle) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        // Clickable, so touches don't reach the content below; a click retries when a listener is given.
        layout.setClickable(true);
        layout.setOnClickListener(onClickListener);
        if (loading) {
            layout.addView(new ProgressBar(context));
        }
        if (imgId != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imgId);
            layout.addView(image);
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(msg);
        layout.addView(text);
        stateView = layout;
        if (target.getClass() == FrameLayout.class || target.getClass() == RelativeLayout.class) {
            // A plain container: the state lies on top of its content.
            ((ViewGroup) target).addView(stateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Anything else (lists, scroll and pull-to-refresh views) is swapped for the state in its parent.
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(stateView, index, target.getLayoutParams());
        }
    }

    private void restore() {
        if (stateView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) stateView.getParent();
        if (parent != target) {
            parent.addView(target, parent.indexOfChild(stateView), target.getLayoutParams());
        }
        parent.removeView(stateView);
        stateView = null;
    }

    void getLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    boolean isShowLoadingPop() {
        return loadingDialog != null && loadingDialog.isShowing();
    }
}
