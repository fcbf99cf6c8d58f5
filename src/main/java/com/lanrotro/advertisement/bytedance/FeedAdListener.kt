/*
 * Relays feed ad click, show and render-failure events to an optional FlowAdCallBack, and does
 * nothing when it is null.
 */
package com.lanrotro.advertisement.bytedance

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.FlowAdCallBack

/**
 * 信息流广告交互回调（广告 view 已通过 onAdViewLoad 交给调用方）
 */
class FeedAdListener(private val callBack: FlowAdCallBack?) : TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onAdClicked(view: View, type: Int) {
        callBack?.onAdClicked()
    }

    override fun onAdShow(view: View, type: Int) {
        callBack?.onAdShow()
    }

    override fun onRenderFail(view: View, msg: String, code: Int) {
        callBack?.onError(msg)
    }

    /**
     * No container is touched here, unlike the banner listener; placing the view is left to the
     * caller.
     */
    override fun onRenderSuccess(view: View, width: Float, height: Float) {
    }
}
