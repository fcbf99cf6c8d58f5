package com.lanrotro.advertisement.callback

import android.view.View

/**
 * 信息流广告回调
 */
interface InfoFlowAdCallBack : BaseAdCallBack {

    /**
     * 渲染成功，由调用方把 view 加入容器
     */
    fun onRenderSuccess(view: View)
}
