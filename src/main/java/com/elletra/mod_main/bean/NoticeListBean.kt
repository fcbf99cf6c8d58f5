package com.elletra.mod_main.bean

/**
 * 消息列表的一页（V1.Notice.NoticeList）。page 从 1 开始，total 为消息总数。
 */
data class NoticeListBean(
    val list: List<NoticeBean>,
    val page: Int,
    val total: Int
)
