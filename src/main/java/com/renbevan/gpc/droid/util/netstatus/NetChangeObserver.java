/*
 * Both network callbacks are empty, so an instance ignores every change.
 */
package com.renbevan.gpc.droid.util.netstatus;

/**
 * 网络状态观察者（默认实现类）
 *
 */
public class NetChangeObserver{

    public void onNetConnected(NetUtils.NetType type) {
    }

    public void onNetDisConnect() {
    }
}
