package com.lanrotro.advertisement.base

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack

/**
 * This is the contract each ad network plugin implements. When callers omit them, the info flow
 * defaults are a count of 3 and a size of 300 by 180. Overriding functions cannot redeclare these
 * defaults and inherit them from here.
 */
interface IAdPlug {

    /**
     * 初始化
     *
     * @param context
     */
    fun init(context: Context)


    /**
     * 释放资源
     */
    fun release()

    /**
     * 加载开屏广告
     *
     * @param context
     * @param adContainer
     * @param callBack
     */
    fun showSplashAd(context: Context, adContainer: ViewGroup, callBack: SplashAdCallBack)

    /**
     * 释放插屏资源
     */
    fun releaseInsertAd()

    /**
     * 显示Banner广告
     *
     * @param context
     * @param codeId
     * @param container
     * @param callBack
     */
    fun showBannerAd(context: Activity, codeId: String, container: ViewGroup, callBack: BaseAdCallBack)

    /**
     * 释放Banner资源
     */
    fun releaseBannerAd()

    /**
     * 显示激励视频
     *
     * @param context
     * @param codeId
     * @param callBack
     */
    fun showRewardVideoAd(context: Activity, codeId: String, callBack: RewardVideoAdCallBack)

    /**
     * 释放激励视频
     */
    fun releaseRewardVideoAd()

    /**
     * 加载信息流广告
     * @param context
     * @param adPosId
     * @param adCount
     * @param width
     * @param height
     */
    fun loadInfoFlowAd(context: Context,adPosId: String,adCount:Int = 3,width: Int = 300, height: Int = 180)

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
        width: Int = 300,
        height: Int = 180
    )

    /**
     * 释放信息流广告
     */
    fun releaseInfoFlowAd()
}
