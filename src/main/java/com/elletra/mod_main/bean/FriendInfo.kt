package com.elletra.mod_main.bean

import java.io.Serializable

/**
 * 好友（守护）列表的一项，V1.Guard.GuardList 返回。id 为 0 的一行是用户自己。
 * Serializable, because MapActivity reads it from the intent extra "friendInfo".
 */
data class FriendInfo(
    val id: Int,
    val user_id: Int,
    val nickname: String?,
    val mobile: String,
    val avatar: String?,
    val address: String?,
    /** 最后定位时间（秒），0 表示没有定位 */
    val add_time: Long,
    /** 仅客户端使用的选中状态 */
    var isSelected: Boolean = false
) : Serializable
