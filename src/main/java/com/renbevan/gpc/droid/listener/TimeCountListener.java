package com.renbevan.gpc.droid.listener;

/**
 * 收到验证码后的发送时间
 */

public interface TimeCountListener {

    /**
     * 每秒刷新
     * @param time
     */
    void onTick(long time);

    /**
     * 倒计时结束
     */
    void onFinish();

}
