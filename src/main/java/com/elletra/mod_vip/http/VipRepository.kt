/*
 * Gives one shared VipRepository whose methods forward the parameter map to the Retrofit
 * VipService built by RetrofitUtils. Callers get the BaseResult from the server unchanged. Any
 * exception thrown by the service call reaches the caller, since nothing here catches it.
 */
package com.elletra.mod_vip.http

import com.elletra.mod_vip.bean.OrderBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils

import java.util.HashMap

/**
 * VipService 的直通封装，参数原样作为请求体
 */
class VipRepository {
    private val mService by lazy {
        // The service is built lazily on the first request, not when the repository is created.
        RetrofitUtils.getServiceCoroutine(VipService::class.java)
    }

    companion object {
        @Volatile
        private var netWorkRepository: VipRepository? = null

        fun getInstance() = netWorkRepository ?: synchronized(this) {
            netWorkRepository ?: VipRepository().also { netWorkRepository = it }
        }
    }

    /**
     * 会员价格列表
     */
    suspend fun getPriceList(map: HashMap<String, Any>): BaseResult<List<VipPriceBean>> {
        return mService.getPriceList(map)
    }

    /**
     * 创建订单
     */
    suspend fun createOrder(map: HashMap<String, Any>): BaseResult<OrderBean> {
        return mService.createOrder(map)
    }
}
