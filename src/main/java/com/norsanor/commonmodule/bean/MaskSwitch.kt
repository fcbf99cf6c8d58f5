package com.norsanor.commonmodule.bean

/**
 * 遮罩开关状态
 */
data class MaskSwitch(val status: Int)
