package com.norsanor.commonmodule.network.ad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.bean.MaskSwitch
import com.norsanor.commonmodule.sp.user.SpUser
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.VersionUtils

class AdViewModel : BaseViewModel() {


    /**
     * Shared by both requests. Each trigger clears and refills it before firing, so parameters
     * never mix.
     */
    private val map = HashMap<String, Any>()
    private val toGetAd = MutableLiveData<Boolean>()
    private val toGetMaskSwitch = MutableLiveData<Boolean>()


    /**
     * switchMap reruns on each trigger and signs the map's contents at that moment.
     */
    var adResult: LiveData<Result<List<AdBean>>> = Transformations.switchMap(toGetAd) {
        val service = RetrofitUtils.getService(AdService::class.java)
        val sign = MD5Util.sign(map)
        service.adShow(sign)
    }

    var maskSwitchResult: LiveData<Result<MaskSwitch>> = Transformations.switchMap(toGetMaskSwitch) {
        val service = RetrofitUtils.getService(AdService::class.java)
        val sign = MD5Util.sign(map)
        service.maskSwitch(sign)
    }

    fun getAd() {
        // Any nonzero user_type is sent as 1.
        val userType = if (SpUser.userInfo.user_type == 0) 0 else 1
        map.clear()
        map["appid"] = 13
        map["channel"] = ChannelHelper.channel
        map["version_code"] = VersionUtils.getVersionCode()
        map["isvip"] = userType
        // Set only after the map is filled, because the switchMap reads the map when it runs.
        toGetAd.value = true
    }

    fun maskSwitch() {
        map.clear()
        map["appid"] = 13
        map["channel"] = ChannelHelper.channel
        map["version_code"] = VersionUtils.getVersionCode()
        toGetMaskSwitch.value = true
    }
}
