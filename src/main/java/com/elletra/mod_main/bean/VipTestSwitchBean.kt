package com.elletra.mod_main.bean

import com.elletra.mod_vip.bean.VipRightBean

/**
 * 体验VIP开关（V1.PublicApi.VipSwitch）。status 为 1 时开启，day 为体验天数，rights 为会员权益。
 */
data class VipTestSwitchBean(
    val status: Int,
    val day: Int,
    val rights: List<VipRightBean>?
)
