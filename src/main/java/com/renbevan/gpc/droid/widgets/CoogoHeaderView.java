/*
 * Pull-to-refresh header that inflates its own layout (a label, an arrow, a progress indicator and
 * a state icon) and redraws them whenever the base layout reports a new state. onStateChange first
 * resets all four views to one baseline and then applies that state's text and animation: 1 pull
 * to refresh, 2 release to refresh, 3 refreshing, 4 refresh complete. getSpanHeight reports a
 * fixed 50dp, converted to pixels once in init.
 */
package com.renbevan.gpc.droid.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.util.AnimUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.nineoldandroids.view.ViewHelper;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

public class CoogoHeaderView extends BaseHeaderView {
    TextView textView;
    View tagImg;
    View progress;
    View stateImg;
    int mHeight;
    public CoogoHeaderView(Context context) {
        this(context,null);
    }

    public CoogoHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public CoogoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from the three-argument constructor, so the views are looked up once and every later
     * state change uses these cached references.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_header_coogo,this,true);
        textView = (TextView) findViewById(R.id.text);
        tagImg = findViewById(R.id.tag);
        progress = findViewById(R.id.progress);
        stateImg = findViewById(R.id.state);
        mHeight = UiUtil.dip2px(getContext(),50);
    }

    @Override
    protected void onStateChange(int state) {
        // The fields are assigned only in init, which runs after the super constructor returns, so
        // a state callback that arrives earlier finds them null and is ignored.
        if(textView==null || tagImg==null || progress ==null || stateImg==null) return;
        // Each state starts from the same visibility, alpha and offset, whatever animation the
        // previous state left running.
        stateImg.setVisibility(INVISIBLE);
        progress.setVisibility(INVISIBLE);
        textView.setVisibility(VISIBLE);
        tagImg.setVisibility(VISIBLE);
        ViewHelper.setAlpha(textView,1);
        ViewHelper.setAlpha(tagImg,1);
        ViewHelper.setTranslationY(stateImg,0);
        ViewHelper.setTranslationY(progress,0);
        switch (state){
            case 2:
                textView.setText("松开刷新");
                AnimUtil.startRotation(tagImg,180);
                break;
            case 1:
                textView.setText("下拉刷新");
                AnimUtil.startRotation(tagImg,0);
                break;
            case 3:
                textView.setText("正在刷新");
                AnimUtil.startShow(progress,0.1f,400,200);
                AnimUtil.startHide(textView);
                AnimUtil.startHide(tagImg);
                break;
            case 4:
                // The state icon slides in from twice its own height above, while the progress
                // indicator slides down by twice its height; both heights read 0 before the first
                // layout pass.
                AnimUtil.startFromY(stateImg,-stateImg.getHeight()*2);
                AnimUtil.startToY(progress,progress.getHeight()*2);
                tagImg.setVisibility(INVISIBLE);
                textView.setText("刷新完成");
                break;
        }
    }

    @Override
    public int getSpanHeight() {
        return mHeight;
    }
}
