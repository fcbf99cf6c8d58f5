/*
 * Reads pixel width from the Application's resources, so no Activity is needed.
 */
package com.lanrotro.basicmodule.utils

import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * 屏幕工具
 */
object ScreenUtil {

    /**
     * 屏幕宽度，单位 px
     */
    fun getScreenWidth(): Int {
        return BaseApplication.instance.resources.displayMetrics.widthPixels
    }
}
