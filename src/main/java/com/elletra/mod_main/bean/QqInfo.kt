package com.elletra.mod_main.bean

/**
 * 客服联系方式（V1.Qq.Index）。isQq 为 0 时是 QQ 在线客服，否则是微信客服。
 */
data class QqInfo(
    val isQq: Int,
    val qq: String,
    val weiXin: String
)
