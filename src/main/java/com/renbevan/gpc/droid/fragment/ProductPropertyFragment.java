/*
 * Shows a product's properties as name and value rows in a list. Callers hand the properties in
 * through setResource, which appends them to the fragment's own list. When the views are set up,
 * initViewsAndEvents calls loadProperty, which builds an adapter over that list and attaches it to
 * listView. Call setResource before the views are initialised, or loadProperty finds the list
 * empty and attaches nothing.
 */
package com.renbevan.gpc.droid.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renbevan.gpc.droid.R;
import com.renbevan.gpc.droid.base.BaseFragment;
import com.renbevan.gpc.droid.base.JavaBeanBaseAdapter;
import com.renbevan.gpc.droid.bean.ProductDetail;
import com.renbevan.gpc.droid.util.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class ProductPropertyFragment extends BaseFragment {
    @Bind(R.id.listView)
    ListView listView;

    private JavaBeanBaseAdapter<ProductDetail.ProductDetailBean.PropertyListBean> adapter;
    /**
     * Starts out empty, so setResource can append to it before the views exist. The adapter is
     * then built over this same list object.
     */
    private List<ProductDetail.ProductDetailBean.PropertyListBean> list=new ArrayList<>();
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        listView.setFocusable(false);
        loadProperty();
    }



    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    public void loadProperty(){
        if (list != null) {
            // With no items, no adapter is set and the list view stays blank. This happens, for
            // example, when setResource was not called before initViewsAndEvents.
            if (list.size()>0) {

                adapter = new JavaBeanBaseAdapter<ProductDetail.ProductDetailBean.PropertyListBean>(mContext, R.layout.item_goods_standard, list) {
                    @Override
                    protected void bindView(int position, ViewHolder holder, ProductDetail.ProductDetailBean.PropertyListBean object) {
                        TextView propertyKey = (TextView) holder.getView(R.id.tv_standard_key);
                        TextView properrtyValue = (TextView) holder.getView(R.id.tv_standard_value);
                        propertyKey.setText(object.getPropertyName());
                        properrtyValue.setText(object.getPropertyValueName());
                    }
                };
                listView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fm_product_property;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onEventBackgroundComming(EventCenter eventCenter) {

    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every row twice. The raw
     * List type means element types are not checked here, and addAll throws on a null argument.
     */
    public void setResource(List list) {
        this.list.addAll(list);
    }
}
