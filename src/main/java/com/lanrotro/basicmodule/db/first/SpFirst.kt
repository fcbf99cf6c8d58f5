/*
 * Persists the agreement flag in a private SharedPreferences file; ApplicationHelper reads it to
 * decide whether to run the gated initialisation.
 */
package com.lanrotro.basicmodule.db.first

import android.content.Context
import android.content.SharedPreferences
import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * 首次启动相关的存储：是否已同意隐私协议
 */
object SpFirst {

    private const val SP_NAME = "sp_first"
    private const val KEY_I_KNOW = "key_i_know"

    /**
     * Looked up on every access rather than cached, so BaseApplication.instance must be set first.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * 是否已同意隐私协议，从未保存过时为 false
     */
    fun isKnow(): Boolean {
        return sp.getBoolean(KEY_I_KNOW, false)
    }

    fun saveIKnow(know: Boolean) {
        sp.edit().putBoolean(KEY_I_KNOW, know).apply()
    }
}
