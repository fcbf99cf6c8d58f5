package com.lanrotro.advertisement.callback

/**
 * 插屏（全屏视频）广告回调
 */
interface FullAdCallBack : BaseAdCallBack {

    /**
     * 广告关闭
     */
    fun onAdClose()
}
