package com.lanrotro.basicmodule.event

/**
 * 收到新消息（推送通知或消息已读），订阅者据此刷新未读标识
 */
class MessageEvent : BaseEvent()
