/*
 * Retrofit definition of the two member endpoints. Each suspend function POSTs its map as the
 * request body to the VipAPI path and returns the parsed BaseResult.
 */
package com.elletra.mod_vip.http

import com.elletra.mod_vip.bean.OrderBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.lanrotro.basicmodule.http.BaseResult

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface VipService {
    /**
     * 会员价格列表
     */
    @POST(VipAPI.VIP_PRICE_LIST)
    suspend fun getPriceList(@Body map: HashMap<String, Any>): BaseResult<List<VipPriceBean>>

    /**
     * 创建订单
     */
    @POST(VipAPI.CREATE_ORDER)
    suspend fun createOrder(@Body map: HashMap<String, Any>): BaseResult<OrderBean>
}
