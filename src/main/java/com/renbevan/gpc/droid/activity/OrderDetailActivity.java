/*
 * Shows one order. getBundleExtras keeps the id, number and flight fields passed by the list.
 * initViewsAndEvents writes the number and flight line at once and asks OrderDetailPresenterImpl
 * for the rest by user id and order id. The presenter answers through showGoodsListData, which
 * fills status, buyer, totals and goods, or through requestError, which shows an error with a
 * retry. showLoading and hideLoading toggle the base class's loading view over
 * order_detail_layout.
 */
package com.renbevan.gpc.droid.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.OrderDetailInfo;
import com.renbevan.gpc.droid.presenter.OrderDetailPresenter;
import com.renbevan.gpc.droid.presenter.impl.OrderDetailPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.UserUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.OrderDetailView;

/**
 * One order: its number and flight (from the list's extras), then its status, buyer, goods and
 * totals as the server has them.
 */
public class OrderDetailActivity extends BaseFragmentActivity implements OrderDetailView {

    /**
     * All come from the extras; a missing one is null and shows as the text "null" in the header
     * lines.
     */
    private String orderId, orderNo, arrive, depart, departDate, flightNo;
    private OrderDetailPresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        orderId = extras.getString("orderId");
        orderNo = extras.getString("orderNo");
        arrive = extras.getString("arrive");
        depart = extras.getString("depart");
        departDate = extras.getString("departDate");
        flightNo = extras.getString("flightNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The base class's loading and error views are placed over this layout.
        return findViewById(R.id.order_detail_layout);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("订单详情");
        text(R.id.order_detail_no, "订单号：" + orderNo);
        // The flight line reads flight number, date, then departure → arrival.
        text(R.id.order_detail_flight, flightNo + "  " + departDate + "  " + depart + " → " + arrive);
        presenter = new OrderDetailPresenterImpl(this, this);
        loadDetail();
    }

    /**
     * Shared by the first load and the retry in requestError, so both send the same user id and
     * order id.
     */
    private void loadDetail() {
        presenter.getOrderDetail(UserUtil.getUserId(mContext), orderId);
    }

    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void showGoodsListData(OrderDetailInfo info) {
        text(R.id.order_detail_status, info.getOrderStatus());
        text(R.id.order_detail_member, info.getMemberName() + "  " + info.getPhone());
        // The two order totals use the CNY sign, while each goods row takes the sign of its own
        // trade currency.
        String cny = UiUtil.getCurrencySign(mContext, "CNY");
        text(R.id.order_detail_order_money, "商品总额：" + cny + " " + info.getOrderMoney());
        text(R.id.order_detail_pay_money, "实付金额：" + cny + " " + info.getPayMoney());
        ((ListView) findViewById(R.id.order_detail_goods_lv)).setAdapter(
                new JavaBeanBaseAdapter<OrderDetailInfo.OrderDetailEntity>(mContext, R.layout.item_order_detail_goods, info.getOrderDetail()) {
                    @Override
                    protected void bindView(int position, ViewHolder holder, OrderDetailInfo.OrderDetailEntity goods) {
                        // The placeholder fills the image until Glide has loaded the product
                        // picture.
                        Glide.with(mContext).load(goods.getProductImg()).placeholder(R.mipmap.holder_290)
                                .into((ImageView) holder.getView(R.id.item_order_detail_img));
                        ((TextView) holder.getView(R.id.item_order_detail_name)).setText(goods.getProductName());
                        ((TextView) holder.getView(R.id.item_order_detail_price)).setText(
                                UiUtil.getCurrencySign(mContext, goods.getTradeCurrency()) + " " + goods.getTradePrice()
                                        + "\n× " + goods.getQuantity());
                    }
                });
    }

    @Override
    public void requestError(String message) {
        // The error view's retry tap runs loadDetail again with the same ids.
        toggleShowError(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }

    /**
     * The cancel, network-error, exception and empty callbacks are left empty on this screen.
     */
    @Override
    public void cancelOrderSucc() {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showException(String msg) {
    }

    @Override
    public void showLoading(String msg) {
        // showLoading and hideLoading map onto the base class's loading view, the first with the
        // presenter's message.
        toggleShowLoading(true, msg);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null);
    }

    @Override
    public void showEmpty(String msg, int type) {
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
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
