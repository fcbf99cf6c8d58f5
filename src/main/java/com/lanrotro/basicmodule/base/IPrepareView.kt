package com.lanrotro.basicmodule.base

import android.os.Bundle

/**
 * 页面初始化流程，BaseActivity / BaseFragment 按顺序调用
 */
interface IPrepareView {

    /** 初始化页面数据（如路由参数） */
    fun initSuperData()

    /** 初始化 view */
    fun initView(savedInstanceState: Bundle?)

    /** 初始化监听 */
    fun initListener()

    /** 初始化请求结果的监听 */
    fun initResponseListener()

    /** 初始化数据 */
    fun initData()

    /** 注册 EventBus */
    fun initEventBus()

    /**
     * 是否使用 EventBus。默认 false：EventBus 注册没有 @Subscribe 方法的类时会抛异常，
     * 需要接收事件的页面重写为 true。
     */
    fun useEventBus(): Boolean = false
}
