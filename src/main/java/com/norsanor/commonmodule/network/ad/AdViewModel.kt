/*
 * Requests the ad list and the mask switch from AdService, each with its own parameter map and
 * trigger LiveData. Callers observe adResult or maskSwitchResult and then call getAd or
 * maskSwitch. Those methods fill the map and set the trigger, and switchMap signs the map with
 * MD5Util.sign and swaps in the LiveData the service returns.
 */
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
     * One map per request. Both triggers can fire before either switchMap runs (observers become
     * active at onStart), so a shared map would sign the last-filled parameters for both.
     */
    private val adMap = HashMap<String, Any>()
    private val maskSwitchMap = HashMap<String, Any>()
    private val toGetAd = MutableLiveData<Boolean>()
    private val toGetMaskSwitch = MutableLiveData<Boolean>()


    /**
     * switchMap calls adShow again for each trigger value and drops the previous source, so
     * observers only get the latest request's result; the map is read when the lambda runs, not
     * when getAd returns.
     */
    var adResult: LiveData<Result<List<AdBean>>> = Transformations.switchMap(toGetAd) {
        RetrofitUtils.getService(AdService::class.java).adShow(MD5Util.sign(adMap))
    }

    var maskSwitchResult: LiveData<Result<MaskSwitch>> = Transformations.switchMap(toGetMaskSwitch) {
        RetrofitUtils.getService(AdService::class.java).maskSwitch(MD5Util.sign(maskSwitchMap))
    }

    fun getAd() {
        // Any user_type other than 0 is sent as isvip 1.
        val userType = if (SpUser.userInfo.user_type == 0) 0 else 1
        // Cleared first so no key from an earlier call gets into the signature.
        adMap.clear()
        adMap["appid"] = 13
        adMap["channel"] = ChannelHelper.getChannel()
        adMap["version_code"] = VersionUtils.getVersionCode()
        adMap["isvip"] = userType
        // setValue must run on the main thread; setting true again still fires, because LiveData
        // delivers every value that is set.
        toGetAd.value = true
    }

    fun maskSwitch() {
        // Same parameters as getAd, without isvip.
        maskSwitchMap.clear()
        maskSwitchMap["appid"] = 13
        maskSwitchMap["channel"] = ChannelHelper.getChannel()
        maskSwitchMap["version_code"] = VersionUtils.getVersionCode()
        toGetMaskSwitch.value = true
    }
}
