/*
 * Loads the signed-in user's profile for observers of personalInfo. The request reads user_id and
 * token from SpUser, signs the map with MD5Util, and publishes the profile from the response.
 * Errors go to ErrorHandler.errorClearUser.
 */
package com.elletra.mod_main.module.main

import androidx.lifecycle.MutableLiveData

import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ErrorHandler
import com.elletra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.utils.MD5Util

open class MineViewModel : BaseViewModel() {

    private val repository by lazy { MineRepository.getInstance() }

    private val map = hashMapOf<String, Any>()

    val personalInfo = MutableLiveData<PersonalInfoBean>()

    fun getUserInfo() {
        launchOnlyResult(
            {
                map.clear()
                map["user_id"] = SpUser.userInfo.user_id
                map["token"] = SpUser.userInfo.token
                // Unlike the map requests, this one puts user_id and token into the map itself
                // before signing.
                repository.getPersonalInfo(MD5Util.sign(map))
            },
            {
                // Assigning value, rather than calling postValue, requires this callback to run on
                // the main thread; only the profile part of the response is kept.
                personalInfo.value = it.profile
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }
}
