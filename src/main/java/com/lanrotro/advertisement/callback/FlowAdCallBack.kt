package com.lanrotro.advertisement.callback

import android.view.View

/**
 * 多条信息流广告回调
 */
interface FlowAdCallBack : BaseAdCallBack {

    /**
     * 广告 view 加载完成，一条广告一个 view
     */
    fun onAdViewLoad(views: List<View>)

    /**
     * 用户选择不喜欢，调用方移除该 view
     */
    fun onAdClose(view: View)
}
