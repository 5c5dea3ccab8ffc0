/*
 * Connects BrandDetailActivity's annotated view fields to the views in its layout, and clears them
 * again. bind looks up each of seventeen ids in source with findRequiredView, casts the view to
 * the field's declared type with castView and stores it on the target. unbind sets the same
 * seventeen fields back to null. The quoted strings name the field for ButterKnife's error
 * messages, so a missing id or a wrong widget type fails during bind rather than at first use.
 * After unbind, any use of those fields throws NullPointerException.
 */
package com.renbevan.gpc.droid.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renbevan.gpc.droid.R;

/**
 * The binder writes the activity's fields directly, which works because they are package-private
 * and it sits in the same package.
 */
public class BrandDetailActivity$$ViewBinder<T extends com.renbevan.gpc.droid.activity
        .BrandDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The local view is reused for every lookup. Each pair of lines finds one id and then
        // casts and assigns it, so the pairs do not depend on each other's order.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source, and
        // the quoted description goes into that message.
        view = finder.findRequiredView(source, R.id.shop_loading_layout, "field 'shop_loading_layout'");
        // castView converts to the type the assignment expects, here RGPullRefreshLayout. A layout
        // that uses another widget class for this id fails with a cast error naming the field.
        target.shop_loading_layout = finder.castView(view, R.id.shop_loading_layout, "field 'shop_loading_layout'");
        view = finder.findRequiredView(source, R.id.search_brand_detail, "field 'search_brand_detail'");
        target.search_brand_detail = finder.castView(view, R.id.search_brand_detail, "field 'search_brand_detail'");
        view = finder.findRequiredView(source, R.id.go_back, "field 'goBack'");
        target.goBack = finder.castView(view, R.id.go_back, "field 'goBack'");
        view = finder.findRequiredView(source, R.id.brand_share, "field 'brandShare'");
        target.brandShare = finder.castView(view, R.id.brand_share, "field 'brandShare'");
        view = finder.findRequiredView(source, R.id.brand_detail_top_Img, "field 'brandTopImg'");
        target.brandTopImg = finder.castView(view, R.id.brand_detail_top_Img, "field 'brandTopImg'");
        view = finder.findRequiredView(source, R.id.brand_detail_nameEn, "field 'brandNameEn'");
        target.brandNameEn = finder.castView(view, R.id.brand_detail_nameEn, "field 'brandNameEn'");
        view = finder.findRequiredView(source, R.id.brand_detail_nameZh, "field 'brandNameZh'");
        target.brandNameZh = finder.castView(view, R.id.brand_detail_nameZh, "field 'brandNameZh'");
        view = finder.findRequiredView(source, R.id.ctivity_top_look_story, "field 'ctivity_top_look_story'");
        target.ctivity_top_look_story = finder.castView(view, R.id.ctivity_top_look_story, "field 'ctivity_top_look_story'");
        view = finder.findRequiredView(source, R.id.arraw_down, "field 'arrawDown'");
        target.arrawDown = finder.castView(view, R.id.arraw_down, "field 'arrawDown'");
        view = finder.findRequiredView(source, R.id.brand_story_up, "field 'brand_story_up'");
        target.brand_story_up = finder.castView(view, R.id.brand_story_up, "field 'brand_story_up'");
        view = finder.findRequiredView(source, R.id.shop_attention, "field 'shopAttentionLL'");
        target.shopAttentionLL = finder.castView(view, R.id.shop_attention, "field 'shopAttentionLL'");
        view = finder.findRequiredView(source, R.id.single_proCount, "field 'singleProCount'");
        target.singleProCount = finder.castView(view, R.id.single_proCount, "field 'singleProCount'");
        view = finder.findRequiredView(source, R.id.hot_proCount, "field 'hotProCount'");
        target.hotProCount = finder.castView(view, R.id.hot_proCount, "field 'hotProCount'");
        view = finder.findRequiredView(source, R.id.brand_story, "field 'brandStory'");
        target.brandStory = finder.castView(view, R.id.brand_story, "field 'brandStory'");
        // brand_detail_gl is bound to a GridView field, which the activity later gives its product
        // adapter.
        view = finder.findRequiredView(source, R.id.brand_detail_gl, "field 'brandGV'");
        target.brandGV = finder.castView(view, R.id.brand_detail_gl, "field 'brandGV'");
        view = finder.findRequiredView(source, R.id.activity_brand_header, "field 'activity_brand_header'");
        target.activity_brand_header = finder.castView(view, R.id.activity_brand_header, "field 'activity_brand_header'");
        view = finder.findRequiredView(source, R.id.attention_brand, "field 'attention_brand'");
        target.attention_brand = finder.castView(view, R.id.attention_brand, "field 'attention_brand'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here. A field added to bind needs a matching line
        // here, or the target keeps its reference to that view.
        target.shop_loading_layout = null;
        target.search_brand_detail = null;
        target.goBack = null;
        target.brandShare = null;
        target.brandTopImg = null;
        target.brandNameEn = null;
        target.brandNameZh = null;
        target.ctivity_top_look_story = null;
        target.arrawDown = null;
        target.brand_story_up = null;
        target.shopAttentionLL = null;
        target.singleProCount = null;
        target.hotProCount = null;
        target.brandStory = null;
        target.brandGV = null;
        target.activity_brand_header = null;
        target.attention_brand = null;
    }
}
