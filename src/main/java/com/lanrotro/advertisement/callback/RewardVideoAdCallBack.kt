package com.lanrotro.advertisement.callback

/**
 * 激励视频广告回调
 */
interface RewardVideoAdCallBack : BaseAdCallBack {

    /**
     * 获得奖励
     */
    fun onReward()
}
