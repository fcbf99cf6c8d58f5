/*
 * Forwards banner ad click, show and render-failure events to a BaseAdCallBack, and puts the
 * rendered view into the container once rendering succeeds.
 */
package com.lanrotro.advertisement.bytedance

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.BaseAdCallBack

/**
 * Banner 广告交互回调：渲染成功后把广告 view 放入容器
 */
class BannerExpressInteractionListener(
    private val callBack: BaseAdCallBack,
    private val container: ViewGroup
) : TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onAdClicked(view: View, type: Int) {
        callBack.onAdClicked()
    }

    override fun onAdShow(view: View, type: Int) {
        callBack.onAdShow()
    }

    override fun onRenderFail(view: View, msg: String, code: Int) {
        callBack.onError(msg)
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        // Clearing first leaves only the newest banner in the container when a banner renders
        // again.
        container.removeAllViews()
        container.addView(view)
    }
}
