package com.lanrotro.advertisement.callback

/**
 * 开屏广告回调
 */
interface SplashAdCallBack : BaseAdCallBack {

    /**
     * 广告关闭（跳过或倒计时结束）
     */
    fun onAdDismissed()
}
