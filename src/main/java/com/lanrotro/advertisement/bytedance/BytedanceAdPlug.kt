/*
 * Connects the Bytedance open ad SDK to the app's IAdPlug interface. Each show or fetch method
 * builds an AdSlot, asks the TTAdManager obtained in init for a TTAdNative, loads an ad
 * asynchronously, and turns the SDK listener events into calls on the app's callback objects. One
 * shared instance is reached through getInstance, and init must run before any load. The methods
 * that use ttAdManager!! throw a NullPointerException if it is still null, while showSplashAd and
 * fetchFlowAd just do nothing. The latest banner, info-flow and full-screen ads are kept in fields
 * so the release methods can reach them.
 */
package com.lanrotro.advertisement.bytedance

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.lanrotro.advertisement.base.IAdPlug
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.FullAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.log.KLog

class BytedanceAdPlug : IAdPlug {

    /**
     * Each field holds the last ad of its kind, set by a load or through its setter; the matching
     * release method destroys whatever it holds at that moment.
     */
    private var mInfoFlowTTAd: TTNativeExpressAd? = null
    private var mBannerTTAd: TTNativeExpressAd? = null
    private var mInsertTTAd: TTNativeExpressAd? = null
    private var mNewInsertTTAd: TTFullScreenVideoAd? = null  //插屏广告
    /**
     * Stays null until init succeeds; if TTAdManagerHolder.init throws, it is never assigned.
     */
    private var ttAdManager: TTAdManager? = null

    /**
     * Prefix for KLog error lines; the trailing newline puts the SDK message on its own line.
     */
    val TAG_ERROR = "BytedanceAdPlug ERROR\n"

    companion object {
        private var instance: BytedanceAdPlug? = null

        @JvmStatic
        fun getInstance(): BytedanceAdPlug {
            if (instance == null) {
                synchronized(BytedanceAdPlug::class.java) {
                    if (instance == null) instance = BytedanceAdPlug()
                }
            }
            return instance!!
        }
    }

