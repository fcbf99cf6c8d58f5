/*
 * Logs at error level under the fixed tag, whatever the message.
 */
package com.lanrotro.log

import android.util.Log

/**
 * 日志工具
 */
object KLog {

    private const val TAG = "KLog"

    /**
     * msg 可以是字符串，也可以是任意对象（如参数 Map），按 toString() 输出；null 输出 "null"
     */
    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }
}
