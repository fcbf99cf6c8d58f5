package com.lanrotro.basicmodule.event

/**
 * 登录状态变化：true 登录成功，false 登录失效或退出
 */
class LoginStatusEvent(val isLogin: Boolean) : BaseEvent()