    override fun init(context: Context) {
        // Any exception from the holder is caught and printed, so a failed init leaves ttAdManager
        // null instead of crashing the caller.
        try {
            //穿山甲广告
            TTAdManagerHolder.init(context)
            ttAdManager = TTAdManagerHolder.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showSplashAd(context: Context, adContainer: ViewGroup, callBack: SplashAdCallBack) {

        // The code id comes from AdConfigManager rather than a parameter, so every splash request
        // uses the same configured slot.
        val adSlot = AdSlot.Builder().setCodeId(AdConfigManager.getInstance().splash)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build()

        // The trailing 3500 is the load timeout handed to loadSplashAd; when it runs out the SDK
        // reports onTimeout, which reaches the caller as onError("timeout").
        ttAdManager?.createAdNative(context)?.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            @MainThread
            override fun onError(code: Int, message: String) {
                KLog.e("$TAG_ERROR$message")
                callBack.onError(message)
            }

            @MainThread
            override fun onTimeout() {
                callBack.onError("timeout")
            }

            @MainThread
            override fun onSplashAdLoad(ad: TTSplashAd) {
                // An ad without a splash view cannot be placed, so it is reported as an error and
                // the container is left untouched.
                if (ad?.splashView == null) {
                    callBack.onError("splashView is null")
                    return
                }

                //把SplashView添加到ViewGroup中
                adContainer.removeAllViews()
                adContainer.addView(ad.splashView)
                //设置广告交互监听回调
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        callBack.onAdClicked()
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        callBack.onAdShow()
                    }

                    // A skip and a natural end both map to onAdDismissed, so the caller moves on
                    // the same way in either case.
                    override fun onAdSkip() {
                        callBack.onAdDismissed()
                    }

                    override fun onAdTimeOver() {
                        callBack.onAdDismissed()
                    }
                })
            }
        }, 3500)
    }

    override fun showRewardVideoAd(context: Activity, codeId: String, callBack: RewardVideoAdCallBack) {
        // Shared by the listener closures below: onRewardVerify writes it and onAdClose reads it,
        // so the reward decision waits until the ad is closed.
        var isReward = false
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setExpressViewAcceptedSize(500F, 500F) //期望模板广告view的size,单位dp
            .setImageAcceptedSize(1080, 1920) //这个参数设置即可，不影响模板广告的size
            .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .build()
        //step5:请求广告，调用激励视频广告异步请求接口
        ttAdManager!!.createAdNative(context).loadRewardVideoAd(
            adSlot,
            object : TTAdNative.RewardVideoAdListener {

                override fun onError(code: Int, message: String?) {
                    // A null or empty message becomes "onError", so the callback never gets blank
                    // text; for example, message "" gives "onError".
                    val msg = if (message == null || TextUtils.isEmpty(message)) "onError" else message
                    callBack.onError(msg)
                }

                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。

                override fun onRewardVideoCached() {}

                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    // The interaction listener is attached before showRewardVideoAd is called. If
                    // the SDK passes null, the ad is neither bound nor shown, and the callback
                    // hears nothing.
                    if (ad != null) {
                        //设置广告的交互回调
                        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow() {
                                callBack.onAdShow()
                            }

                            override fun onAdVideoBarClick() {
                                callBack.onAdClicked()
                            }

                            override fun onAdClose() {
                                //视频结束 判断是否获得赠送
                                if (isReward) {
                                    callBack.onReward()
                                }
                            }

                            override fun onVideoComplete() {
                                //播放完毕
                            }

                            override fun onVideoError() {
                                KLog.e("$TAG_ERROR RewardVideoError")
                                callBack.onError("onVideoError")
                            }

                            // Only the boolean is kept; the amount, name, code and msg are
                            // ignored.
                            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, msg: String?) {
                                isReward = rewardVerify
                            }

                            override fun onSkippedVideo() {
                                //播放中跳过视频
                            }
                        })
                    }
                    if (ad != null) {
                        // The ad is shown as soon as it has loaded, without waiting for
                        // onRewardVideoCached.
                        ad.showRewardVideoAd(context)
                    }
                }
            }
        )
    }

    /**
     * These accessors let other code read or swap the stored banner ad; swapping it changes which
     * ad releaseBannerAd destroys.
     */
    fun getMBannerTTAd(): TTNativeExpressAd? {
        return mBannerTTAd
    }

    fun setMBannerTTAd(mBannerTTAd: TTNativeExpressAd?) {
        this.mBannerTTAd = mBannerTTAd
    }

    override fun showBannerAd(context: Activity, codeId: String, container: ViewGroup, callBack: BaseAdCallBack) {
        // step3:创建AdSlot对象
        val adSlot = AdSlot.Builder().setCodeId(codeId)
            .setAdCount(1) //请求广告数量为1到3条
            .setExpressViewAcceptedSize(700F, 200F) //期望模板广告view的size,单位dp
            .setImageAcceptedSize(1080, 202).build()

        // step4:请求广告，调用feed广告异步请求接口

        ttAdManager!!.createAdNative(context).loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {

            @MainThread
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result is reported and leaves mBannerTTAd as it was.
                if (ads.isEmpty()) {
                    callBack.onError("ad empty")
                    return
                }
                mBannerTTAd = ads[0]
                val itemAd = mBannerTTAd!!
                // 10 * 1000 gives 10000, the carousel interval in milliseconds between banner
                // slides.
                itemAd.setSlideIntervalTime(10 * 1000)
                // The listener is bound before render() so that the render outcome reaches
                // BannerExpressInteractionListener together with the container.
                bindBannerAdListener(itemAd, container, callBack)
                itemAd.render()
            }

            @MainThread
            override fun onError(code: Int, message: String) {
                KLog.e("$TAG_ERROR$message")
                callBack.onError(message)
            }

        })
    }

    private fun bindBannerAdListener(ad: TTNativeExpressAd, container: ViewGroup, callBack: BaseAdCallBack) {
        ad.setExpressInteractionListener(BannerExpressInteractionListener(callBack, container))
    }

    fun getMInfoFlowTTAd(): TTNativeExpressAd? {
        return mInfoFlowTTAd
    }

    fun setMInfoFlowTTAd(mInfoFlowTTAd: TTNativeExpressAd?) {
        this.mInfoFlowTTAd = mInfoFlowTTAd
    }

    /**
     * Width and height are converted to float dp for the express size, so 300 and 200 become 300f
     * by 200f. Only the first returned ad is used and stored for releaseInfoFlowAd.
     */
    override fun showInfoFlowAd(context: Context, codeId: String, callBack: InfoFlowAdCallBack, width: Int, height: Int) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1) //请求广告数量为1到3条
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat()) //期望模板广告view的size,单位dp
            .build()
        ttAdManager!!.createAdNative(context).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                callBack.onError(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ads.isEmpty()) {
                    callBack.onError("ad empty")
                    return
                }
                // Only ads[0] is used, even if the SDK returns more than one.
                mInfoFlowTTAd = ads[0] //拿到广告实例
                // The listener is bound before render() so that the render result is delivered to
                // the callback.
                bindInfoAdListener(mInfoFlowTTAd!!, callBack)
                if (mInfoFlowTTAd != null) {
                    mInfoFlowTTAd!!.render()
                }
            }
        })
    }

    /**
     * The rendered view is handed to the caller through onRenderSuccess for it to place. A render
     * failure goes to onError with the SDK's message, and the reported width and height are
     * ignored.
     */
    private fun bindInfoAdListener(ad: TTNativeExpressAd, callBack: InfoFlowAdCallBack) {
        //设置广告交互回调
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                //点击事件
                callBack.onAdClicked()
            }

            override fun onAdShow(view: View, type: Int) {
                //展示事件
                callBack.onAdShow()
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                //模板渲染失败事件
                callBack.onError(msg)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                //模板渲染成功
                callBack.onRenderSuccess(view)
            }
        })
    }


    fun getMInsertTTAd(): TTNativeExpressAd? {
        return mInsertTTAd
    }

    fun setMInsertTTAd(mInsertTTAd: TTNativeExpressAd?) {
        this.mInsertTTAd = mInsertTTAd
    }

    override fun loadInfoFlowAd(context: Context, adPosId: String, adCount: Int, width: Int, height: Int) {}

    private fun bindInsertAdListener(activity: Activity, ad: TTNativeExpressAd, callBack: BaseAdCallBack) {
        ad.setExpressInteractionListener(
            InsertAdInteractionListener(callBack, ad, activity)
        )
    }

    /**
     * Calls destroy on the stored insert ad and does nothing when none is held.
     */
    override fun releaseInsertAd() {
        mInsertTTAd?.run {
            destroy()
        }
    }


    fun getMNewInsertTTAd(): TTFullScreenVideoAd? {
        return mNewInsertTTAd
    }

    fun setMNewInsertTTAd(mNewInsertTTAd: TTFullScreenVideoAd?) {
        this.mNewInsertTTAd = mNewInsertTTAd
    }

    /**
     * Requests a vertical full-screen video at a 500 by 500 express size with deep links allowed.
     * Loading stores the ad and binds its listener, but playback starts only in the cached
     * callback.
     */
    fun showNewInsertAd(context: Activity, adPosId: String, callBack: FullAdCallBack) {
        val adSlot = AdSlot.Builder()
            .setCodeId(adPosId)
            .setExpressViewAcceptedSize(500f, 500f)
            .setSupportDeepLink(true)

            .setOrientation(TTAdConstant.VERTICAL)
            .build()

        ttAdManager!!.createAdNative(context).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // A null message is passed on as an empty string.
                callBack.onError(message ?: "")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                if (ad == null) {
                    callBack.onError("ad empty")
                    return
                }
                // Stored in the field because the no-argument cached callback has no ad parameter
                // and must read it from here.
                mNewInsertTTAd = ad
                bindInsertNewAdListener(context, mNewInsertTTAd!!, callBack)

            }

            override fun onFullScreenVideoCached() {
                // Plays the stored ad under the GAME_GIFT_BONUS scene with no custom scene string.
                // If the load never succeeded the field is null and nothing plays.
                mNewInsertTTAd?.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            }

        })
    }

    /**
     * Show, bar click and close reach the callback; skip and completion are only logged.
     */
    private fun bindInsertNewAdListener(activity: Activity, ad: TTFullScreenVideoAd, callBack: FullAdCallBack) {
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onSkippedVideo() {
                Log.e("fullAd", "onSkip")
            }

            override fun onAdShow() {
                callBack.onAdShow()
            }

            override fun onAdVideoBarClick() {
                callBack.onAdClicked()
                Log.e("fullAd", "onAdVideoBarClick")
            }

            override fun onVideoComplete() {
                Log.e("fullAd", "onVideoComplete")
            }

            // onAdClose is the caller's only signal that the full-screen ad has finished, whether
            // it was skipped or played to the end.
            override fun onAdClose() {
                Log.e("fullAd", "onAdClose")
                callBack.onAdClose()
            }
        })
    }


    override fun release() {
        ttAdManager?.run {

        }
    }

    /**
     * Destroys the stored info-flow ad if one is held.
     */
    override fun releaseInfoFlowAd() {
        mInfoFlowTTAd?.run {
            destroy()
        }
    }

    /**
     * Destroys the stored banner ad if one is held.
     */
    override fun releaseBannerAd() {
        mBannerTTAd?.run {
            destroy()
        }
    }

    override fun releaseRewardVideoAd() {
    }

    /**
     * 同时拉取多条必须赶紧展示出去
     */
    fun fetchFlowAd(
        context: Context,
        adPosId: String,
        width: Float,
        height: Float,
        adCount: Int = 1,
        callBack: FlowAdCallBack?
    ) {
        // Requests up to adCount ads at once. Unlike the other loads, nothing is stored in a
        // field, so the release methods never reach these ads. A null callBack still lets the ads
        // load and render, with no one told.
        val adSlot = AdSlot.Builder()
            .setCodeId(adPosId)
            .setAdCount(adCount)
            .setExpressViewAcceptedSize(width, height).build()

        // Unlike the !! calls above, a missing ttAdManager makes this whole request a silent
        // no-op.
        ttAdManager?.createAdNative(context)?.loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                    // An empty list is reported and no views are delivered.
                    if (ads.isEmpty()) {
                        callBack?.onError("ad empty")
                        return
                    }

                    val adList = ArrayList<View>()
                    ads.forEach {
                        // The context must be an Activity: the dislike binding casts it, and any
                        // other Context throws ClassCastException at this point.
                        bindFeedAdDislikeListener(context, it, callBack)
                        bindFeedAdListener(it, callBack)
                        // Views are collected in the same loop that binds and renders each ad, so
                        // adList keeps the SDK's order; all views are delivered together in one
                        // onAdViewLoad call.
                        adList.add(it.expressAdView)
                    }

                    callBack?.onAdViewLoad(adList)
                }

                override fun onError(code: Int, message: String) {
                    callBack?.onError(message)
                }
            }
        )
    }

    /**
     * 设置广告交互回调
     */
    private fun bindFeedAdListener(
        ad: TTNativeExpressAd,
        callBack: FlowAdCallBack?
    ) {
        // FeedAdListener receives the possibly null callback, and render() is called only after
        // the listener is set.
        ad.setExpressInteractionListener(FeedAdListener(callBack))
        ad.render()
    }

    /**
     * 设置dislike回调
     */
    private fun bindFeedAdDislikeListener(
        context: Context,
        ad: TTNativeExpressAd,
        callBack: FlowAdCallBack?
    ) {
        //设置dislike弹窗
        ad.setDislikeCallback((context as Activity), FeedAdDislikeListener(callBack, ad))
    }
}
