/*
 * Sends signed requests through MineRepository and publishes each outcome to a LiveData for
 * observers. Every request reuses the one parameter map, clearing and refilling it before signing.
 * testVipSwitch signs with ParamUtil and handles failure itself. The other requests go through
 * launchOnlyResult, sign with the token, and hand errors to ErrorHandler.errorClearUser.
 */
package com.elletra.mod_main.module.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.elletra.mod_main.bean.FriendInfo
import com.elletra.mod_main.bean.VipTestSwitchBean
import com.elletra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.ParamUtil

import kotlinx.coroutines.launch

class MapViewModel : BaseViewModel() {

    private val repository by lazy { MineRepository.getInstance() }

    /**
     * Scratch parameters shared by all requests; clearing it first keeps keys from an earlier
     * call, such as lat from addPosition, out of the next signature.
     */
    private val map = hashMapOf<String, Any>()

    val addPositionResult = MutableLiveData<Boolean>()
    val friendListResult = MutableLiveData<List<FriendInfo>>()

    val testVipSwitch = MutableLiveData<VipTestSwitchBean>()
    val getTestVip = MutableLiveData<Boolean>()

    fun testVipSwitch() {
        viewModelScope.launch {
            try {
                map.clear()
                // Only a successful result is posted; a non-success result or an exception leaves
                // observers without any new value.
                val result = repository.testVipSwitch(ParamUtil.sign(map))
                if (result.isSuccess) {
                    testVipSwitch.postValue(result.data)
                }

            } catch (e: Exception) {
                // Failures are ignored; the switch value stays unchanged
            }
        }
    }

    fun getTestVip() {
        launchOnlyResult(
            {
                map.clear()
                repository.getTestVip(ParamTokenUtil.signToken(map))
            }, {
                // Posts true as a completion signal; the value returned by the request is not
                // used.
                getTestVip.postValue(true)
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

    fun getFriendList() {
        launchOnlyResult(
            {
                map.clear()
                repository.getFriendList(ParamTokenUtil.signToken(map))
            },
            {
                friendListResult.postValue(it)
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

    fun addPosition(lat: String, lon: String, address: String) {
        launchOnlyResult(
            {
                map.clear()
                map["lat"] = lat
                map["lon"] = lon
                map["address"] = address
                // The coordinates travel as the strings the caller passed, with no parsing or
                // range check.
                repository.addPosition(ParamTokenUtil.signToken(map))
            },
            {
                // Observers only learn that the upload succeeded, not any data returned by the
                // server.
                addPositionResult.postValue(true)
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

}
