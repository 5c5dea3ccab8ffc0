/*
 * Extends BaseView with three callbacks, for show, refresh and load, that each take a whole
 * CategoryGroup.
 */
package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.CategoryGroup;
import com.renbevan.gpc.droid.view.base.BaseView;

public interface CategoryGroupView extends BaseView {

    void showCategoryGroupData(CategoryGroup categoryGroup);
    void refreshCategoryGroupData(CategoryGroup categoryGroup);
    void loadCategoryGroupData(CategoryGroup categoryGroup);
}
