/*
 * Shows the user's orders grouped by flight, with four status tabs that each reload the list from
 * a presenter. initViewsAndEvents builds an outer adapter over orderListInfos, in which each
 * flight row holds its own swipe list of orders. It then creates the presenter and selects the
 * starting tab, which calls getData. The presenter answers through the MyOrderView callbacks,
 * which run on the UI thread to replace the shared list contents and refresh the adapter. Deleting
 * an order first records the row and order indexes from the swipe menu, and deleteOrderSuccess
 * later uses those two indexes to remove the order locally.
 */
package com.renbevan.gpc.droid.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragmentActivity;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.OrderListInfo;
import com.renbevan.gpc.droid.presenter.MyOrderPresenter;
import com.renbevan.gpc.droid.presenter.impl.MyOrderPresenterImpl;
import com.renbevan.gpc.droid.util.EventCenter;
import com.renbevan.gpc.droid.util.ToastUtil;
import com.renbevan.gpc.droid.util.UiUtil;
import com.renbevan.gpc.droid.util.netstatus.NetUtils;
import com.renbevan.gpc.droid.view.MyOrderView;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenu;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenuCreator;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenuItem;
import com.renbevan.gpc.droid.widgets.menulistview.SwipeMenuListView;
import com.ybao.pullrefreshview.layout.RGPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseFragmentActivity implements MyOrderView, View.OnClickListener {

    @Bind(R.id.my_order_listview)
    ListView myOrderLv;
    @Bind(R.id.my_order_layout)
    RGPullRefreshLayout myOrderLayout;
    @Bind(R.id.title_left_img)
    ImageView titleLeftImg;
    @Bind(R.id.title_left_layout)
    RelativeLayout titleLeftLayout;
    @Bind(R.id.title_content)
    TextView titleContent;
    @Bind(R.id.title_right_tv)
    TextView titleRightTv;
    @Bind(R.id.title_right_layout)
    RelativeLayout titleRightLayout;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.my_order_category_all)
    TextView myOrderCategoryAll;
    @Bind(R.id.my_order_category_all_line)
    View mCategoryAllLine;
    @Bind(R.id.my_order_category_all_layout)
    LinearLayout mCategoryAllLayout;
    @Bind(R.id.my_order_category_pay_line)
    View mCategoryPayLine;
    @Bind(R.id.my_order_category_pay_layout)
    LinearLayout mCategoryPayLayout;
    @Bind(R.id.my_order_category_reserver)
    TextView myOrderCategoryReserver;
    @Bind(R.id.my_order_category_reserver_line)
    View mCategoryReserverLine;
    @Bind(R.id.my_order_category_reserver_layout)
    LinearLayout mCategoryReserverLayout;
    @Bind(R.id.my_order_category_comment)
    TextView myOrderCategoryComment;
    @Bind(R.id.my_order_category_comment_line)
    View mCategoryCommentLine;
    @Bind(R.id.my_order_category_comment_layout)
    LinearLayout mCategoryCommentLayout;

    private MyOrderPresenter presenter;
    private JavaBeanBaseAdapter<OrderListInfo.OrderListEntity> adapter;
    private List<OrderListInfo.OrderListEntity> orderListInfos = new ArrayList<>();

    /**
     * Status code sent with each list request and used to pick the selected tab. The values "0" to
     * "3" match the four tab layouts in onClick, and it starts at "0".
     */
    private String orderStatus = "0";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // An "orderType" extra replaces the default only when it is present; with no extras or no
        // such key, the screen opens on "0".
        if (extras !=null) {
            if (extras.getString("orderType")!=null) {
                orderStatus = extras.getString("orderType");
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Loading, error and empty views are shown over the pull-refresh layout.
     */
    @Override
    protected View getLoadingTargetView() {
        return myOrderLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getResources().getString(R.string.my_order));

        // All four tabs share this activity's onClick, which tells them apart by view id.
        mCategoryAllLayout.setOnClickListener(this);
        mCategoryPayLayout.setOnClickListener(this);
        mCategoryReserverLayout.setOnClickListener(this);
        mCategoryCommentLayout.setOnClickListener(this);

        // The adapter is given orderListInfos itself, so later data must be changed inside that
        // list rather than by assigning a new one.
        adapter = new JavaBeanBaseAdapter<OrderListInfo.OrderListEntity>(
                mContext,
                R.layout.item_my_order,
                orderListInfos) {

            @Override
            protected void bindView(int position, JavaBeanBaseAdapter.ViewHolder holder, final OrderListInfo.OrderListEntity info) {
                // 航空公司图标
                ImageView airportImg = (ImageView) holder.getView(R.id.item_order_airport_icon);
                // Example: the code "CA" gives the name "airport_company_ca", which is looked up
                // as a mipmap in this package. getIdentifier returns 0 when there is no such
                // image, and the row's image is then left as it was.
                String twoCode = info.getTowCode();
                String iconName = "airport_company_" + twoCode.toLowerCase();
                int iconId = getResources().getIdentifier(iconName, "mipmap", mContext.getPackageName());
                if (iconId != 0) {
                    airportImg.setImageResource(iconId);
                }

                TextView airportName =(TextView)holder.getView(R.id.item_order_airport_name);
                airportName.setText(info.getShopName());

                TextView flightStartTime = (TextView) holder.getView(R.id.item_order_list_time);
                flightStartTime.setText(info.getTakeoffDate());

                TextView flightNo = (TextView) holder.getView(R.id.item_order_list_flight_no);
                flightNo.setText(info.getFlightNo());

                // 航空公司信息
                LinearLayout layout = (LinearLayout)holder.getView(R.id.order_list_airport_layout);
                // An empty code and "CA" keep the block visible. Any other code hides it with
                // INVISIBLE, so the block still takes its space and rows keep the same layout.
                if (!TextUtils.isEmpty(twoCode)) {
                    if (twoCode.equals("CA")) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        layout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    layout.setVisibility(View.VISIBLE);
                }

                // 航班
                TextView startAirport =(TextView)holder.getView(R.id.order_list_airport_startcity);
                startAirport.setText(info.getDepart());

                TextView arriveAirport =(TextView)holder.getView(R.id.order_list_airport_endcity);
                arriveAirport.setText(info.getArrive());

                // ListView
                SwipeMenuListView listView = (SwipeMenuListView)holder.getView(R.id.order_list_order_listview);
                final List<OrderListInfo.OrderListEntity.OrdersEntity> infoList = info.getOrders();
                // With no orders, the row's inner list is emptied, so a reused row shows no other
                // flight's orders.
                if (info!=null && infoList.size() >= 1) {
                // A new inner adapter is made each time the row is bound, over the entity's own
                // orders list, so removing an item from that list changes what this inner list
                // shows.
                JavaBeanBaseAdapter<OrderListInfo.OrderListEntity.OrdersEntity> orderAdapter = new JavaBeanBaseAdapter<OrderListInfo.OrderListEntity.OrdersEntity>(
                        mContext,
                        R.layout.item_order,
                        infoList) {

                    @Override
                    protected void bindView(final int orderPosition, JavaBeanBaseAdapter.ViewHolder holder, final OrderListInfo.OrderListEntity.OrdersEntity o) {

                        TextView orderNo = (TextView)holder.getView(R.id.item_order_no);
                        orderNo.setText(o.getOrderNo());

                        TextView orderPrice = (TextView)holder.getView(R.id.item_order_price);
                        orderPrice.setText(UiUtil.getCurrencySign(mContext, o.getTradeCurrency()) + " " + o.getTradeMoney());

                        TextView orderStatus = (TextView)holder.getView(R.id.item_order_status);
                        // The color follows the status code: "0" is black, and "1" and "2" are
                        // purple. Other codes leave the color the reused view last had. The text
                        // set in each branch is then replaced by the entity's status message
                        // below, so only the color comes from the code.
                        if ("0".equals(o.getStatus())) {
                            orderStatus.setText(getResources().getString(R.string.order_status_pay));
                            orderStatus.setTextColor(getResources().getColor(R.color.black_text));
                        } else if ("1".equals(o.getStatus())) {
                            orderStatus.setText(getResources().getString(R.string.order_status_ing));
                            orderStatus.setTextColor(getResources().getColor(R.color.purple));
                        } else if ("2".equals(o.getStatus())) {
                            orderStatus.setText(getResources().getString(R.string.order_status_done));
                            orderStatus.setTextColor(getResources().getColor(R.color.purple));
                        }
                        orderStatus.setText(o.getStatusMsg());
                    }
                };

                // Each swipe menu has one red delete item 90 dp wide, which is index 0 in the menu
                // click listener.
                listView.setMenuCreator(new SwipeMenuCreator() {
                    @Override
                    public void create(SwipeMenu menu) {
                        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x33, 0x34)));
                        deleteItem.setWidth(UiUtil.dip2px(mContext, 90));
                        deleteItem.setIcon(R.mipmap.text_delete);
                        menu.addMenuItem(deleteItem);
                    }
                });
                listView.setAdapter(orderAdapter);

                // Opens the order detail screen with the clicked order's id and number, plus the
                // flight's cities, date and number, all read from the entity this row was bound
                // to.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // 航班信息
                        List<OrderListInfo.OrderListEntity.OrdersEntity> infoList = info.getOrders();
                        bundle.putString("orderId", infoList.get(position).getOrderId());
                        bundle.putString("orderNo", infoList.get(position).getOrderNo());
                        bundle.putString("arrive", info.getArrive());
                        bundle.putString("depart", info.getDepart());
                        bundle.putString("departDate", info.getTakeoffDate());
                        bundle.putString("flightNo", info.getFlightNo());
                        readyGo(OrderDetailActivity.class, bundle);
                    }
                });

                listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(int menuPosition, SwipeMenu menu, int index) {
                        switch (index) {
                            case 0:
                                // Saves the flight row index and the order index so
                                // deleteOrderSuccess can remove the same entry once the presenter
                                // reports success; nothing is removed before that.
                                orderListPositon = position;
                                orderPositon = menuPosition;
                                presenter.clickDeleteOrder(TAG_LOG, infoList.get(menuPosition).getOrderId());
                                break;
                        }
                        return false;
                    }
                });
                } else {
                    listView.setAdapter(null);
                }
            }
        };

        myOrderLv.setAdapter(adapter);

        // The presenter is created after the adapter and before changeSelectButton, because the
        // tab change calls getData, which uses the presenter and, through showOrderList, the
        // adapter.
        presenter = new MyOrderPresenterImpl(this, this);

        // Selecting the starting tab also starts the first load.
        changeSelectButton(orderStatus);
    }

    // 获取netWork数据
    private void getData() {
        // The loading view is shown before the request only when the device is connected.
        // Otherwise a network error view is shown, and tapping it sends the request again
        // directly, without showing the loading view.
        if (NetUtils.isNetworkConnected(mContext)) {
            toggleShowLoading(true, null);
            presenter.getOrderList(TAG_LOG, orderStatus);
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getOrderList(TAG_LOG, orderStatus);
                }
            });
        }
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

    // MyOrderView

    @Override
    public void showOrderList(final OrderListInfo info) {
        // The work is posted to the UI thread so the list and the adapter are only changed there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleShowLoading(false, null);

                List<OrderListInfo.OrderListEntity> infoList = info.getOrderList();
                // Clearing and refilling keeps the same list object that the adapter reads, and
                // the new flights replace all the old ones.
                if (orderListInfos.size()>0) {
                    orderListInfos.clear();
                }
                orderListInfos.addAll(infoList);

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg, int imgId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows a fixed no-data image with empty text. Tapping it closes this screen and
                // opens MainActivity with jumpType 0.
                toggleShowEmpty(true, "", R.mipmap.shopbag_no_data, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putInt("jumpType", 0);
                        readyGo(MainActivity.class, bundle);
                    }
                });
            }
        });
    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {
        // Retrying from the error view asks for the list again with the current status.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getOrderList(TAG_LOG, orderStatus);
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        // Hides the loading view and shows the presenter's message as a short toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleShowLoading(false, null);
                ToastUtil.showShortToast(mContext, msg);
            }
        });
    }

    /**
     * Indexes set by the swipe delete menu: orderPositon is the order within a flight, and
     * orderListPositon is the flight row.
     */
    private int orderPositon;
    private int orderListPositon;
    @Override
    public void deleteOrderSuccess(String msg) {
        // delete target order
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: if flight row 2 had one order and order 0 is removed, its orders list
                // becomes empty. Row 2 itself is then dropped, and later rows move up one place.
                orderListInfos.get(orderListPositon).getOrders().remove(orderPositon);

                if (orderListInfos.get(orderListPositon).getOrders().size()<1) {
                    orderListInfos.remove(orderListPositon);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void cancelOrderSuccess(String msg) {
    }


    @Override
    public void onClick(View v) {
        // Each tab sets its status code and reselects, which reloads the list; tapping the current
        // tab reloads it too.
        switch (v.getId()){
            case R.id.my_order_category_all_layout:
                orderStatus = "0";
                changeSelectButton(orderStatus);
                break;
            case R.id.my_order_category_pay_layout:
                orderStatus = "1";
                changeSelectButton(orderStatus);
                break;

            case R.id.my_order_category_reserver_layout:
                orderStatus = "2";
                changeSelectButton(orderStatus);
                break;

            case R.id.my_order_category_comment_layout:
                orderStatus = "3";
                changeSelectButton(orderStatus);
                break;

            default:
                break;
        }
    }

    /**
     * Shows the underline under the chosen tab only, then loads data for that tab. A code outside
     * "0" to "3" changes nothing and loads nothing.
     */
    private void changeSelectButton(final String type) {
        switch (type) {
            case "0":
                mCategoryAllLine.setVisibility(View.VISIBLE);
                mCategoryPayLine.setVisibility(View.INVISIBLE);
                mCategoryReserverLine.setVisibility(View.INVISIBLE);
                mCategoryCommentLine.setVisibility(View.INVISIBLE);

                getData();

                break;
            case "1":
                mCategoryAllLine.setVisibility(View.INVISIBLE);
                mCategoryPayLine.setVisibility(View.VISIBLE);
                mCategoryReserverLine.setVisibility(View.INVISIBLE);
                mCategoryCommentLine.setVisibility(View.INVISIBLE);

                getData();
                break;
            case "2":
                mCategoryAllLine.setVisibility(View.INVISIBLE);
                mCategoryPayLine.setVisibility(View.INVISIBLE);
                mCategoryReserverLine.setVisibility(View.VISIBLE);
                mCategoryCommentLine.setVisibility(View.INVISIBLE);

                getData();
                break;
            case "3":
                mCategoryAllLine.setVisibility(View.INVISIBLE);
                mCategoryPayLine.setVisibility(View.INVISIBLE);
                mCategoryReserverLine.setVisibility(View.INVISIBLE);
                mCategoryCommentLine.setVisibility(View.VISIBLE);

                getData();

                break;
        }
    }
}
