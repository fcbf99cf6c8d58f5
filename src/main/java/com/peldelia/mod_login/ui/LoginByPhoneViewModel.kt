/*
 * Backs the phone screen's three requests. Each method builds a fresh map, signs it with
 * ParamUtil.sign and sends it through the shared LoginRepository inside launchOnlyResult. The
 * outcome is then published on the method's own LiveData for the activity to observe. Only success
 * blocks write these LiveData, so from here an observer never sees isGetSmsCodeSuccess set to
 * false.
 */
package com.peldelia.mod_login.ui

import androidx.lifecycle.MutableLiveData
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.ParamUtil
import com.peldelia.mod_login.http.LoginRepository

/**
 * 手机号登录 / 绑定手机号。失败走 launchOnlyResult 默认的 showMsg
 */
class LoginByPhoneViewModel : BaseViewModel() {

    private val repository by lazy { LoginRepository.getInstance() }

    val isGetSmsCodeSuccess = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<UserInfoBean>()
    val bindResult = MutableLiveData<UserInfoBean>()

    /**
     * 获取验证码
     */
    fun getSmsCode(phone: String) {
        launchOnlyResult(
            {
                val map = hashMapOf<String, Any>()
                map["mobile"] = phone
                repository.sendSmsCode(ParamUtil.sign(map))
            },
            {
                // Always set to true; a second successful send sets true again, and LiveData still
                // notifies observers of the repeated value.
                isGetSmsCodeSuccess.value = true
            }
        )
    }

    /**
     * 验证码登录
     */
    fun loginByCode(phone: String, code: String) {
        launchOnlyResult(
            {
                val map = hashMapOf<String, Any>()
                map["mobile"] = phone
                map["code"] = code
                repository.loginByCode(ParamUtil.sign(map))
            },
            {
                loginResult.value = it
            }
        )
    }

    /**
     * 绑定手机号（第三方账号）
     */
    fun bindPhone(userId: Long, phone: String, code: String) {
        launchOnlyResult(
            {
                val map = hashMapOf<String, Any>()
                // Unlike loginByCode, this request carries the caller's user_id alongside mobile
                // and code.
                map["user_id"] = userId
                map["mobile"] = phone
                map["code"] = code
                repository.bindPhone(ParamUtil.sign(map))
            },
            {
                bindResult.value = it
            }
        )
    }
}
