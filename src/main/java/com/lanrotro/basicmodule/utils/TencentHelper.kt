/*
 * Opens a QQ chat through a view intent and shows a toast instead of crashing when nothing can
 * handle it.
 */
package com.lanrotro.basicmodule.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * 腾讯相关跳转
 */
object TencentHelper {

    /**
     * 打开与 qq 的 QQ 临时会话。没有能打开的应用（未安装 QQ）时提示，不崩溃。
     */
    fun startQqChat(qq: String, activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq"))
        if (intent.resolveActivity(activity.packageManager) == null) {
            ToastUtil.showToast("未安装QQ")
            return
        }
        // The catch covers a handler that disappears between the check above and the launch.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showToast("未安装QQ")
        }
    }
}
