/*
 * Passes the chosen date to its one callback as a plain String.
 */
package com.renbevan.gpc.droid.listener;

/**
 * 选择提货机场的日期
 */
public interface ChoiseAirportDateListener {
    void date(String date);
}
