/*
 * The same four load outcomes as the paged listener, without page numbers.
 */
package com.renbevan.gpc.droid.listener;

public interface BaseSingleLoadedListener<T> {
    void onSuccess(T data);
    void onEmpty(T data);
    void onError(String message);
    void onException(String message);
}
