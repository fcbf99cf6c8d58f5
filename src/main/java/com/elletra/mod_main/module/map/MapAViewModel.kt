/*
 * Fetches the recorded positions of the user given by userId between two times. getLocationList
 * refills a reused parameter map with that id, the current token and user id, and the time range.
 * It signs the map with ParamUtil and calls MineRepository inside viewModelScope. A successful
 * result is posted to locationListResult. A failed result or any thrown exception only shows a
 * toast and leaves the LiveData unchanged.
 */
package com.elletra.mod_main.module.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.sp.user.SpUser
import com.elletra.mod_main.bean.LocationInfo
import com.elletra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.ParamUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import kotlinx.coroutines.launch

class MapAViewModel : BaseViewModel() {
    private val repository: MineRepository by lazy {
        MineRepository.getInstance()
    }

    private val map = hashMapOf<String, Any>()
    val locationListResult = MutableLiveData<List<LocationInfo>>()


    fun getLocationList(userId:Int,startTime:String,endTime:String) {
        viewModelScope.launch {
            try {
                // The map is reused across calls. Clearing it first keeps keys from an earlier
                // request out of the signed parameters.
                map.clear()
                map["to_uid"] = userId
                // The token and user_id are read from SpUser on every call, so each request
                // carries whoever is logged in at that moment.
                map["token"] = SpUser.userInfo.token
                map["start_time"] = startTime
                map["end_time"] = endTime
                map["user_id"] = SpUser.userInfo.user_id
                // The signature covers every entry present, so all fields must be added before
                // this call.
                val result = repository.getLocationList(ParamUtil.sign(map))
                if (result.isSuccess()) {
                    locationListResult.postValue(result.data)
                } else {
                    ToastUtil.showToast(result.msg)
                }
            } catch (e: Exception) {
                // A null exception message becomes the text "null" here.
                ToastUtil.showToast(e.message.toString())
            }
        }
    }
}
