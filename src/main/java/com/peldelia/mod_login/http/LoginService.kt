/*
 * Retrofit declaration of the four login calls. Each POSTs the caller's map as the request body to
 * its LoginAPI path. The suspend functions return the parsed BaseResult, with UserInfoBean as the
 * data for the three calls that log in or bind.
 */
package com.peldelia.mod_login.http

import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.BaseResult

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {
    /**
     * 发送短信验证码
     */
    @POST(LoginAPI.SEND_SMS_CODE)
    suspend fun sendSmsCode(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * 验证码登录
     */
    @POST(LoginAPI.LOGIN_BY_CODE)
    suspend fun loginByCode(@Body map: HashMap<String, Any>): BaseResult<UserInfoBean>

    /**
     * 绑定手机号
     */
    @POST(LoginAPI.BIND_PHONE)
    suspend fun bindPhone(@Body map: HashMap<String, Any>): BaseResult<UserInfoBean>

    /**
     * 第三方登录
     */
    @POST(LoginAPI.THREE_LOGIN)
    suspend fun threeLogin(@Body map: HashMap<String, Any>): BaseResult<UserInfoBean>
}
