/*
 * Builds bottom-anchored popups in code, without layout files. showSharePop puts a row of share
 * targets above a full-width row that only dismisses. showCurrencyPop shows an empty list at once
 * and fills it when the currency request answers. Both popups get a focusable full-width window
 * from newPopupWindow and are anchored by showAtBottom on the activity's decor view. The currency
 * popup reports its choice only from its dismiss listener, so an item tap, an outside touch and
 * the back key all end in the same callback.
 */
package com.renbevan.gpc.droid.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renbevan.gpc.droid.app.Url;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.base.PopWindowsCallback;
import com.renbevan.gpc.droid.bean.ExRate;
import com.renbevan.gpc.droid.util.network.OkHttpRequest;
import com.renbevan.gpc.droid.util.network.RespListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Popups that rise from the bottom of the screen: the share targets and the currency list.
 */
public class PopWindowUtil {

    /**
     * Offers WeChat friends and WeChat moments; a tap shares the page and the listener (may be
     * null) hears how the share ended.
     */
    public static void showSharePop(final Activity activity, final String title, final String img, final String url,
                                    final String desc, final UMShareListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The popup is created before the rows so that their click listeners can capture it.
        final PopupWindow pop = newPopupWindow(layout);
        LinearLayout targets = new LinearLayout(activity);
        layout.addView(targets, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // names and medias are parallel arrays: index i labels the button that shares to
        // medias[i], so both must keep the same length and order.
        String[] names = {"微信好友", "微信朋友圈"};
        SHARE_MEDIA[] medias = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
        for (int i = 0; i < medias.length; i++) {
            final SHARE_MEDIA media = medias[i];
            // Width 0 with weight 1 splits the row evenly between the two targets.
            addItem(activity, targets, names[i], 0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                    new ShareAction(activity).setPlatform(media).setCallback(listener)
                            .withTitle(title).withText(desc).withTargetUrl(url)
                            .withMedia(new UMImage(activity, img)).share();
                }
            });
        }
        // Added to the outer vertical layout with MATCH_PARENT, this row spans the full width
        // below the targets.
        addItem(activity, layout, "取消", ViewGroup.LayoutParams.MATCH_PARENT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        showAtBottom(activity, pop);
    }

    /**
     * Lists the currencies of Url.REQ_URL_CURRENCYLIST; when the popup closes, the callback gets
     * the picked ExRate.DataListBean, or null when none was picked.
     */
    public static PopupWindow showCurrencyPop(final Activity activity, final PopWindowsCallback callback) {
        final List<ExRate.DataListBean> currencies = new ArrayList<>();
        final JavaBeanBaseAdapter<ExRate.DataListBean> adapter = new JavaBeanBaseAdapter<ExRate.DataListBean>(
                activity, android.R.layout.simple_list_item_1, currencies) {
            @Override
            protected void bindView(int position, ViewHolder holder, ExRate.DataListBean currency) {
                TextView text = holder.getView(android.R.id.text1);
                text.setText(currency.getCurrencyName() + " " + currency.getCurrencyCode());
            }
        };
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        final PopupWindow pop = newPopupWindow(listView);
        // A one-slot array lets the anonymous listeners share a mutable choice. It stays null
        // unless an item is tapped, so a popup closed any other way reports null.
        final ExRate.DataListBean[] picked = new ExRate.DataListBean[1];
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is recorded before dismiss, because dismiss runs the dismiss
                // listener, which reads picked[0].
                picked[0] = currencies.get(position);
                pop.dismiss();
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callback.onPopWindowsDismiss(picked[0]);
            }
        });
        // The request is sent before the popup is shown and answers later, so the list starts
        // empty. OkHttpRequest delivers the answer on the main thread, which lets the adapter be
        // changed directly.
        OkHttpRequest.okHttpGet(activity, Url.REQ_URL_CURRENCYLIST, null, new RespListener() {
            @Override
            public void onRespSucc(JSONObject data, String code, String msg) {
                ExRate exRate = new Gson().fromJson(data.toString(), ExRate.class);
                // Rows are added only when code is "1" and a list is present. Otherwise the server
                // message is shown as a toast and the list stays empty.
                if ("1".equals(code) && exRate.getDataList() != null) {
                    currencies.addAll(exRate.getDataList());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortToast(activity, msg);
                }
            }

            @Override
            public void onRespError(String code, String msg) {
                ToastUtil.showShortToast(activity, msg);
            }
        });
        showAtBottom(activity, pop);
        return pop;
    }

    private static PopupWindow newPopupWindow(View content) {
        // The last argument makes the window focusable, which the back key needs in order to reach
        // it.
        PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside or the back key close the popup.
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.setOutsideTouchable(true);
        return pop;
    }

    private static void showAtBottom(Activity activity, PopupWindow pop) {
        // Gravity.BOTTOM with zero offsets puts the window against the bottom edge of the
        // activity's window.
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * A centred text row; width 0 shares the row with its siblings.
     */
    private static TextView addItem(Activity activity, LinearLayout parent, String text, int width) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        int padding = UiUtil.dip2px(activity, 16);
        item.setPadding(padding, padding, padding, padding);
        parent.addView(item, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return item;
    }
}
