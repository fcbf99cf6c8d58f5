package com.elletra.mod_vip.bean

/**
 * 会员价格
 * remain_time 新人礼倒计时剩余秒数，由 VipPriceAdapter 每秒递减
 */
data class VipPriceBean(
    val id: Int,
    val title: String,
    val money: String?,
    val cost: String?,
    val remark: String?,
    val marker: String?,
    var remain_time: Long
)
