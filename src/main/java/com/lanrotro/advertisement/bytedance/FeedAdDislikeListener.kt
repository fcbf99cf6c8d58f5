/*
 * Reacts to a feed ad's dislike choice by giving the ad's express view to the optional
 * FlowAdCallBack and then destroying the ad; show and cancel do nothing.
 */
package com.lanrotro.advertisement.bytedance

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.FlowAdCallBack

/**
 * 信息流广告 dislike 回调：用户选择后通知调用方移除广告 view 并销毁广告
 */
class FeedAdDislikeListener(
    private val callBack: FlowAdCallBack?,
    private val ad: TTNativeExpressAd
) : TTAdDislike.DislikeInteractionCallback {

    override fun onShow() {
    }

    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        callBack?.onAdClose(ad.expressAdView)
        ad.destroy()
    }

    override fun onCancel() {
    }
}
