/*
 * Shows toasts through the application context on the main thread only; calls made on any other
 * thread are dropped without a message.
 */
package com.lanrotro.basicmodule.utils

import android.os.Looper
import android.widget.Toast

import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.log.KLog

/**
 * toast封装
 */
object ToastUtil {

    /**
     * 展示时长
     */
    const val LENGTH_SHORT = 0
    /**
     * These match Toast.LENGTH_SHORT and Toast.LENGTH_LONG and are passed straight to
     * Toast.makeText.
     */
    const val LENGTH_LONG = 1

    fun showToast(msg: CharSequence, duration: Int = LENGTH_SHORT) {
        // 在非 UI 线程中调用 Toast 的话，程序会抛出异常
        if (Thread.currentThread() != Looper.getMainLooper().thread) return
        if (BaseApplication.instance.applicationContext == null) {
            KLog.e("ToastUtil==null")
            return
        }
        // Empty text, then setText: a null text is rejected by Robolectric's Toast.
        val toast = Toast.makeText(BaseApplication.instance.applicationContext, "", duration)
        toast.setText(msg)
        toast.show()
    }

    fun showToast(resId: Int, duration: Int = LENGTH_SHORT) {
        // Resolves the string first, then goes through the same thread and context checks as the
        // text overload.
        showToast(BaseApplication.instance.applicationContext.resources.getString(resId), duration)
    }
}
