/*
 * Rate-limits the permission prompt. saveTime stamps the current wall-clock time into private
 * preferences. isShowPermission is true until a stamp exists, and true again once that stamp is
 * over 48 hours old.
 */
package com.norsanor.commonmodule.sp

import android.content.Context
import android.content.SharedPreferences
import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * 权限提示的时间间隔
 */
object SpTime {

    private const val SP_NAME = "sp_time"
    private const val KEY_TIME = "key_permission_time"

    /** 48 小时 */
    private const val INTERVAL = 48 * 60 * 60 * 1000L

    private val sp: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * 从未保存过，或距上次 saveTime() 超过 48 小时
     */
    fun isShowPermission(): Boolean {
        val time = sp.getLong(KEY_TIME, 0L)
        // 0 doubles as "never saved". The comparison is strict, so exactly 48 hours after saving
        // still gives false, and a clock set back before the stamp also gives false.
        return time == 0L || System.currentTimeMillis() - time > INTERVAL
    }

    fun saveTime() {
        sp.edit().putLong(KEY_TIME, System.currentTimeMillis()).apply()
    }
}
