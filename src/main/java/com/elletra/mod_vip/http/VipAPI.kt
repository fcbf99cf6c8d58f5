package com.elletra.mod_vip.http

/**
 * 会员相关接口路径，与 MineAPI 相同，均从域名根路径起，由 s 参数区分接口
 */
object VipAPI {
    /**
     * 会员价格列表
     */
    const val VIP_PRICE_LIST = "/?s=V1.Vip.PriceList"

    /**
     * 创建订单（goods_id，pay_type 1 支付宝 2 微信）
     */
    const val CREATE_ORDER = "/?s=V1.Vip.CreateOrder"
}
