package com.norsanor.commonmodule.bean

/**
 * 广告位开关：number 广告位，show == 1 显示
 */
data class AdBean(val number: Int, val show: Int)
