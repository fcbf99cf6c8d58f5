/*
 * Converts dp to pixels with the screen density, rounding to nearest by adding 0.5 before
 * truncating.
 */
package com.lanrotro.basicmodule.utils

import android.content.Context
import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * dp 与 px 转换
 */
object DpAndPx {

    fun dip2px(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // For example 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * 使用 Application 的屏幕密度
     */
    fun dip2px(dp: Float): Int {
        return dip2px(BaseApplication.instance, dp)
    }

    fun dp2px(dp: Float): Int {
        return dip2px(dp)
    }
}
