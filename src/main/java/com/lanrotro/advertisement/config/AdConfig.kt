package com.lanrotro.advertisement.config

/**
 * 广告配置
 */
open class AdConfig {

    /**
     * These are global switches. With OPEN_AD false, splash requests are dismissed at once unless
     * it is enabled at runtime.
     */
    companion object {
        /**
         * true 开启广告 假不开启广告
         */
        var OPEN_AD = false

        /**
         * 是否打开测试
         */
        var IS_DEBUG = false
    }

    /**
     * APPID 申请的穿山甲AppID
     */
    val appId = "YOUR_PANGLE_APP_ID"

    /**
     * 开屏广告位ID 申请的穿山甲广告ID
     */
    val splash = "887621688"



    val insertInfo = "947105072"
}
