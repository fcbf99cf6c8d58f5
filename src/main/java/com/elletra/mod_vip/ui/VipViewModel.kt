/*
 * Each request passes launchOnlyResult three blocks: one that signs a parameter map with
 * ParamTokenUtil and calls VipRepository, one that stores the returned value in priceList or
 * orderResult for observers, and one that passes the error and showMsg to
 * ErrorHandler.errorClearUser. The two requests are independent and share only the repository.
 */
package com.elletra.mod_vip.ui

import androidx.lifecycle.MutableLiveData
import com.elletra.mod_main.module.main.MineViewModel
import com.elletra.mod_vip.bean.OrderBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.http.VipRepository
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil

/**
 * 会员中心：个人信息（来自 MineViewModel）、价格列表、创建订单
 */
class VipViewModel : MineViewModel() {

    /**
     * Fetched on first use, so VipRepository is not looked up until a request runs.
     */
    private val repository by lazy { VipRepository.getInstance() }

    val priceList = MutableLiveData<List<VipPriceBean>>()
    val orderResult = MutableLiveData<OrderBean>()

    /**
     * 会员价格列表
     */
    fun getPriceList() {
        launchOnlyResult(
            {
                repository.getPriceList(ParamTokenUtil.signToken(hashMapOf()))
            },
            {
                priceList.value = it
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

    /**
     * 创建订单
     * @param payType 1 支付宝 2 微信
     */
    fun createOrder(goodsId: Int, payType: Int) {
        launchOnlyResult(
            {
                // For example goodsId 5 with payType 2 puts goods_id 5 and pay_type 2 in the map,
                // which is then signed before the call.
                val map = hashMapOf<String, Any>()
                map["goods_id"] = goodsId
                map["pay_type"] = payType
                repository.createOrder(ParamTokenUtil.signToken(map))
            },
            {
                orderResult.value = it
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }
}
