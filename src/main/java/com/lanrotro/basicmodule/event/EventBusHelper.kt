/*
 * Wraps the default EventBus so register and unregister can be called repeatedly: each checks
 * isRegistered first. post delivers to whoever is registered at that moment.
 */
package com.lanrotro.basicmodule.event

import org.greenrobot.eventbus.EventBus

/**
 * EventBus 封装
 */
object EventBusHelper {

    /**
     * 已注册时不再注册（EventBus 重复注册会抛异常）。subscriber 必须有 @Subscribe 方法。
     */
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
