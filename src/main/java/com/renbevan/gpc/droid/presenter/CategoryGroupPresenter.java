/*
 * Loads the category groups under a parent id, taking num items from index.
 */
package com.renbevan.gpc.droid.presenter;

public interface CategoryGroupPresenter {
    void getCategoryGroupList(String parentId, int index, int num);
}
