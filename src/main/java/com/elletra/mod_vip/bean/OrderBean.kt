package com.elletra.mod_vip.bean

/**
 * 订单：order_no 订单号，pay_info 交给支付宝 / 微信的支付参数
 */
data class OrderBean(val order_no: String, val pay_info: String)
