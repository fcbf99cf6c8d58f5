package com.elletra.mod_vip.bean

/**
 * 会员权益
 */
data class VipRightBean(val name: String?)
