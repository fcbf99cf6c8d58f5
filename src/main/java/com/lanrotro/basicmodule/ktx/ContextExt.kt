/*
 * Ignores the receiver Context and always goes through ToastUtil.
 */
package com.lanrotro.basicmodule.ktx

import android.content.Context
import com.lanrotro.basicmodule.utils.ToastUtil

/**
 * 显示短吐司
 */
fun Context.toast(msg: CharSequence) {
    ToastUtil.showToast(msg)
}
