/*
 * Puts plain text on the system clipboard with the label "text", replacing the previous clip. The
 * clipboard service is looked up from the application context on every call.
 */
package com.norsanor.commonmodule.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * 剪贴板
 */
object ClipboardManagerUtil {

    /**
     * 复制纯文本
     */
    fun setPrimaryClip(text: String) {
        val clipboardManager =
            BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
