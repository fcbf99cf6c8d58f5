package com.lanrotro.advertisement.callback

/**
 * 广告通用回调
 */
interface BaseAdCallBack {

    /**
     * 广告出错
     */
    fun onError(msg: String)

    /**
     * 广告展示
     */
    fun onAdShow()

    /**
     * 广告点击
     */
    fun onAdClicked()
}
