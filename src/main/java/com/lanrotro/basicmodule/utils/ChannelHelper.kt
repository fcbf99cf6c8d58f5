/*
 * Reads the app's distribution channel, either from the UMENG_CHANNEL manifest meta-data or from
 * the Walle channel info through WalleChannelReader.
 */
package com.lanrotro.basicmodule.utils

import android.content.pm.PackageManager

import com.meituan.android.walle.WalleChannelReader
import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * 渠道助手
 */
object ChannelHelper {
    /**
     * 获取 UMENG 渠道
     */
    fun getChannel(): String {
        val appInfo = BaseApplication.instance.packageManager.getApplicationInfo(
            VersionUtils.getPackName(),
            PackageManager.GET_META_DATA
        )
        // Throws if the meta-data bundle or the UMENG_CHANNEL entry is absent.
        return appInfo.metaData.getString("UMENG_CHANNEL")!!
    }

    /**
     * 获取 Walle 渠道
     */
    fun getWalleChannel(): String {
        return WalleChannelReader.getChannel(BaseApplication.instance) ?: ""
    }
}
