package com.renbevan.gpc.droid.util;

/**
 * 事件处理的发送类
 * <p/>
 * 使用方法(用滑动的事件当参考):
 * <p/>
 * <p/>
 * 请在MainActivity的OnCreate方法里注册事件处理方法# 当有滑动事件发生的时候执行onEvent方法。---也是在当前Activity内
 * <p/>
 * EventBus.getDefault().register(this);
 * <p/>
 * <p/>
 * 相应的,事件的发起一般放在Fragment里面发起,如果是同一的Activity里面的事件---也是在当前Activity内
 * <p/>
 * EventBus.getDefault().post(new EventCenter<Boolean>(EVENT_SLIDING_TO_TOP));
 * <p/>
 * <p/>
 * 注意!!!!!!!!!!!!!   !!!!!!!!!!!!! 离开Activity的时候请再此方法里面添加代码
 * @OverridepublicvoidonDestroy(){ super.onDestroy();//注销事件
 * EventBus.getDefault().unregister(this); } 特别注意， 通讯的双方不能在同一个Class文件里面， 否则不会有任何反应
 */
public class EventCenter<T> {
    /**
     * Both constructors overwrite this value, so -1 is never observed.
     */
    private int eventCode = -1;
    private T data;

    /**
     * 通过消息来发送数据
     *
     * @param eventCode
     * @param data
     */
    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    /**
     * 通过消息吗来发送数据-
     *
     * @param eventCode
     */
    public EventCenter(int eventCode) {
        // Code-only events carry null data, and getData returns null for them.
        this(eventCode, null);
    }

    /**
     * 获取情动消息
     *
     * @return
     */
    public int getEventCode() {
        return eventCode;
    }

    /**
     * 获取数据
     *
     * @return
     */
    public T getData() {
        return data;
    }
}
