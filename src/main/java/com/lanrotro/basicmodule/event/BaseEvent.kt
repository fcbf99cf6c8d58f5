package com.lanrotro.basicmodule.event

/**
 * EventBus 事件基类
 */
open class BaseEvent()
