/*
 * Process-wide gateway to the login endpoints. getInstance hands out one shared LoginRepository,
 * whose Retrofit service is created through RetrofitUtils on first use. Each suspend method
 * forwards the caller's map unchanged to the matching LoginService call and returns its
 * BaseResult.
 */
package com.peldelia.mod_login.http

import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils

import java.util.HashMap

/**
 * LoginService 的直通封装，参数原样作为请求体
 */
class LoginRepository {
    private val mService by lazy {
        RetrofitUtils.getServiceCoroutine(LoginService::class.java)
    }

    companion object {
        @Volatile
        private var netWorkRepository: LoginRepository? = null

        fun getInstance() = netWorkRepository ?: synchronized(this) {
            netWorkRepository ?: LoginRepository().also { netWorkRepository = it }
        }
    }

    /**
     * 发送短信验证码
     */
    suspend fun sendSmsCode(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.sendSmsCode(map)
    }

    /**
     * 验证码登录
     */
    suspend fun loginByCode(map: HashMap<String, Any>): BaseResult<UserInfoBean> {
        return mService.loginByCode(map)
    }

    /**
     * 绑定手机号
     */
    suspend fun bindPhone(map: HashMap<String, Any>): BaseResult<UserInfoBean> {
        return mService.bindPhone(map)
    }

    /**
     * 第三方登录
     */
    suspend fun threeLogin(map: HashMap<String, Any>): BaseResult<UserInfoBean> {
        return mService.threeLogin(map)
    }
}
