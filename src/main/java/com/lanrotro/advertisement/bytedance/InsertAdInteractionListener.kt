/*
 * Forwards interstitial ad click, show and render-failure events to a BaseAdCallBack, and shows
 * the ad over the given activity once it has rendered.
 */
package com.lanrotro.advertisement.bytedance

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.BaseAdCallBack

/**
 * 插屏广告交互回调：渲染成功后展示插屏
 */
class InsertAdInteractionListener(
    private val callBack: BaseAdCallBack,
    private val ad: TTNativeExpressAd,
    private val activity: Activity
) : TTNativeExpressAd.AdInteractionListener {

    override fun onAdDismiss() {
    }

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
        // The interstitial appears only after a successful render; a failed render reports onError
        // and nothing is shown. Dismissal is ignored.
        ad.showInteractionExpressAd(activity)
    }
}
