/*
 * Declares an error callback and a result callback, each taking a String.
 */
package com.renbevan.gpc.droid.view;

public interface WriteComentsView {
    void requestError(String msg);
    void writeComentsData(String jsonObject);
}
