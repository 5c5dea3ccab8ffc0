package com.renbevan.gpc.droid.widgets.menulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu items of one row, in the order they were added (the index a click reports).
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
