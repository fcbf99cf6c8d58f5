/*
 * Formats millisecond timestamps with a pattern and turns second counts into a clock-style
 * countdown.
 */
package com.lanrotro.basicmodule.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间工具
 */
object TimeUtils {

    /**
     * 毫秒时间戳按 pattern 格式化，如 "yyyy-MM-dd HH:mm:ss"
     */
    fun getStrTime(millis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    /**
     * 倒计时秒数转 "HH:mm:ss"，小时不按天折算
     */
    fun getCountDown(seconds: Long): String {
        // For example 90061 seconds gives 25:01:01; hours above 99 simply print more digits.
        val hour = seconds / 3600
        val minute = seconds % 3600 / 60
        val second = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
    }
}
