package com.elletra.mod_main.bean

/**
 * 消息。sendTime 单位为秒。is_read: 0 未读, 1 已读（打开详情时服务端标记）。
 * status: 0 普通消息, 1 已发送, 2 对方已拒绝, 3 对方已同意, 4 待处理, 5 已同意, 6 已拒绝
 */
data class NoticeBean(
    val id: Int,
    val title: String?,
    val content: String?,
    val sendTime: Long,
    val status: Int,
    val is_read: Int
)
