/*
 * Passes ad requests to the Bytedance ad plug singleton, with one method per ad format. Callers
 * share a single AdManage from getInstance. The IS_BYTEDANCE companion flag gates the banner,
 * full-screen, reward video and info-flow calls. The splash call instead uses its own isBytedance
 * argument and first checks AdConfig.OPEN_AD. When a gate is closed nothing is requested, and only
 * the splash path still reports back to its callback.
 */
package com.lanrotro.advertisement

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.FullAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfig
import kotlin.jvm.JvmStatic

class AdManage {

    fun init(context: Context) {
        // getInstance may return null, in which case this and every later plug call do nothing.
        BytedanceAdPlug.getInstance()?.init(context)
    }

    fun showSplashAd(
        isBytedance: Boolean,
        context: Context,
        container: ViewGroup,
        callBack: SplashAdCallBack
    ) {
        // With ads switched off globally, the callback is told the ad was dismissed at once, so
        // the caller carries on as if the splash had finished.
        if (!AdConfig.OPEN_AD) {
            callBack.onAdDismissed()
            return
        }
        // When isBytedance is false, nothing is shown and no callback fires, so a caller waiting
        // on the callback would wait forever.
        if (isBytedance) {
            BytedanceAdPlug.getInstance()?.showSplashAd(context, container, callBack)
        }
    }

    /**
     * 显示插屏广告。
     * @param context Activity 上下文
     * @param adPosId 广告位 ID
     * @param callBack 广告回调接口
     */
    fun showFullScreenAd(context: Activity, adPosId: String, callBack: FullAdCallBack) {
        // IS_BYTEDANCE is read on every call, so changing it takes effect for the next request.
        if (IS_BYTEDANCE) {
            BytedanceAdPlug.getInstance()?.showNewInsertAd(context, adPosId, callBack)
        }
    }

    /**
     * 显示 Banner 广告
     *
     * @param context  Activity 上下文
     * @param adPosId  广告 ID
     * @param container 广告容器
     * @param callBack 广告回调
     */
    fun showBannerAd(
        context: Activity,
        adPosId: String,
        container: ViewGroup,
        callBack: BaseAdCallBack
    ) {
        if (IS_BYTEDANCE) {
            BytedanceAdPlug.getInstance()?.showBannerAd(context, adPosId, container, callBack)
        }
    }

    /**
     * 显示激励视频广告
     */
    fun showRewardVideoAd(
        context: Activity,
        adPosId: String,
        callBack: RewardVideoAdCallBack
    ) {
        if (IS_BYTEDANCE) {
            BytedanceAdPlug.getInstance()?.showRewardVideoAd(context, adPosId, callBack)
        }
    }

    /**
     * 显示信息流广告
     *
     * @param context
     * @param codeId
     * @param callBack
     * @param width
     * @param height
     */
    fun showInfoFlowAd(
        context: Context,
        codeId: String,
        callBack: InfoFlowAdCallBack,
        width: Int,
        height: Int
    ) {
        if (IS_BYTEDANCE) {
            BytedanceAdPlug.getInstance()?.showInfoFlowAd(context, codeId, callBack, width, height)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        BytedanceAdPlug.getInstance()?.release()
    }

    /**
     * IS_BYTEDANCE is shared by every AdManage, since it lives in the companion.
     */
    companion object {

        /**
         * true 使用穿山甲广告
         */
        var IS_BYTEDANCE = true

        private var instance: AdManage? = null

        @JvmStatic
        fun getInstance(): AdManage? {
            if (instance == null) {
                // The null check is repeated inside the class lock so two threads that both saw
                // null cannot each create an instance.
                synchronized(AdManage::class.java) {
                    if (instance == null) {
                        instance = AdManage()
                    }
                }
            }
            return instance
        }
    }
}
