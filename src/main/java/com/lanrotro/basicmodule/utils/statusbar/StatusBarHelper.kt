/*
 * Works through window flags and the deprecated systemUiVisibility API; the bar height comes from
 * the platform dimen resource via getStatusBarHeight.
 */
package com.lanrotro.basicmodule.utils.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏
 */
object StatusBarHelper {

    /**
     * 透明状态栏。传入 view（通常是标题栏）时内容延伸到状态栏下面，view 顶部加上状态栏高度的内边距，
     * 让它的背景铺到状态栏；view 为 null 时内容仍从状态栏下方开始。
     */
    @Suppress("DEPRECATION")
    fun initGradientStatusBar(activity: Activity, view: View?) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor only takes effect with this flag, and the translucent flag is cleared
        // because it would override that color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        if (view != null) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Adds to the existing top padding, so it should be called once per view; a second
            // call adds another bar height.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + getStatusBarHeight(activity),
                view.paddingRight,
                view.paddingBottom
            )
        }
    }

    private fun getStatusBarHeight(activity: Activity): Int {
        val resId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Falls back to 0 when the resource is missing, leaving the padding unchanged.
        return if (resId > 0) activity.resources.getDimensionPixelSize(resId) else 0
    }
}
