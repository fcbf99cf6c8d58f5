package com.elletra.mod_vip.ui

import androidx.lifecycle.MutableLiveData
import com.elletra.mod_main.http.mine.MineRepository
import com.elletra.mod_vip.bean.OrderBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.http.VipRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.utils.MD5Util
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil

/**
 * 会员中心：个人信息、价格列表、创建订单
 */
class VipViewModel : BaseViewModel() {

    private val repository by lazy { VipRepository.getInstance() }

    private val mineRepository by lazy { MineRepository.getInstance() }

    val personalInfo = MutableLiveData<PersonalInfoBean>()
    val priceList = MutableLiveData<List<VipPriceBean>>()
    val orderResult = MutableLiveData<OrderBean>()

    /**
     * 个人信息，与 MineViewModel.getUserInfo 相同
     */
    fun getUserInfo() {
        launchOnlyResult(
            {
                val map = hashMapOf<String, Any>()
                map["user_id"] = SpUser.userInfo.user_id
                map["token"] = SpUser.userInfo.token
                mineRepository.getPersonalInfo(MD5Util.sign(map))
            },
            {
                personalInfo.value = it.profile
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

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
