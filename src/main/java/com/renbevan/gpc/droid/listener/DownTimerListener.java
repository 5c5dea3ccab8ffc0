/*
 * A single callback, stop, with no time or result passed in.
 */
package com.renbevan.gpc.droid.listener;

/**
 * 逆向倒计时结束后停止计时
 */

public interface DownTimerListener {

    void stop();

}
