/*
 * Starts the Bytedance ad SDK once and hands out its ad manager. init builds a TTAdConfig from the
 * app ID in AdConfigManager and the debug flag in AdConfig, then calls TTAdSdk.init. The sInit
 * flag records that this happened, and get throws until it is set.
 */
package com.lanrotro.advertisement.bytedance

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.advertisement.config.AdConfigManager

object TTAdManagerHolder {
    private var sInit = false
    fun init(context: Context) {
        doInit(context)
    }

    //穿山甲广告sdk的初始化操作
    private fun doInit(context: Context) {
        // If building the config or TTAdSdk.init throws, the error is only printed. sInit then
        // stays false, so the next init call tries again.
        try {
            if (!sInit) {
                TTAdSdk.init(context, buildConfig(context), object : TTAdSdk.InitCallback {
                    override fun success() {
                    }

                    override fun fail(code: Int, msg: String?) {
                    }
                })
                // The flag is set once TTAdSdk.init returns, not in the success callback. A
                // reported failure therefore does not block get, and later init calls do not
                // retry.
                sInit = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildConfig(context: Context): TTAdConfig? {
        return TTAdConfig.Builder()
                .appId(AdConfigManager.getInstance().appId)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(AdConfig.IS_DEBUG) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 3) //允许直接下载的网络类型
                .supportMultiProcess(false)
                .build()
    }

    fun get(): TTAdManager? {
        // Throws rather than returning null when init has not run or threw before finishing.
        if (!sInit) {
            throw RuntimeException("TTAdSdk is not init, please check.")
        }
        return TTAdSdk.getAdManager()
    }
}
