/*
 * Applies the same window flags as StatusBarHelper but always sets the layout-fullscreen flags, so
 * content draws under the bar and the caller must offset its own top views.
 */
package com.lanrotro.basicmodule.utils.statusbar

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * 状态栏、导航栏
 */
object StatusNavigationBar {

    /**
     * 沉浸式：状态栏透明，内容延伸到状态栏下面
     */
    @Suppress("DEPRECATION")
    fun setStatusBarTransparency(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
