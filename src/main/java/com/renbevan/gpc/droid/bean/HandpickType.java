/*
 * Describes one home section by a layout string, an activity id and a nested discovery record that
 * holds a find id; all fields are read-only here and null unless filled.
 */
package com.renbevan.gpc.droid.bean;

/**
 * A hand-picked home section: its inside layout, activity and discovery ids.
 */
public class HandpickType {
    private String insideLayout;
    private String activeId;
    private DiscoverBean discover;

    public String getInsideLayout() {
        return insideLayout;
    }

    public String getActiveId() {
        return activeId;
    }

    public DiscoverBean getDiscover() {
        return discover;
    }

    public static class DiscoverBean {
        private String findId;

        public String getFindId() {
            return findId;
        }
    }
}
